/*
 * Declares the view and presenter contract for listing installed apps to share through. The
 * presenter returns them as ShareDataViaBean items, and the view has methods to fetch and show
 * that list.
 */
package com.fenvovel.contracters;

import android.content.Context;
import android.view.View;

import com.fenvovel.bean.ShareDataViaBean;

import java.util.List;

public interface ShareViaFragmentContracter {

    interface Views{
        void initViews(View view);

        void getAllInstalledApp();

        void showInstalledAppList();

        Context getContextValue();
    }

    interface Presenter {
        void initView(View view);

        List<ShareDataViaBean> getAllInstalledApp();

        void clearAllRefrences();
    }
}
