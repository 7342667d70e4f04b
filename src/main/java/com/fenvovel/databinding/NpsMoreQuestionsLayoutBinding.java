/*
 * Holds typed references to the views of nps_more_questions_layout: an image, a spinner and a
 * RelativeLayout container. inflate builds the tree from the layout and hands its root to bind.
 * bind finds the three children by ID in order and either returns the binding or throws a
 * NullPointerException naming the first ID it did not find.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class NpsMoreQuestionsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Spinner moreQuestionsSpinner;

  /**
   * Found through findViewById on R.id.rl_parent, which matches rootView itself if the root
   * carries that ID; otherwise it is a descendant distinct from getRoot().
   */
  @NonNull
  public final RelativeLayout rlParent;

  private NpsMoreQuestionsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView2, @NonNull Spinner moreQuestionsSpinner,
      @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.moreQuestionsSpinner = moreQuestionsSpinner;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsMoreQuestionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsMoreQuestionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than parent depends on attachToRoot being false here; the
    // addView below attaches it when requested.
    View root = inflater.inflate(R.layout.nps_more_questions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsMoreQuestionsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that was not found.
    int id;
    // Order matters for the error only: if both more_questions_spinner and rl_parent are absent,
    // the spinner's ID is the one reported.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.more_questions_spinner;
      Spinner moreQuestionsSpinner = (Spinner) rootView.findViewById(id);
      if (moreQuestionsSpinner == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = (RelativeLayout) rootView.findViewById(id);
      if (rlParent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout, even
      // after all three lookups succeeded.
      return new NpsMoreQuestionsLayoutBinding((RelativeLayout) rootView, imageView2,
          moreQuestionsSpinner, rlParent);
    }
    // Resolves the failing integer ID to its package:type/entry name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
