/*
 * Inflates fragment_npf, a layout rooted in a ScrollView, and exposes four of its descendants: a
 * LinearLayout, a RecyclerView and two TextViews. Both inflate overloads hand the new tree to
 * bind. bind checks ll_bottom_blocks, rc_list, tv_block_title and tv_search in that order and
 * throws an exception naming the first one absent. A built instance therefore holds only non-null
 * references.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FragmentNpfBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llBottomBlocks;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvBlockTitle;

  @NonNull
  public final TextView tvSearch;

  private FragmentNpfBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llBottomBlocks, @NonNull RecyclerView rcList,
      @NonNull TextView tvBlockTitle, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.llBottomBlocks = llBottomBlocks;
    this.rcList = rcList;
    this.tvBlockTitle = tvBlockTitle;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNpfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNpfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated ScrollView rather than parent. The
    // parent only lends layout params, and attaching, when asked for, is done by the next line,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_npf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNpfBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // findViewById searches the root and all its descendants, so these views may sit at any depth
    // below the ScrollView.
    missingId: {
      id = R.id.ll_bottom_blocks;
      LinearLayout llBottomBlocks = rootView.findViewById(id);
      if (llBottomBlocks == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_block_title;
      TextView tvBlockTitle = rootView.findViewById(id);
      if (tvBlockTitle == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentNpfBinding((ScrollView) rootView, llBottomBlocks, rcList, tvBlockTitle,
          tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
