/*
 * Wraps a TableRow of a product condition table that holds four text cells and two plain View
 * elements. inflate builds the row and hands it to bind, which looks up all six children by ID in
 * a fixed order. If one is absent, bind throws, naming the first missing one, instead of returning
 * a partly filled binding.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class LayoutRowProductConditionTableBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  @NonNull
  public final TextView tvType4;

  /**
   * Typed as plain View, so any view class carrying the view2 or view3 ID satisfies the lookup
   * without a cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private LayoutRowProductConditionTableBinding(@NonNull TableRow rootView,
      @NonNull TextView tvType1, @NonNull TextView tvType2, @NonNull TextView tvType3,
      @NonNull TextView tvType4, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.tvType4 = tvType4;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRowProductConditionTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must add getRoot to a table itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowProductConditionTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so bind receives the TableRow itself; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_row_product_condition_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowProductConditionTableBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      TextView tvType1 = rootView.findViewById(R.id.tv_type1);
      if (tvType1 == null) {
        id = R.id.tv_type1;
        break missingId;
      }
      TextView tvType2 = rootView.findViewById(R.id.tv_type2);
      if (tvType2 == null) {
        id = R.id.tv_type2;
        break missingId;
      }
      TextView tvType3 = rootView.findViewById(R.id.tv_type3);
      if (tvType3 == null) {
        id = R.id.tv_type3;
        break missingId;
      }
      TextView tvType4 = rootView.findViewById(R.id.tv_type4);
      if (tvType4 == null) {
        id = R.id.tv_type4;
        break missingId;
      }
      // The two plain View lookups come after all four text cells, so a row missing both tv_type2
      // and view3 reports tv_type2.
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        id = R.id.view2;
        break missingId;
      }
      View view3 = rootView.findViewById(R.id.view3);
      if (view3 == null) {
        id = R.id.view3;
        break missingId;
      }
      return new LayoutRowProductConditionTableBinding((TableRow) rootView, tvType1, tvType2,
          tvType3, tvType4, view2, view3);
    }
    // For example, a missing view2 gives a NullPointerException whose message ends with the full
    // resource name of R.id.view2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
