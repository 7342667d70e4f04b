/*
 * Binds the banking_details_prompt layout, a LinearLayout root with three TextViews looked up by
 * id. Creation runs from inflate to bind to the private constructor. bind checks btn_negative,
 * btn_positive and then tv_banking_promptmsg, and throws a NullPointerException naming the first
 * one it cannot find.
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

public final class BankingDetailsPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView tvBankingPromptmsg;

  private BankingDetailsPromptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull TextView tvBankingPromptmsg) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvBankingPromptmsg = tvBankingPromptmsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankingDetailsPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankingDetailsPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here returns the inflated root itself, so bind sees the LinearLayout rather than
    // the parent.
    View root = inflater.inflate(R.layout.banking_details_prompt, parent, false);
    // With attachToParent true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankingDetailsPromptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_negative;
      TextView btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tv_banking_promptmsg;
      TextView tvBankingPromptmsg = rootView.findViewById(id);
      if (tvBankingPromptmsg == null) {
        break missingId;
      }

      // All three lookups succeeded by this point; the root must be a LinearLayout, or this cast
      // throws.
      return new BankingDetailsPromptBinding((LinearLayout) rootView, btnNegative, btnPositive,
          tvBankingPromptmsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
