/*
 * Shows the user's saved bank accounts in a list, lets them add, edit, activate or deactivate an
 * account, and lets them pick one to continue with. onCreate reads the account list and mode flags
 * from the arguments, and onCreateView hands the list to BankListAdapter and routes its item
 * clicks and the continue button by those flags. In refund mode (isCbsToNeft) the picked account
 * is returned to the activity as a result. In resale mode (isFromResale) the product is added to
 * the cart and an order is then placed with the picked account id. Status changes and edits go to
 * the server through NetworkRequest, and a progressDialog is shown until the reply comes back.
 */
package com.fenvovel.myaccount.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.adapter.myaccount.BankListAdapter;
import com.fenvovel.bean.VolleyResponse;
import com.fenvovel.bean.cart.CartProductBean;
import com.fenvovel.bean.myaccount.BankAccountBean;
import com.fenvovel.listener.VolleyListener;
import com.fenvovel.myaccount.BankingDetailsActivity;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.C2BUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONObject;

/**
 * For C2B : If come from C2B then <code>isFromResale</code> will true
 * and <code>pIdResaleProduct</code> will contain product id of resale product
 */
public class BankingDetailsFragment extends Fragment {


    /**
     * Page and action name strings; OMNI_PAGE_NAME is put into the page map built in onResume.
     */
    public static final String OMNI_PAGE_NAME = "Home:My Account:Bank Details";
    public static final String OMNI_ADD_BANK_ACCOUNT = "Bank Details Add";
    public static final String OMNI_EDIT_BANK_ACCOUNT = "Bank Details Edit";
    public static final String OMNI_DEACTIVATE_ACCOUNT = "BankAccDeactivated";
    public static final String OMNI_ACTIVATE_ACCOUNT = "BankAccActivated";

    /**
     * Created in onCreateView; the click listeners and the status-change reply all work through
     * this one adapter.
     */
    private BankListAdapter bankListAdapter;
    /**
     * Shared by every network call in this fragment; each call stores its own dialog here before
     * the request and dismisses it in the callback.
     */
    private CustomProgressDialog progressDialog;
    private String userId;
    /**
     * Comes from the arguments and is handed to the adapter, so the status flips in
     * changeBankAccountStatus edit the same beans the list shows.
     */
    private ArrayList<BankAccountBean> userBankDetails;
    private String refundId;
    /**
     * isCbsToNeft is read from "is_for_refund" and turns on refund selection mode; isFromResale is
     * read from "is_from_c2b" and turns on the resale order flow.
     */
    private boolean isCbsToNeft = false,isFromResale = false;
    /**
     * addressId is sent as user_profile_id when an order is placed, and accountNo is passed to the
     * adapter as it is built.
     */
    private String pIdResaleProduct,priceResaleProd,addressId,accountNo;
    private TextView tvContinue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The logged-in user id from shared preferences; it goes into the status-change request
        // body.
        userId = SharedPrefUtils.getString(getActivity(), "user_id", "");
        Bundle bundle = getArguments();
        // Called before the argument check, so the menu is on even when no arguments are given.
        setHasOptionsMenu(true);
        if (Utils.objectValidator(bundle)) {
            // With no arguments these fields stay null and both mode flags stay false.
            userBankDetails = bundle.getParcelableArrayList("user_bank_details_list");
            refundId = bundle.getString("refund_id");
            isCbsToNeft = bundle.getBoolean("is_for_refund");
            addressId = bundle.getString("address_id");
            accountNo = bundle.getString("account_no");
            // The resale keys are read inside their own try, so a failure here leaves the earlier
            // refund fields set.
            try{
                isFromResale = bundle.getBoolean("is_from_c2b");
                priceResaleProd = bundle.getString("price_resale");
                pIdResaleProduct = bundle.getString("product_id");
            }catch(Exception exc){

            }
        }
    }




    @Override
    public void onResume() {
        super.onResume();
        try{
            // The map holds page name and category keys, with OMNI_PAGE_NAME as the page name, and
            // is built again on every resume.
            Hashtable<String, String> h = new Hashtable<String, String>();
            h.put("pageName.page", OMNI_PAGE_NAME);
            h.put("cat.pageType", "My Account:My Profile:Bank Details");
            h.put("cat.metaLevProp", "My Profile:Bank Details");
            h.put("cat.subLevProp ", "Bank Details");
            h.put("cat.leafLevProp ", "Bank Details");
            Logger.log("Bank Details Fragment Opened.");
        }catch(Exception exc){
            exc.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.banking_details_main, container, false);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_bankingdetails);

        // The adapter gets the account list and accountNo as given, which may be null when no
        // arguments were passed.
        bankListAdapter = new BankListAdapter(getActivity(), userBankDetails,accountNo);
        recyclerView.setAdapter(bankListAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The options are hidden in refund selection mode, so the user can only choose an account
        // there and not edit or toggle it.
        bankListAdapter.setToShowOptions(!isCbsToNeft);

        bankListAdapter.setIsFromReturn(isCbsToNeft);

        bankListAdapter.setOnItemClickListener(new BankListAdapter.CustomOnClickListener() {
            @Override
            public void setOnClickListener(View v, int position) {

                // The adapter reports which child view was clicked, so one listener tells the add
                // card, the edit link and the status link apart by view id.
                if (v.getId() == R.id.cardview_bankingdetails_add_new_account) {
                    // Both branches open an empty AddNewBankAccountFragment on top of this one and
                    // put it on the back stack.
                    if(isFromResale) {
                        final AddNewBankAccountFragment addBankFragment = new AddNewBankAccountFragment();
                        addBankFragment.setArguments(null);
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .add(R.id.container_fragment, addBankFragment)
                                .addToBackStack(AddNewBankAccountFragment.class.getName())
                                .commit();
                    }else{
                        final AddNewBankAccountFragment addBankFragment = new AddNewBankAccountFragment();
                        addBankFragment.setArguments(null);
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .add(R.id.container_fragment, addBankFragment)
                                .addToBackStack(AddNewBankAccountFragment.class.getName())
                                .commit();
                    }

                } else if (v.getId() == R.id.tv_bankingdetails_editaccount) {
                    try {
                        if (Utils.objectValidator(userBankDetails)) {
                            // Adapter positions are one ahead of list indices, so adapter position
                            // 3 reads userBankDetails index 2. Only an active ("Y") account can be
                            // edited.
                            if (userBankDetails.get(position - 1).isBankAccActive.equalsIgnoreCase("Y"))
                                editBankAccountDetails(userBankDetails.get(position-1).userNeftId);
                            else {
                                Toast.makeText(getActivity(), "Activate account to edit", Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                } else if (v.getId() == R.id.tv_bankingdetails_deactivateacc) {
                    try {

                        String message = "";
                        // The message is chosen from the current status: "N" gets the activate
                        // text and "Y" gets the deactivate text. Any other value leaves it empty,
                        // but the dialog is still shown.
                        if (Utils.objectValidator(userBankDetails.get(position - 1))) {
                            if (userBankDetails.get(position - 1).isBankAccActive.equalsIgnoreCase("N")) {
                                message = getActivity().getResources().getString(R.string.alert_banking_activate);
                            } else if (userBankDetails.get(position - 1).isBankAccActive.equalsIgnoreCase("Y"))
                                message = getActivity().getResources().getString(R.string.alert_banking_deactivate);

                            // The already shifted list index is passed on, and
                            // changeBankAccountStatus uses it unchanged.
                            promptAccDeAccConfirmation(position - 1, userBankDetails.get(position - 1), message);
                        }
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                }
            }
        });

        tvContinue = (TextView)view.findViewById(R.id.tv_continue);

        // The continue button is visible in refund selection mode and, as "PLACE ORDER", for a resale.
        if(isCbsToNeft || isFromResale)
            tvContinue.setVisibility(View.VISIBLE);
        else
            tvContinue.setVisibility(View.GONE);

        if(isFromResale){
            if(Utils.objectValidator(priceResaleProd)) {
                // When priceResaleProd is invalid the text is left as it was inflated from the
                // layout.
                tvContinue.setText("PLACE ORDER" + "  @ \u20B9 " + priceResaleProd);
            }
        } else {
            tvContinue.setText("Continue");
        }

        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An account must be selected in the adapter first; without one, each mode shows
                // the same "select a bank" toast.
                if(!bankListAdapter.getSelectedNeftId().equalsIgnoreCase("")){
                    if(isFromResale){
                        if(Utils.objectValidator(bankListAdapter.getSelectedNeftId())) {
                            // In resale mode the bank id is not used until the cart add succeeds;
                            // placedOrder then sends it as the order's BDI flag.
                            addProductToCart(bankListAdapter.getSelectedNeftId());
                        }else{
                            Toast.makeText(getContext(),"Please select a Bank to continue or add new bank account.",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if(isCbsToNeft){
                            // Here getSelectedPosition is used directly as a list index, with no
                            // shift by one as in the item click listener.
                            int selectedPosition = bankListAdapter.getSelectedPosition();
                            if(userBankDetails.get(selectedPosition).isBankAccActive.equalsIgnoreCase("Y")){
                                Intent returnIntent = new Intent();
                                // The selected BankAccountBean is put in as a Parcelable extra
                                // under "bank" for the caller that opened this screen for a
                                // result.
                                returnIntent.putExtra("bank", userBankDetails.get(selectedPosition));
                                getActivity().setResult(Activity.RESULT_OK, returnIntent);
                                getActivity().finish();
                            }else{
                                Toast.makeText(getContext(),"This account has been deactivated. Please select new one.",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            if (Utils.objectValidator(bankListAdapter.getSelectedNeftId())) {
                                ((BankingDetailsActivity) getActivity()).changeRefundType(refundId, bankListAdapter.getSelectedNeftId());
                            } else {
                                Toast.makeText(getContext(), getString(R.string.error_occur), Toast.LENGTH_SHORT).show();
                                // The list is redrawn so the adapter can show its selection again
                                // after the error toast.
                                bankListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }else{
                    Toast.makeText(getContext(),"Please select a Bank to continue or add new bank account.",Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }



    /**
     * Alert for activation/de-activation
     */
    private void promptAccDeAccConfirmation(final int position, final BankAccountBean bankAccountBean,
                                            String promptMsg){
        // The dialog uses the banking_details_prompt layout with its own buttons, not the
        // builder's default buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.banking_details_prompt, null,false);


        final View btnPositive = (View)dialoglayout.findViewById(R.id.btn_positive);
        final View btnNegative = (View)dialoglayout.findViewById(R.id.btn_negative);
        final TextView tvPromptMsg = (TextView) dialoglayout.findViewById(R.id.tv_banking_promptmsg);

        tvPromptMsg.setText(promptMsg);

        builder.setView(dialoglayout);

        // Created before the listeners are set so that both buttons can close this same dialog.
        final Dialog alertDialog = builder.create();

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed first, and only then is the server request for the status
                // change started.
                alertDialog.cancel();
                changeBankAccountStatus(position, bankAccountBean);
            }
        });

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
            }
        });

        alertDialog.show();
    }

    /**
     * Toggles the active status of the given bank account on the server
     */
    private void changeBankAccountStatus(final int position, final BankAccountBean bankAccountBean) {
        // A new progress dialog replaces any older reference in the shared field; onResponse and
        // onError both dismiss it.
        progressDialog = new CustomProgressDialog(getActivity());
        progressDialog.show();
        NetworkRequest.ResponseListener<String> responseListener = new NetworkRequest.ResponseListener<String>() {
            @Override
            public void onResponse(String result) {
                CustomProgressDialog.dismiss(progressDialog);
                // A null reply only dismisses the progress dialog; the user sees no toast and the
                // list is left as it was.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = JsonUtils.getString("status", jsonObject);
                        // The status is compared as a string, so a numeric 200 in the JSON passes
                        // only if JsonUtils.getString turns it into "200".
                        if (status != null && status.equalsIgnoreCase("200")) {
                            // The bean is read again from the adapter's list at the same index,
                            // hiding the parameter, and its flag is flipped locally. For example,
                            // "Y" becomes "N" once the server accepts deactivation.
                            BankAccountBean bankAccountBean = bankListAdapter.getUserBankDetails().get(position);
                            if (Utils.objectValidator(bankAccountBean) && bankAccountBean.isBankAccActive.equalsIgnoreCase("Y")) {
                                bankAccountBean.isBankAccActive = "N";
                            } else if (Utils.objectValidator(bankAccountBean) && bankAccountBean.isBankAccActive.equalsIgnoreCase("N")) {
                                bankAccountBean.isBankAccActive = "Y";
                            }
                            // Both calls redraw the row; notifyDataSetChanged also redraws every
                            // other row.
                            bankListAdapter.notifyItemChanged(position);
                            bankListAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                        Toast.makeText(getActivity(), getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                CustomProgressDialog.dismiss(progressDialog);
                if (Utils.checkInternetConnection(getActivity())) {
                    Toast.makeText(getActivity(), getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.noInternetConn), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public String parseData(String response) {
                return response;
            }
        };
        // The body asks for the opposite of the current status. For a bean with isBankAccActive
        // "N" it sends is_active "Y", and any other value sends "N".
        JSONObject bodyJson = new JSONObject();
        try {
            if (Utils.objectValidator(bankAccountBean)) {
                bodyJson=new JSONObject();
                bodyJson.put("user_id", userId);
                bodyJson.put("user_neft_id", bankAccountBean.userNeftId);
                // update_account_status marks this post as a status change, so it goes to the same
                // ADD_BANK_DETAILS endpoint that is used to add accounts.
                bodyJson.put("update_account_status", 1);
                bodyJson.put("platform", "A");
                if(bankAccountBean.isBankAccActive.equalsIgnoreCase("N")){
                    bodyJson.put("is_active", "Y");
                }else{
                    bodyJson.put("is_active", "N");
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        // A POST with setSecureRequest(true); the reply text reaches onResponse unchanged through
        // parseData.
        NetworkRequest networkRequest = new NetworkRequest<>(getActivity(), String.class, responseListener);
        networkRequest.setRequestMethod(Request.Method.POST);
        networkRequest.setBody(bodyJson.toString());
        networkRequest.setSecureRequest(true);
        networkRequest.execute(Constants.ApiUrl.ADD_BANK_DETAILS);
    }


    /**
     * Edit Bank Details
     */
    private void editBankAccountDetails(final String userNeftId) {
        // This static show form returns the dialog it shows, unlike the constructor then show()
        // call in changeBankAccountStatus.
        progressDialog = CustomProgressDialog.show(getActivity(), "", "");
        // A local copy read again from preferences; it hides the userId field but holds the same
        // stored value.
        String userId = SharedPrefUtils.getString(getActivity(), "user_id", "");

        // The listener keeps the neft id so that, once the details arrive, the edit screen learns
        // which account it is editing.
        BankAccountDetail bankAccountDetail = new BankAccountDetail(userNeftId);

        NetworkRequest networkRequest = new NetworkRequest<String>(getActivity(), String.class, bankAccountDetail);
        networkRequest.setRequestMethod(Request.Method.POST);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "YOUR_API_KEY");
            jsonObject.put("platform", "A");
            jsonObject.put("user_id", userId);
            jsonObject.put("user_neft_id", userNeftId);
        } catch (Exception exc) {
            Logger.log(exc);
        }
        networkRequest.setBody(jsonObject.toString());
        networkRequest.setSecureRequest(true);
        // The fetched details open the edit form; nothing is changed on the server by this call.
        networkRequest.execute(Constants.ApiUrl.GET_BANK_DETAILS);
    }

    /**
     * Request and parse the response for existing bank details edit by the user
     */
    class BankAccountDetail implements NetworkRequest.ResponseListener<String> {

        /**
         * Set once in the constructor and passed on as "user_bank_id" to
         * AddNewBankAccountFragment.
         */
        private String userNeftId;

        public BankAccountDetail(String userNeftId) {
            this.userNeftId = userNeftId;
        }

        @Override
        public void onResponse(String response) {
            // The dialog is dismissed before parsing, so it closes even when the reply is not
            // valid JSON.
            CustomProgressDialog.dismiss(progressDialog);
            if (response != null) {
                try {
                    JSONObject result = new JSONObject(response);
                    Bundle bundle = new Bundle();
                    // The whole reply is passed on as a JSON string, with the edit flag set, so
                    // AddNewBankAccountFragment can fill its form from it.
                    bundle.putString("edit_bank_json", result.toString());
                    bundle.putBoolean("isedit_bankingdetails", true);
                    bundle.putString("user_bank_id", userNeftId);

                    // Both branches push the same edit fragment with the same arguments.
                    if(isFromResale){
                        final AddNewBankAccountFragment addBankFragment=new AddNewBankAccountFragment();
                        addBankFragment.setArguments(bundle);
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .add(R.id.container_fragment, addBankFragment)
                                .addToBackStack(AddNewBankAccountFragment.class.getName())
                                .commit();

                    }else{
                        final AddNewBankAccountFragment addBankFragment=new AddNewBankAccountFragment();
                        addBankFragment.setArguments(bundle);
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .add(R.id.container_fragment, addBankFragment)
                                .addToBackStack(AddNewBankAccountFragment.class.getName())
                                .commit();

                    }

                } catch (Exception exc) {
                    // A parse failure is only logged; the user sees no toast and stays on the
                    // list.
                    Logger.log(exc);
                }
            }
        }

        @Override
        public void onError(VolleyError error) {
            CustomProgressDialog.dismiss(progressDialog);
            if (Utils.checkInternetConnection(getActivity())) {
                Toast.makeText(getActivity(), getString(R.string.error_server), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), getString(R.string.noInternetConn), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public String parseData(String response) {
            return response;
        }
    }

    /**
     * To handle back press of mobile (Hardware back button)
     */
    public void onBackPress() {
        // Uses the adapter's selected position as a list index, the same way as the refund branch
        // of the continue button.
        int selectedPosition = bankListAdapter.getSelectedPosition();
        // An active selection is returned as the "bank" extra, and an inactive one is returned as
        // an empty string under the same key. In both cases the result is RESULT_OK and the
        // activity finishes.
        if(userBankDetails.get(selectedPosition).isBankAccActive.equalsIgnoreCase("Y")){
            Intent returnIntent = new Intent();
            returnIntent.putExtra("bank", userBankDetails.get(selectedPosition));
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            getActivity().finish();
        }else{
            Intent returnIntent = new Intent();
            returnIntent.putExtra("bank","");
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            getActivity().finish();
        }
    }

    /**
     * To open the Bank Credential Fragment
     */
    private void openAddNew() {
        BankingCredentialsFragment bankingCredentialsFragment = new BankingCredentialsFragment();
        // Only the "extra_is_from_return" flag is copied from this fragment's arguments; with no
        // arguments the new fragment gets none.
        if (getArguments() != null) {
            Bundle result = new Bundle();
            result.putBoolean("extra_is_from_return", getArguments().getBoolean("extra_is_from_return"));
            bankingCredentialsFragment.setArguments(result);
        }
        // The fragment is added on top of this one with add rather than replace, so this list
        // stays in place under it.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.container_fragment, bankingCredentialsFragment)
                .addToBackStack(BankingCredentialsFragment.class.getName()).commit();
    }

    /**
     * TO place order
     * @param bankId -> Bank Id
     */
    private void placedOrder(String bankId) {
        // The order body is user id, address id as user_profile_id, fixed service and payment
        // option values, self shipping, and nested order_flags holding the bank id.
        JSONObject orderPlaced = null;
        try{
            orderPlaced = new JSONObject();
            orderPlaced.put("user_id", SharedPrefUtils.getString(getActivity(), "user_id", ""));
            orderPlaced.put("cart_service_id", 5);
            orderPlaced.put("platform", "A");
            orderPlaced.put("payment_option_id", 61);
            orderPlaced.put("user_profile_id", addressId);
            orderPlaced.put("self_shipped", 1);
            JSONObject orderFlags = new JSONObject();
            orderFlags.put("C2B", 5);
            orderFlags.put("BDI", bankId);
            orderPlaced.put("order_flags",orderFlags);
            // C2BUtils sends the order, and the null third argument is passed as is. Any exception
            // while building the body is caught and ignored, so no order is sent.
            C2BUtils.getInstance().orderPlaced(getActivity(), orderPlaced.toString(), null);
        }catch (Exception e){
        }
    }

    /**
     * TO add resale product to cart
     * @param bankId -> BankId
     */
    private void addProductToCart(final String bankId){
        // The dialog is stored in the shared field so that both callbacks can dismiss it if it is
        // still showing.
        progressDialog = CustomProgressDialog.show(getActivity(),"","");

        // The cart entry is a single unit of the resale product, with quantity and selling price
        // both set to 1.
        CartProductBean cartProductBean = new CartProductBean();
        cartProductBean.product_id = pIdResaleProduct;
        cartProductBean.quantity = 1;
        cartProductBean.sellingPrice = 1;
        C2BUtils.getInstance().addToCart(getActivity(),cartProductBean, null, 0, new VolleyListener() {
            @Override
            public void onResponse(VolleyResponse volleyResponse) {
                if(progressDialog!=null && progressDialog.isShowing())
                    progressDialog.dismiss();

                // The order is placed only after the cart add succeeds, which keeps the two steps
                // in order.
                placedOrder(bankId);
            }

            @Override
            public void onError(VolleyError volleyError) {
                // On failure the dialog is dismissed and nothing else happens, so no order is
                // placed and the user sees no message.
                if(progressDialog!=null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }
}
