/*
 * Shows the EMI options passed in through the launching intent as an expandable list, with at most
 * one group open at a time. onCreate reads the parcelled EMIBean from the "emi_options_bundle"
 * extra and binds its option list to EmiOptionsAdapter. It then installs an expand listener that
 * collapses the previously open group. Finally it places the group indicator near the right edge,
 * using the density scaling in GetDipsFromPixel. Opening and closing the screen use paired slide
 * animations.
 */
package com.fenvovel.activities;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.fenvovel.R;
import com.fenvovel.adapter.EmiOptionsAdapter;
import com.fenvovel.bean.PDP.EMIBean;
import com.fenvovel.bean.PDP.EmiOptionBean;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.List;

public class EMIDetailActivity extends ShopcluesBaseActivity {
    /**
     * Index of the group currently expanded, or -1 before any group has been opened; only the
     * expand listener updates it.
     */
    private int lastExpandedPosition = -1;
    /**
     * Stays null when the intent carries no bundle; the validity checks below and the listener's
     * catch block rely on that.
     */
    private EMIBean emiBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.changeStatusBarColor(this);
        setContentView(R.layout.activity_emidetail);
        try {
            // Elevation setup is wrapped so a failure there is only logged and the screen still
            // loads.
            CommonUtils.setElevationOnView(findViewById(R.id.toolbar), findViewById(R.id.view_layout_seperator), 10);
        } catch (Exception e){
            Logger.log(e);
        }
        overridePendingTransition(R.anim.slide_out_up, R.anim.stay);
        ((ImageView) findViewById(R.id.img_cross)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Called after finish so this animation replaces the default exit transition.
                overridePendingTransition(R.anim.stay, R.anim.slide_in_down);
            }
        });
        final ExpandableListView exLvEmiOptions = (ExpandableListView) findViewById(R.id.explv_emi_options);
        Bundle bundle = getIntent().getBundleExtra("emi_options_bundle");
        if (bundle != null) {
            emiBean = bundle.getParcelable("emi_options");
        }
        // Without a valid bean and option list no adapter is set, so the list stays empty.
        if (Utils.objectValidator(emiBean) && Utils.objectValidator(emiBean.emiOptionList)) {
            List<EmiOptionBean> emiOptions = emiBean.emiOptionList;
            if (Utils.objectValidator(emiOptions)) {
                exLvEmiOptions.setAdapter(new EmiOptionsAdapter(this, emiOptions));
            }
        }

        exLvEmiOptions.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int i) {
                try {
                    // Ignores indexes beyond the option list; if emiBean is null, the exception is
                    // caught and printed and the expand is not tracked.
                    if (i < emiBean.emiOptionList.size()) {
                        // Collapses the old group only when a different group expands; for
                        // example, opening group 2 while group 0 is open collapses 0 and records
                        // 2.
                        if (lastExpandedPosition != -1 && i != lastExpandedPosition) {
                            exLvEmiOptions.collapseGroup(lastExpandedPosition);
                        }
                        lastExpandedPosition = i;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        // setIndicatorBoundsRelative exists only from API 18, so older devices use the absolute
        // variant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // The indicator spans from 50 to 10 density-scaled units left of the display's right
            // edge.
            exLvEmiOptions.setIndicatorBounds(width - GetDipsFromPixel(50), width - GetDipsFromPixel(10));
        } else {
            exLvEmiOptions.setIndicatorBoundsRelative(width - GetDipsFromPixel(50), width - GetDipsFromPixel(10));
        }

    }

    /**
     * Multiplies the value by the display density and rounds to nearest by adding 0.5 before
     * truncating; at density 2.0, 50 gives 100.5, which truncates to 100.
     */
    public int GetDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scaledDensity = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scaledDensity + 0.5f);
    }
}
