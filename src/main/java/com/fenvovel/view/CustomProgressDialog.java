package com.fenvovel.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.fenvovel.databinding.ProgressDialogBinding;
import com.fenvovel.utils.Logger;

import android.app.Dialog;

/**
 * Small loading dialog: a spinning ProgressBar with an optional message under it, on a
 * transparent window. The title passed to the show factories is not displayed; an empty message
 * hides the text line.
 */
public class CustomProgressDialog extends Dialog {

    private final ProgressDialogBinding binding;

    public CustomProgressDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ProgressDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
        setMessage(null);
    }

    public void setMessage(CharSequence message) {
        binding.message.setText(message);
        binding.message.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public static CustomProgressDialog show(Context context) {
        return show(context, "", "", true);
    }

    public static CustomProgressDialog show(Context context, String title, String message) {
        return show(context, title, message, true);
    }

    /**
     * Builds and shows the dialog. A window that cannot be shown any more (the activity is
     * finishing) is only logged; the dialog is still returned so dismiss calls stay safe.
     */
    public static CustomProgressDialog show(Context context, String title, String message, boolean cancelable) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        try {
            dialog.show();
        } catch (Exception e) {
            Logger.log(e);
        }
        return dialog;
    }

    /**
     * Null-safe dismiss for callers that may not have created or shown the dialog.
     */
    public static void dismiss(CustomProgressDialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            Logger.log(e);
        }
    }
}
