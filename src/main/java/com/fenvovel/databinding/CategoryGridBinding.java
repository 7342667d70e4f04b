/*
 * Binds the category_grid layout, with a LinearLayout root, to a panel, a grid, an image and a
 * text view. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * four ids in a fixed order and stops at the first one missing, reporting it by resource name. On
 * success it passes the root and the four views to the private constructor, and the resulting
 * binding keeps them as final fields.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class CategoryGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalised field name mirrors the layout id CategoriesPanel as it stands.
   */
  @NonNull
  public final RelativeLayout CategoriesPanel;

  @NonNull
  public final GridView gridView123;

  @NonNull
  public final ImageView rightimage1;

  @NonNull
  public final TextView text1;

  /**
   * Called only from bind once all four views are found, so no field is ever null.
   */
  private CategoryGridBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout CategoriesPanel, @NonNull GridView gridView123,
      @NonNull ImageView rightimage1, @NonNull TextView text1) {
    this.rootView = rootView;
    this.CategoriesPanel = CategoriesPanel;
    this.gridView123 = gridView123;
    this.rightimage1 = rightimage1;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from its XML until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attaching happens below so bind
    // receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.category_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      // First in the lookup order, so when several ids are absent the panel is the one reported.
      id = R.id.CategoriesPanel;
      RelativeLayout CategoriesPanel = (RelativeLayout) rootView.findViewById(id);
      if (CategoriesPanel == null) {
        break missingId;
      }

      id = R.id.gridView123;
      // Returns null, not a ClassCastException, when the id is absent; a view of another class
      // with this id would fail at the cast instead.
      GridView gridView123 = (GridView) rootView.findViewById(id);
      if (gridView123 == null) {
        break missingId;
      }

      id = R.id.rightimage1;
      ImageView rightimage1 = (ImageView) rootView.findViewById(id);
      if (rightimage1 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the cast runs only after all four lookups succeed.
      return new CategoryGridBinding((LinearLayout) rootView, CategoriesPanel, gridView123,
          rightimage1, text1);
    }
    // id holds the lookup that broke out of the block, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
