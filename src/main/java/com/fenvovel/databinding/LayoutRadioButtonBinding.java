/*
 * Binds a layout whose root is itself a single AppCompatRadioButton, so bind looks up nothing and
 * exposes that view twice, as the root and as rbEmailAccount.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutRadioButtonBinding implements ViewBinding {
    @NonNull
    private final AppCompatRadioButton rootView;

    @NonNull
    public final AppCompatRadioButton rbEmailAccount;

    /**
     * bind passes the same object for both parameters.
     */
    private LayoutRadioButtonBinding(@NonNull AppCompatRadioButton rootView,
            @NonNull AppCompatRadioButton rbEmailAccount) {
        this.rootView = rootView;
        this.rbEmailAccount = rbEmailAccount;
    }

    @Override
    @NonNull
    public AppCompatRadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the radio button itself is returned and can be cast in bind;
        // parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.layout_radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRadioButtonBinding bind(@NonNull View rootView) {
        // With no lookups there is no missing-ID path, so a null argument is the only case
        // reported by name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not an AppCompatRadioButton.
        AppCompatRadioButton rbEmailAccount = (AppCompatRadioButton) rootView;

        return new LayoutRadioButtonBinding((AppCompatRadioButton) rootView, rbEmailAccount);
    }
}
