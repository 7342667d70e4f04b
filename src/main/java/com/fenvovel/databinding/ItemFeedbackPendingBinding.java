/*
 * Holds typed references to the item_feedback_pending layout: its CardView root and fourteen child
 * views, set once in final fields. Inflation goes through the inflate overloads into bind, or an
 * existing tree goes to bind directly; bind looks up each required id in order and builds the
 * instance through the private constructor only if none is missing. A missing id ends the lookups
 * and raises an exception naming that id, so a partial binding is never returned.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ItemFeedbackPendingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The field shares its name with the widget type; in declarations Java still reads LinearLayout
   * as the type, but in expressions within this class the name refers to this field.
   */
  @NonNull
  public final LinearLayout LinearLayout;

  @NonNull
  public final LinearLayout mainLay;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout trOrderNumber;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvAmountPaid;

  @NonNull
  public final TextView tvShowDetails;

  /**
   * Only bind calls this, and only with views it has checked for null.
   */
  private ItemFeedbackPendingBinding(@NonNull CardView rootView,
      @NonNull LinearLayout LinearLayout, @NonNull LinearLayout mainLay, @NonNull TextView name,
      @NonNull TextView orderDate, @NonNull TextView orderNo, @NonNull ImageView productImage,
      @NonNull TextView status, @NonNull LinearLayout trOrderNumber, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv5,
      @NonNull TextView tvAmountPaid, @NonNull TextView tvShowDetails) {
    this.rootView = rootView;
    this.LinearLayout = LinearLayout;
    this.mainLay = mainLay;
    this.name = name;
    this.orderDate = orderDate;
    this.orderNo = orderNo;
    this.productImage = productImage;
    this.status = status;
    this.trOrderNumber = trOrderNumber;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv5 = tv5;
    this.tvAmountPaid = tvAmountPaid;
    this.tvShowDetails = tvShowDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns the layout root rather than the
    // parent; the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_feedback_pending, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackPendingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.LinearLayout;
      // The local variable also takes the type's name; the declarations after it still compile
      // because the type position of a declaration is read as a type, not a variable.
      LinearLayout LinearLayout = rootView.findViewById(id);
      if (LinearLayout == null) {
        break missingId;
      }

      id = R.id.main_lay;
      LinearLayout mainLay = rootView.findViewById(id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = rootView.findViewById(id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tr_orderNumber;
      LinearLayout trOrderNumber = rootView.findViewById(id);
      if (trOrderNumber == null) {
        break missingId;
      }

      // If tv1 and tv3 were both absent, the search stops here and only tv1 is named in the
      // exception, because later ids are not looked up.
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_amount_paid;
      TextView tvAmountPaid = rootView.findViewById(id);
      if (tvAmountPaid == null) {
        break missingId;
      }

      id = R.id.tv_showDetails;
      TextView tvShowDetails = rootView.findViewById(id);
      if (tvShowDetails == null) {
        break missingId;
      }

      // Casting to CardView fails with ClassCastException when a tree with all fourteen ids has a
      // different root type.
      return new ItemFeedbackPendingBinding((CardView) rootView, LinearLayout, mainLay, name,
          orderDate, orderNo, productImage, status, trOrderNumber, tv1, tv2, tv3, tv5, tvAmountPaid,
          tvShowDetails);
    }
    // The numeric id of the failed lookup is turned into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
