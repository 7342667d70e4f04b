/*
 * Lists the user's saved wallets and lets the user link or unlink each one. onCreate starts
 * getPaymentData, whose POST reply is parsed into paymentMethodBean and handed to
 * displayPaymentMode. That method adds one row to llWallet for each matching payment option. A
 * linked row fetches its balance, and the text of its link label decides what a tap does: linking
 * goes through CartUtils, unlinking goes through a confirmation dialog and then unlinkWallet. The
 * callbacks capture each row's own views, so every asynchronous reply updates only the row that
 * started it.
 */
package com.fenvovel.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.bean.cart.PaymentMethodBean;
import com.fenvovel.bean.cart.PaymentOption;
import com.fenvovel.listener.NetworkRequestListener;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.parser.PaymentMethodParser;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaveWalletActivity extends ShopcluesBaseActivity {

    /**
     * Spinner shown while the payment data loads; it is hidden on both success and error.
     */
    private ProgressBar progressBar;

    /**
     * Container that receives one inflated row per matching wallet, in list order.
     */
    private LinearLayout llWallet;

    /**
     * Set from the network reply before displayPaymentMode runs, which reads only the first entry
     * of its paymentMethodList.
     */
    private PaymentMethodBean paymentMethodBean;

    /**
     * Each option's paymentOptionId is compared with this, ignoring case, to pick the rows to
     * show.
     */
    private static final String PAYMENT_OPTION_ID_FOR_MOBIKWIK_SEAMLESS = "304";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_wallet);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        llWallet = (LinearLayout) findViewById(R.id.ll_wallet);

        setToolBar("Wallets");

        // Rows are only built once the reply arrives, so the screen starts with just the progress
        // bar.
        getPaymentData();
    }

    private void displayPaymentMode() {
        // Expects the reply to hold at least one payment method; only the first one's options are
        // scanned.
        List<PaymentOption> paymentOptionList = paymentMethodBean.paymentMethodList.get(0).paymentOptionList;
        ImageLoader imageLoader = VolleySingleton.getInstance(SaveWalletActivity.this).getImageLoader();
        for (int pos = 0; pos < paymentOptionList.size(); pos++) {
            PaymentOption paymentOption = paymentOptionList.get(pos);
            // Only wallet payment options are shown here
            if (PAYMENT_OPTION_ID_FOR_MOBIKWIK_SEAMLESS.equalsIgnoreCase(paymentOption.paymentOptionId)
                    || "316".equalsIgnoreCase(paymentOption.paymentOptionId)) {
                // Inflated with attachToRoot false, so the row takes llWallet's layout params but
                // is only added explicitly at the end of the loop body.
                View view = LayoutInflater.from(this).inflate(R.layout.item_saved_wallet, llWallet, false);

                final TextView tvName = (TextView) view.findViewById(R.id.tv_wallet_name);
                final TextView tvBalance = (TextView) view.findViewById(R.id.tv_wallet_balance);
                final TextView tvLink = (TextView) view.findViewById(R.id.tv_link);
                final ImageView ivWallet = (ImageView) view.findViewById(R.id.iv_wallet);


                tvName.setText(paymentOption.name);
                if (paymentOption.imageUrl != null) {
                    // The same default drawable is shown while loading and on failure; an option
                    // without an image URL keeps whatever the layout sets.
                    imageLoader.get(paymentOption.imageUrl, ImageLoader.getImageListener(ivWallet,
                            R.drawable.default_image, R.drawable.default_image));
                }

                // A linked wallet gets the unlink label and an asynchronous balance lookup. That
                // label text later decides what a tap does.
                if (paymentOption.isLinked == 1) {
                    tvLink.setVisibility(View.VISIBLE);
                    tvLink.setText(R.string.unlink);

                    CartUtils.fetchWalletBalance(SaveWalletActivity.this, false, paymentOption.paymentOptionId, 0,
                            new NetworkRequestListener<String>() {
                                @Override
                                public void onResponse(String response, int errorCode) {
                                    // Only a zero error code updates the row; a failure leaves the
                                    // balance text as it was.
                                    if (0 == errorCode) {
                                        if (Utils.objectValidator(response)) {
                                            // The balance is shown after the rupee symbol
                                            // resource, so a reply of "250" shows the symbol
                                            // followed by 250. An invalid reply blanks the field.
                                            tvBalance.setText(getString(R.string.rupee_symbol) + response);
                                        } else {
                                            tvBalance.setText("");
                                        }
                                    }
                                }
                            });
                } else if ("316".equalsIgnoreCase(paymentOption.paymentOptionId)) {
                    tvLink.setVisibility(View.GONE);
                }

                tvLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // Linking is chosen when the current label equals the link string,
                        // ignoring case. Any other text, including the unlink label, leads to the
                        // unlink confirmation.
                        if (tvLink.getText().toString().equalsIgnoreCase(getString(R.string.link))) {
                            // The stored phone number is passed to the link dialog, or an empty
                            // string when none is saved.
                            String phoneNumber = SharedPrefUtils.getString(SaveWalletActivity.this, "phone", "");
                            new CartUtils().linkWalletDialog(SaveWalletActivity.this, false, phoneNumber, paymentOption, 0,
                                    new NetworkRequestListener<String>() {
                                        @Override
                                        public void onResponse(String response, int responseCode) {
                                            if (0 == responseCode) {

                                                if (Utils.objectValidator(response)) {
                                                    tvBalance.setText(getString(R.string.rupee_symbol) + response);
                                                } else {
                                                    tvBalance.setText("");
                                                }

                                                // Switching the label makes the next tap on this row
                                                // open the unlink confirmation instead.
                                                tvLink.setText(getString(R.string.unlink));

                                                Toast.makeText(SaveWalletActivity.this, "Wallet linked successfully",
                                                        Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                        } else {
                            new AlertDialog.Builder(view.getContext())
                                    .setTitle("Unlink Wallet")
                                    .setMessage("Are you sure to unlink " + paymentOption.name + " wallet?")
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The callback clears the balance and restores the
                                            // link label, which returns the row to the unlinked
                                            // state.
                                            unlinkWallet(paymentOption.paymentOptionId, new NetworkRequestListener<String>() {
                                                @Override
                                                public void onResponse(String response, int errorCode) {
                                                    tvBalance.setText("");
                                                    tvLink.setText(getString(R.string.link));

                                                    // Matches the unlinked "316" case in the row setup,
                                                    // where the control is hidden.
                                                    if ("316".equalsIgnoreCase(paymentOption.paymentOptionId)) {
                                                        tvLink.setVisibility(View.GONE);
                                                    }


                                                }
                                            });
                                        }
                                    })
                                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                        // Nothing to do here; the dialog closes itself and the row
                                        // stays linked.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();
                        }
                    }
                });

                llWallet.addView(view);
            }
        }
    }

    /**
     * Loads the user's payment options with a secure POST. Parsing runs in parseData, and its
     * result reaches onResponse.
     */
    private void getPaymentData() {
        NetworkRequest.ResponseListener<PaymentMethodBean> responseListener = new NetworkRequest.ResponseListener<PaymentMethodBean>() {

            @Override
            public PaymentMethodBean parseData(String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // Only the nested "response" object goes to the parser. A missing key throws,
                    // the exception is logged, and parseData then returns null.
                    jsonObject = jsonObject.getJSONObject("response");

                    PaymentMethodParser parser = new PaymentMethodParser();
                    return parser.getPaymentData(jsonObject);
                } catch (Exception e) {
                    Logger.log(e);
                }
                return null;
            }

            @Override
            public void onResponse(PaymentMethodBean response) {
                try {

                    paymentMethodBean = response;
                    progressBar.setVisibility(View.GONE);

                    // Any exception while building rows is logged, and the screen stays open.
                    displayPaymentMode();

                } catch (Exception e) {
                    Logger.log(e);
                }
            }

            @Override
            public void onError(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(SaveWalletActivity.this, getString(R.string.error_server), Toast.LENGTH_LONG).show();
                // A load failure closes the screen after the toast, since there are no rows to
                // show.
                finish();
            }
        };

        JSONObject jsonObject = new JSONObject();
        try {
            // An empty string is sent when no user id is stored.
            jsonObject.put("user_id", SharedPrefUtils.getString(this,
                    "user_id", ""));
            jsonObject.put("platform", "A");
            jsonObject.put("guestUser", 0);

            JSONArray jsonArray = new JSONArray();
            // The payment types filter is sent as a JSON array holding the single value 5.
            jsonArray.put(5);

            jsonObject.put("payment_types", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        NetworkRequest<String> request = new NetworkRequest<>(this,
                String.class, responseListener);
        request.setSecureRequest(true);
        request.setRequestMethod(Request.Method.POST);
        request.setBody(jsonObject.toString());
        request.execute(Constants.ApiUrl.GET_MY_PAYMENT);
    }

    /**
     * Sends a secure POST asking the server to unlink one payment option. A progress dialog stays
     * up until a reply or an error arrives. On success the caller's listener runs with code 0,
     * then the dialog is dismissed and a toast confirms the unlink.
     */
    private void unlinkWallet(final String paymentOptionId, final NetworkRequestListener<String> requestListener) {
        final CustomProgressDialog progressDialog = CustomProgressDialog.show(this, "", "");

        NetworkRequest.ResponseListener<String> responseListener =
                new NetworkRequest.ResponseListener<String>() {

                    @Override
                    public String parseData(String responseString) {
                        // The reply body is not parsed; the row callback ignores the value it
                        // receives.
                        return null;
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // Always reports code 0, so the caller only learns that onResponse was
                            // reached.
                            requestListener.onResponse(response, 0);

                            CustomProgressDialog.dismiss(progressDialog);

                            Toast.makeText(SaveWalletActivity.this, "Wallet unlinked successfully",
                                    Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Logger.log(e);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        CustomProgressDialog.dismiss(progressDialog);
                        Toast.makeText(SaveWalletActivity.this, getString(R.string.error_server), Toast.LENGTH_LONG).show();
                        // An unlink failure closes the whole screen, not just the dialog.
                        finish();
                    }
                };

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", SharedPrefUtils.getString(this,
                    "user_id", ""));
            jsonObject.put("platform", "A");
            jsonObject.put("guestUser", 0);
            // Identifies which option to unlink; the other fields match the payment data request.
            jsonObject.put("payment_option_id", paymentOptionId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        NetworkRequest<String> request = new NetworkRequest<>(this,
                String.class, responseListener);
        request.setSecureRequest(true);
        request.setRequestMethod(Request.Method.POST);
        request.setBody(jsonObject.toString());
        request.execute(Constants.ApiUrl.DELINK_WALLET);
    }
}
