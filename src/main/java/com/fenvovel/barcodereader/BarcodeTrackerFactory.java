/*
 * Gives the vision MultiProcessor one tracker per detected barcode. Each tracker draws its own
 * BarcodeGraphic on the shared overlay and may report to a common detection listener.
 */
package com.fenvovel.barcodereader;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.fenvovel.barcodereader.camera.GraphicOverlay;

class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
    private GraphicOverlay<BarcodeGraphic> mGraphicOverlay;
    private BarcodeGraphicTracker.NewDetectionListener newDetectionListener;

    BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> barcodeGraphicOverlay,
                          BarcodeGraphicTracker.NewDetectionListener newDetectionListener) {
        mGraphicOverlay = barcodeGraphicOverlay;
        this.newDetectionListener = newDetectionListener;
    }

    /**
     * Called once for each newly detected barcode. The new graphic and its tracker share the same
     * overlay. The listener is attached only when one was supplied, so with null the trackers are
     * created without one.
     */
    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        BarcodeGraphic graphic = new BarcodeGraphic(mGraphicOverlay);
        BarcodeGraphicTracker barcodeGraphicTracker = new BarcodeGraphicTracker(mGraphicOverlay, graphic);

        if (newDetectionListener != null) {
            barcodeGraphicTracker.setNewDetectionListener(newDetectionListener);
        }

        return barcodeGraphicTracker;
    }
}
