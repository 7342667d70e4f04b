/*
 * Binds the share-via layout, whose root is a RelativeLayout, to its RecyclerView and a separator
 * view. inflate builds the tree from fragment_share_via and calls bind, which finds both children
 * by id and then stores them through the private constructor. If either child is missing, an
 * exception names its id.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FragmentShareViaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final View viewLayoutSeperatorDownward;

  /**
   * Reachable only from bind, after both lookups returned non-null views.
   */
  private FragmentShareViaBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull View viewLayoutSeperatorDownward) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.viewLayoutSeperatorDownward = viewLayoutSeperatorDownward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareViaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; inflate itself never attaches, so the
   * returned root is the layout's own root.
   */
  @NonNull
  public static FragmentShareViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share_via, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up recyclerview first and then the separator. Because id is set before each lookup, the
   * error names whichever of the two was found missing first.
   */
  @NonNull
  public static FragmentShareViaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator_downward;
      View viewLayoutSeperatorDownward = rootView.findViewById(id);
      if (viewLayoutSeperatorDownward == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentShareViaBinding((RelativeLayout) rootView, recyclerview,
          viewLayoutSeperatorDownward);
    }
    // Turns the remembered numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
