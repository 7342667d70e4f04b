/*
 * Loads the bank accounts saved for the user id held in shared preferences and, from the result,
 * shows either a list of them or a form to add one. executeGetAllBankingAccounts shows a blocking
 * progress dialog and sends the account request, plus a bank names request when no list is cached.
 * MyNetworkResponseForBankingDetail handles both requests, keyed by a request type.
 * parseBankDetailData stores the accounts in bankDetailArray, which the response handler then
 * reads to pick the fragment. The REFRESH_THIS_PAGE event repeats the whole load, and
 * changeRefundType switches a refund to a chosen account and fires that event from its success
 * dialog.
 */
package com.fenvovel.myaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.bean.myaccount.BankAccountBean;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.eventbus.Observer;
import com.fenvovel.myaccount.fragments.AddNewBankAccountFragment;
import com.fenvovel.myaccount.fragments.BankingCredentialsFragment;
import com.fenvovel.myaccount.fragments.BankingDetailsFragment;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankingDetailsActivity extends ShopcluesBaseActivity {

    /**
     * Request types that tell a MyNetworkResponseForBankingDetail which of the two responses it is
     * handling.
     */
    private static final int GET_BANK_NAME = 0;
    private static final int GET_BANK_DETAIL = 1;
    /**
     * Replaced on each load or refund-mode change; it is dismissed by the account-details
     * response, by onError and by the refund-mode callbacks, but not by a successful bank-names
     * response.
     */
    private CustomProgressDialog progressDialog;
    /**
     * Filled by parseBankDetailData on a 200 status and read when the account-details response
     * picks a fragment; a non-200 reply leaves any earlier value in place.
     */
    private JSONArray bankDetailArray;
    private boolean isForRefund = false, isFromProfile = false;
    /**
     * Event name whose observer, registered in onCreate, reloads the accounts; it is fired from
     * the OK button of the refund success dialog.
     */
    public static final String REFRESH_THIS_PAGE = "refresh_this_page";
    private String refundId, addressId, pIdResaleProduct, priceResaleProd,bankAccountNumber;
    /**
     * From the CB_TO_NEFT_AMOUNT extra, default 0; it only changes the wording of the success
     * dialog.
     */
    private int cbtoNeftEligibileAmount;
    private boolean isFromResale;
    private boolean isFromReturn = false;
    private boolean isFromReturnEditBank = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CommonUtils.changeStatusBarColor(BankingDetailsActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banking_details);
        // The return-flow flags steer onBackPressed, and the account number is later passed to the
        // list fragment as account_no.
        if(getIntent() !=null){
            isFromReturn = getIntent().getBooleanExtra("IS_FOR_RETURN", false);
            isFromReturnEditBank = getIntent().getBooleanExtra("IS_BANK_EDIT_RETURN", false);
            bankAccountNumber =getIntent().getStringExtra("bank_account_number");
        }

        // The extras read after this call feed the fragment arguments and the toolbar title.
        executeGetAllBankingAccounts();
        isFromResale = getIntent().getBooleanExtra("is_from_c2b", false);
        pIdResaleProduct = getIntent().getStringExtra("product_id");
        priceResaleProd = getIntent().getStringExtra("price_resale");
        isForRefund = getIntent().getBooleanExtra("IS_FOR_REFUND", false);
        refundId = getIntent().getStringExtra("REFUND_ID");
        isFromProfile = getIntent().getBooleanExtra("ID_FROM_PROFILE", false);
        cbtoNeftEligibileAmount = getIntent().getIntExtra("CB_TO_NEFT_AMOUNT", 0);
        addressId = getIntent().getStringExtra("address_id");
        isForRefund = getIntent().getBooleanExtra("IS_FOR_REFUND", false);
        refundId = getIntent().getStringExtra("REFUND_ID");
        isFromProfile = getIntent().getBooleanExtra("ID_FROM_PROFILE", false);
        cbtoNeftEligibileAmount = getIntent().getIntExtra("CB_TO_NEFT_AMOUNT", 0);
        // The toolbar title depends on whether the screen was opened for a refund.
        if (isForRefund)
            setToolBar("Select Bank");
        else
            setToolBar("Add Bank Details");

        // Registers the refresh event name, then an observer that repeats the full load each time
        // the event fires.
        EventManager.getInstance().createEvent(REFRESH_THIS_PAGE);
        EventManager.getInstance().addObserver(REFRESH_THIS_PAGE, new Observer() {
            @Override
            protected void update(Object data) {
                executeGetAllBankingAccounts();
            }
        });
    }

    public boolean isForRefund() {
        return isForRefund;
    }

    public boolean isFromProfile() {
        return isFromProfile;
    }

    /*
     * Loads the user's bank accounts; the bank names list is fetched only when not cached yet.
     */
    public void executeGetAllBankingAccounts() {
        // A new non-cancelable dialog blocks the screen until the account-details response or an
        // error arrives.
        progressDialog = new CustomProgressDialog(this);
        progressDialog.show();
        progressDialog.setCancelable(false);
        // The account request goes out on every call; the bank names request goes out only when
        // the cached string fails Utils.objectValidator.
        getBankingAccountDetail();
        String bank_names_list = SharedPrefUtils.getString(BankingDetailsActivity.this, "bank_names_list", "");
        if (!Utils.objectValidator(bank_names_list)) {
            updateBankDetails();
        }
    }

    /**
     * Fetches the full bank names list with a non-secure POST carrying the API key and platform
     * "A"; the response handler caches the result under bank_names_list.
     */
    private void updateBankDetails() {
        NetworkRequest<String> myAccountNetworkRequest = new NetworkRequest<>(this, String.class, new MyNetworkResponseForBankingDetail(GET_BANK_NAME));
        JSONObject body = new JSONObject();
        try {
            body.put("key", "YOUR_API_KEY");
            body.put("platform", "A");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        myAccountNetworkRequest.setRequestMethod(Request.Method.POST);
        myAccountNetworkRequest.setSecureRequest(false);
        myAccountNetworkRequest.setBody(body.toString());
        myAccountNetworkRequest.execute(Constants.ApiUrl.GET_ALL_BANKS);
    }

    private void getBankingAccountDetail() {
        // Empty string when no user id is stored; it is sent with the key and platform in the POST
        // body.
        String userId = SharedPrefUtils.getString(BankingDetailsActivity.this, "user_id", "");
        NetworkRequest<String> myAccountNetworkRequest = new NetworkRequest<>(this, String.class, new MyNetworkResponseForBankingDetail(GET_BANK_DETAIL));
        myAccountNetworkRequest.setRequestMethod(Request.Method.POST);
        JSONObject body = new JSONObject();
        try {
            body.put("key", "YOUR_API_KEY");
            body.put("platform", "A");
            body.put("user_id", userId);
        } catch (Exception e) {
            Logger.log(e);
        }
        myAccountNetworkRequest.setBody(body.toString());
        // Marked secure, unlike the bank names request.
        myAccountNetworkRequest.setSecureRequest(true);
        myAccountNetworkRequest.execute(Constants.ApiUrl.GET_BANK_DETAILS);
    }

    /**
     * Handles both requests; type decides whether the body is reduced to a status word that fills
     * bankDetailArray or is passed through unchanged.
     */
    class MyNetworkResponseForBankingDetail implements NetworkRequest.ResponseListener<String> {
        private int type;

        public MyNetworkResponseForBankingDetail(int action) {
            type = action;
        }

        /**
         * Bank names come back as received; account details are turned into "success" or "fail" by
         * parseBankDetailData, and any other type also returns the raw data.
         */
        @Override
        public String parseData(String data) {
            switch (type) {
                case GET_BANK_NAME:
                    return data;
                case GET_BANK_DETAIL:
                    return parseBankDetailData(data);
            }
            return data;
        }

        @Override
        public void onResponse(String data) {
            String response = data;
            switch (type) {
                case GET_BANK_NAME:
                    // The bank names JSON is cached only when its status equals "200", compared as
                    // a string ignoring case; a 500 status or unparseable text leaves the cache as
                    // it was.
                    try {
                        if (response != null) {
                            JSONObject jobj = new JSONObject(response);
                            if (jobj.has("status")) {
                                String status = JsonUtils.getString("status", jobj);
                                if (status != null && status.equalsIgnoreCase("200")) {
                                    /*
                                     * store this object in shared preferences
                                     */
                                    SharedPrefUtils.setString(BankingDetailsActivity.this, "bank_names_list", jobj.toString());
                                }

                            }
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                    break;

                case GET_BANK_DETAIL:
                    // Dismissed before any check, so the dialog closes whatever the outcome; a
                    // result other than "success", null included, changes no fragment.
                    CustomProgressDialog.dismiss(progressDialog);
                    if (!(null == response) && (response.equalsIgnoreCase("success"))) {
                        // When the response held no or an empty bank_details array, the else branch
                        // opens the add-account or credentials screen instead of the list.
                        if (bankDetailArray != null && bankDetailArray.length() > 0) {
                            //handle for received bank details
                            try {
                                // With one or more accounts, the list fragment replaces the
                                // container and carries the parsed accounts together with every
                                // refund and resale value it needs.
                                BankingDetailsFragment bankingDetailsFragment = new BankingDetailsFragment();
                                Bundle bundle = new Bundle();
                                bundle.putParcelableArrayList("user_bank_details_list", (ArrayList<BankAccountBean>) BankAccountBean.parseBankAccountData(bankDetailArray, false));
                                bundle.putBoolean("is_for_refund", isForRefund);
                                bundle.putString("refund_id", refundId);
                                bundle.putString("address_id", addressId);
                                bundle.putBoolean("is_from_c2b", isFromResale);
                                bundle.putString("product_id", pIdResaleProduct);
                                bundle.putString("account_no", bankAccountNumber);
                                bundle.putString("price_resale", priceResaleProd);
                                bankingDetailsFragment.setArguments(bundle);
                                getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, bankingDetailsFragment).commit();
                            } catch (Exception e) {
                                Logger.log(e);
                            }

                        } else {
                            //handle for null data
                            try {
                                // A resale flow stacks the add-account form on the back stack
                                // under its class name, which onBackPressed checks; other flows
                                // replace the container with the credentials fragment, tagged by
                                // its class name and kept off the back stack.
                                if (isFromResale) {
                                    Bundle addNewBankBundle = null;
                                    AddNewBankAccountFragment addNewBankAccountFragment = new AddNewBankAccountFragment();
                                    addNewBankAccountFragment.setArguments(addNewBankBundle);
                                    getSupportFragmentManager().beginTransaction().add(R.id.container_fragment, addNewBankAccountFragment)
                                            .addToBackStack(AddNewBankAccountFragment.class.getName()).commit();
                                } else {
                                    Bundle bankingBundle = null;
                                    BankingCredentialsFragment fragment2 = new BankingCredentialsFragment();
                                    fragment2.setArguments(bankingBundle);
                                    getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, fragment2,
                                            BankingCredentialsFragment.class.getName()).commit();
                                }
                            } catch (Exception e) {
                                Logger.log(e);
                            }

                        }
                        break;
                    }
            }
        }

        /**
         * Shared by both requests: a server error toast when the device is online, otherwise a
         * no-connection toast.
         */
        @Override
        public void onError(VolleyError error) {
            CustomProgressDialog.dismiss(progressDialog);
            if (Utils.checkInternetConnection(BankingDetailsActivity.this))
                Toast.makeText(BankingDetailsActivity.this, getString(R.string.error_server), Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(BankingDetailsActivity.this, getString(R.string.noInternetConn), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the screen directly in some flows, and otherwise falls through to popping the back
     * stack or to the default back action.
     */
    @Override
    public void onBackPressed() {
        // Read before any pop below, so the last step works from the count the back stack had on
        // entry.
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        try {
            Utils.hideSoftKeyboard(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Fragment fragment = Utils.getCurrentVisibleFragment(this);
            // On the add-account form: if the first fragment in the manager is the credentials
            // fragment the screen closes; otherwise the stack is popped back to the credentials
            // entry, and a resale flow holding a single fragment also closes.
            if (fragment instanceof AddNewBankAccountFragment) {
                List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                if (Utils.objectValidator(fragmentList)) {
                    if (fragmentList.get(0).getClass().getName().equals(BankingCredentialsFragment.class.getName())) {
                        finish();
                        return;
                    }
                }
                getSupportFragmentManager().popBackStack(BankingCredentialsFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                if (isFromResale && fragmentList.size() == 1) {
                    finish();
                    return;
                }
            } else if (isFromReturn) {
                // In a return flow, the list fragment gets its own onBackPress, and with bank
                // editing, backing out of the credentials fragment closes the screen.
                Fragment currentFragment = Utils.getCurrentVisibleFragment(this);
                if (currentFragment instanceof BankingDetailsFragment) {
                    BankingDetailsFragment bankingDetailsFragment = (BankingDetailsFragment) currentFragment;
                    bankingDetailsFragment.onBackPress();
                } else if (isFromReturnEditBank && currentFragment instanceof BankingCredentialsFragment) {
                    finish();
                    return;
                }
            } else if(isFromReturn && isFromReturnEditBank){
                if (Utils.getCurrentVisibleFragment(this) instanceof BankingCredentialsFragment) {
                    finish();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // An empty back stack takes the activity's default back action; otherwise only the top
            // entry is popped.
            if (backStackEntryCount == 0) {
                super.onBackPressed();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Parses the bank details response; returns "success" when the status is 200, otherwise "fail".
     */
    private String parseBankDetailData(String response) {
        int status = 0;
        String message = null;
        try {
            if (response != null) {
                JSONObject jobj = new JSONObject(response);
                // Example: {"status":200,"response":{"bank_details":[...]}} stores that array and
                // returns "success"; a status of 500, a null input or malformed JSON returns
                // "fail", and malformed JSON also logs the exception.
                status = JsonUtils.getInt("status", jobj);
                message = JsonUtils.getString("message", jobj);
                if (status == 200) {
                    // bank_details is read from inside the nested response object, not from the
                    // top level.
                    bankDetailArray = JsonUtils.getJsonArray("bank_details", JsonUtils.getJsonObject("response", jobj));
                    return "success";
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return "fail";
    }
    /**
     * Switches a refund to the given bank account, showing a blocking dialog until the reply or an
     * error arrives.
     */
    public void changeRefundType(String refundId, String neftId) {
        progressDialog = new CustomProgressDialog(this);
        progressDialog.show();
        progressDialog.setCancelable(false);
        NetworkRequest<JSONObject> networkRequest = new NetworkRequest<>(this, new NetworkRequest.ResponseListener<JSONObject>() {
            @Override
            public JSONObject parseData(String data) throws JSONException {
                // Throws JSONException for a body that is not a JSON object.
                return new JSONObject(data);
            }

            @Override
            public void onResponse(JSONObject object) {
                Logger.e(object.toString());
                int status = JsonUtils.getInt("status", object);
                int requestStatus = JsonUtils.getInt("success", JsonUtils.getJsonObject("response", object));
                // Success needs both a top-level status of 200 and response.success equal to 1;
                // for example, status 200 with success 0 shows the server's message as a toast.
                if (status == 200 && requestStatus == 1) {
                    showCBtoNeftSuccess();
                } else {
                    String message = JsonUtils.getString("message", object);
                    Toast.makeText(BankingDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
                }
                // Dismissed after either branch has run.
                CustomProgressDialog.dismiss(progressDialog);
            }

            @Override
            public void onError(VolleyError error) {
                CustomProgressDialog.dismiss(progressDialog);
                if (Utils.checkInternetConnection(BankingDetailsActivity.this))
                    Toast.makeText(BankingDetailsActivity.this, getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(BankingDetailsActivity.this, getString(R.string.noInternetConn), Toast.LENGTH_SHORT).show();
            }
        });
        // Example: refundId "R1" and neftId "N2" append "&refund_id=R1&user_neft_id=N2" to the
        // CHANGE_REFUND_MODE URL.
        networkRequest.execute(Constants.ApiUrl.CHANGE_REFUND_MODE + "&refund_id=" + refundId + "&user_neft_id=" + neftId);
    }

    /**
     * Thank-you dialog shown only after a successful refund-mode change.
     */
    private void showCBtoNeftSuccess() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(BankingDetailsActivity.this);
        View mView = LayoutInflater.from(BankingDetailsActivity.this).inflate(R.layout.dialog_refund_cb_neft, null, false);
        dialogBuilder.setView(mView);
        final AlertDialog dialog = dialogBuilder.show();
        TextView tv_heading = (TextView) mView.findViewById(R.id.tv_heading);
        tv_heading.setText("Thank You");
        TextView tv_info = (TextView) mView.findViewById(R.id.tv_info);
        // With an amount of 150 the text reads "We will refund 150 CluesBucks ..."; zero or less
        // leaves the number out.
        if (cbtoNeftEligibileAmount > 0)
            tv_info.setText("We will refund " + cbtoNeftEligibileAmount + " CluesBucks in the bank detail provided by you.");
        else
            tv_info.setText("We will refund CluesBucks in the bank detail provided by you.");
        mView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fires the refresh event before closing, which triggers the observer from
                // onCreate to reload the accounts.
                EventManager.getInstance().fireEvent(REFRESH_THIS_PAGE, null);
                finish();
            }
        });
        dialog.show();
    }
}
