/*
 * Lets a user raise a support ticket for an order, or add a comment to a ticket that is still
 * open. onCreate reads the order fields from the "data" bundle and fills the header.
 * getRaisedTickets then loads the tickets already raised for the order, and showListIssue either
 * shows them as cards or calls fetchIssues(0) to load the top-level issue list. Issue choices
 * cascade through three spinners: fetchIssues levels 0, 1 and 2 feed setParentIssues, setSubIssues
 * and setChildIssues, which store the chosen ids in subject, subIssues and subSubIssues and pass
 * some ids to handleBlocking dialogs. The single click listener uses isTicketgenrated and
 * isShowCommentView to decide whether a tap opens a fresh form, posts a comment or submits a new
 * request.
 */
package com.fenvovel.myaccount;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.analytics.GoogleTracker;
import com.fenvovel.bean.SupportIssueBean;
import com.fenvovel.bean.SupportTicketsBean;
import com.fenvovel.bean.myaccount.OrderItemBean;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerSupportActivity extends ShopcluesBaseActivity {

    /**
     * Three levels of the issue cascade. The sub and child spinners stay hidden until a choice on
     * the level above loads their entries through fetchIssues.
     */
    private Spinner spinnerSelectIssue, spinnerSubIssue, spinnerChildIssue;
    private EditText etMessage;
    /**
     * Order fields copied from the intent bundle, with "" as the default for a missing key.
     * openActivity forwards them under its own key names, so the incoming and outgoing keys differ
     * (for example "order_number" comes in and "order_id" goes out).
     */
    private String orderId, orderDate, statusName, status, productId, name,
            imagePath;
    /**
     * Checked together with the popup issue-id list: when both hold, a selected parent issue
     * offers a new return request.
     */
    private boolean allowReturn;

    private int index = 0;
    /**
     * A non-empty return id makes the parent-issue listener offer the "View Details" popup, which
     * opens the existing return instead of a new request.
     */
    private String returnId;
    private RelativeLayout rlWhatsWrong;
    private ProgressBar progressBar;
    private TextView tvWhatsWrong, tvSubmit;
    /**
     * Issue ids chosen at each level, sent as subject, subissues and sub_subissues by
     * submitCustomerRequest. They start empty, so a request for a chain with fewer levels sends
     * empty strings for the unused fields.
     */
    private String subject = "", subIssues = "", subSubIssues = "";
    /**
     * Select the text of showOrderMessage; isCancellable is checked first, and when both are false
     * that dialog closes as soon as it is shown.
     */
    private boolean isCancellable = false, isCancelDisabled = false;
    private OrderItemBean orderItemBean;
    /**
     * Lets showOrderModificationInfo show the tappable "click here" text that opens
     * EditOrderActivity.
     */
    private boolean isOrderEditable = false;
    /**
     * Which screen opened this one. openOrderDetail finishes instead of starting another details
     * screen when isFromOrderDetails is set, and showOrderModificationInfo forwards the matching
     * flag to EditOrderActivity.
     */
    private boolean isFromMyOrder, isFromOrderDetails;
    /**
     * Container for the ticket cards that setDataToTicketView inflates. setDataToTicketView only
     * appends, so the parent-issue listener empties it before it looks for a matching open ticket.
     */
    private LinearLayout commentView;
    /**
     * Status codes compared case-insensitively with the incoming status in onCreate. A match sets
     * isNotEditableAfterShipped, which switches showOrderModificationInfo to its non-editable
     * message.
     */
    private String[] statusModify = {"82", "105", "106", "104", "L", "87", "89", "G", "28", "88", "32", "E", "86", "27",
            "33", "107", "94", "A", "72"
    };

    /**
     * isShowCommentView is true while the selected parent issue has an open ticket; the submit tap
     * then posts a comment to ticketNumber instead of creating a ticket.
     */
    private boolean isNotEditableAfterShipped = false, isShowCommentView = false;
    /**
     * Set by showListIssue when tickets exist. The first submit tap clears it and swaps the ticket
     * list for the issue form.
     */
    private boolean isTicketgenrated;
    /**
     * Filled by getRaisedTickets' parseData. It stays null when that request fails before parsing,
     * which showListIssue treats the same as an empty list.
     */
    private List<SupportTicketsBean> genratedTicketList;
    /**
     * Any status other than this one, ignoring case, counts as open, so tickets with that status
     * keep accepting comments.
     */
    private static String CLOSED = "closed";
    /**
     * Ticket that a comment is posted to. showListIssue leaves it at the last listed ticket, and
     * selecting a parent issue overwrites it with that issue's open ticket when there is one.
     */
    private String ticketNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CommonUtils.changeStatusBarColor(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_support);
        setToolBar("Customer Support");


        // If the intent carries no "data" bundle, getBundleExtra returns null and the first read
        // throws. The exception is logged and every field keeps its default: null strings and
        // false flags.
        try {
            Bundle intentBundle = getIntent().getBundleExtra("data");
            // Read later by showOrderNotDelivered and showRefundInfo. If it is null, their date
            // parsing throws inside their try blocks, so neither dialog appears.
            orderItemBean = intentBundle.getParcelable("orderObj");
            orderId = intentBundle.getString("order_number", "");
            orderDate = intentBundle.getString("order_date", "");
            statusName = intentBundle.getString("order_status", "");
            status = intentBundle.getString("order_status_code", "");
            productId = intentBundle.getString("product_id", "");
            name = intentBundle.getString("order_name", "");
            allowReturn = intentBundle.getBoolean("allow_return", false);
            index = intentBundle.getInt("index", 0);
            returnId = intentBundle.getString("return_id", "");
            imagePath = intentBundle.getString("imagePath", "");
            isCancellable = intentBundle.getBoolean("is_cancellable", false);
            isCancelDisabled = intentBundle.getBoolean("is_cancelDisabled", false);
            isOrderEditable = intentBundle.getBoolean("is_orderEditable", false);
            isFromMyOrder = intentBundle.getBoolean("from_order_list", false);
            isFromOrderDetails = intentBundle.getBoolean("from_order_details", false);

        } catch (Exception e) {
            Logger.log(e);
        }

        // The loop does not break, and a later match only sets the same flag again. A null status
        // never matches, because equalsIgnoreCase(null) returns false; a status of "l" matches "L"
        // because case is ignored.
        for (String s : statusModify) {
            if (s.equalsIgnoreCase(status)) {
                isNotEditableAfterShipped = true;
            }
        }

        // displayContent must run before getRaisedTickets, because that request's callbacks reach
        // showListIssue, which uses tvSubmit, etMessage, commentView and progressBar bound here.
        displayContent();
        getRaisedTickets();

    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // A tracking failure is logged and does not affect the screen.
            GoogleTracker.trackScreen(this, "CustomerSupportForm");
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Binds every view that the other methods use through fields and fills the order header. Until
     * this has run, those fields are null.
     */
    public void displayContent() {
        spinnerSelectIssue = (Spinner) findViewById(R.id.select_issue);
        spinnerSubIssue = (Spinner) findViewById(R.id.sub_issue);
        spinnerChildIssue = (Spinner) findViewById(R.id.child_issue);
        etMessage = (EditText) findViewById(R.id.message);
        tvWhatsWrong = (TextView) findViewById(R.id.tv_whatsWrong);
        rlWhatsWrong = (RelativeLayout) findViewById(R.id.rl_whatsWrong);
        TextView tvOrderName = (TextView) findViewById(R.id.order_name);
        TextView tvDate = (TextView) findViewById(R.id.date);
        TextView tvName = (TextView) findViewById(R.id.name);
        TextView tvStatus = (TextView) findViewById(R.id.status);
        tvSubmit = (TextView) findViewById(R.id.submit);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        commentView = (LinearLayout) findViewById(R.id.layout_customer_comment);
        // One shared listener handles every submit tap; its behaviour depends on the ticket and
        // comment flags, not on which view was tapped.
        tvSubmit.setOnClickListener(click);
        tvOrderName.setText(orderId);
        tvDate.setText(orderDate);
        tvName.setText(name);
        tvStatus.setText(statusName);

    }

    /**
     * Starts the return screens with the order fields they need, forwarded from the incoming
     * bundle.
     */
    public void openActivity(Class activityClass) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_date", orderDate);
        intent.putExtra("return_id", returnId);
        intent.putExtra("order_status_name", statusName);
        intent.putExtra("productId", productId);
        intent.putExtra("imagePath", imagePath);
        startActivity(intent);
    }

    /**
     * Shows the return offer. returnFiled picks ReturnDetailActivity (a return already exists) or
     * ReturnRequestActivity (a new return), and this activity stays open underneath.
     */
    private void showPopUp(String mesg, String btn, final boolean returnFiled) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CustomerSupportActivity.this);

        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.return_popup, null, false);
        TextView tvMessage = (TextView) alertLayout.findViewById(R.id.textView_return_message);

        tvMessage.setText(mesg);
        builder.setView(alertLayout);
        builder.setPositiveButton(btn,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();

                        // Connectivity is checked when the button is tapped, not when the popup is
                        // built; without it only a toast appears and the popup is already
                        // dismissed.
                        if (Utils.checkInternetConnection(CustomerSupportActivity.this)) {

                            try {
                                if (returnFiled) {
                                    openActivity(ReturnDetailActivity.class);
                                } else {
                                    openActivity(ReturnRequestActivity.class);
                                }

                            } catch (Exception e) {
                                Logger.log(e);
                            }
                        } else {
                            Toast.makeText(CustomerSupportActivity.this,
                                    getString(R.string.error_network_issue),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });
        // Declining puts the parent spinner back on its placeholder, whose branch in the selection
        // listener hides the sub and child spinners, so the user must pick an issue again.
        builder.setNegativeButton("CANCEL",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface,
                                        int i) {
                        dialogInterface.dismiss();
                        spinnerSelectIssue.setSelection(0);
                        View view = spinnerSelectIssue.getChildAt(0);
                        long id = spinnerSelectIssue.getAdapter().getItemId(0);
                        spinnerSelectIssue.performItemClick(view, 0, id);

                    }

                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Inserts a "Select Issue Type" placeholder at position 0 of the given list itself. This keeps
     * list positions equal to spinner positions, so supportIssueList.get(position) returns the
     * bean that was picked.
     */
    private void setParentIssues(final List<SupportIssueBean> supportIssueList) {
        SupportIssueBean bean = new SupportIssueBean();
        bean.setName("Select Issue Type");
        supportIssueList.add(0, bean);


        // Creating adapter for spinner
        final ArrayAdapter<SupportIssueBean> DataAdapter = new ArrayAdapter<>(CustomerSupportActivity.this,
                R.layout.spinner, supportIssueList);
        DataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinnerSelectIssue.setAdapter(DataAdapter);
        spinnerSelectIssue.setVisibility(View.VISIBLE);
        // Android reports the initial position 0 once the adapter is attached. That lands in the
        // placeholder branch, which hides the lower levels of the cascade.
        spinnerSelectIssue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view,
                                       int position, long id) {

                // The placeholder is recognised by comparing the item's toString text, so a real
                // issue whose text equals "Select Issue Type" would also be treated as the
                // placeholder.
                if (!arg0.getItemAtPosition(position).toString()
                        .equalsIgnoreCase("Select Issue Type")) {

                    SupportIssueBean postData = supportIssueList.get(position);

                    subject = postData.getIssueId();

                    // Cards and comment mode from a previous choice are cleared first, so only a
                    // ticket matching the new issue can turn comment mode back on.
                    commentView.setVisibility(View.GONE);
                    commentView.removeAllViews();
                    isShowCommentView = false;

                    // Every ticket with the same issue id and a status other than closed adds a
                    // card. For example, if tickets A (open) and B (closed) share issue id 12,
                    // only A's card is shown and ticketNumber becomes A's number; if several open
                    // tickets match, the last one decides ticketNumber.
                    if (Utils.objectValidator(genratedTicketList)) {
                        // Hidden again either by setDataToTicketView on a match or by fetchIssues
                        // when the sub-issue response or error arrives.
                        progressBar.setVisibility(View.VISIBLE);
                        for (int i = 0; i < genratedTicketList.size(); i++) {
                            if (subject.equalsIgnoreCase(genratedTicketList.get(i).getIssueId()) && !CLOSED.equalsIgnoreCase(genratedTicketList.get(i)
                                    .getTicketStatus())) {
                                ticketNumber = genratedTicketList.get(i)
                                        .getTicketNumber();
                                isShowCommentView = true;
                                etMessage.setHint("Content of your email to us");
                                tvSubmit.setText("Add Comments");
                                tvSubmit.setVisibility(View.VISIBLE);
                                setDataToTicketView(genratedTicketList.get(i));
                            }
                        }
                        // No open ticket for this issue, so the normal form continues by loading
                        // its sub-issues at level 1.
                        if (!isShowCommentView) {
                            etMessage.setHint("Message");
                            tvSubmit.setText("Submit");
                            fetchIssues(1, subject);
                        }
                    } else {
                        etMessage.setHint("Message");
                        tvSubmit.setText("Submit");
                        fetchIssues(1, subject);
                    }

                    // The popup issue ids come from a JSON array stored in shared preferences. A
                    // missing preference yields "", which new JSONArray rejects with a
                    // JSONException; that is logged and no popup is shown.
                    boolean showReturnPopup = false;
                    try {
                        JSONArray arr = new JSONArray(SharedPrefUtils.getString(CustomerSupportActivity.this,
                                "cs_issue_ids_for_popup", ""));
                        for (int j = 0; j < arr.length(); j++) {
                            if (subject.equalsIgnoreCase(arr.getString(j))) {
                                showReturnPopup = true;
                                break;
                            }
                        }
                    } catch (JSONException e) {
                        Logger.log(e);
                    }

                    try {
                        // An eligible return is offered before an existing return is shown. For
                        // example, with the id listed, allowReturn true and returnId "R1", the
                        // "Request for Return" popup wins. If neither case holds, nothing is
                        // shown.
                        if (showReturnPopup && allowReturn) {
                            showPopUp(
                                    "Your product is eligible for return. Do you want to raise a Return Request?",
                                    "Request for Return", false);
                        } else if (showReturnPopup && (!returnId.equalsIgnoreCase(""))) {
                            showPopUp(
                                    "A return request is already placed for this order. Wish to view the details?",
                                    "View Details", true);
                        }



                    } catch (Exception e) {
                        Logger.log(e);
                    }
                } else {

                    // Placeholder chosen: the sub and child levels and their background views are
                    // hidden so stale choices are not shown.
                    spinnerSubIssue.setVisibility(View.GONE);
                    spinnerChildIssue.setVisibility(View.GONE);
                    findViewById(R.id.v_spnrBg3).setVisibility(View.GONE);
                    findViewById(R.id.v_spnrBg2).setVisibility(View.GONE);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // Do nothing
            }

        });

    }


    /**
     * Handles submit taps in a fixed order: leave the ticket-list view, post a comment, or
     * validate and send a new ticket. Each of the first two modes returns before the next check
     * runs.
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {

                // First tap after showListIssue showed existing tickets: the cards are hidden, the
                // message box reappears and the parent issues load. Nothing is sent on this tap.
                if (isTicketgenrated && !isShowCommentView) {
                    isTicketgenrated = false;

                    commentView.setVisibility(View.GONE);
                    etMessage.setVisibility(View.VISIBLE);
                    etMessage.setHint("Message");
                    tvSubmit.setText("Submit");
                    tvSubmit.setVisibility(View.VISIBLE);
                    fetchIssues(0, "");
                    return;

                }

                // Comment mode requires some text; the message is trimmed when it is put into the
                // body. The flag is cleared before the request, so a later tap no longer enters
                // comment mode.
                if (isShowCommentView) {

                    if (etMessage.getText().toString().length() > 0) {
                        isShowCommentView = false;

                        JSONObject jsonObject = new JSONObject();

                        // The account email comes from shared preferences with "" as the default.
                        // The body names the ticket through ticketNumber, set when the matching
                        // open ticket was found.
                        jsonObject.put("customer_e_mail", SharedPrefUtils.getString(CustomerSupportActivity.this, "email", ""));
                        jsonObject.put("title", "Add Comment");
                        jsonObject.put("ticketNum", ticketNumber);
                        jsonObject.put("message", etMessage.getText().toString().trim());
                        jsonObject.put("ip", "10.10.10.10");
                        jsonObject.put("msg", "1");

                        submitCustomerComment(jsonObject);
                    } else {
                        Toast.makeText(CustomerSupportActivity.this, "Please add your comment.", Toast
                                .LENGTH_LONG).show();

                    }

                    return;
                }

                // Validation order: a parent issue must be chosen, then any visible sub or child
                // spinner must be off its "Select Value" placeholder, then the message must be
                // non-blank. Hidden spinners are skipped, so a chain with fewer levels can be
                // submitted.
                if (spinnerSelectIssue.getSelectedItem() == null || spinnerSelectIssue.getSelectedItem().toString().trim()
                        .equalsIgnoreCase("Select Issue Type")) {
                    Toast.makeText(CustomerSupportActivity.this,
                            "Please select some issue type.", Toast.LENGTH_LONG)
                            .show();
                } else if ((spinnerSubIssue.getVisibility() == View.VISIBLE && spinnerSubIssue.getSelectedItem().toString()
                        .trim()
                        .equalsIgnoreCase("Select Value")) || (spinnerChildIssue.getVisibility() == View.VISIBLE && spinnerChildIssue.getSelectedItem().toString()
                        .trim()
                        .equalsIgnoreCase("Select Value"))) {
                    Toast.makeText(CustomerSupportActivity.this,
                            "Please select some value", Toast.LENGTH_LONG)
                            .show();
                } else if (etMessage.getText().toString().trim()
                        .equals("")) {
                    Toast.makeText(CustomerSupportActivity.this,
                            "Please add a message.", Toast.LENGTH_LONG).show();
                    Utils.hideSoftKeyboard(CustomerSupportActivity.this);
                } else {
                    Utils.hideSoftKeyboard(CustomerSupportActivity.this);
                    // New-ticket body: the account email, the order id, the three chosen issue ids
                    // and the trimmed message, sent by submitCustomerRequest.
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("email", SharedPrefUtils.getString(CustomerSupportActivity.this, "email", ""));
                    jsonObject.put("orderid", orderId);
                    jsonObject.put("subject", subject);
                    jsonObject.put("subissues", subIssues);
                    jsonObject.put("sub_subissues", subSubIssues);
                    jsonObject.put("message", etMessage.getText().toString().trim());
                    jsonObject.put("image", "");
                    jsonObject.put("key", "YOUR_SUPPORT_API_KEY");

                    submitCustomerRequest(jsonObject);
                }
            } catch (Exception e) {
                // Any exception raised while building or sending the body is only logged; the user
                // gets no toast and the form stays as it is.
                Logger.log(e);

            }

        }

    };

    /**
     * Loads one level of issues. Level 0 requests the root list, and levels 1 and 2 add parent_id
     * to the same URL. The level only decides which spinner gets the result. Submit is disabled
     * until the response or the error arrives.
     */
    @SuppressWarnings("unchecked")
    private void fetchIssues(final int level, final String subIssueId) {
        progressBar.setVisibility(View.VISIBLE);
        tvSubmit.setEnabled(false);
        NetworkRequest<List<SupportIssueBean>> request = new NetworkRequest<>
                (this, new NetworkRequest.ResponseListener<List<SupportIssueBean>>() {
                    @Override
                    public List<SupportIssueBean> parseData(String
                                                                    responseStr) throws JSONException {
                        List<SupportIssueBean> resultBeanList = new
                                ArrayList<>();
                        SupportIssueBean bean;
                        JSONObject root = new JSONObject(responseStr);

                        // A missing or non-array "response" gives an empty list. A JSON error
                        // partway through the array keeps the beans parsed so far, because the
                        // catch only stops the loop.
                        try{
                        if (root.has("response") && root.get("response") instanceof JSONArray) {
                            JSONArray array = root.getJSONArray("response");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                bean = new SupportIssueBean();
                                bean.setIssueId(JsonUtils.getString("issue_id", object));
                                bean.setName(JsonUtils.getString("name", object));
                                resultBeanList.add(bean);
                            }
                        }
                    } catch (JSONException ignored) {

                        }
                        return resultBeanList;
                    }

                    @Override
                    public void onResponse(List<SupportIssueBean>
                                                   parsedData) {

                        tvSubmit.setEnabled(true);

                        // Levels 0 and 1 always fill their spinner, even with only a placeholder.
                        // Level 2 adds a child spinner only when children exist; otherwise the
                        // selected sub-issue itself becomes subSubIssues and is passed to
                        // handleBlocking.
                        if (level == 0) {
                            setParentIssues(parsedData);
                        } else if (level == 1) {
                            setSubIssues(parsedData);
                        } else {
                            if (parsedData.size() > 0) {
                                setChildIssues(parsedData);
                            } else {
                                int postion = spinnerSubIssue
                                        .getSelectedItemPosition();

                                if (!spinnerSubIssue.getItemAtPosition(postion)
                                        .toString().equalsIgnoreCase("Select Value")) {
                                    SupportIssueBean issue = (SupportIssueBean)
                                            spinnerSubIssue.getItemAtPosition(postion);
                                    subSubIssues = issue.getIssueId();
                                    handleBlocking(subSubIssues);
                                }
                            }

                        }
                        // The progress bar is hidden after the result is applied, whichever level
                        // was requested.
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        Logger.log(error);
                        tvSubmit.setEnabled(true);
                    }
                });
        // The level 1 and level 2 branches build the same URL; only the handling in onResponse
        // differs.
        if (level == 0) {
            request.execute(Constants.parent_issue);
        } else if (level == 1) {
            request.execute(Constants.parent_issue + "&parent_id="
                    + subIssueId);
        } else {
            request.execute(Constants.parent_issue + "&parent_id="
                    + subIssueId);
        }

    }

    /**
     * Shows the second level with its own "Select Value" placeholder at index 0 of the given list.
     * Choosing a real entry stores subIssues, runs handleBlocking and requests that entry's
     * children at level 2.
     */
    private void setSubIssues(final List<SupportIssueBean> supportIssueList) {
        spinnerSubIssue.setVisibility(View.VISIBLE);
        findViewById(R.id.v_spnrBg2).setVisibility(View.VISIBLE);
        SupportIssueBean bean = new SupportIssueBean();
        bean.setName("Select Value");
        supportIssueList.add(0, bean);

        // Creating adapter for spinner
        ArrayAdapter<SupportIssueBean> DataAdapter = new ArrayAdapter<>(CustomerSupportActivity.this,
                R.layout.spinner, supportIssueList);
        DataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinnerSubIssue.setAdapter(DataAdapter);
        spinnerSubIssue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view,
                                       int position, long id) {

                if (!arg0.getItemAtPosition(position).toString()
                        .equalsIgnoreCase("Select Value")) {

                    SupportIssueBean postData = supportIssueList.get(position);
                    subIssues = postData.getIssueId();

                    // The blocking dialog check runs before the child list is fetched, so an
                    // information dialog can appear while the children load.
                    handleBlocking(subIssues);

                    fetchIssues(2, subIssues);
                } else {

                    // Returning to the placeholder hides the child level and its background.
                    spinnerChildIssue.setVisibility(View.GONE);
                    findViewById(R.id.v_spnrBg3).setVisibility(View.GONE);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // Do nothing
            }

        });

    }

    /**
     * Third and last level: a selection only stores subSubIssues and runs handleBlocking; nothing
     * further is fetched.
     */
    private void setChildIssues(final List<SupportIssueBean> supportIssueList) {
        spinnerChildIssue.setVisibility(View.VISIBLE);
        findViewById(R.id.v_spnrBg3).setVisibility(View.VISIBLE);
        SupportIssueBean bean = new SupportIssueBean();
        bean.setName("Select Value");
        supportIssueList.add(0, bean);

        // Creating adapter for spinner
        ArrayAdapter<SupportIssueBean> DataAdapter = new ArrayAdapter<>(CustomerSupportActivity.this,
                R.layout.spinner, supportIssueList);
        DataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinnerChildIssue.setAdapter(DataAdapter);
        spinnerChildIssue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view,
                                       int position, long id) {
                if (!arg0.getItemAtPosition(position).toString()
                        .equalsIgnoreCase("Select Value")) {
                    SupportIssueBean postData = supportIssueList.get(position);
                    subSubIssues = postData.getIssueId();
                    handleBlocking(subSubIssues);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // Do nothing
            }

        });

    }

    /**
     * Uses the shared modification dialog layout with payment text. The "modify" button only
     * closes the dialog, while cancel closes it and finishes the activity. showOrderMessage,
     * showOrderNotDelivered and showRefundInfo use the same two-button pattern.
     */
    public void showPaymentIssueMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_order_modification, null, false);
        final TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        final TextView tvModifyOrder = (TextView) view.findViewById(R.id.tv_modifyOrder);
        final TextView tvModifyInfo = (TextView) view.findViewById(R.id.tv_modifyInfo);
        TextView tvTxtOrderConf = (TextView) view.findViewById(R.id.tv_txtOrderConf);

        tvModifyOrder.setVisibility(View.VISIBLE);
        tvModifyInfo.setText(getString(R.string.payment_issue_info));
        builder.setView(view);
        final AlertDialog dialog = builder.show();
        tvModifyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvTxtOrderConf.setText("Payment Issue");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * The dialog is shown before its text is chosen. When neither cancellation flag is set, it is
     * dismissed right away and nothing is configured.
     */
    public void showOrderMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_order_modification, null, false);
        final TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        final TextView tvModifyOrder = (TextView) view.findViewById(R.id.tv_modifyOrder);
        final TextView tvModifyInfo = (TextView) view.findViewById(R.id.tv_modifyInfo);
        TextView tvTxtOrderConf = (TextView) view.findViewById(R.id.tv_txtOrderConf);

        builder.setView(view);
        final AlertDialog dialog = builder.show();
        // isCancellable takes precedence over isCancelDisabled. Only the cancellable text is
        // tappable, and a tap goes to the order details through openOrderDetail.
        if (isCancellable) {
            tvModifyInfo.setText(Html.fromHtml("Please visit <font color='#ec1c29'>order detail</font> " +
                    "section to cancel this order. If you still want to raise an issue, please create a new ticket."));
            tvModifyInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openOrderDetail();
                    dialog.dismiss();
                }
            });
        } else if (isCancelDisabled) {
            tvModifyInfo.setText(getString(R.string.order_cancel_info2));
        } else {
            dialog.dismiss();
            return;
        }
        tvModifyOrder.setVisibility(View.VISIBLE);

        tvModifyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvTxtOrderConf.setText("Order Cancellation");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Opens the order details for this order, unless this screen was opened from order details;
     * then it finishes this screen instead of opening another details screen.
     */
    public void openOrderDetail() {
        if (!isFromOrderDetails) {
            Intent intent = new Intent(CustomerSupportActivity.this, OrderDetailsActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        } else {
            finish();
        }

    }

    /**
     * Posts the new ticket with the secure flags to the same base URL as the issue lists. A
     * "statusName" of "failed" shows the server's "response" text as a toast and keeps the form.
     * Any other reply passes "response" as a string to SubmitCustomerSupportActivity and finishes
     * this screen.
     */
    @SuppressWarnings("unchecked")
    public void submitCustomerRequest(JSONObject jsonObject) {
        CustomProgressDialog dialog = CustomProgressDialog.show(CustomerSupportActivity.this, "", "");
        dialog.setCancelable(false);
        NetworkRequest<JSONObject> request = new NetworkRequest<>(CustomerSupportActivity.this, new NetworkRequest
                .ResponseListener<JSONObject>() {
            @Override
            public JSONObject parseData(String responseStr) throws JSONException {
                return new JSONObject(responseStr);
            }

            @Override
            public void onResponse(JSONObject response) {
                CustomProgressDialog.dismiss(dialog);
                // A null parsed reply only dismisses the progress dialog, so the form stays open
                // without a message.
                if (response != null) {
                    try {
                        if (response.has("statusName") && response.getString("statusName").equalsIgnoreCase
                                ("failed")) {
                            String jsonData = response.getString("response");
                            Toast.makeText(CustomerSupportActivity.this, jsonData, Toast.LENGTH_SHORT).show();

                        } else {
                            String jsonData = response.getString("response");
                            Intent intent = new Intent(CustomerSupportActivity.this, SubmitCustomerSupportActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("json_data", jsonData);
                            intent.putExtra("data", bundle);
                            startActivity(intent);
                            finish();
                        }

                    } catch (Exception e) {
                        // A reply without a "response" key makes getString throw; that lands here
                        // and shows the generic retry toast.
                        try {

                            Logger.log(e);
                            Toast.makeText(CustomerSupportActivity.this, "Something went wrong. Please try again.",
                                    Toast.LENGTH_SHORT).show();

                        } catch (Exception ex) {
                            Logger.log(ex);
                            Toast.makeText(CustomerSupportActivity.this, "Something went wrong. Please try again.",
                                    Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }

            // A network error only logs and closes the progress dialog; the user gets no toast.
            @Override
            public void onError(VolleyError error) {
                Logger.log(error);
                CustomProgressDialog.dismiss(dialog);
            }
        });
        request.setSecureRequest(true);
        request.setSecureBody(true);
        request.setRequestMethod(Request.Method.POST);
        request.setBody(jsonObject.toString());
        request.execute(Constants.parent_issue);
    }


    /**
     * Does nothing unless the order is editable or its status matched statusModify. When both
     * hold, the editable text wins; tapping it opens EditOrderActivity with the source flag and
     * finishes this screen.
     */
    private void showOrderModificationInfo() {
        if (!isOrderEditable && !isNotEditableAfterShipped) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_order_modification, null, false);
        final TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        final TextView tvModifyOrder = (TextView) view.findViewById(R.id.tv_modifyOrder);
        final TextView tvModifyInfo = (TextView) view.findViewById(R.id.tv_modifyInfo);

        if (isOrderEditable) {
            tvModifyOrder.setVisibility(View.VISIBLE);
            tvModifyInfo.setText(Html.fromHtml("Please <font color='#ec1c29'>click here</font> to modify your order. If you still want to raise an issue, please create a new ticket."));
            tvModifyInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CustomerSupportActivity.this, EditOrderActivity.class);
                    intent.putExtra("order_id", orderId);
                    if (isFromMyOrder) {
                        intent.putExtra("from_order_list", true);
                    } else if (isFromOrderDetails) {
                        intent.putExtra("from_order_details", true);
                    }
                    startActivity(intent);
                    finish();
                }
            });
        } else if (isNotEditableAfterShipped) {
            tvModifyOrder.setVisibility(View.VISIBLE);
            tvModifyInfo.setText(getString(R.string.order_modification_info2));
        }
        builder.setView(view);
        final AlertDialog dialog = builder.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        tvModifyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Maps six fixed issue ids to information dialogs and only logs for any other id. Each dialog
     * lets the user dismiss it and keep filling the form, or close the whole screen through its
     * cancel button.
     */
    public void handleBlocking(String issueId) {

        switch (issueId) {
            case "724":
                showOrderModificationInfo();
                break;
            case "759":
                showOrderMessage();
                break;
            case "734":
                showPaymentIssueMessage();
                break;
            case "708":
                showOrderNotDelivered();
                break;
            case "740":
                showRefundInfo(false);
                break;
            case "741":
                showRefundInfo(true);
                break;
            default:
                Logger.e("Nothing to do here..!! I got nothing to block for the given option");
                break;
        }
    }

    /**
     * The dialog appears only while the expected delivery date is still ahead. The date is parsed
     * with a weekday-day-month-year pattern to midnight of that day in the device time zone, so
     * from the start of the expected day onward it counts as past and nothing is shown.
     */
    private void showOrderNotDelivered() {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
        try {
            long edd = sdf.parse(orderItemBean.edd).getTime();
            long currentTime = System.currentTimeMillis();
            if (edd < currentTime) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_order_modification, null, false);
        final TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        final TextView tvTxtOrderConf = (TextView) view.findViewById(R.id.tv_txtOrderConf);
        final TextView tvModifyOrder = (TextView) view.findViewById(R.id.tv_modifyOrder);
        final TextView tvModifyInfo = (TextView) view.findViewById(R.id.tv_modifyInfo);

        tvModifyOrder.setVisibility(View.VISIBLE);
        tvTxtOrderConf.setText("Order Not Delivered");
        tvModifyInfo.setText(Html.fromHtml("Your order will be delivered by " + orderItemBean.edd +
                ". Click <font color='#ec1c29'>here</font> to track order. Please create a ticket if you still want to raise an issue"));
        // Tapping the text opens order tracking, which also finishes this screen.
        tvModifyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTrackActivity(orderItemBean);
            }
        });

        builder.setView(view);
        final AlertDialog dialog = builder.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        tvModifyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Uses the same date check with the expected refund date, then requires a refund mode. The
     * dialog appears only when the mode agrees with the requested variant: for example, a mode of
     * "bank" with isRefundInCb true returns early, while the same mode with false shows the
     * bank-account text.
     */
    private void showRefundInfo(boolean isRefundInCb) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
        try {
            long refundDate = sdf.parse(orderItemBean.expectedRefundDate).getTime();
            long currentTime = System.currentTimeMillis();
            if (refundDate < currentTime) {
                return;
            }
            // checking my refund is to be done into CB or in credits or into bank account
            if (!Utils.objectValidator(orderItemBean.refundMode)) {
                return;
            }
            // equalsIgnoreCase already ignores case, so lowering the mode first does not change
            // the result.
            if (isRefundInCb && !orderItemBean.refundMode.toLowerCase().equalsIgnoreCase("cluesbucks")) {
                // order data is to be shown for refund in CB but mode of refund is something else
                return;
            } else if (!isRefundInCb && orderItemBean.refundMode.toLowerCase().equalsIgnoreCase("cluesbucks")) {
                // order data is to be shown for refund not in CB but mode of refund is in CB
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_order_modification, null, false);
        final TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        final TextView tvTxtOrderConf = (TextView) view.findViewById(R.id.tv_txtOrderConf);
        final TextView tvModifyOrder = (TextView) view.findViewById(R.id.tv_modifyOrder);
        final TextView tvModifyInfo = (TextView) view.findViewById(R.id.tv_modifyInfo);

        tvModifyOrder.setVisibility(View.VISIBLE);
        // The title and the message both follow the same flag, so the two texts always describe
        // the same refund destination.
        if (isRefundInCb) {
            tvTxtOrderConf.setText("Refund Not received in CluesBucks");
        } else {
            tvTxtOrderConf.setText("Refund Not received in Bank account");
        }
        if (isRefundInCb) {
            tvModifyInfo.setText("Expected date of refund in your CluesBucks is " + orderItemBean.expectedRefundDate +
                    ". If you still want to raise an issue, please create a new ticket.");
        } else {
            tvModifyInfo.setText("Expected date of refund in your bank account is " + orderItemBean.expectedRefundDate +
                    ". If you still want to raise an issue, please create a new ticket.");
        }
        tvModifyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTrackActivity(orderItemBean);
            }
        });

        builder.setView(view);
        final AlertDialog dialog = builder.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        tvModifyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Starts TrackOrderActivity with the order bean as a parcelable extra and finishes this
     * screen, so going back skips the support form.
     */
    private void openTrackActivity(OrderItemBean orderItemBean) {
        Intent intent = new Intent(this, TrackOrderActivity.class);
        intent.putExtra("orderData", orderItemBean);
        intent.putExtra("reasonList", orderItemBean);
        startActivity(intent);
        finish();
    }

    /**
     * Fetches this order's tickets with caching turned off, so a ticket raised moments ago is
     * listed. Both the success and the error callback continue to showListIssue, so the form is
     * set up in either case.
     */
    @SuppressWarnings("unchecked")
    private void getRaisedTickets() {

        NetworkRequest<List<SupportTicketsBean>> request = new NetworkRequest<>(
                this,
                new NetworkRequest.ResponseListener<List<SupportTicketsBean>>() {
                    @Override
                    public List<SupportTicketsBean> parseData(String responseStr) throws JSONException {
                        // The list is replaced before parsing, so a reply whose status is not
                        // "success" leaves an empty list rather than an earlier one.
                        genratedTicketList  = new ArrayList<>();

                        JSONObject jsonObject = new JSONObject(responseStr);
                        if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("success")) {
                            SupportTicketsBean ticketBean;
                            JSONArray response = jsonObject.getJSONArray("response");
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject obj = response.getJSONObject(i);

                                ticketBean = new SupportTicketsBean();
                                // Every field is read with getString, so a ticket missing any one
                                // of these keys raises a JSONException out of parseData.
                                ticketBean.setOrderId(obj.getString("order_id"));
                                ticketBean.setIssueId(obj.getString("issue_id"));
                                ticketBean.setServiceType(obj.getString("service_type"));
                                ticketBean.setCustomerComments(obj.getString("customer_comments"));
                                ticketBean.setTicketNumber(obj.getString("ticket_number"));
                                ticketBean.setTicketChannel(obj.getString("ticket_channel"));
                                SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
                                ticketBean.setDate(obj.getString("date"));
                                ticketBean.setLastModified(obj.getString("last_modified"));
                                ticketBean.setCustomerName(obj.getString("customer_name"));
                                ticketBean.setCustomerContact(obj.getString("customer_contact"));
                                ticketBean.setCustomerEmail(obj.getString("customer_email"));
                                ticketBean.setStatus(obj.getString("status"));
                                ticketBean.setTicketStatus(obj.getString("ticket_status"));
                                ticketBean.setUserId(obj.getString("user_id"));
                                ticketBean.setSubIssueId(obj.getString("sub_issue_id"));
                                ticketBean.setSubSubIssueId(obj.getString("sub_sub_issue_id"));

                                genratedTicketList.add(ticketBean);
                            }
                        }

                        return genratedTicketList;

                    }

                    @Override
                    public void onResponse(List<SupportTicketsBean> parsedData) {
                            showListIssue();
                    }

                    @Override
                    public void onError(VolleyError error) {
                        showListIssue();
                    }
                });

        request.setSecureRequest(true);
        request.setApiCacheAllowed(false);
        request.execute(Constants.parent_issue + "&order_id=" + orderId +
                "&action=listissues");
    }

    /**
     * Posts the comment body to the separate ticket-thread endpoint, without the secure flags used
     * for new tickets. Any parsed reply counts as success and shows showCommentAlert.
     */
    private void submitCustomerComment(JSONObject jsonObject) {
        final CustomProgressDialog dialog = CustomProgressDialog.show(CustomerSupportActivity.this, "", "");
        dialog.setCancelable(false);
        NetworkRequest<JSONObject> request = new NetworkRequest<>(CustomerSupportActivity.this, new NetworkRequest
                .ResponseListener<JSONObject>() {
            @Override
            public JSONObject parseData(String responseStr) throws JSONException {
                return new JSONObject(responseStr);
            }

            @Override
            public void onResponse(JSONObject response) {
                CustomProgressDialog.dismiss(dialog);
                try {
                    showCommentAlert();
                } catch (Exception e) {
                    Logger.log(e);
                    Toast.makeText(CustomerSupportActivity.this, "Something went wrong. Please try again.", Toast
                            .LENGTH_SHORT)
                            .show();
                }
            }

            // On failure only the progress dialog closes. isShowCommentView was already cleared by
            // the click listener, so the next tap goes through the new-ticket checks.
            @Override
            public void onError(VolleyError error) {
                Logger.log(error);
                CustomProgressDialog.dismiss(dialog);
            }
        });
        request.setRequestMethod(Request.Method.POST);
        request.setBody(jsonObject.toString());
        request.execute("https://support.retail.example/api/http.php/addThreadOnTicket.json");
    }

    /**
     * The confirmation cannot be cancelled by tapping outside or pressing back; its single "Ok"
     * button closes the dialog and finishes the screen.
     */
    public void showCommentAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_order_modification, null, false);
        final TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        final TextView tvModifyOrder = (TextView) view.findViewById(R.id.tv_modifyOrder);
        final TextView tvModifyInfo = (TextView) view.findViewById(R.id.tv_modifyInfo);
        TextView tvTxtOrderConf = (TextView) view.findViewById(R.id.tv_txtOrderConf);

        tvModifyOrder.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText("Ok");

        tvModifyInfo.setText("Your comment is successfully updated.");
        builder.setView(view);
        final AlertDialog dialog = builder.show();
        dialog.setCancelable(false);
        tvTxtOrderConf.setText("Comment Added");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Appends one ticket card to commentView and hides the sub and child levels and their
     * backgrounds. It never clears the container, so callers empty it when a fresh set is needed.
     */
    private void setDataToTicketView(SupportTicketsBean tis) {
        progressBar.setVisibility(View.GONE);
        spinnerSubIssue.setVisibility(View.GONE);
        spinnerChildIssue.setVisibility(View.GONE);
        findViewById(R.id.v_spnrBg3).setVisibility(View.GONE);
        findViewById(R.id.v_spnrBg2).setVisibility(View.GONE);

        View view = LayoutInflater.from(CustomerSupportActivity.this).inflate(R.layout.customer_tickets, null, false);
        commentView.setVisibility(View.VISIBLE);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
        TextView tvCommentMessage = (TextView) view.findViewById(R.id.tv_comment_message);
        TextView tvSubCommentMessage = (TextView) view.findViewById(R.id.tv_sub_comment_message);
        TextView tvStatus = (TextView) view.findViewById(R.id.tv_status);
        // Converts the server date, for example "2020-03-07", to "07 Mar 2020" using the default
        // locale. An unparseable date leaves the layout's default text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final SimpleDateFormat resultDateTo = new SimpleDateFormat("dd MMM yyyy");
        try {

            tvDate.setText(resultDateTo.format(simpleDateFormat.parse(tis.getDate())));

        } catch (Exception e) {
            //no code
        }
        tvTitle.setText("Ticket No: " + tis.getTicketNumber());
        tvCommentMessage.setText(tis.getServiceType());
        tvSubCommentMessage.setText(tis.getCustomerComments());
        // The status line is filled only when the ticket status passes Utils.objectValidator.
        if (Utils.objectValidator(tis.getTicketStatus())) {
            tvStatus.setText("Status: " + tis.getTicketStatus());
        }
        commentView.addView(view);

    }

    /**
     * With tickets present, every ticket is shown as a card, the message box is hidden and the
     * button reads "Create New Ticket". ticketNumber ends on the last ticket in the list. A null
     * or empty list goes straight to the issue form by loading the parent issues.
     */
    void showListIssue() {
        if (Utils.objectValidator(genratedTicketList)) {
            for (int i = 0; i < genratedTicketList.size(); i++) {

                ticketNumber = genratedTicketList.get(i).getTicketNumber();
                isTicketgenrated = true;
                setDataToTicketView(genratedTicketList.get(i));

            }

            if (Utils.objectValidator(genratedTicketList) && isTicketgenrated) {
                tvSubmit.setVisibility(View.VISIBLE);
                etMessage.setVisibility(View.GONE);
                etMessage.setHint("Message");
                tvSubmit.setText("Create New Ticket");
            }

        } else {
            tvSubmit.setVisibility(View.VISIBLE);
            etMessage.setHint("Message");
            tvSubmit.setText("Submit");
            fetchIssues(0, "");
        }
    }

}
