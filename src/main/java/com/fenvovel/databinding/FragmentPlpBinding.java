/*
 * Binds the fragment_plp layout, a RelativeLayout root, to eleven typed child views: an ImageView,
 * four TextViews, a LinearLayout, a nested RelativeLayout, three RecyclerViews and a plain View.
 * Callers get an instance by inflating the layout through either inflate overload, or by passing
 * an already inflated root to bind. Both paths end in bind, which checks every child before the
 * private constructor stores them. After that the fields are final and are never looked up again.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FragmentPlpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLike;

  /**
   * Held as a TextView, as are the three numbered variants below; bind assigns each lookup to a
   * TextView variable, so a view of another class with this id throws ClassCastException.
   */
  @NonNull
  public final TextView ivLikeMessage;

  @NonNull
  public final TextView ivLikeMessageFour;

  @NonNull
  public final TextView ivLikeMessageThree;

  @NonNull
  public final TextView ivLikeMessageTwo;

  @NonNull
  public final LinearLayout llTopBlock;

  @NonNull
  public final RelativeLayout rlLiker;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvShopbylist;

  @NonNull
  public final RecyclerView rvTopBrands;

  /**
   * Held as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View viewLayoutSeperator1;

  private FragmentPlpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLike,
      @NonNull TextView ivLikeMessage, @NonNull TextView ivLikeMessageFour,
      @NonNull TextView ivLikeMessageThree, @NonNull TextView ivLikeMessageTwo,
      @NonNull LinearLayout llTopBlock, @NonNull RelativeLayout rlLiker, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvShopbylist, @NonNull RecyclerView rvTopBrands,
      @NonNull View viewLayoutSeperator1) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.ivLikeMessage = ivLikeMessage;
    this.ivLikeMessageFour = ivLikeMessageFour;
    this.ivLikeMessageThree = ivLikeMessageThree;
    this.ivLikeMessageTwo = ivLikeMessageTwo;
    this.llTopBlock = llTopBlock;
    this.rlLiker = rlLiker;
    this.rvList = rvList;
    this.rvShopbylist = rvShopbylist;
    this.rvTopBrands = rvTopBrands;
    this.viewLayoutSeperator1 = viewLayoutSeperator1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlpBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, the root gets no layout parameters from a container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false for attaching lets the inflater build the root's layout parameters
    // from parent; attaching is done separately afterward.
    View root = inflater.inflate(R.layout.fragment_plp, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, then breaks out of this block on null, so the later lookups are
    // skipped and id names the first missing child; the lookup order matches the constructor's
    // arguments.
    missingId: {
      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_like_message;
      TextView ivLikeMessage = rootView.findViewById(id);
      if (ivLikeMessage == null) {
        break missingId;
      }

      id = R.id.iv_like_message_four;
      TextView ivLikeMessageFour = rootView.findViewById(id);
      if (ivLikeMessageFour == null) {
        break missingId;
      }

      id = R.id.iv_like_message_three;
      TextView ivLikeMessageThree = rootView.findViewById(id);
      if (ivLikeMessageThree == null) {
        break missingId;
      }

      id = R.id.iv_like_message_two;
      TextView ivLikeMessageTwo = rootView.findViewById(id);
      if (ivLikeMessageTwo == null) {
        break missingId;
      }

      id = R.id.ll_top_block;
      LinearLayout llTopBlock = rootView.findViewById(id);
      if (llTopBlock == null) {
        break missingId;
      }

      id = R.id.rl_liker;
      RelativeLayout rlLiker = rootView.findViewById(id);
      if (rlLiker == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_shopbylist;
      RecyclerView rvShopbylist = rootView.findViewById(id);
      if (rvShopbylist == null) {
        break missingId;
      }

      id = R.id.rv_topBrands;
      RecyclerView rvTopBrands = rootView.findViewById(id);
      if (rvTopBrands == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator1;
      View viewLayoutSeperator1 = rootView.findViewById(id);
      if (viewLayoutSeperator1 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes the inflated root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new FragmentPlpBinding((RelativeLayout) rootView, ivLike, ivLikeMessage,
          ivLikeMessageFour, ivLikeMessageThree, ivLikeMessageTwo, llTopBlock, rlLiker, rvList,
          rvShopbylist, rvTopBrands, viewLayoutSeperator1);
    }
    // Example: with iv_like and iv_like_message present but iv_like_message_four absent, the break
    // leaves id as R.id.iv_like_message_four and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
