/*
 * Presenter for a bottom-sheet screen that passes setup to its view. initViews asks the view to
 * build its widgets and then its view pager, and clearAllRefrences drops the view.
 */
package com.fenvovel.presenters;

import com.fenvovel.contracters.BottomSheetActivityContracter;

public class BottomSheetActivityPresenter implements BottomSheetActivityContracter.Presenter {

    private BottomSheetActivityContracter.Views contracterView;

    private static final String TAG = "Refer your friends";

    public BottomSheetActivityPresenter(BottomSheetActivityContracter.Views contracterView) {
        this.contracterView = contracterView;
    }

    @Override
    public void initViews() {
        contracterView.initViews();
        contracterView.setViewPager();
    }


    @Override
    public void clearAllRefrences() {
        if (contracterView != null) {
            // After this, initViews would throw, because it calls the view without a null check.
            contracterView = null;
        }
    }
}
