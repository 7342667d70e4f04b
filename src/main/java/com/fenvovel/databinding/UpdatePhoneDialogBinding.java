/*
 * Binds the update_phone_dialog layout, a LinearLayout root with an et_pincode edit field and
 * tv_cancel and tv_submit text views. Either inflate overload creates the tree and passes it to
 * bind, which resolves the three views in order and throws NullPointerException naming the first
 * missing one.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class UpdatePhoneDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etPincode;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSubmit;

    private UpdatePhoneDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText etPincode,
            @NonNull TextView tvCancel,
            @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.etPincode = etPincode;
        this.tvCancel = tvCancel;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UpdatePhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout attributes get no LayoutParams and it stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdatePhoneDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded: the parent supplies only LayoutParams, and the
        // inflater returns the new root itself, so bind receives the dialog layout rather than the
        // parent.
        View root = inflater.inflate(R.layout.update_phone_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdatePhoneDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Example: a layout lacking tv_cancel passes the et_pincode check, sets id to
        // R.id.tv_cancel and breaks, and tv_submit is never looked up.
        missingId: {
            id = R.id.et_pincode;
            EditText etPincode = rootView.findViewById(id);
            if (etPincode == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new UpdatePhoneDialogBinding((LinearLayout) rootView, etPincode, tvCancel,
                    tvSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
