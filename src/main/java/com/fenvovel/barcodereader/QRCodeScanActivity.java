package com.fenvovel.barcodereader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.bean.myaccount.OrderItemBean;
import com.fenvovel.databinding.BarcodeCaptureBinding;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

/**
 * Scans the QR code on a shipping label with the back camera, or takes it typed in. The code is
 * returned to the caller (request code 9002) with result CommonStatusCodes.SUCCESS, which is 0
 * (= RESULT_CANCELED, what the callers test), and the extras "Barcode" (the code) and
 * "ORDER_ITEM" (the order item passed in). Leaving with Back returns no data.
 * Extras in: "AutoFocus" (boolean), "UseFlash" (not supported by the camera source; ignored),
 * "ORDER_ITEM" (OrderItemBean). The camera permission is checked by the callers.
 */
public class QRCodeScanActivity extends ShopcluesBaseActivity implements BarcodeGraphicTracker.NewDetectionListener {

    public static final String BARCODE_OBJECT = "Barcode";

    private BarcodeCaptureBinding binding;
    private CameraSource cameraSource;
    private OrderItemBean orderItem;
    private boolean resultSent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BarcodeCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar("Scan QR Code");

        orderItem = getIntent().getParcelableExtra("ORDER_ITEM");
        boolean autoFocus = getIntent().getBooleanExtra("AutoFocus", false);
        createCameraSource(autoFocus);

        binding.tvConfirmQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = binding.etQrcode.getText().toString().trim();
                if (code.isEmpty()) {
                    binding.tilEtQrcode.setError("Please enter the QR code");
                } else {
                    binding.tilEtQrcode.setError(null);
                    Utils.hideSoftKeyboard(QRCodeScanActivity.this);
                    sendResult(code);
                }
            }
        });

        // The help screen's Continue brings this scanner back to the front.
        binding.tvLearnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QRCodeScanActivity.this, QRCodeHelperActivity.class);
                intent.putExtra("ORDER_ITEM", orderItem);
                startActivity(intent);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void createCameraSource(boolean autoFocus) {
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(getApplicationContext()).build();
        BarcodeTrackerFactory factory = new BarcodeTrackerFactory(binding.graphicOverlay, this);
        barcodeDetector.setProcessor(new MultiProcessor.Builder<>(factory).build());
        if (!barcodeDetector.isOperational()) {
            // The detector library is still being downloaded; the code can be typed meanwhile.
            Logger.d("QRCodeScanActivity", "Barcode detector dependencies are not yet available.");
        }
        cameraSource = new CameraSource.Builder(getApplicationContext(), barcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(1600, 1024)
                .setRequestedFps(15.0f)
                .setAutoFocusEnabled(autoFocus)
                .build();
    }

    private void startCameraSource() {
        if (cameraSource == null) {
            return;
        }
        try {
            binding.preview.start(cameraSource, binding.graphicOverlay);
        } catch (IOException | RuntimeException e) {
            Logger.log(e);
            cameraSource.release();
            cameraSource = null;
        }
    }

    @Override
    public void onNewDetection(final Barcode barcode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (barcode != null && Utils.objectValidator(barcode.rawValue)) {
                    sendResult(barcode.rawValue);
                }
            }
        });
    }

    private void sendResult(String code) {
        if (resultSent) {
            return;
        }
        resultSent = true;
        Intent data = new Intent();
        data.putExtra(BARCODE_OBJECT, code);
        data.putExtra("ORDER_ITEM", orderItem);
        setResult(CommonStatusCodes.SUCCESS, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCameraSource();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.preview.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.preview.release();
    }
}
