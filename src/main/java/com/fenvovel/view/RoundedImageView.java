/*
 * Static bitmap helpers that build new bitmaps: one masks an image to a rounded square, the other
 * pads an image with a white margin.
 */
package com.fenvovel.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class RoundedImageView {
    public static Bitmap getRoundedCornerBitmap(Bitmap bmp, int pixels) {
        // The image is first scaled to a pixels-by-pixels square, so the output side and the
        // corner radius are both equal to pixels.
        if(bmp.getWidth() != pixels || bmp.getHeight() != pixels)
            bmp = Bitmap.createScaledBitmap(bmp, pixels, pixels, false);

        Bitmap output = Bitmap.createBitmap(bmp.getWidth(),bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        // Clears the output to fully transparent, so everything outside the shape stays
        // transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);// rounded shape color
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps the image only where the shape was drawn, so the grey colour affects
        // coverage alone, not the final pixels.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bmp, rect, rect, paint);

        return output;
    }
    public static Bitmap addWhiteBorder(Bitmap bmp, int borderWidth) {
        // The output grows by twice the border width on each axis and keeps the source's pixel
        // config.
        Bitmap bmpWithBorder = Bitmap.createBitmap(bmp.getWidth() + borderWidth * 2, bmp.getHeight() + borderWidth * 2, bmp.getConfig());
        Canvas canvas = new Canvas(bmpWithBorder);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        final Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
        final RectF rectF = new RectF(rect);
        canvas.drawRoundRect(rectF,bmp.getWidth()+50,bmp.getHeight()+50,paint);
        // The image is copied unchanged at the border offset, leaving a white margin of
        // borderWidth on every side.
        canvas.drawBitmap(bmp, borderWidth, borderWidth, null);
        return bmpWithBorder;
    }
}
