/*
 * Binds the wishlist layout to typed view references. inflate builds the view tree and passes its
 * root to bind. bind looks up three required children by id and stores them, with the root, in one
 * holder whose fields are set once. The empty-state child is wrapped in its own nested binding
 * instead of being kept as a raw view. A missing child ends construction with a
 * NullPointerException, so a caller either gets every field set or no binding at all.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FragmentWishlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutEmptyViewBinding llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View viewLayoutSeperator;

  private FragmentWishlistBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyViewBinding llEmpty, @NonNull RecyclerView rvList,
      @NonNull View viewLayoutSeperator) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.viewLayoutSeperator = viewLayoutSeperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root gets layout parameters from it;
   * attaching is then done by hand, so calling with attachToParent true and a null parent fails at
   * addView with a NullPointerException.
   */
  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishlistBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id being searched; for example, a layout without rv_list leaves id at
    // R.id.rv_list, and the message names that resource.
    missingId: {
      id = R.id.ll_empty;
      View llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }
      LayoutEmptyViewBinding binding_llEmpty = LayoutEmptyViewBinding.bind(llEmpty);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator;
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      return new FragmentWishlistBinding((LinearLayout) rootView, binding_llEmpty, rvList,
          viewLayoutSeperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
