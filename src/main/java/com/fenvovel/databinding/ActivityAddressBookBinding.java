/*
 * Inflates the address-book layout and holds typed references to its list, progress bar, save
 * button, footer and header layouts, two plain views and a nested toolbar binding. Both inflate
 * overloads end in bind, which looks up each required id under the root in turn. It throws a
 * NullPointerException naming the first id it cannot find, and otherwise passes every view to the
 * private constructor.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

/**
 * Instances are created only by bind, so every view field is a view found under the same root.
 */
public final class ActivityAddressBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final LinearLayout llHeaderC2b;

  @NonNull
  public final ListView lvAddress;

  @NonNull
  public final ProgressBar pbAddress;

  @NonNull
  public final LinearLayout productPriceLayout;

  /**
   * The toolbar is stored as its own binding, built from the view found at R.id.toolbar.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final View viewLayoutSeperator;

  private ActivityAddressBookBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonSave, @NonNull View divider, @NonNull LinearLayout layoutFooter,
      @NonNull LinearLayout llHeaderC2b, @NonNull ListView lvAddress,
      @NonNull ProgressBar pbAddress, @NonNull LinearLayout productPriceLayout,
      @NonNull LayoutToolbarBinding toolbar, @NonNull View viewLayoutSeperator) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.divider = divider;
    this.layoutFooter = layoutFooter;
    this.llHeaderC2b = llHeaderC2b;
    this.lvAddress = lvAddress;
    this.pbAddress = pbAddress;
    this.productPriceLayout = productPriceLayout;
    this.toolbar = toolbar;
    this.viewLayoutSeperator = viewLayoutSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams until
    // a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own RelativeLayout root for bind;
    // adding it to parent happens separately below.
    View root = inflater.inflate(R.layout.activity_address_book, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBookBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup breaks out to the throw after this block and skips the return. Ids are
    // checked in order from button_save through view_layout_seperator.
    missingId: {
      id = R.id.button_save;
      TextView buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      LinearLayout layoutFooter = rootView.findViewById(id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.ll_header_c2b;
      LinearLayout llHeaderC2b = rootView.findViewById(id);
      if (llHeaderC2b == null) {
        break missingId;
      }

      id = R.id.lv_address;
      ListView lvAddress = rootView.findViewById(id);
      if (lvAddress == null) {
        break missingId;
      }

      id = R.id.pb_address;
      ProgressBar pbAddress = rootView.findViewById(id);
      if (pbAddress == null) {
        break missingId;
      }

      id = R.id.product_price_layout;
      LinearLayout productPriceLayout = rootView.findViewById(id);
      if (productPriceLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This line runs only when the toolbar view was found, so the nested bind never receives
      // null.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.view_layout_seperator;
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new ActivityAddressBookBinding((RelativeLayout) rootView, buttonSave, divider,
          layoutFooter, llHeaderC2b, lvAddress, pbAddress, productPriceLayout, binding_toolbar,
          viewLayoutSeperator);
    }
    // getResourceName gives the full package:type/name form of the missing id for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
