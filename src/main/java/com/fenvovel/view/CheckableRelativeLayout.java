/*
 * Keeps one checked flag for the row and pushes each change both down the view tree and into the
 * drawable state. setChecked and toggle update the flag, walk the children, then request a new
 * drawable state, which onCreateDrawableState builds with room for the extra entry.
 */
package com.fenvovel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * Row layout for choice-mode lists: the checked state is kept here and handed to every Checkable
 * child (e.g. a CheckBox or CheckedTextView), and exposed as android:state_checked to drawables.
 */
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean checked;

    public CheckableRelativeLayout(Context context) {
        super(context);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Unchanged values skip the child walk and the drawable refresh; the flag starts false, so
        // setChecked(false) on a new row does nothing.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        setCheckedOnChildren(this, checked);
        refreshDrawableState();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room to add state_checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }

    private static void setCheckedOnChildren(ViewGroup group, boolean checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A Checkable child is set but not descended into; only non-Checkable groups are
            // searched deeper, so a CheckBox inside a nested LinearLayout is still reached.
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            } else if (child instanceof ViewGroup) {
                setCheckedOnChildren((ViewGroup) child, checked);
            }
        }
    }
}
