/*
 * Wraps the inflated cart VIP gold layout so callers reach its views through final fields instead
 * of repeated lookups. Both inflate overloads inflate R.layout.layout_cart_vip_gold and hand the
 * root to bind. bind resolves seven child ids in a fixed order and builds the instance only when
 * all are found. The root itself doubles as rlUpgradeVipGold, so that field and getRoot return the
 * same RelativeLayout.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutCartVipGoldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCartVipGold;

  @NonNull
  public final ImageView ivCartVipGoldInfo;

  @NonNull
  public final RelativeLayout rlUpgradeVipGold;

  @NonNull
  public final Switch switchVipGold;

  @NonNull
  public final TextView tvCartVipGold;

  @NonNull
  public final TextView tvCartVipGoldInfo;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvPrice;

  private LayoutCartVipGoldBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCartVipGold, @NonNull ImageView ivCartVipGoldInfo,
      @NonNull RelativeLayout rlUpgradeVipGold, @NonNull Switch switchVipGold,
      @NonNull TextView tvCartVipGold, @NonNull TextView tvCartVipGoldInfo, @NonNull TextView tvMrp,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivCartVipGold = ivCartVipGold;
    this.ivCartVipGoldInfo = ivCartVipGoldInfo;
    this.rlUpgradeVipGold = rlUpgradeVipGold;
    this.switchVipGold = switchVipGold;
    this.tvCartVipGold = tvCartVipGold;
    this.tvCartVipGoldInfo = tvCartVipGoldInfo;
    this.tvMrp = tvMrp;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartVipGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartVipGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below by addView, so attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_cart_vip_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartVipGoldBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single error exit: any lookup that returns null breaks out, and
    // id still holds the id that failed. For example, if tv_mrp is absent but the five earlier
    // lookups succeed, the exception message ends in the resource name for tv_mrp.
    missingId: {
      id = R.id.iv_cart_vip_gold;
      ImageView ivCartVipGold = rootView.findViewById(id);
      if (ivCartVipGold == null) {
        break missingId;
      }

      id = R.id.iv_cart_vip_gold_info;
      ImageView ivCartVipGoldInfo = rootView.findViewById(id);
      if (ivCartVipGoldInfo == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so the root's own id is never checked. A root
      // that is not a RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout rlUpgradeVipGold = (RelativeLayout) rootView;

      id = R.id.switch_vip_gold;
      Switch switchVipGold = rootView.findViewById(id);
      if (switchVipGold == null) {
        break missingId;
      }

      id = R.id.tv_cart_vip_gold;
      TextView tvCartVipGold = rootView.findViewById(id);
      if (tvCartVipGold == null) {
        break missingId;
      }

      id = R.id.tv_cart_vip_gold_info;
      TextView tvCartVipGoldInfo = rootView.findViewById(id);
      if (tvCartVipGoldInfo == null) {
        break missingId;
      }

      id = R.id.tv_mrp;
      TextView tvMrp = rootView.findViewById(id);
      if (tvMrp == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new LayoutCartVipGoldBinding((RelativeLayout) rootView, ivCartVipGold,
          ivCartVipGoldInfo, rlUpgradeVipGold, switchVipGold, tvCartVipGold, tvCartVipGoldInfo,
          tvMrp, tvPrice);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
