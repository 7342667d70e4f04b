/*
 * Declares the view and presenter contract for a screen with a view pager.
 */
package com.fenvovel.contracters;

public interface BottomSheetActivityContracter {

    interface Views{
        void initViews();
        void setViewPager();
    }

    interface Presenter{
        void initViews();
        void clearAllRefrences();
    }
}
