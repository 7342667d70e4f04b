/*
 * Binds layout_personalized_block, a RelativeLayout root that holds a RecyclerView and three
 * TextViews. inflate creates the views and calls bind. bind first casts the root, then finds
 * rv_more_product_list, tv_homepage_personalize_title, tv_personalize_title and tv_show by id. A
 * missing view stops the binding with a NullPointerException that names it. rlPersonalizeBlock and
 * getRoot share the root.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutPersonalizedBlockBinding implements ViewBinding {
  /**
   * bind assigns the root here instead of finding a view by id, so this is the same view that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlPersonalizeBlock;

  @NonNull
  public final RecyclerView rvMoreProductList;

  @NonNull
  public final TextView tvHomepagePersonalizeTitle;

  @NonNull
  public final TextView tvPersonalizeTitle;

  @NonNull
  public final TextView tvShow;

  private LayoutPersonalizedBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlPersonalizeBlock, @NonNull RecyclerView rvMoreProductList,
      @NonNull TextView tvHomepagePersonalizeTitle, @NonNull TextView tvPersonalizeTitle,
      @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.rlPersonalizeBlock = rlPersonalizeBlock;
    this.rvMoreProductList = rvMoreProductList;
    this.tvHomepagePersonalizeTitle = tvHomepagePersonalizeTitle;
    this.tvPersonalizeTitle = tvPersonalizeTitle;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static LayoutPersonalizedBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   * The inflater is passed false either way.
   */
  @NonNull
  public static LayoutPersonalizedBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_personalized_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalizedBlockBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, reported if that view is missing.
    int id;
    missingId: {
      // This is the first step, so a root that is not a RelativeLayout throws ClassCastException
      // here before any child lookup. id is not yet assigned at this point, but every break below
      // follows an assignment, so id is always set when it is read.
      RelativeLayout rlPersonalizeBlock = (RelativeLayout) rootView;

      id = R.id.rv_more_product_list;
      RecyclerView rvMoreProductList = rootView.findViewById(id);
      if (rvMoreProductList == null) {
        break missingId;
      }

      id = R.id.tv_homepage_personalize_title;
      TextView tvHomepagePersonalizeTitle = rootView.findViewById(id);
      if (tvHomepagePersonalizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_personalize_title;
      TextView tvPersonalizeTitle = rootView.findViewById(id);
      if (tvPersonalizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      return new LayoutPersonalizedBlockBinding((RelativeLayout) rootView, rlPersonalizeBlock,
          rvMoreProductList, tvHomepagePersonalizeTitle, tvPersonalizeTitle, tvShow);
    }
    // For example, if tv_show is absent, the three earlier lookups succeed and the message names
    // tv_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
