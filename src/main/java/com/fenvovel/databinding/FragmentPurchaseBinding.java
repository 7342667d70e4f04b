/*
 * Binds the fragment_purchase layout, whose root is a ScrollView, to eleven required children: two
 * ImageViews, one LinearLayout, two RelativeLayouts and six TextViews. An instance comes from
 * inflate, which creates the view tree, or from bind, for a tree that already exists. bind
 * resolves every child before the private constructor runs, so a returned instance never has a
 * null field.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class FragmentPurchaseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivSelectIssue;

  @NonNull
  public final ImageView ivSelectOrder;

  /**
   * Held as a LinearLayout; bind assigns the rl_image lookup to a LinearLayout, so the layout must
   * declare that class for this id.
   */
  @NonNull
  public final LinearLayout rlImage;

  @NonNull
  public final RelativeLayout rlSelectIssue;

  @NonNull
  public final RelativeLayout rlSelectOrder;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvImageName;

  @NonNull
  public final TextView tvRemoveImage;

  @NonNull
  public final TextView tvStillHelp;

  @NonNull
  public final TextView tvTextSelectIssue;

  @NonNull
  public final TextView tvTextSelectOrder;

  private FragmentPurchaseBinding(@NonNull ScrollView rootView, @NonNull ImageView ivSelectIssue,
      @NonNull ImageView ivSelectOrder, @NonNull LinearLayout rlImage,
      @NonNull RelativeLayout rlSelectIssue, @NonNull RelativeLayout rlSelectOrder,
      @NonNull TextView tvHelp, @NonNull TextView tvImageName, @NonNull TextView tvRemoveImage,
      @NonNull TextView tvStillHelp, @NonNull TextView tvTextSelectIssue,
      @NonNull TextView tvTextSelectOrder) {
    this.rootView = rootView;
    this.ivSelectIssue = ivSelectIssue;
    this.ivSelectOrder = ivSelectOrder;
    this.rlImage = rlImage;
    this.rlSelectIssue = rlSelectIssue;
    this.rlSelectOrder = rlSelectOrder;
    this.tvHelp = tvHelp;
    this.tvImageName = tvImageName;
    this.tvRemoveImage = tvRemoveImage;
    this.tvStillHelp = tvStillHelp;
    this.tvTextSelectIssue = tvTextSelectIssue;
    this.tvTextSelectOrder = tvTextSelectOrder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same attached tree, while the
    // value returned by the inflater is the bound root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value survives a break and can name the
    // missing view.
    int id;
    missingId: {
      // Lookups run in field order; on the first null, the break skips the remaining lookups and
      // the constructor call.
      id = R.id.iv_select_issue;
      ImageView ivSelectIssue = rootView.findViewById(id);
      if (ivSelectIssue == null) {
        break missingId;
      }

      id = R.id.iv_select_order;
      ImageView ivSelectOrder = rootView.findViewById(id);
      if (ivSelectOrder == null) {
        break missingId;
      }

      id = R.id.rl_image;
      LinearLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rl_select_issue;
      RelativeLayout rlSelectIssue = rootView.findViewById(id);
      if (rlSelectIssue == null) {
        break missingId;
      }

      id = R.id.rl_select_order;
      RelativeLayout rlSelectOrder = rootView.findViewById(id);
      if (rlSelectOrder == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_image_name;
      TextView tvImageName = rootView.findViewById(id);
      if (tvImageName == null) {
        break missingId;
      }

      id = R.id.tv_remove_image;
      TextView tvRemoveImage = rootView.findViewById(id);
      if (tvRemoveImage == null) {
        break missingId;
      }

      id = R.id.tv_still_help;
      TextView tvStillHelp = rootView.findViewById(id);
      if (tvStillHelp == null) {
        break missingId;
      }

      id = R.id.tv_text_select_issue;
      TextView tvTextSelectIssue = rootView.findViewById(id);
      if (tvTextSelectIssue == null) {
        break missingId;
      }

      id = R.id.tv_text_select_order;
      TextView tvTextSelectOrder = rootView.findViewById(id);
      if (tvTextSelectOrder == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; the cast assumes a ScrollView
      // root.
      return new FragmentPurchaseBinding((ScrollView) rootView, ivSelectIssue, ivSelectOrder,
          rlImage, rlSelectIssue, rlSelectOrder, tvHelp, tvImageName, tvRemoveImage, tvStillHelp,
          tvTextSelectIssue, tvTextSelectOrder);
    }
    // Example: if only tv_still_help is absent, the eight earlier lookups succeed, id is
    // R.id.tv_still_help at the break, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
