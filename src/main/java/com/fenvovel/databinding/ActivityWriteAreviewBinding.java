/*
 * Holds typed references to the views of the activity_write_areview layout so callers can use them
 * without doing their own lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child by id, stops at the first one that is absent, and
 * otherwise hands all of them to the private constructor. The fields are final and set once, so
 * each binding stays tied to one view tree. A missing child ends in a NullPointerException that
 * names its id, so a layout change fails at bind time rather than at first use.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivityWriteAreviewBinding implements ViewBinding {
  /**
   * The view bind received; getRoot returns it, and it is the same object as activityWriteAreview.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind takes it from the root itself, so it and getRoot refer to one view.
   */
  @NonNull
  public final RelativeLayout activityWriteAreview;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etSubject;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgProductImage;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout llRowTwo;

  @NonNull
  public final RatingBar ratings;

  @NonNull
  public final RelativeLayout rlReviewBlock;

  @NonNull
  public final RelativeLayout rlRowOne;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvProductName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument is
   * stored as given.
   */
  private ActivityWriteAreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityWriteAreview, @NonNull Button btnSubmit,
      @NonNull View divider2, @NonNull View dividerBottom, @NonNull EditText etMessage,
      @NonNull EditText etSubject, @NonNull ImageView imgCross, @NonNull ImageView imgProductImage,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout llRowTwo,
      @NonNull RatingBar ratings, @NonNull RelativeLayout rlReviewBlock,
      @NonNull RelativeLayout rlRowOne, @NonNull LinearLayout toolbar,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.activityWriteAreview = activityWriteAreview;
    this.btnSubmit = btnSubmit;
    this.divider2 = divider2;
    this.dividerBottom = dividerBottom;
    this.etMessage = etMessage;
    this.etSubject = etSubject;
    this.imgCross = imgCross;
    this.imgProductImage = imgProductImage;
    this.linearLayout1 = linearLayout1;
    this.llRowTwo = llRowTwo;
    this.ratings = ratings;
    this.rlReviewBlock = rlReviewBlock;
    this.rlRowOne = rlRowOne;
    this.toolbar = toolbar;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are not
   * turned into LayoutParams, and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityWriteAreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteAreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from that parent without adding it; adding happens below, and only on request.
    View root = inflater.inflate(R.layout.activity_write_areview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, such as one already inflated elsewhere;
   * the root itself must be a RelativeLayout.
   */
  @NonNull
  public static ActivityWriteAreviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves this block and skips the return, so the code after the block runs only on a
    // failed lookup, with id still set to the one that failed.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails here with
      // ClassCastException instead of the missing-view message.
      RelativeLayout activityWriteAreview = (RelativeLayout) rootView;

      id = R.id.btn_submit;
      // findViewById searches the root and its descendants, and the result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException instead of
      // breaking out.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_subject;
      EditText etSubject = rootView.findViewById(id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = rootView.findViewById(id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.img_product_image;
      ImageView imgProductImage = rootView.findViewById(id);
      if (imgProductImage == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_row_two;
      LinearLayout llRowTwo = rootView.findViewById(id);
      if (llRowTwo == null) {
        break missingId;
      }

      id = R.id.ratings;
      RatingBar ratings = rootView.findViewById(id);
      if (ratings == null) {
        break missingId;
      }

      id = R.id.rl_review_block;
      RelativeLayout rlReviewBlock = rootView.findViewById(id);
      if (rlReviewBlock == null) {
        break missingId;
      }

      id = R.id.rl_row_one;
      RelativeLayout rlRowOne = rootView.findViewById(id);
      if (rlRowOne == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root is passed twice, as rootView
      // and as activityWriteAreview.
      return new ActivityWriteAreviewBinding((RelativeLayout) rootView, activityWriteAreview,
          btnSubmit, divider2, dividerBottom, etMessage, etSubject, imgCross, imgProductImage,
          linearLayout1, llRowTwo, ratings, rlReviewBlock, rlRowOne, toolbar, tvProductName);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, if
    // btn_submit, divider2 and divider_bottom are found but et_message is not, id holds
    // R.id.et_message here, and the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; the views after it are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
