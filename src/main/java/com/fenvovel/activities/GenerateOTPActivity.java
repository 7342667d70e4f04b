/*
 * Collects a four-digit OTP for an order through four single-character fields and submits it
 * through CartUtils. Order, product, profile, pincode, phone, cart and payment option values
 * arrive as intent extras and are handed unchanged to CartUtils for both resend and verify. Text
 * watchers move focus forward as each field fills and back as it empties, and keep the verify
 * button dimmed and disabled except when the fourth field holds exactly one character. Leaving
 * with back opens PaymentResultActivity with a failed status before closing this screen and the
 * cart screen.
 */
package com.fenvovel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvovel.R;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Utils;

public class GenerateOTPActivity extends ShopcluesBaseActivity implements View.OnClickListener {

    private String productId;
    private String pincode;
    private CartBean cartBean;
    private String phoneNumber;
    private View tvVerify;
    private EditText etOtp1, etOtp2, etOtp3, etOtp4;
    private TextView tvOtpTxt;
    private String orderId, userProfilId;
    private String selectedPaymentOption, selectedPaymentOptionName;
    private String paymentOptionId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Change the status bar color to match the screen
        CommonUtils.changeStatusBarColor(this);

        setContentView(R.layout.activity_generate_otp);
        tvVerify = findViewById(R.id.tv_verify);

        findViewById(R.id.tv_resend_otp).setOnClickListener(this);
        tvVerify.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);

        tvOtpTxt = (TextView) findViewById(R.id.tv_otp_txt);

        // The phone extra is assigned inside the test; without it the message refers to the
        // shipping address contact number instead of showing a number.
        if ((phoneNumber = getIntent().getStringExtra("phone")) == null) {
            tvOtpTxt.setText("An OTP has been sent to Shipping Address contact number to verify this order");

        } else {
            tvOtpTxt.setText(Html.fromHtml("Please verify the OTP sent to <b>" + phoneNumber + "</b>"));
        }

        etOtp1 = (EditText) findViewById(R.id.et_otp_1);
        etOtp2 = (EditText) findViewById(R.id.et_otp_2);
        etOtp3 = (EditText) findViewById(R.id.et_otp_3);
        etOtp4 = (EditText) findViewById(R.id.et_otp_4);
        Intent intent = getIntent();

        orderId = intent.getStringExtra("extra_order_id");
        productId = intent.getStringExtra("product_id");
        userProfilId = intent.getStringExtra("user_profile_id");
        pincode = intent.getStringExtra("pincode");
        // Re-reads the same phone extra stored above; this value is later sent along with a
        // resend.
        phoneNumber = intent.getStringExtra("phone");
        cartBean = (CartBean) intent.getParcelableExtra("extra_cart");
        selectedPaymentOption = intent.getStringExtra("selected_payment_option");
        selectedPaymentOptionName = intent.getStringExtra("selected_payment_option_name");
        paymentOptionId = intent.getStringExtra("payment_option_id");

        // Verify starts dimmed to 40% and disabled; only the fourth field's watcher ever enables
        // it.
        tvVerify.setAlpha(0.4f);
        tvVerify.setEnabled(false);
        etOtp1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A filled first field moves focus on; emptying it disables verify but leaves
                // focus in place, as there is no earlier field.
                if (s.length() > 0) {
                    etOtp2.requestFocus();

                } else {
                    tvVerify.setAlpha(0.4f);
                    tvVerify.setEnabled(false);

                }
            }
        });

        etOtp2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Emptying a middle field steps focus back one field, so repeated deletes walk
                // backward through the code.
                if (s.length() > 0) {
                    etOtp3.requestFocus();
                } else {
                    tvVerify.setAlpha(0.4f);
                    tvVerify.setEnabled(false);
                    etOtp1.requestFocus();
                }
            }
        });

        etOtp3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > 0) {
                    etOtp4.requestFocus();
                } else {
                    tvVerify.setAlpha(0.4f);
                    tvVerify.setEnabled(false);
                    etOtp2.requestFocus();
                }
            }
        });

        etOtp4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only exactly one character in the last field enables verify; refilling an
                // earlier field after clearing it leaves the button disabled until the fourth
                // field changes again.
                if (s.length() == 1) {
                    tvVerify.setAlpha(1f);
                    tvVerify.setEnabled(true);
                    Utils.hideSoftKeyboard(GenerateOTPActivity.this);
                } else {
                    tvVerify.setAlpha(0.4f);
                    tvVerify.setEnabled(false);
                    etOtp3.requestFocus();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_resend_otp:
                // Clearing the fields fires their watchers, which disable verify and pull focus
                // backward, ending on the third field, so focus is moved to the first field only
                // afterwards.
                etOtp1.setText("");
                etOtp2.setText("");
                etOtp3.setText("");
                etOtp4.setText("");
                etOtp1.requestFocus();

                // Requests a new OTP with the same order data the screen was started with, passing
                // true as the fourth argument.
                new CartUtils().generateOtp(GenerateOTPActivity.this, orderId, productId,
                        true, userProfilId, pincode, cartBean, phoneNumber, selectedPaymentOption, selectedPaymentOptionName, paymentOptionId);

                break;

            case R.id.tv_verify:

                // Checked again because verify can be enabled while an earlier field is empty,
                // e.g. when the fourth field is typed into first.
                if (etOtp1.getText().length() != 0
                        && etOtp2.getText().length() != 0
                        && etOtp3.getText().length() != 0
                        && etOtp4.getText().length() != 0) {
                    // Digits are joined in field order, so fields holding 7, 0, 4 and 9 give
                    // "7049".
                    String otpStr = etOtp1.getText().toString()
                            + etOtp2.getText().toString()
                            + etOtp3.getText().toString()
                            + etOtp4.getText().toString();

                    new CartUtils().sendOTP(GenerateOTPActivity.this, orderId, otpStr, productId,
                            cartBean, selectedPaymentOption, selectedPaymentOptionName, paymentOptionId);
                } else {
                    Toast.makeText(GenerateOTPActivity.this, getString(R.string.plz_enter_otp), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_close:
                // Closing here finishes without sending the failed-payment result that back sends.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Back treats leaving as a failed cash-on-delivery payment: status, order, product and
        // payment option go in a nested bundle under extra_payment, while the cart travels as a
        // separate top-level extra.
        Intent codIntent = new Intent(GenerateOTPActivity.this, PaymentResultActivity.class);
        Bundle codOderPayment = new Bundle();
        codOderPayment.putString("extra_payment_status", "failed");
        codOderPayment.putString("extra_order_id", orderId);
        codOderPayment.putBoolean("is_cod", true);
        codOderPayment.putString("product_id", productId);
        codOderPayment.putString("selected_payment_option", selectedPaymentOption);
        codOderPayment.putString("selected_payment_option_name", selectedPaymentOptionName);
        codIntent.putExtra("extra_cart", cartBean);
        codIntent.putExtra("extra_payment", codOderPayment);
        startActivity(codIntent);
        finish();
        // Once this screen finishes, the cart screen is closed through CartUtils as well.
        CartUtils cartUtils = new CartUtils();
        cartUtils.finishCartScreen(this);
    }
}
