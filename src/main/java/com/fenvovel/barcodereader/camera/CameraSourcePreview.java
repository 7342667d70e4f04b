/*
 * Starts the camera only when two conditions meet: a request from start() and a live surface from
 * the holder callback. startIfReady is tried from start, surfaceCreated and every layout, then
 * clears the request so later layouts do not restart it; after starting it gives the overlay the
 * orientation-matched frame size. stop pauses the source; release frees it and drops the
 * reference.
 */
package com.fenvovel.barcodereader.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.fenvovel.utils.Logger;
import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

/**
 * Holds the SurfaceView the camera preview is drawn on. start() runs the CameraSource as soon as
 * the surface exists and tells the overlay the frame size; the surface is laid out to fill this
 * view keeping the frame's aspect ratio (the overflow is cropped).
 */
public class CameraSourcePreview extends ViewGroup {

    private final SurfaceView surfaceView;
    /**
     * Set by start and cleared once the camera runs or when surfaceCreated's start fails with a
     * runtime error.
     */
    private boolean startRequested;
    /**
     * Tracks the surface lifetime; cameraSource.start needs a live holder.
     */
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private GraphicOverlay overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        this.overlay = overlay;
        // A null source stops the previous one first; null is then stored and nothing starts.
        if (cameraSource == null) {
            stop();
        }
        this.cameraSource = cameraSource;
        if (cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    @SuppressWarnings("MissingPermission")
    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            if (overlay != null) {
                Size size = cameraSource.getPreviewSize();
                if (size != null) {
                    // min and max make the reported order irrelevant: in portrait the overlay gets
                    // the short side as width, e.g. 1600x1024 becomes 1024 wide and 1600 high.
                    int min = Math.min(size.getWidth(), size.getHeight());
                    int max = Math.max(size.getWidth(), size.getHeight());
                    if (isPortraitMode()) {
                        overlay.setCameraInfo(min, max, cameraSource.getCameraFacing());
                    } else {
                        overlay.setCameraInfo(max, min, cameraSource.getCameraFacing());
                    }
                }
                // Drops graphics from an earlier session, whose coordinates belong to the old
                // frame size.
                overlay.clear();
            }
            startRequested = false;
            // Relayout so onLayout uses the real preview size instead of the 320x240 default.
            requestLayout();
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException e) {
                Logger.log(e);
            } catch (RuntimeException e) {
                // A runtime failure clears the request so later layouts do not retry; an
                // IOException leaves it set.
                startRequested = false;
                Logger.log(e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int layoutWidth = right - left;
        int layoutHeight = bottom - top;

        // Frame size as shown; 320x240 until the camera reports its own.
        int previewWidth = 320;
        int previewHeight = 240;
        if (cameraSource != null) {
            Size size = cameraSource.getPreviewSize();
            if (size != null) {
                previewWidth = size.getWidth();
                previewHeight = size.getHeight();
            }
        }
        // Same swap as in startIfReady so the child's shape matches the upright frame.
        if (isPortraitMode()) {
            int tmp = previewWidth;
            previewWidth = previewHeight;
            previewHeight = tmp;
        }

        // Scale to cover the whole view, centred.
        float scale = Math.max((float) layoutWidth / previewWidth, (float) layoutHeight / previewHeight);
        // E.g. a 1080x1920 portrait view and a 1600x1024 frame (1024x1600 after the swap) give
        // scale max(1.055, 1.2) = 1.2, so the child is 1228x1920 at left -74, cropping 74 px each
        // side.
        int childWidth = (int) (previewWidth * scale);
        int childHeight = (int) (previewHeight * scale);
        int childLeft = (layoutWidth - childWidth) / 2;
        int childTop = (layoutHeight - childHeight) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
        }

        try {
            // Layout is one of the three places the pending start is retried.
            startIfReady();
        } catch (IOException e) {
            Logger.log(e);
        }
    }

    private boolean isPortraitMode() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
