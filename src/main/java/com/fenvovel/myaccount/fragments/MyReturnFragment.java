/*
 * Lists the user's product returns page by page and offers per-item actions. onCreateView wires
 * the list, a scroll listener and the option callback, then requests page 1. fetchData sends a GET
 * whose reply comes back to this fragment through parseData and onResponse or onError. The scroll
 * listener and onResponse share loading, pageNum and toLoadMore: loading is cleared while a page
 * is requested and set again on any reply, and toLoadMore turns off once a page repeats an item
 * already shown. Cancelling a return runs from the option callback through showDialog and
 * executeCancelReturn to CancelReturnTask, which updates that same dialog and list row.
 */
package com.fenvovel.myaccount.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.adapter.myaccount.MyReturnListAdapter;
import com.fenvovel.analytics.CrashlyticsTracker;
import com.fenvovel.bean.myaccount.ReturnItemBean;
import com.fenvovel.myaccount.ReturnDetailActivity;
import com.fenvovel.myaccount.UploadCourierActivity;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReturnFragment extends Fragment implements NetworkRequest.ResponseListener<List<ReturnItemBean>> {
    RecyclerView recyclerView;
    public static final String OMNI_PAGE_NAME = "Home:My Account:My Orders:Returns";
    /**
     * Option codes the adapter passes to OnOptionClick; the switch in onCreateView handles each of
     * these three values.
     */
    public static final int OPTION_GOTO_DETAILS = 0;
    public static final int OPTION_CANCEL_RETURN = 1;
    public static final int OPTION_UPLOAD_COURIER = 2;

    private LinearLayoutManager linearLayoutManager;
    private MyReturnListAdapter myReturnAdapter;
    private List returnList;
    /**
     * Page to request next; the scroll listener increments it before each further fetch.
     */
    private int pageNum = 1;
    /**
     * True when another page may be requested; it is false only while a page request is
     * outstanding, and both onResponse and onError set it back.
     */
    private boolean loading = true;
    private int visibleItemCount = 0;
    private int totalLoadedItemCount = 0;
    private int pastVisibleItems = 0;
    private int totalItems = -1;

    /**
     * Cleared by onResponse when a page shares a returnId with the loaded list. Nothing in this
     * class sets it back to true, so from then on the scroll listener only hides the footer.
     */
    public boolean toLoadMore = true;

    public static MyReturnFragment newInstance(){
        return new MyReturnFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onPrepareOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_orders, container, false);
        recyclerView = view.findViewById(R.id.rv_my_orders);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        myReturnAdapter = new MyReturnListAdapter(new ArrayList(), getContext());
        recyclerView.setAdapter(myReturnAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked, and only while no page request is pending.
                if (dy > 0) //check for scroll down
                {
                    if (loading) {
                        visibleItemCount = linearLayoutManager.getChildCount();
                        totalLoadedItemCount = linearLayoutManager.getItemCount();
                        pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                        // Triggers at the last item. Example: 10 items loaded, 4 on screen and the
                        // first visible at position 6 gives 4 + 6 = 10 >= 10, so page 2 is
                        // requested with the footer shown. Clearing loading blocks further
                        // requests until a reply arrives.
                        if (visibleItemCount + pastVisibleItems >= totalLoadedItemCount) {
                            if(toLoadMore) {
                                loading = false;
                                pageNum++;
                                myReturnAdapter.showLoadingFooter();
                                fetchData(pageNum);
                            }else {
                                if(myReturnAdapter != null) {
                                    myReturnAdapter.hideLoadingFooter();
                                    myReturnAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }
        });

        myReturnAdapter.setOnOptionClick(new OnOptionClick() {
            @Override
            public void onOptionClicked(ReturnItemBean returnItemBean, int position, int option) {
                // A position of -1 is dropped before any option runs, since the cancel path later
                // indexes the adapter list with it.
                if(position == -1)
                    return;
                switch (option) {
                    case OPTION_GOTO_DETAILS:
                        Intent intent = new Intent(getActivity(), ReturnDetailActivity.class);
                        intent.putExtra("return_id",returnItemBean.returnId);
                        intent.putExtra("imagePath",returnItemBean.productImage);
                        intent.putExtra("items",returnItemBean.amount);
                        startActivity(intent);
                        break;
                    case OPTION_CANCEL_RETURN:
                        // These keys are the ones showDialog reads; orderdate is the item's
                        // timestamp formatted by Utils.getDate.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("orderid", returnItemBean.orderId);
                        map.put("orderdate", Utils.getDate(returnItemBean.timestamp));
                        map.put("productname", returnItemBean.productName);
                        map.put("returnid", returnItemBean.returnId);
                        showDialog(map,position);
                        break;
                    case OPTION_UPLOAD_COURIER:
                        Intent courierIntent = new Intent(getActivity(), UploadCourierActivity.class);
                        courierIntent.putExtra("return_id", returnItemBean.returnId);
                        courierIntent.putExtra("order_id", returnItemBean.orderId);
                        courierIntent.putExtra("imagePath", returnItemBean.productImage);
                        courierIntent.putExtra("product_name", returnItemBean.productName);
                        courierIntent.putExtra("amount", returnItemBean.amount);
                        courierIntent.putExtra("qty", returnItemBean.qty);
                        startActivity(courierIntent);
                        break;
                }
            }
        });

        // The adapter above starts empty, so a rebuilt view loads from the first page again.
        pageNum = 1;
        fetchData(pageNum);

        return view;
    }

    /**
     * Builds the GET URL from the stored user_id (empty when none is stored) and the page number,
     * and marks the request secure. The reply reaches this fragment's parseData, then onResponse
     * or onError.
     */
    private void fetchData(int pageNum) {
        NetworkRequest networkRequest = new NetworkRequest(getContext(), this);
        networkRequest.setSecureRequest(true);
        networkRequest.setRequestMethod(Request.Method.GET);
        String url = "https://api.retailapp.example/api/v11/vmreturnlist?key=YOUR_API_KEY" + "&user_id=" + SharedPrefUtils.getString(getContext(), "user_id", "") + "&page=" + pageNum;
        networkRequest.execute(url);
    }

    @Override
    public List<ReturnItemBean> parseData(String response) throws JSONException {
        try {
            return ReturnItemBean.parseData(JsonUtils.getJsonArray("returns_data", JsonUtils.getJsonObject("response", new JSONObject(response))));
        } catch (Exception e) {
            Logger.log(e);
        }
        return new ArrayList<ReturnItemBean>();
    }

    @Override
    public void onResponse(List<ReturnItemBean> returnList) {
        // Re-enabled before the view check, so a reply arriving after the view is gone still
        // allows the next fetch.
        loading = true;
        if (getView() == null)
            return;
        getView().findViewById(R.id.pb_loading).setVisibility(View.GONE);

        // Each loaded item is checked for a repeat in the new page until one is found
        for (int i = 0; i < myReturnAdapter.getReturnItemList().size(); i++) {
            // Example: loaded A and B, new page B and C. B matches, so toLoadMore becomes false
            // and the page, C included, is not added; the footer is hidden instead.
            for(int j = 0; j < returnList.size(); j++) {
                if (myReturnAdapter.getReturnItemList().get(i).returnId.equalsIgnoreCase(returnList.get(j).returnId)) {
                    toLoadMore = false;
                    break;
                }
            }
            if (!toLoadMore) {
                break;
            }
        }

        if (toLoadMore) {
            // Only a non-empty page whose first element is a ReturnItemBean is appended. An empty
            // page shows the no-returns message only when nothing was loaded before; otherwise the
            // list stays as it is.
            if (returnList != null && !returnList.isEmpty() && returnList.get(0) instanceof ReturnItemBean) {
                myReturnAdapter.addOrdersList(returnList);
            } else {
                if(getView() != null && myReturnAdapter.getReturnItemList().isEmpty()) {
                    getView().findViewById(R.id.tv_noReturns).setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        } else {
            myReturnAdapter.hideLoadingFooter();
            myReturnAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(VolleyError error) {
        // A failed request hides the list and shows the no-returns message whether or not earlier
        // pages were loaded.
        loading = true;
        Logger.log(error);
        if (getView() == null)
            return;
        getView().findViewById(R.id.pb_loading).setVisibility(View.GONE);
        getView().findViewById(R.id.tv_noReturns).setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    public interface OnOptionClick {
        void onOptionClicked(ReturnItemBean returnItem, int position, int option);
    }


    /**
     * Writes a Crashlytics log line for the page opening; any exception is logged rather than
     * thrown.
     */
    public static void trackPage(Context context) {
        try {
            Hashtable<String, String> specialEvent = new Hashtable<String, String>();
            specialEvent.put("pageName.page", OMNI_PAGE_NAME);
            CrashlyticsTracker.log("My Returns Fragment Opened.");
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public void showDialog(final Map<String, String> dataToSet, final int position) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // getView() is passed only for layout parameters, and attachToRoot is false so the dialog
        // takes the view. CancelReturnTask later looks up continue_btn, no_btn, check and
        // success_text in this dialog, so the layout must keep those ids.
        View alrtdialog = inflater.inflate(R.layout.dialog_shpping_confirm, (ViewGroup) getView(), false);
        final TextView tvOrderNo = (TextView) alrtdialog.findViewById(R.id.order_no);
        final TextView tvOrderDate = (TextView) alrtdialog.findViewById(R.id.order_date);
        final TextView tvOrderTitle = (TextView) alrtdialog.findViewById(R.id.product_name);
        TextView btnContinue = (TextView) alrtdialog.findViewById(R.id.continue_btn);
        TextView btnNo = (TextView) alrtdialog.findViewById(R.id.no_btn);

        tvOrderNo.setText("Order ID: " + dataToSet.get("orderid"));
        tvOrderDate.setText("Order Date: " + dataToSet.get("orderdate"));
        tvOrderTitle.setText(dataToSet.get("productname"));

        dialogBuilder.setView(alrtdialog);
        final AlertDialog dialog = dialogBuilder.show();
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection the dialog stays open and only a toast is shown, so the
                // user can try again.
                if(Utils.checkInternetConnection(getActivity())) {
                    executeCancelReturn(dataToSet.get("orderid"),dataToSet.get("returnid"), position, dialog);
                }else {
                    Toast.makeText(getActivity(),getActivity().getString(R.string.error_network_issue),Toast.LENGTH_LONG).show();
                }
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void executeCancelReturn(String orderId, String returnId, int position, Dialog popup) {

        // Non-cancelable so the user cannot act on the list again before the reply; the task
        // dismisses it in both onResponse and onError.
        final CustomProgressDialog progressDialog = CustomProgressDialog.show(getActivity(),"","");
        progressDialog.setCancelable(false);

        CancelReturnTask cancelReturnTask = new CancelReturnTask(orderId, returnId, position, popup, progressDialog);

        NetworkRequest<String> networkRequest = new NetworkRequest<String>(getActivity(),String.class,cancelReturnTask);
        networkRequest.setRequestMethod(Request.Method.GET);
        String url = Constants.cancel_return_api+"&order_id="+orderId+"&return_id="+returnId;
        networkRequest.execute(url);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Hides the search and cart actions whenever this fragment's menu is prepared.
        MenuItem item =  menu.findItem(R.id.action_search_bar);
        item.setVisible(false);
        MenuItem itemCart =  menu.findItem(R.id.action_cart);
        itemCart.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the cancel reply for one row, keeping the row position and the confirmation dialog
     * so a success can update both.
     */
    class CancelReturnTask implements NetworkRequest.ResponseListener<String> {

        private String orderId;
        private String returnId;
        private int position;
        private Dialog popup;
        private CustomProgressDialog progressDialog, dialog;

        public CancelReturnTask(String orderId, String returnId, int position, Dialog popup, CustomProgressDialog progressDialog) {
            this.orderId = orderId;
            this.returnId = returnId;
            this.position = position;
            this.popup = popup;
            this.progressDialog = progressDialog;
        }

        @Override
        public String parseData(String response) {
            // Passes the raw body through; onResponse does its own JSON parsing.
            return response;
        }

        @Override
        public void onResponse(String response) {

            // Dismissed first so it closes whatever the body holds or however parsing fails.
            CustomProgressDialog.dismiss(progressDialog);
            try {
                if (response != null) {
                    JSONObject jsonObject = JsonUtils.getJsonObject("response", new JSONObject(response));
                    String status = JsonUtils.getString("status", jsonObject);

                    // On "success" the dialog switches to a done state: the confirm button and
                    // checkbox are hidden, the No button becomes OK and the success text appears.
                    // The row at the saved position is then marked not cancellable, not eligible
                    // for the dispatch form, and given status "4" with its cancelled text, and the
                    // list is redrawn.
                    if (status != null && status.equalsIgnoreCase("success")) {
                        TextView btnContinue = (TextView) popup.findViewById(R.id.continue_btn);
                        TextView btnNo = (TextView) popup.findViewById(R.id.no_btn);
                        CheckBox check = (CheckBox)popup.findViewById(R.id.check);
                        TextView successText = (TextView)popup.findViewById(R.id.success_text);

                        btnContinue.setVisibility(View.GONE);
                        check.setVisibility(View.GONE);
                        btnNo.setText("OK");
                        successText.setVisibility(View.VISIBLE);
                        myReturnAdapter.getReturnItemList().get(position).isReturnCancellable = false;
                        myReturnAdapter.getReturnItemList().get(position).dispatchFormEligible = 0;
                        myReturnAdapter.getReturnItemList().get(position).status = "4";
                        myReturnAdapter.getReturnItemList().get(position).statusText = "Return Cancelled By Customer";
                        myReturnAdapter.notifyDataSetChanged();
                    } else if(status != null && status.equalsIgnoreCase("fail")){
                        // On "fail" the message is read from a second "response" object nested
                        // inside the first; a missing object or message shows nothing. Any other
                        // status is ignored.
                        JSONObject jsonObjectError = JsonUtils.getJsonObject("response", jsonObject);
                        if (jsonObjectError != null) {
                            String msg = JsonUtils.getString("error_msg", jsonObjectError);
                            if (msg != null) {
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger.log(e);
            }
        }

        @Override
        public void onError(VolleyError error) {
            CustomProgressDialog.dismiss(progressDialog);
            // Picks the toast by the current connection: a server error when online, a
            // no-connection message when offline.
            if (Utils.checkInternetConnection(getActivity())) {
                Toast.makeText(getActivity(), getString(R.string.error_server), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), getString(R.string.noInternetConn), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
