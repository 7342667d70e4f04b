/*
 * Binds the layout_pdp_vav_block layout. inflate creates the views, and bind finds the
 * RecyclerView and the header TextView by id and wraps them with the root in one object. The root
 * must be a LinearLayout, and it fills both getRoot and llVavBlocksOutofstock. A missing child
 * raises a NullPointerException that names its id.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutPdpVavBlockBinding implements ViewBinding {
  /**
   * Not looked up by id: bind assigns the root here, so this field and getRoot are the same view.
   */
  @NonNull
  public final LinearLayout llVavBlocksOutofstock;

  @NonNull
  public final RecyclerView rvVavBlock;

  @NonNull
  public final TextView tvVavBlockHeader;

  private LayoutPdpVavBlockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVavBlocksOutofstock, @NonNull RecyclerView rvVavBlock,
      @NonNull TextView tvVavBlockHeader) {
    this.rootView = rootView;
    this.llVavBlocksOutofstock = llVavBlocksOutofstock;
    this.rvVavBlock = rvVavBlock;
    this.tvVavBlockHeader = tvVavBlockHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static LayoutPdpVavBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static LayoutPdpVavBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pdp_vav_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdpVavBlockBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, reported if that view is missing.
    int id;
    missingId: {
      // Runs before id is assigned. Only the code after a break reads id, and each break follows
      // an assignment, so Java's definite-assignment rule holds. A root that is not a LinearLayout
      // throws ClassCastException here, before any lookup.
      LinearLayout llVavBlocksOutofstock = (LinearLayout) rootView;

      id = R.id.rv_vav_block;
      RecyclerView rvVavBlock = rootView.findViewById(id);
      if (rvVavBlock == null) {
        break missingId;
      }

      id = R.id.tv_vav_block_header;
      TextView tvVavBlockHeader = rootView.findViewById(id);
      if (tvVavBlockHeader == null) {
        break missingId;
      }

      return new LayoutPdpVavBlockBinding((LinearLayout) rootView, llVavBlocksOutofstock, rvVavBlock,
          tvVavBlockHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
