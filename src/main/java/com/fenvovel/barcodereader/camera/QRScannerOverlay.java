/*
 * Draws a barcode scanner viewfinder over a camera preview: a tinted mask around a centred framing
 * rectangle, corner brackets just outside it, and a bitmap strip that slides down inside it.
 * onSizeChanged calls updateFramingRect to size and centre the rectangle from the view size and
 * the display orientation. onDraw does nothing until that rectangle exists. The strip's position
 * is kept in topNew between frames, and drawBitmap calls invalidate on each pass, so the view
 * keeps redrawing. The constructors read the colours, border width and corner length from
 * resources before init turns them into paints.
 */
package com.fenvovel.barcodereader.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.fenvovel.R;

public class QRScannerOverlay extends View {

    protected Paint mlaserPaint;
    protected Paint outerLayerPaint;
    protected int mBorderLineLength;
    protected Paint rectBorderPaint;
    protected boolean mSquareViewFinder;

    /**
     * Portrait, non-square frame: width is 6/8 of the view width and height is 3/4 of that width.
     * For example, a view 1080 wide gives a frame 810 wide and 607 tall, since 607.5 is truncated.
     */
    private static final float PORTRAIT_WIDTH_RATIO = 6f / 8;
    private static final float PORTRAIT_WIDTH_HEIGHT_RATIO = 3f / 4;

    /**
     * Square frame side: 5/8 of the view width in portrait, and 5/8 of the view height otherwise.
     */
    private static final float SQUARE_DIMENSION_RATIO = 5f / 8;
    /**
     * Landscape, non-square frame: height is 5/8 of the view height and width is 7/5 of that
     * height. For example, a view 1080 tall gives a frame 675 tall and 945 wide.
     */
    private static final float LANDSCAPE_WIDTH_HEIGHT_RATIO = 7f / 5;
    private static final float LANDSCAPE_HEIGHT_RATIO = 5f / 8;
    /**
     * When a computed side is larger than the view, that side is cut to the view size minus this
     * many pixels.
     */
    private static final int MIN_DIMENSION_DIFF = 70;
    /**
     * Delay in milliseconds that drawLaser passes to postInvalidateDelayed between pulses.
     */
    private static final long ANIMATION_DELAY = 80L;

    private Bitmap drawBitmap;
    /**
     * Eight alpha steps that ramp from 0 up to 255 and back down. scannerAlpha indexes into them,
     * and drawLaser wraps it with modulo.
     */
    private static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};
    private final int laserColor;
    private final int outerLayerColor;
    private final int borderColor;
    private final int rectBorderWidth;
    private final int rectLineLength;
    private Drawable drawable;
    private Rect scannerRect;
    private int scannerAlpha;
    /**
     * Padding in pixels added on each side of the frame to form the region that drawLaser
     * invalidates.
     */
    private static final int POINT_SIZE = 10;
    private Context mContext;
    /**
     * Top y of the sliding bitmap, kept across frames. A value of 0 means the next draw restarts
     * at the frame's top.
     */
    int topNew = 0;

    /**
     * Both constructors must read the resource values before init, because init builds the paints
     * from them.
     */
    public QRScannerOverlay(Context context) {
        super(context);
        this.mContext = context;
        laserColor = getResources().getColor(R.color.laser_color);
        outerLayerColor = getResources().getColor(R.color.outer_layer_color);
        borderColor = getResources().getColor(R.color.border_color);
        rectBorderWidth = getResources().getInteger(R.integer.qr_scanner_border_width);
        rectLineLength = getResources().getInteger(R.integer.qr_scanner_border_length);
        drawable = getResources().getDrawable(R.drawable.rect_shape);
        init();
    }

    public QRScannerOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        laserColor = getResources().getColor(R.color.laser_color);
        outerLayerColor = getResources().getColor(R.color.outer_layer_color);
        borderColor = getResources().getColor(R.color.border_color);
        rectBorderWidth = getResources().getInteger(R.integer.qr_scanner_border_width);
        rectLineLength = getResources().getInteger(R.integer.qr_scanner_border_length);
        drawable = getResources().getDrawable(R.drawable.rect_shape);
        init();
    }

    /**
     * Builds three paints: a solid fill for the laser and bitmap, a default fill for the mask, and
     * a stroke for the corners using the resource border width.
     */
    private void init() {
        mlaserPaint = new Paint();
        mlaserPaint.setColor(laserColor);
        mlaserPaint.setStyle(Paint.Style.FILL);

        outerLayerPaint = new Paint();
        outerLayerPaint.setColor(outerLayerColor);

        rectBorderPaint = new Paint();
        rectBorderPaint.setColor(borderColor);
        rectBorderPaint.setStyle(Paint.Style.STROKE);
        rectBorderPaint.setStrokeWidth(rectBorderWidth);
        mBorderLineLength = rectLineLength;
    }

    /**
     * Returns null until updateFramingRect has run on the first size change.
     */
    public Rect getFramingRect() {
        return scannerRect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The draw helpers read the frame's edges directly, so drawing is skipped until a frame
        // exists.
        Rect frame = getFramingRect();
        if (frame == null) {
            return;
        }
        drawViewFinderMask(canvas);
        drawViewFinderBorder(canvas);
        drawBitmap(canvas);
    }

    /**
     * Covers the area outside the frame with four rectangles: a full-width band above it, bands to
     * its left and right, and a full-width band below it. The +1 offsets leave the frame's right
     * and bottom edge pixels uncovered as well.
     */
    public void drawViewFinderMask(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Rect framingRect = getFramingRect();

        canvas.drawRect(0, 0, width, framingRect.top, this.outerLayerPaint);
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1, this.outerLayerPaint);
        canvas.drawRect(framingRect.right + 1, framingRect.top, width, framingRect.bottom + 1, this.outerLayerPaint);
        canvas.drawRect(0, framingRect.bottom + 1, width, height, this.outerLayerPaint);
    }

    /**
     * Draws two lines of mBorderLineLength at each corner, set 1 pixel outside the frame. The
     * lines run along the frame's edges toward its inside: the top corners point down, the bottom
     * corners up, the left corners right and the right corners left.
     */
    public void drawViewFinderBorder(Canvas canvas) {
        Rect framingRect = getFramingRect();

        //top left corner
        canvas.drawLine(framingRect.left - 1, framingRect.top - 1, framingRect.left - 1, framingRect.top - 1 + this.mBorderLineLength, this.rectBorderPaint);
        canvas.drawLine(framingRect.left - 1, framingRect.top - 1, framingRect.left - 1 + this.mBorderLineLength, framingRect.top - 1, this.rectBorderPaint);

        //bottom left corner
        canvas.drawLine(framingRect.left - 1, framingRect.bottom + 1, framingRect.left - 1, framingRect.bottom + 1 - this.mBorderLineLength, this.rectBorderPaint);
        canvas.drawLine(framingRect.left - 1, framingRect.bottom + 1, framingRect.left - 1 + this.mBorderLineLength, framingRect.bottom + 1, this.rectBorderPaint);

        //top right corner
        canvas.drawLine(framingRect.right + 1, framingRect.top - 1, framingRect.right + 1, framingRect.top - 1 + this.mBorderLineLength, this.rectBorderPaint);
        canvas.drawLine(framingRect.right + 1, framingRect.top - 1, framingRect.right + 1 - this.mBorderLineLength, framingRect.top - 1, this.rectBorderPaint);

        //bottom right corner
        canvas.drawLine(framingRect.right + 1, framingRect.bottom + 1, framingRect.right + 1, framingRect.bottom + 1 - this.mBorderLineLength, this.rectBorderPaint);
        canvas.drawLine(framingRect.right + 1, framingRect.bottom + 1, framingRect.right + 1 - this.mBorderLineLength, framingRect.bottom + 1, this.rectBorderPaint);
    }

    // Moves the scan bitmap down 2px per frame and restarts at the top once it reaches the bottom
    public void drawBitmap(Canvas canvas) {
        Rect framingRect = getFramingRect();
        // bottomNew is the largest top value that keeps the strip's whole intrinsic height inside
        // the frame. For example, with a frame from 400 to 1000 and a drawable 20 tall, bottomNew
        // is 980. topNew then steps 400, 402 and so on until a step reaches 980.
        int bottomNew = framingRect.bottom - drawable.getIntrinsicHeight();
        boolean reachedBottom = false;
        if (topNew == 0) {
            topNew = framingRect.top;
        } else {
            // Clamping to bottomNew makes the last step land exactly at the bottom. reachedBottom then
            // resets topNew after drawing, so the next frame starts at the top.
            if (topNew + 2 >= bottomNew) {
                topNew = bottomNew;
                reachedBottom = true;
            } else
                topNew = topNew + 2;
        }

        // The bitmap is built once, at the width the frame has on that first draw, and is reused
        // on every later frame.
        if (drawBitmap == null)
            drawBitmap = drawableToBitmap(drawable, framingRect);
        canvas.drawBitmap(drawBitmap, framingRect.left, topNew, mlaserPaint);
        if (reachedBottom)
            topNew = 0;
        // Requests another onDraw right away, which keeps the strip moving on each display
        // refresh.
        invalidate();
    }

    /**
     * Pulses a bar 3 pixels tall across the frame's vertical middle, moving its alpha one step
     * each call. For example, a frame with top 400 and height 600 gives middle 700, so the bar
     * covers rows 699 to 701. After ANIMATION_DELAY, only the frame area plus POINT_SIZE padding
     * is redrawn.
     */
    public void drawLaser(Canvas canvas) {
        Rect framingRect = getFramingRect();
        mlaserPaint.setAlpha(SCANNER_ALPHA[scannerAlpha]);
        scannerAlpha = (scannerAlpha + 1) % SCANNER_ALPHA.length;
        int middle = framingRect.height() / 2 + framingRect.top;
        canvas.drawRect(framingRect.left + 2, middle - 1, framingRect.right - 1, middle + 2, mlaserPaint);
        postInvalidateDelayed(ANIMATION_DELAY, framingRect.left - POINT_SIZE, framingRect.top - POINT_SIZE, framingRect.right + POINT_SIZE, framingRect.bottom + POINT_SIZE);
    }

    /**
     * The frame is recomputed on every size change, including the first layout, so it follows
     * rotation and resizing.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        updateFramingRect();
    }

    /**
     * Renders the drawable into an ARGB_8888 bitmap, stretched to the frame's width at the
     * drawable's own intrinsic height.
     */
    public Bitmap drawableToBitmap(Drawable drawable, Rect frame) {
        Bitmap bitmap = Bitmap.createBitmap(frame.width(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * Compares the default display's width and height, not this view's size. Equal sides count as
     * square, a narrower width as portrait, and anything else as landscape.
     */
    public static int getScreenOrientation(Context context) {
        WindowManager windowMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowMgr.getDefaultDisplay();
        int orientation;
        if (display.getWidth() == display.getHeight()) {
            orientation = Configuration.ORIENTATION_SQUARE;
        } else if (display.getWidth() < display.getHeight()) {
            orientation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
        }
        return orientation;
    }

    /**
     * Sizes the frame from the ratios above, clamps it to the view, then centres it. For example,
     * a portrait view 1080x1920 with a non-square finder gives 810x607, left (1080-810)/2=135 and
     * top (1920-607)/2=656, so the rect is (135, 656, 945, 1263).
     */
    public synchronized void updateFramingRect() {
        Point viewResolution = new Point(getWidth(), getHeight());
        int width;
        int height;
        int orientation = getScreenOrientation(getContext());

        // Any non-portrait orientation, square included, bases the square side on the view height.
        if (mSquareViewFinder) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                width = (int) (SQUARE_DIMENSION_RATIO * getWidth());
            } else {
                width = (int) (SQUARE_DIMENSION_RATIO * getHeight());
            }
            height = width;
        } else {
            // A square display takes the landscape branch here, because only portrait is singled
            // out.
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                height = (int) (LANDSCAPE_HEIGHT_RATIO * getHeight());
                width = (int) (LANDSCAPE_WIDTH_HEIGHT_RATIO * height);
            } else {
                width = (int) (PORTRAIT_WIDTH_RATIO * getWidth());
                height = (int) (PORTRAIT_WIDTH_HEIGHT_RATIO * width);
            }
        }

        if (width > getWidth()) {
            width = getWidth() - MIN_DIMENSION_DIFF;
        }

        if (height > getHeight()) {
            height = getHeight() - MIN_DIMENSION_DIFF;
        }

        int leftOffset = (viewResolution.x - width) / 2;
        int topOffset = (viewResolution.y - height) / 2;
        scannerRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + height);
    }
}
