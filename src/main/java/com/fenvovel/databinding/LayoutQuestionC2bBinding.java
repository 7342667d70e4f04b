/*
 * Binds a question layout that holds a prompt label, a radio group with two mode buttons and a
 * RelativeLayout container, all beneath a LinearLayout root. inflate loads the layout and passes
 * the root to bind. bind checks the five children in order and either builds the binding or throws
 * naming the first absent ID.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * Only view references are kept here; which radio button is checked is held by the views
 * themselves.
 */
public final class LayoutQuestionC2bBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton mode1;

    @NonNull
    public final RadioButton mode2;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RelativeLayout rlParent;

    @NonNull
    public final TextView tvQuestion;

    private LayoutQuestionC2bBinding(@NonNull LinearLayout rootView, @NonNull RadioButton mode1,
            @NonNull RadioButton mode2, @NonNull RadioGroup radioGroup, @NonNull RelativeLayout rlParent,
            @NonNull TextView tvQuestion) {
        this.rootView = rootView;
        this.mode1 = mode1;
        this.mode2 = mode2;
        this.radioGroup = radioGroup;
        this.rlParent = rlParent;
        this.tvQuestion = tvQuestion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutQuestionC2bBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQuestionC2bBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while the returned view is the inflated root, since
        // attachToRoot is false.
        View root = inflater.inflate(R.layout.layout_question_c2b, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from the addView
        // call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQuestionC2bBinding bind(@NonNull View rootView) {
        int id;
        // The two buttons are looked up from the root, so they are found whether or not they sit
        // inside radio_group.
        missingId: {
            id = R.id.mode_1;
            RadioButton mode1 = (RadioButton) rootView.findViewById(id);
            if (mode1 == null) {
                break missingId;
            }

            id = R.id.mode_2;
            RadioButton mode2 = (RadioButton) rootView.findViewById(id);
            if (mode2 == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            // rl_parent is a separate child found by ID, unlike the root field, which is the
            // LinearLayout passed in.
            id = R.id.rl_parent;
            RelativeLayout rlParent = (RelativeLayout) rootView.findViewById(id);
            if (rlParent == null) {
                break missingId;
            }

            id = R.id.tv_question;
            TextView tvQuestion = (TextView) rootView.findViewById(id);
            if (tvQuestion == null) {
                break missingId;
            }

            return new LayoutQuestionC2bBinding((LinearLayout) rootView, mode1, mode2, radioGroup, rlParent,
                    tvQuestion);
        }
        // Example: if mode_2 is missing, id was last set to R.id.mode_2 before the break, so the
        // message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
