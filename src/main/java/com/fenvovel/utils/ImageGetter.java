/*
 * Maps three fixed image source names from Html text to app drawables and returns null for any
 * other name. The info icon is tinted teal, and each drawable gets bounds equal to its intrinsic
 * size.
 */
package com.fenvovel.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.fenvovel.R;

/**
 *
 * @description - Supplies drawables for images in Html text by source name like "info.png" or "paytm.png"
 *
 */

public class ImageGetter implements Html.ImageGetter {

    private Context context;

    public ImageGetter(Context context) {

        this.context = context;
    }

    @Override
    public Drawable getDrawable(String name) {
        int id = 0;
        if (name.equals("info.png"))
            id = R.drawable.ic_info;
        else if(name.equals("paytm.png"))
            id = R.drawable.ic_paytm;
        else if(name.equals("paytm_rec.png"))
            id = R.drawable.ic_paytm_rec;
        else
            return null;

        Drawable d = context.getResources().getDrawable(id);

        if (name.equals("info.png")) {
            d.setColorFilter(context.getResources().getColor(R.color.teal_color), PorterDuff.Mode.SRC_ATOP);
        }
        // Html needs explicit bounds to lay the image out; a drawable's default bounds are empty,
        // so without this it would draw at zero size.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        return d;
    }
}
