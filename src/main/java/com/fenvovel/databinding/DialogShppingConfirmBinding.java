/*
 * Wraps the dialog_shpping_confirm layout in an object whose fields point straight at its child
 * views. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * required child by ID in a fixed order and throws on the first one absent, naming it by resource
 * name. Only bind reaches the private constructor, so every field of a returned instance is
 * non-null and fixed for its lifetime. The root view must be a LinearLayout, since bind casts it
 * to one.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class DialogShppingConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView successText;

  /**
   * Found under the ID tableLayout, the only camel-case ID among these lookups; the lookup fails
   * if the layout spells it any other way.
   */
  @NonNull
  public final LinearLayout tableLayout;

  private DialogShppingConfirmBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check,
      @NonNull TextView continueBtn, @NonNull TextView header, @NonNull TextView noBtn,
      @NonNull TextView orderDate, @NonNull TextView orderNo, @NonNull TextView productName,
      @NonNull TextView successText, @NonNull LinearLayout tableLayout) {
    this.rootView = rootView;
    this.check = check;
    this.continueBtn = continueBtn;
    this.header = header;
    this.noBtn = noBtn;
    this.orderDate = orderDate;
    this.orderNo = orderNo;
    this.productName = productName;
    this.successText = successText;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShppingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated against parent with attachToRoot false, so parent only supplies layout
   * parameters. Attaching is done afterwards by addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static DialogShppingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shpping_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShppingConfirmBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // If both continue_btn and order_no are absent, the break after the continue_btn lookup leaves
    // id at R.id.continue_btn, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.check;
      CheckBox check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      TextView continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.no_btn;
      TextView noBtn = rootView.findViewById(id);
      if (noBtn == null) {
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

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.success_text;
      TextView successText = rootView.findViewById(id);
      if (successText == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      LinearLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even though every
      // child was found.
      return new DialogShppingConfirmBinding((LinearLayout) rootView, check, continueBtn, header,
          noBtn, orderDate, orderNo, productName, successText, tableLayout);
    }
    // getResourceName turns the integer into package:type/entry form, so the message names the
    // view rather than printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
