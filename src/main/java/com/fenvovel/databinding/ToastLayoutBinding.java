/*
 * Binds the toast_layout layout, whose root LinearLayout is exposed both as the root and as
 * llToast, plus the tv_msg text view found beneath it. inflate creates the tree and passes it to
 * bind, which throws if tv_msg is absent.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ToastLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llToast;
    @NonNull
    public final TextView tvMsg;

    private ToastLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout llToast,
            @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.llToast = llToast;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toast_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastLayoutBinding bind(@NonNull View rootView) {
        // The root view itself is the llToast layout.
        LinearLayout llToast = (LinearLayout) rootView;
        int id;
        // The cast above runs before this lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when tv_msg exists.
        missingId: {
            id = R.id.tv_msg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            // rootView and llToast are the same object, so changes through either field affect one
            // view.
            return new ToastLayoutBinding((LinearLayout) rootView, llToast, tvMsg);
        }
        // Only reached when tv_msg is missing; the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
