/*
 * Holds typed references to the views of the app_rate_feedback_form layout, whose root must be a
 * CardView. Either inflate overload builds the tree and passes its root to bind. bind looks up
 * twelve children by id in a fixed order, and either hands them all to the private constructor or
 * throws a NullPointerException naming the first id it could not find. Every field is final and
 * non-null once construction succeeds, so callers need no null checks on the fields.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;

public final class AppRateFeedbackFormBinding implements ViewBinding {
  /**
   * The CardView that bind received; getRoot returns it, and it is never looked up by id.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText feedbackContactno;

  @NonNull
  public final EditText feedbackEmailid;

  @NonNull
  public final EditText feedbackMainmessage;

  @NonNull
  public final EditText feedbackOrderid;

  @NonNull
  public final Spinner feedbackSelectIssue;

  @NonNull
  public final TextView feedbackSubmit;

  @NonNull
  public final LinearLayout productReviewLayout;

  @NonNull
  public final LinearLayout submit;

  @NonNull
  public final TextInputLayout tilRateappIssuespinner;

  @NonNull
  public final TextInputLayout tilRateappMessage;

  @NonNull
  public final TextInputLayout tilRateappMobileno;

  @NonNull
  public final TextInputLayout tilRateappOrderid;

  /**
   * Private, so the only way in is bind, which calls it only when every view was found.
   */
  private AppRateFeedbackFormBinding(@NonNull CardView rootView,
      @NonNull EditText feedbackContactno, @NonNull EditText feedbackEmailid,
      @NonNull EditText feedbackMainmessage, @NonNull EditText feedbackOrderid,
      @NonNull Spinner feedbackSelectIssue, @NonNull TextView feedbackSubmit,
      @NonNull LinearLayout productReviewLayout, @NonNull LinearLayout submit,
      @NonNull TextInputLayout tilRateappIssuespinner, @NonNull TextInputLayout tilRateappMessage,
      @NonNull TextInputLayout tilRateappMobileno, @NonNull TextInputLayout tilRateappOrderid) {
    this.rootView = rootView;
    this.feedbackContactno = feedbackContactno;
    this.feedbackEmailid = feedbackEmailid;
    this.feedbackMainmessage = feedbackMainmessage;
    this.feedbackOrderid = feedbackOrderid;
    this.feedbackSelectIssue = feedbackSelectIssue;
    this.feedbackSubmit = feedbackSubmit;
    this.productReviewLayout = productReviewLayout;
    this.submit = submit;
    this.tilRateappIssuespinner = tilRateappIssuespinner;
    this.tilRateappMessage = tilRateappMessage;
    this.tilRateappMobileno = tilRateappMobileno;
    this.tilRateappOrderid = tilRateappOrderid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no LayoutParams from a container.
   */
  @NonNull
  public static AppRateFeedbackFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRateFeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when a parent is given, it is used only to build the
    // root's LayoutParams, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.app_rate_feedback_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, as long as its tree holds all twelve ids and the root is a
   * CardView.
   */
  @NonNull
  public static AppRateFeedbackFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break jumps past the return to the throw below, with id left holding the lookup that
    // failed.
    missingId: {
      id = R.id.feedback_contactno;
      // findViewById searches the root and everything under it; a view with this id but another
      // class fails the implied cast with ClassCastException rather than breaking out.
      EditText feedbackContactno = rootView.findViewById(id);
      if (feedbackContactno == null) {
        break missingId;
      }

      id = R.id.feedback_emailid;
      EditText feedbackEmailid = rootView.findViewById(id);
      if (feedbackEmailid == null) {
        break missingId;
      }

      id = R.id.feedback_mainmessage;
      EditText feedbackMainmessage = rootView.findViewById(id);
      if (feedbackMainmessage == null) {
        break missingId;
      }

      id = R.id.feedback_orderid;
      EditText feedbackOrderid = rootView.findViewById(id);
      if (feedbackOrderid == null) {
        break missingId;
      }

      id = R.id.feedback_select_issue;
      Spinner feedbackSelectIssue = rootView.findViewById(id);
      if (feedbackSelectIssue == null) {
        break missingId;
      }

      id = R.id.feedback_submit;
      TextView feedbackSubmit = rootView.findViewById(id);
      if (feedbackSubmit == null) {
        break missingId;
      }

      id = R.id.product_review_layout;
      LinearLayout productReviewLayout = rootView.findViewById(id);
      if (productReviewLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      LinearLayout submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.til_rateapp_issuespinner;
      TextInputLayout tilRateappIssuespinner = rootView.findViewById(id);
      if (tilRateappIssuespinner == null) {
        break missingId;
      }

      id = R.id.til_rateapp_message;
      TextInputLayout tilRateappMessage = rootView.findViewById(id);
      if (tilRateappMessage == null) {
        break missingId;
      }

      id = R.id.til_rateapp_mobileno;
      TextInputLayout tilRateappMobileno = rootView.findViewById(id);
      if (tilRateappMobileno == null) {
        break missingId;
      }

      id = R.id.til_rateapp_orderid;
      TextInputLayout tilRateappOrderid = rootView.findViewById(id);
      if (tilRateappOrderid == null) {
        break missingId;
      }

      // The CardView cast runs only after all lookups succeed, so a root of another type passes
      // every lookup and then fails here with ClassCastException.
      return new AppRateFeedbackFormBinding((CardView) rootView, feedbackContactno,
          feedbackEmailid, feedbackMainmessage, feedbackOrderid, feedbackSelectIssue, feedbackSubmit,
          productReviewLayout, submit, tilRateappIssuespinner, tilRateappMessage, tilRateappMobileno,
          tilRateappOrderid);
    }
    // For example, if the tree lacks feedback_contactno, the first lookup breaks and id holds
    // R.id.feedback_contactno, so getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is named; any later ones stay unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
