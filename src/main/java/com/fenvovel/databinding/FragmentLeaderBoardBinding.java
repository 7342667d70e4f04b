/*
 * Gives typed references to the views of the fragment_leader_board layout: a RelativeLayout root
 * holding a spinner row, a RecyclerView, a progress bar, a button row and a separator. Both
 * inflate overloads create the layout and hand its root to bind. bind finds each named view by id,
 * stops at the first one missing, and calls the private constructor only when all ten are found.
 * Fields are final and set once, so each binding is tied to one view tree.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FragmentLeaderBoardBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReferMore;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Bound as a bare RecyclerView; no layout manager or adapter is set here.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlSpiner;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final LinearLayout topStrip;

  @NonNull
  public final TextView tvSpinnerItem;

  @NonNull
  public final View viewLayoutSeperatorUpward;

  /**
   * Private; reached only from bind after every lookup has succeeded, so no field is left null.
   */
  private FragmentLeaderBoardBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReferMore, @NonNull ImageView ivDropdown, @NonNull LinearLayout llBtn,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlSpiner, @NonNull Spinner spinner, @NonNull LinearLayout topStrip,
      @NonNull TextView tvSpinnerItem, @NonNull View viewLayoutSeperatorUpward) {
    this.rootView = rootView;
    this.btnReferMore = btnReferMore;
    this.ivDropdown = ivDropdown;
    this.llBtn = llBtn;
    this.progressbar = progressbar;
    this.recyclerview = recyclerview;
    this.rlSpiner = rlSpiner;
    this.spinner = spinner;
    this.topStrip = topStrip;
    this.tvSpinnerItem = tvSpinnerItem;
    this.viewLayoutSeperatorUpward = viewLayoutSeperatorUpward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance passed to the constructor.
    return rootView;
  }

  @NonNull
  public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root; with true it would return
    // the parent, and the RelativeLayout cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.fragment_leader_board, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view, or ClassCastException if the root
   * is not a RelativeLayout. findViewById searches the root and all descendants.
   */
  @NonNull
  public static FragmentLeaderBoardBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Lookups run top to bottom. If spinner and top_strip were both absent, the checks pass the
    // six earlier ids, stop with id equal to R.id.spinner, and the message names only spinner.
    missingId: {
      id = R.id.btn_refer_more;
      Button btnReferMore = rootView.findViewById(id);
      if (btnReferMore == null) {
        break missingId;
      }

      id = R.id.iv_dropdown;
      ImageView ivDropdown = rootView.findViewById(id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_spiner;
      RelativeLayout rlSpiner = rootView.findViewById(id);
      if (rlSpiner == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.top_strip;
      LinearLayout topStrip = rootView.findViewById(id);
      if (topStrip == null) {
        break missingId;
      }

      id = R.id.tv_spinner_item;
      TextView tvSpinnerItem = rootView.findViewById(id);
      if (tvSpinnerItem == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator_upward;
      View viewLayoutSeperatorUpward = rootView.findViewById(id);
      if (viewLayoutSeperatorUpward == null) {
        break missingId;
      }

      // Reached only when all ten children were found; the root cast happens last, so a wrongly
      // typed root fails here even if every id is present.
      return new FragmentLeaderBoardBinding((RelativeLayout) rootView, btnReferMore, ivDropdown,
          llBtn, progressbar, recyclerview, rlSpiner, spinner, topStrip, tvSpinnerItem,
          viewLayoutSeperatorUpward);
    }
    // The message carries the full resource name, e.g. "com.fenvovel:id/btn_refer_more".
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the lookup that failed, which is what the message reports.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
