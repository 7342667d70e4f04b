/*
 * Wraps activity_nps: a LinearLayout root holding a ScrollView, an EditText, two inner
 * LinearLayouts, a ProgressBar, an ImageView and five TextViews. inflate creates the tree and
 * defers to bind, which resolves all eleven IDs in declaration order and builds the instance only
 * if every one is found. The fields are final and public, so callers reach the views through them
 * directly and no view is looked up again after bind returns.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ActivityNpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUserFeedback;

  @NonNull
  public final LinearLayout moreQuestionLayout;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final ImageView serveyTextIcon;

  @NonNull
  public final ScrollView svNsp;

  @NonNull
  public final TextView tvErrorNps;

  @NonNull
  public final TextView tvKeyFeatureTitle;

  @NonNull
  public final TextView tvKeyFeatureViewMore;

  @NonNull
  public final TextView tvKeyFeatures;

  @NonNull
  public final TextView tvSubmit;

  private ActivityNpsBinding(@NonNull LinearLayout rootView, @NonNull EditText etUserFeedback,
      @NonNull LinearLayout moreQuestionLayout, @NonNull ProgressBar progressBar2,
      @NonNull LinearLayout questionLayout, @NonNull ImageView serveyTextIcon,
      @NonNull ScrollView svNsp, @NonNull TextView tvErrorNps, @NonNull TextView tvKeyFeatureTitle,
      @NonNull TextView tvKeyFeatureViewMore, @NonNull TextView tvKeyFeatures,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etUserFeedback = etUserFeedback;
    this.moreQuestionLayout = moreQuestionLayout;
    this.progressBar2 = progressBar2;
    this.questionLayout = questionLayout;
    this.serveyTextIcon = serveyTextIcon;
    this.svNsp = svNsp;
    this.tvErrorNps = tvErrorNps;
    this.tvKeyFeatureTitle = tvKeyFeatureTitle;
    this.tvKeyFeatureViewMore = tvKeyFeatureViewMore;
    this.tvKeyFeatures = tvKeyFeatures;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view, and therefore the view given to bind, is
    // this layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_nps, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNpsBinding bind(@NonNull View rootView) {
    int id;
    // Each findViewById below searches rootView and all its descendants, so a view with the right
    // ID anywhere in the tree passes the check; if several share an ID, the first one found in the
    // traversal is used.
    missingId: {
      id = R.id.et_user_feedback;
      // findViewById is generic, so the result is cast to the declared type; a view with this ID
      // but an unrelated type throws ClassCastException rather than breaking out.
      EditText etUserFeedback = rootView.findViewById(id);
      if (etUserFeedback == null) {
        break missingId;
      }

      id = R.id.more_question_layout;
      LinearLayout moreQuestionLayout = rootView.findViewById(id);
      if (moreQuestionLayout == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.question_layout;
      LinearLayout questionLayout = rootView.findViewById(id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.servey_text_icon;
      ImageView serveyTextIcon = rootView.findViewById(id);
      if (serveyTextIcon == null) {
        break missingId;
      }

      id = R.id.sv_nsp;
      ScrollView svNsp = rootView.findViewById(id);
      if (svNsp == null) {
        break missingId;
      }

      id = R.id.tv_error_nps;
      TextView tvErrorNps = rootView.findViewById(id);
      if (tvErrorNps == null) {
        break missingId;
      }

      id = R.id.tv_key_feature_title;
      TextView tvKeyFeatureTitle = rootView.findViewById(id);
      if (tvKeyFeatureTitle == null) {
        break missingId;
      }

      id = R.id.tv_key_feature_view_more;
      TextView tvKeyFeatureViewMore = rootView.findViewById(id);
      if (tvKeyFeatureViewMore == null) {
        break missingId;
      }

      id = R.id.tv_key_features;
      TextView tvKeyFeatures = rootView.findViewById(id);
      if (tvKeyFeatures == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must be a LinearLayout or the
      // cast throws.
      return new ActivityNpsBinding((LinearLayout) rootView, etUserFeedback, moreQuestionLayout,
          progressBar2, questionLayout, serveyTextIcon, svNsp, tvErrorNps, tvKeyFeatureTitle,
          tvKeyFeatureViewMore, tvKeyFeatures, tvSubmit);
    }
    // The label is left early only through a break, so this runs only after a lookup failed; the
    // message carries the resource name, ending in id/tv_submit when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
