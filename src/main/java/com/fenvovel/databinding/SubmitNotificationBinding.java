/*
 * Wraps the submit_notification layout so callers reach its six text views through typed fields.
 * Both inflate overloads build the view tree and pass it to bind, which finds each child by id and
 * either throws at the first one absent or returns an instance holding them all. The constructor
 * is private, so a binding only exists with every reference set.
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

public final class SubmitNotificationBinding implements ViewBinding {

    /**
     * getRoot returns this view; bind casts the passed view to LinearLayout, so a root of another
     * type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView gotocourierdetails;
    @NonNull
    public final TextView mainHeading;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView secondHeading;
    @NonNull
    public final TextView thirdHeading;
    @NonNull
    public final TextView viewReturnPolicy;

    private SubmitNotificationBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView gotocourierdetails,
            @NonNull TextView mainHeading,
            @NonNull TextView message,
            @NonNull TextView secondHeading,
            @NonNull TextView thirdHeading,
            @NonNull TextView viewReturnPolicy) {
        this.rootView = rootView;
        this.gotocourierdetails = gotocourierdetails;
        this.mainHeading = mainHeading;
        this.message = message;
        this.secondHeading = secondHeading;
        this.thirdHeading = thirdHeading;
        this.viewReturnPolicy = viewReturnPolicy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SubmitNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubmitNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. The parent only supplies matching LayoutParams,
        // and the call then returns the new root rather than the parent, which bind requires.
        View root = inflater.inflate(R.layout.submit_notification, parent, false);
        // A true flag needs a non-null parent, because the attach is done here with
        // parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubmitNotificationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step sets id before its lookup, so on a break id names the missing view. Example:
        // with main_heading absent, id is R.id.main_heading when its null check breaks, and
        // control skips the return.
        missingId: {
            id = R.id.gotocourierdetails;
            TextView gotocourierdetails = rootView.findViewById(id);
            if (gotocourierdetails == null) {
                break missingId;
            }

            id = R.id.main_heading;
            TextView mainHeading = rootView.findViewById(id);
            if (mainHeading == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.second_heading;
            TextView secondHeading = rootView.findViewById(id);
            if (secondHeading == null) {
                break missingId;
            }

            id = R.id.third_heading;
            TextView thirdHeading = rootView.findViewById(id);
            if (thirdHeading == null) {
                break missingId;
            }

            id = R.id.view_return_policy;
            TextView viewReturnPolicy = rootView.findViewById(id);
            if (viewReturnPolicy == null) {
                break missingId;
            }

            return new SubmitNotificationBinding((LinearLayout) rootView, gotocourierdetails,
                    mainHeading, message, secondHeading, thirdHeading, viewReturnPolicy);
        }
        // Reached only by a break; getResourceName turns the numeric id into its full resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
