/*
 * Binds the search screen layout, whose root is a LinearLayout, to typed references for its
 * sixteen child views, so callers do not repeat findViewById calls. Either inflate overload builds
 * the view tree from fragment_search and passes its root to bind. bind looks up each child by id
 * in a fixed order and calls the private constructor only once every child has been found, and the
 * constructor stores them in final fields. If a child is missing, the whole binding fails with an
 * exception that names that child's id.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivRecent;

  @NonNull
  public final ImageView ivTrending;

  @NonNull
  public final View line;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llRecent;

  @NonNull
  public final LinearLayout llTrending;

  @NonNull
  public final RelativeLayout rlRecent;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RelativeLayout rlTrending;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final TextView tvTrending;

  @NonNull
  public final View viewLayoutSeperatorDownward;

  /**
   * Private, so an instance can only come from bind after every lookup succeeded; the constructor
   * itself stores the references without checking them.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivClearSearch, @NonNull ImageView ivRecent,
      @NonNull ImageView ivTrending, @NonNull View line, @NonNull ListView listView,
      @NonNull LinearLayout llRecent, @NonNull LinearLayout llTrending,
      @NonNull RelativeLayout rlRecent, @NonNull RelativeLayout rlToolbar,
      @NonNull RelativeLayout rlTrending, @NonNull TextView tvClear, @NonNull TextView tvRecent,
      @NonNull TextView tvTrending, @NonNull View viewLayoutSeperatorDownward) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClearSearch = ivClearSearch;
    this.ivRecent = ivRecent;
    this.ivTrending = ivTrending;
    this.line = line;
    this.listView = listView;
    this.llRecent = llRecent;
    this.llTrending = llTrending;
    this.rlRecent = rlRecent;
    this.rlToolbar = rlToolbar;
    this.rlTrending = rlTrending;
    this.tvClear = tvClear;
    this.tvRecent = tvRecent;
    this.tvTrending = tvTrending;
    this.viewLayoutSeperatorDownward = viewLayoutSeperatorDownward;
  }

  /**
   * Returns the same root view that bind received, the view to hand back from a fragment's
   * onCreateView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly in addView.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToRoot false, inflate returns the
    // layout's own root rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree that was already inflated elsewhere, such as a fragment's existing view;
   * the first id not found in that tree decides the error.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // The success path returns from inside this block; every break skips to the throw below it.
    missingId: {
      // Each id is assigned before its lookup. For example, if et_search is found but iv_back is
      // not, id still equals R.id.iv_back at the break, and the message names iv_back.
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = rootView.findViewById(id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.iv_recent;
      ImageView ivRecent = rootView.findViewById(id);
      if (ivRecent == null) {
        break missingId;
      }

      id = R.id.iv_trending;
      ImageView ivTrending = rootView.findViewById(id);
      if (ivTrending == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_recent;
      LinearLayout llRecent = rootView.findViewById(id);
      if (llRecent == null) {
        break missingId;
      }

      id = R.id.ll_trending;
      LinearLayout llTrending = rootView.findViewById(id);
      if (llTrending == null) {
        break missingId;
      }

      id = R.id.rl_recent;
      RelativeLayout rlRecent = rootView.findViewById(id);
      if (rlRecent == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rl_trending;
      RelativeLayout rlTrending = rootView.findViewById(id);
      if (rlTrending == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_recent;
      TextView tvRecent = rootView.findViewById(id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.tv_trending;
      TextView tvTrending = rootView.findViewById(id);
      if (tvTrending == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator_downward;
      View viewLayoutSeperatorDownward = rootView.findViewById(id);
      if (viewLayoutSeperatorDownward == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type causes a
      // ClassCastException here instead of the missing-view message.
      return new FragmentSearchBinding((LinearLayout) rootView, etSearch, ivBack, ivClearSearch,
          ivRecent, ivTrending, line, listView, llRecent, llTrending, rlRecent, rlToolbar,
          rlTrending, tvClear, tvRecent, tvTrending, viewLayoutSeperatorDownward);
    }
    // Turns the numeric ID into its resource name, so the message reads like
    // "com.fenvovel:id/et_search" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a view that is absent causes an unchecked
    // NullPointerException at bind time rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
