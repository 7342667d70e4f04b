/*
 * Wraps the pincode_non_servicable_block layout so callers can reach ten child views through final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each child by ID and stops at the first one that is absent. bind can
 * also be called directly on a tree inflated elsewhere. The fields are set once in the private
 * constructor, so a binding stays tied to the one tree it was built from.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class PincodeNonServicableBlockBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to LinearLayout, so a
   * layout whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dropAtStoreLl;

  @NonNull
  public final RelativeLayout dropAtStoreRl;

  @NonNull
  public final TextView hubAddress;

  @NonNull
  public final TextView nearestStoreLink;

  @NonNull
  public final RadioButton nssDropAtStore;

  @NonNull
  public final TextView nssDropAtStoreCreditVal;

  @NonNull
  public final TextView nssDropAtStoreInfo;

  @NonNull
  public final RadioButton nssSelfCourier;

  @NonNull
  public final TextView nssSelfCourierCreditVal;

  @NonNull
  public final TextView txtMsg;

  private PincodeNonServicableBlockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dropAtStoreLl, @NonNull RelativeLayout dropAtStoreRl,
      @NonNull TextView hubAddress, @NonNull TextView nearestStoreLink,
      @NonNull RadioButton nssDropAtStore, @NonNull TextView nssDropAtStoreCreditVal,
      @NonNull TextView nssDropAtStoreInfo, @NonNull RadioButton nssSelfCourier,
      @NonNull TextView nssSelfCourierCreditVal, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.dropAtStoreLl = dropAtStoreLl;
    this.dropAtStoreRl = dropAtStoreRl;
    this.hubAddress = hubAddress;
    this.nearestStoreLink = nearestStoreLink;
    this.nssDropAtStore = nssDropAtStore;
    this.nssDropAtStoreCreditVal = nssDropAtStoreCreditVal;
    this.nssDropAtStoreInfo = nssDropAtStoreInfo;
    this.nssSelfCourier = nssSelfCourier;
    this.nssSelfCourierCreditVal = nssSelfCourierCreditVal;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PincodeNonServicableBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PincodeNonServicableBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match its type.
    // Attaching is deferred with false and done once by addView below. With attachToParent true
    // the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pincode_non_servicable_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PincodeNonServicableBlockBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before every lookup, so after any break it still
    // holds the ID of the view that was not found; the exception message below is built from it.
    int id;
    missingId: {
      id = R.id.drop_at_store_ll;
      // findViewById checks rootView and its descendants. The assignment casts to the declared
      // type, so a view with this ID but another class throws ClassCastException instead of
      // breaking out.
      LinearLayout dropAtStoreLl = rootView.findViewById(id);
      if (dropAtStoreLl == null) {
        break missingId;
      }

      id = R.id.drop_at_store_rl;
      RelativeLayout dropAtStoreRl = rootView.findViewById(id);
      if (dropAtStoreRl == null) {
        break missingId;
      }

      id = R.id.hub_address;
      TextView hubAddress = rootView.findViewById(id);
      if (hubAddress == null) {
        break missingId;
      }

      id = R.id.nearest_store_link;
      TextView nearestStoreLink = rootView.findViewById(id);
      if (nearestStoreLink == null) {
        break missingId;
      }

      id = R.id.nss_drop_at_store;
      RadioButton nssDropAtStore = rootView.findViewById(id);
      if (nssDropAtStore == null) {
        break missingId;
      }

      id = R.id.nss_drop_at_store_credit_val;
      TextView nssDropAtStoreCreditVal = rootView.findViewById(id);
      if (nssDropAtStoreCreditVal == null) {
        break missingId;
      }

      id = R.id.nss_drop_at_store_info;
      TextView nssDropAtStoreInfo = rootView.findViewById(id);
      if (nssDropAtStoreInfo == null) {
        break missingId;
      }

      id = R.id.nss_self_courier;
      RadioButton nssSelfCourier = rootView.findViewById(id);
      if (nssSelfCourier == null) {
        break missingId;
      }

      id = R.id.nss_selfCourier_credit_val;
      TextView nssSelfCourierCreditVal = rootView.findViewById(id);
      if (nssSelfCourierCreditVal == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. Several arguments share the type TextView, so
      // swapping two here would compile but wire the wrong views to the fields.
      return new PincodeNonServicableBlockBinding((LinearLayout) rootView, dropAtStoreLl,
          dropAtStoreRl, hubAddress, nearestStoreLink, nssDropAtStore, nssDropAtStoreCreditVal,
          nssDropAtStoreInfo, nssSelfCourier, nssSelfCourierCreditVal, txtMsg);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if only
    // the last lookup failed, the name ends in id/txt_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
