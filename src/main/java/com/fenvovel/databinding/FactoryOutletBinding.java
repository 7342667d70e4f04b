/*
 * Binds the factory_outlet layout, whose root is a RelativeLayout, to one public final field per
 * required child view. These range from image views and text fields to scroll containers, a
 * ViewPager and the app's own view classes. inflate creates the view tree and hands the root to
 * bind. bind resolves every child by ID, one after another in alphabetical order of ID, and gives
 * up at the first ID not found, throwing with that ID's resource name. bind is the only caller of
 * the private constructor, so a binding exists only when all lookups succeeded, and its fields are
 * never null.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvovel.R;
import com.fenvovel.adapter.CirclePageIndicator;
import com.fenvovel.view.CustomListView;
import com.fenvovel.view.ObservableScrollView;

public final class FactoryOutletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final RelativeLayout bannerLay;

  /**
   * charHeader and charHeaderMain, like the other Main and Top pairs below, are separate IDs, and
   * both members of each pair are required.
   */
  @NonNull
  public final LinearLayout charHeader;

  @NonNull
  public final LinearLayout charHeaderMain;

  @NonNull
  public final LinearLayout charLay;

  @NonNull
  public final LinearLayout charLayTop;

  @NonNull
  public final HorizontalScrollView charScroll;

  @NonNull
  public final HorizontalScrollView charScrollMain;

  @NonNull
  public final ImageView clearableButtonClear;

  @NonNull
  public final ImageView clearableButtonClearMain;

  /**
   * Declared as plain View, so the divider ID may sit on a view of any class without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  /**
   * CirclePageIndicator, CustomListView and ObservableScrollView are app classes. The layout must
   * declare these IDs with those classes or subclasses, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final CustomListView listBrand;

  @NonNull
  public final LinearLayout listCategory;

  /**
   * Found under load_more_progressBar, an ID with a mixed-case ending that must match the layout
   * exactly, and typed as RelativeLayout.
   */
  @NonNull
  public final RelativeLayout loadMoreProgressBar;

  @NonNull
  public final ObservableScrollView scroll;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final ImageView searchImgMain;

  @NonNull
  public final RelativeLayout searchLay;

  @NonNull
  public final RelativeLayout searchLayMain;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final EditText searchTextMain;

  @NonNull
  public final TextView shopByBrand;

  @NonNull
  public final TextView shopByBrandTop;

  @NonNull
  public final TextView shopByCat;

  @NonNull
  public final TextView shopByCatTop;

  @NonNull
  public final LinearLayout subheaderLay;

  @NonNull
  public final LinearLayout subheaderLayTop;

  @NonNull
  public final LinearLayout subheaderLayTopMain;

  @NonNull
  public final TextView txtError;

  /**
   * This is the androidx ViewPager, so a layout declaring another pager class under view_pager
   * fails the typed lookup.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the root plus the 33 child views in the same order bind finds them. Only bind calls
   * this, after checking each argument for null; the constructor itself stores them without
   * checks.
   */
  private FactoryOutletBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowLeft,
      @NonNull ImageView arrowRight, @NonNull ImageView bannerImage,
      @NonNull RelativeLayout bannerLay, @NonNull LinearLayout charHeader,
      @NonNull LinearLayout charHeaderMain, @NonNull LinearLayout charLay,
      @NonNull LinearLayout charLayTop, @NonNull HorizontalScrollView charScroll,
      @NonNull HorizontalScrollView charScrollMain, @NonNull ImageView clearableButtonClear,
      @NonNull ImageView clearableButtonClearMain, @NonNull View divider,
      @NonNull CirclePageIndicator indicator, @NonNull CustomListView listBrand,
      @NonNull LinearLayout listCategory, @NonNull RelativeLayout loadMoreProgressBar,
      @NonNull ObservableScrollView scroll, @NonNull ImageView searchImg,
      @NonNull ImageView searchImgMain, @NonNull RelativeLayout searchLay,
      @NonNull RelativeLayout searchLayMain, @NonNull EditText searchText,
      @NonNull EditText searchTextMain, @NonNull TextView shopByBrand,
      @NonNull TextView shopByBrandTop, @NonNull TextView shopByCat,
      @NonNull TextView shopByCatTop, @NonNull LinearLayout subheaderLay,
      @NonNull LinearLayout subheaderLayTop, @NonNull LinearLayout subheaderLayTopMain,
      @NonNull TextView txtError, @NonNull ViewPager viewPager) {
    // The constructor only assigns fields and touches no view, so building a binding leaves the
    // tree unchanged.
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.bannerImage = bannerImage;
    this.bannerLay = bannerLay;
    this.charHeader = charHeader;
    this.charHeaderMain = charHeaderMain;
    this.charLay = charLay;
    this.charLayTop = charLayTop;
    this.charScroll = charScroll;
    this.charScrollMain = charScrollMain;
    this.clearableButtonClear = clearableButtonClear;
    this.clearableButtonClearMain = clearableButtonClearMain;
    this.divider = divider;
    this.indicator = indicator;
    this.listBrand = listBrand;
    this.listCategory = listCategory;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.scroll = scroll;
    this.searchImg = searchImg;
    this.searchImgMain = searchImgMain;
    this.searchLay = searchLay;
    this.searchLayMain = searchLayMain;
    this.searchText = searchText;
    this.searchTextMain = searchTextMain;
    this.shopByBrand = shopByBrand;
    this.shopByBrandTop = shopByBrandTop;
    this.shopByCat = shopByCat;
    this.shopByCatTop = shopByCatTop;
    this.subheaderLay = subheaderLay;
    this.subheaderLayTop = subheaderLayTop;
    this.subheaderLayTopMain = subheaderLayTopMain;
    this.txtError = txtError;
    this.viewPager = viewPager;
  }

  /**
   * The return type narrows ViewBinding's View to RelativeLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the caller adds getRoot() to a
   * container itself.
   */
  @NonNull
  public static FactoryOutletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so bind receives the layout's own root rather than
   * parent. Had the inflater attached, it would return parent, and the RelativeLayout cast in bind
   * would apply to the wrong view.
   */
  @NonNull
  public static FactoryOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.factory_outlet, parent, false);
    // addView dereferences parent, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FactoryOutletBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for every failure: each check breaks to the shared throw
    // below instead of repeating it.
    missingId: {
      // findViewById searches the root and all its descendants, so a matching ID on the root
      // itself also counts.
      id = R.id.arrow_left;
      ImageView arrowLeft = rootView.findViewById(id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = rootView.findViewById(id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      // banner_lay is a RelativeLayout while banner_image is an ImageView; each lookup's target
      // type is fixed by its local variable.
      id = R.id.banner_lay;
      RelativeLayout bannerLay = rootView.findViewById(id);
      if (bannerLay == null) {
        break missingId;
      }

      id = R.id.char_header;
      LinearLayout charHeader = rootView.findViewById(id);
      if (charHeader == null) {
        break missingId;
      }

      id = R.id.char_header_main;
      LinearLayout charHeaderMain = rootView.findViewById(id);
      if (charHeaderMain == null) {
        break missingId;
      }

      id = R.id.char_lay;
      LinearLayout charLay = rootView.findViewById(id);
      if (charLay == null) {
        break missingId;
      }

      id = R.id.char_lay_top;
      LinearLayout charLayTop = rootView.findViewById(id);
      if (charLayTop == null) {
        break missingId;
      }

      id = R.id.char_scroll;
      HorizontalScrollView charScroll = rootView.findViewById(id);
      if (charScroll == null) {
        break missingId;
      }

      id = R.id.char_scroll_main;
      HorizontalScrollView charScrollMain = rootView.findViewById(id);
      if (charScrollMain == null) {
        break missingId;
      }

      id = R.id.clearable_button_clear;
      ImageView clearableButtonClear = rootView.findViewById(id);
      if (clearableButtonClear == null) {
        break missingId;
      }

      id = R.id.clearable_button_clear_main;
      ImageView clearableButtonClearMain = rootView.findViewById(id);
      if (clearableButtonClearMain == null) {
        break missingId;
      }

      // Any View satisfies this lookup, so only a missing divider ID, never a type mismatch, can
      // fail it.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // If the layout declares indicator with another class, the generic findViewById cast throws
      // ClassCastException here rather than taking the missing-view path.
      id = R.id.indicator;
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // listBrand is typed CustomListView while listCategory is a plain LinearLayout, so the two
      // lists are bound with different classes.
      id = R.id.list_brand;
      CustomListView listBrand = rootView.findViewById(id);
      if (listBrand == null) {
        break missingId;
      }

      id = R.id.list_category;
      LinearLayout listCategory = rootView.findViewById(id);
      if (listCategory == null) {
        break missingId;
      }

      id = R.id.load_more_progressBar;
      RelativeLayout loadMoreProgressBar = rootView.findViewById(id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      id = R.id.scroll;
      ObservableScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = rootView.findViewById(id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.search_img_main;
      ImageView searchImgMain = rootView.findViewById(id);
      if (searchImgMain == null) {
        break missingId;
      }

      id = R.id.search_lay;
      RelativeLayout searchLay = rootView.findViewById(id);
      if (searchLay == null) {
        break missingId;
      }

      id = R.id.search_lay_main;
      RelativeLayout searchLayMain = rootView.findViewById(id);
      if (searchLayMain == null) {
        break missingId;
      }

      // Both search text fields are required; a layout that drops either one makes bind throw,
      // naming that ID.
      id = R.id.search_text;
      EditText searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.search_text_main;
      EditText searchTextMain = rootView.findViewById(id);
      if (searchTextMain == null) {
        break missingId;
      }

      id = R.id.shop_by_brand;
      TextView shopByBrand = rootView.findViewById(id);
      if (shopByBrand == null) {
        break missingId;
      }

      id = R.id.shop_by_brand_top;
      TextView shopByBrandTop = rootView.findViewById(id);
      if (shopByBrandTop == null) {
        break missingId;
      }

      id = R.id.shop_by_cat;
      TextView shopByCat = rootView.findViewById(id);
      if (shopByCat == null) {
        break missingId;
      }

      id = R.id.shop_by_cat_top;
      TextView shopByCatTop = rootView.findViewById(id);
      if (shopByCatTop == null) {
        break missingId;
      }

      id = R.id.subheader_lay;
      LinearLayout subheaderLay = rootView.findViewById(id);
      if (subheaderLay == null) {
        break missingId;
      }

      id = R.id.subheader_lay_top;
      LinearLayout subheaderLayTop = rootView.findViewById(id);
      if (subheaderLayTop == null) {
        break missingId;
      }

      id = R.id.subheader_lay_top_main;
      LinearLayout subheaderLayTopMain = rootView.findViewById(id);
      if (subheaderLayTopMain == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = rootView.findViewById(id);
      if (txtError == null) {
        break missingId;
      }

      // view_pager is last in the order, so when it alone is missing, every earlier lookup has
      // already run before the throw.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order.
      // Swapping two of the same type, such as searchText and searchTextMain, would still compile
      // yet bind the wrong views.
      return new FactoryOutletBinding((RelativeLayout) rootView, arrowLeft, arrowRight, bannerImage,
          bannerLay, charHeader, charHeaderMain, charLay, charLayTop, charScroll, charScrollMain,
          clearableButtonClear, clearableButtonClearMain, divider, indicator, listBrand,
          listCategory, loadMoreProgressBar, scroll, searchImg, searchImgMain, searchLay,
          searchLayMain, searchText, searchTextMain, shopByBrand, shopByBrandTop, shopByCat,
          shopByCatTop, subheaderLay, subheaderLayTop, subheaderLayTopMain, txtError, viewPager);
    }
    // As a worked case, a layout with every ID except txt_error passes the first 31 checks and
    // fails the 32nd. It breaks with id at R.id.txt_error and throws with that ID's full resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
