package com.fenvovel.barcodereader;

import com.fenvovel.barcodereader.camera.GraphicOverlay;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Follows one barcode: shows its graphic on the overlay while it is in view and reports the
 * barcode to the NewDetectionListener when it is first detected. Called on the detector's thread.
 */
public class BarcodeGraphicTracker extends Tracker<Barcode> {

    /**
     * Told about every newly detected barcode (on the detector's thread).
     */
    public interface NewDetectionListener {
        void onNewDetection(Barcode barcode);
    }

    private final GraphicOverlay<BarcodeGraphic> overlay;
    private final BarcodeGraphic graphic;
    private NewDetectionListener newDetectionListener;

    BarcodeGraphicTracker(GraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic graphic) {
        this.overlay = overlay;
        this.graphic = graphic;
    }

    public void setNewDetectionListener(NewDetectionListener newDetectionListener) {
        this.newDetectionListener = newDetectionListener;
    }

    @Override
    public void onNewItem(int id, Barcode item) {
        graphic.setId(id);
        if (newDetectionListener != null) {
            newDetectionListener.onNewDetection(item);
        }
    }

    @Override
    public void onUpdate(Detector.Detections<Barcode> detectionResults, Barcode item) {
        overlay.add(graphic);
        graphic.updateItem(item);
    }

    @Override
    public void onMissing(Detector.Detections<Barcode> detectionResults) {
        overlay.remove(graphic);
    }

    @Override
    public void onDone() {
        overlay.remove(graphic);
    }
}
