/*
 * Clears a TextInputLayout's error after each edit, or hides the given view when built with a
 * plain view instead; each constructor sets one target, and the layout is checked first.
 */
package com.fenvovel.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public class CustomTextWater implements TextWatcher {
    private View view;
    private TextInputLayout til;

    public CustomTextWater(TextInputLayout til) {
        this.til = til;
    }

    public CustomTextWater(View view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (til != null) {
            til.setError(null);
        } else if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
