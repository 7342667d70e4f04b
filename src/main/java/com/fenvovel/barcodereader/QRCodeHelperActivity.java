/*
 * Shows instructions before QR scanning for a return. On continue it runs the base activity's
 * permission check, and if permission is granted it opens QRCodeScanActivity carrying the order
 * item. The screen finishes in both cases.
 */
package com.fenvovel.barcodereader;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.bean.myaccount.OrderItemBean;
import com.fenvovel.listener.PermissionCheckListener;

public class QRCodeHelperActivity extends ShopcluesBaseActivity {

    /**
     * Read from the "ORDER_ITEM" extra and passed unchanged to the scan screen. It is null if the
     * extra is absent.
     */
    public OrderItemBean orderItem;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_helper);


        TextView tvSecondLine = (TextView) findViewById(R.id.tv_second_line);

        orderItem = (OrderItemBean) getIntent().getParcelableExtra("ORDER_ITEM");

        Spannable textColorSpan = new SpannableString("Please scan or enter the QR Code on your shipping label to initiate return");
        // The end index is exclusive, so 25..33 colours characters 25-32, which is "QR Code" plus
        // the following space. The indices must be recomputed if the sentence changes. The alpha
        // byte FF makes the colour opaque.
        textColorSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB01619")), 25, 33, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvSecondLine.setText(textColorSpan);

        final TextView continueText = (TextView) findViewById(R.id.tv_continue);
        continueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkPermissions(new PermissionCheckListener() {
                    @Override
                    public void onPermissionGranted(boolean isPermissionGranted) {
                        if (isPermissionGranted) {
                            Intent intent = new Intent(QRCodeHelperActivity.this, QRCodeScanActivity.class);
                            intent.putExtra("AutoFocus", true);
                            intent.putExtra("UseFlash", false);
                            intent.putExtra("ORDER_ITEM", orderItem);
                            // REORDER_TO_FRONT brings an existing scan activity forward instead of
                            // stacking a second instance. FORWARD_RESULT hands the scan to the
                            // screen that opened this one (request code 9002).
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                            startActivity(intent);

                        }
                        // This runs whether or not permission was granted, so a denial also closes
                        // this screen.
                        finish();
                    }
                }, false, 107);


            }
        });

    }


}
