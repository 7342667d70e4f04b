/*
 * Inflates fragment_new_home, whose root is a CustomSwipeToRefresh, and binds a RecyclerView plus
 * a nested LayoutEmptyViewBinding built from the ll_empty view. bind finds ll_empty and wraps it,
 * then finds recyclerView. The first id that is missing aborts with an exception naming it.
 * swipeRefreshLayout and the root are the same object.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;
import com.fenvovel.view.CustomSwipeToRefresh;

public final class FragmentNewHomeBinding implements ViewBinding {
  @NonNull
  private final CustomSwipeToRefresh rootView;

  /**
   * Holds the object returned by LayoutEmptyViewBinding.bind for the ll_empty view, not the view
   * itself.
   */
  @NonNull
  public final LayoutEmptyViewBinding llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  private FragmentNewHomeBinding(@NonNull CustomSwipeToRefresh rootView,
      @NonNull LayoutEmptyViewBinding llEmpty, @NonNull RecyclerView recyclerView,
      @NonNull CustomSwipeToRefresh swipeRefreshLayout) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CustomSwipeToRefresh getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_empty;
      View llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }
      // The nested binding is built before recyclerView is checked, so if recyclerView turns out
      // to be missing, this nested binding is simply dropped along with the rest.
      LayoutEmptyViewBinding binding_llEmpty = LayoutEmptyViewBinding.bind(llEmpty);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here: the root itself is the swipe layout, and a root of any other type throws
      // ClassCastException.
      CustomSwipeToRefresh swipeRefreshLayout = (CustomSwipeToRefresh) rootView;

      return new FragmentNewHomeBinding((CustomSwipeToRefresh) rootView, binding_llEmpty,
          recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
