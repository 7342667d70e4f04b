/*
 * Holds typed references to the views of the activity_c2b layout, so screen code reads fields
 * instead of calling findViewById again. An instance is made either by inflate, which inflates the
 * layout and then passes its root to bind, or by calling bind directly on a view tree that already
 * exists. bind looks up each required child by id in a fixed order and builds the object only when
 * every lookup succeeds. The first view it cannot find stops the lookups with an exception naming
 * that id. The toolbar child is wrapped in its own LayoutToolbarBinding instead of being kept as a
 * raw view.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivityC2bBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind only casts it to RelativeLayout, so a layout whose top element
   * is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llHeaderC2b;

  @NonNull
  public final LinearLayout llQuestionfrom;

  @NonNull
  public final LinearLayout llWebview;

  @NonNull
  public final Spinner moreQuestionsSpinnerBrand;

  @NonNull
  public final Spinner moreQuestionsSpinnerModel;

  @NonNull
  public final LinearLayout productPriceLayout;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final RelativeLayout rlParentBrand;

  @NonNull
  public final RelativeLayout rlParentModel;

  /**
   * Same object as rootView, because bind takes it from the root and does not look it up by id. It
   * and getRoot() always return one view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Binding for the included toolbar layout, not the included view itself. Its own fields reach
   * the toolbar's children.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vSpnrBg1;

  @NonNull
  public final View vSpnrBg2;

  @NonNull
  public final View viewLayoutSeperator;

  @NonNull
  public final WebView webvKeyFeatures;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityC2bBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout llHeaderC2b,
      @NonNull LinearLayout llQuestionfrom, @NonNull LinearLayout llWebview,
      @NonNull Spinner moreQuestionsSpinnerBrand, @NonNull Spinner moreQuestionsSpinnerModel,
      @NonNull LinearLayout productPriceLayout, @NonNull LinearLayout questionLayout,
      @NonNull RelativeLayout rlParentBrand, @NonNull RelativeLayout rlParentModel,
      @NonNull RelativeLayout rlRoot, @NonNull ScrollView scrollview,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvSubmit, @NonNull View vSpnrBg1,
      @NonNull View vSpnrBg2, @NonNull View viewLayoutSeperator, @NonNull WebView webvKeyFeatures) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutTop = layoutTop;
    this.llHeaderC2b = llHeaderC2b;
    this.llQuestionfrom = llQuestionfrom;
    this.llWebview = llWebview;
    this.moreQuestionsSpinnerBrand = moreQuestionsSpinnerBrand;
    this.moreQuestionsSpinnerModel = moreQuestionsSpinnerModel;
    this.productPriceLayout = productPriceLayout;
    this.questionLayout = questionLayout;
    this.rlParentBrand = rlParentBrand;
    this.rlParentModel = rlParentModel;
    this.rlRoot = rlRoot;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.tvSubmit = tvSubmit;
    this.vSpnrBg1 = vSpnrBg1;
    this.vSpnrBg2 = vSpnrBg2;
    this.viewLayoutSeperator = viewLayoutSeperator;
    this.webvKeyFeatures = webvKeyFeatures;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes in the XML have no container to be resolved
   * against.
   */
  @NonNull
  public static ActivityC2bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityC2bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies matching LayoutParams, and
    // addView below does the attaching, so bind always gets the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_c2b, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityC2bBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, and reaching the return means
    // all views were found. The lookups run in this order, so when two views are missing only the
    // earlier one is reported.
    missingId: {
      id = R.id.card_view;
      // findViewById searches rootView and all its descendants. If an id occurs more than once in
      // the tree, only one match is bound.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_header_c2b;
      LinearLayout llHeaderC2b = rootView.findViewById(id);
      if (llHeaderC2b == null) {
        break missingId;
      }

      id = R.id.ll_questionfrom;
      LinearLayout llQuestionfrom = rootView.findViewById(id);
      if (llQuestionfrom == null) {
        break missingId;
      }

      id = R.id.ll_webview;
      LinearLayout llWebview = rootView.findViewById(id);
      if (llWebview == null) {
        break missingId;
      }

      id = R.id.more_questions_spinner_brand;
      Spinner moreQuestionsSpinnerBrand = rootView.findViewById(id);
      if (moreQuestionsSpinnerBrand == null) {
        break missingId;
      }

      id = R.id.more_questions_spinner_model;
      Spinner moreQuestionsSpinnerModel = rootView.findViewById(id);
      if (moreQuestionsSpinnerModel == null) {
        break missingId;
      }

      id = R.id.product_price_layout;
      LinearLayout productPriceLayout = rootView.findViewById(id);
      if (productPriceLayout == null) {
        break missingId;
      }

      id = R.id.question_layout;
      LinearLayout questionLayout = rootView.findViewById(id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.rl_parent_brand;
      RelativeLayout rlParentBrand = rootView.findViewById(id);
      if (rlParentBrand == null) {
        break missingId;
      }

      id = R.id.rl_parent_model;
      RelativeLayout rlParentModel = rootView.findViewById(id);
      if (rlParentModel == null) {
        break missingId;
      }

      // No lookup and no null check, so this step cannot break out of the block. A root that is
      // not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is the root of an included layout. It is then handed
      // to LayoutToolbarBinding.bind, and any missing-view exception from that call passes out of
      // this method unchanged.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_spnrBg1;
      View vSpnrBg1 = rootView.findViewById(id);
      if (vSpnrBg1 == null) {
        break missingId;
      }

      id = R.id.v_spnrBg2;
      View vSpnrBg2 = rootView.findViewById(id);
      if (vSpnrBg2 == null) {
        break missingId;
      }

      id = R.id.view_layout_seperator;
      View viewLayoutSeperator = rootView.findViewById(id);
      if (viewLayoutSeperator == null) {
        break missingId;
      }

      id = R.id.webv_key_features;
      WebView webvKeyFeatures = rootView.findViewById(id);
      if (webvKeyFeatures == null) {
        break missingId;
      }

      return new ActivityC2bBinding((RelativeLayout) rootView, cardView, layoutTop, llHeaderC2b,
          llQuestionfrom, llWebview, moreQuestionsSpinnerBrand, moreQuestionsSpinnerModel,
          productPriceLayout, questionLayout, rlParentBrand, rlParentModel, rlRoot, scrollview,
          binding_toolbar, tvSubmit, vSpnrBg1, vSpnrBg2, viewLayoutSeperator, webvKeyFeatures);
    }
    // id still holds the value from the lookup that failed, so getResourceName gives that view's
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
