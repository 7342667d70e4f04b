/*
 * Wraps the nps_question_layout view tree in an object with typed, final fields for its card, five
 * radio buttons, radio group, inner relative layout and question text. Either inflate overload
 * builds the tree and hands the root to bind; a caller may also call bind on a tree it already
 * has. bind looks up every child by id and passes them all to the private constructor, so an
 * instance exists only when every field holds a view. If any child is absent, bind throws a
 * NullPointerException naming that id instead.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class NpsQuestionLayoutBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; getRoot returns this object, and it is the
   * view a caller adds to a hierarchy or sets as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * mode1 to mode5 are each found by their own id anywhere under the root; bind does not check
   * that they sit inside radioGroup.
   */
  @NonNull
  public final RadioButton mode1;

  @NonNull
  public final RadioButton mode2;

  @NonNull
  public final RadioButton mode3;

  @NonNull
  public final RadioButton mode4;

  @NonNull
  public final RadioButton mode5;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Private, so instances come only from bind, after every reference has been checked against
   * null.
   */
  private NpsQuestionLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull RadioButton mode1, @NonNull RadioButton mode2, @NonNull RadioButton mode3,
      @NonNull RadioButton mode4, @NonNull RadioButton mode5, @NonNull RadioGroup radioGroup,
      @NonNull RelativeLayout rlParent, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.mode1 = mode1;
    this.mode2 = mode2;
    this.mode3 = mode3;
    this.mode4 = mode4;
    this.mode5 = mode5;
    this.radioGroup = radioGroup;
    this.rlParent = rlParent;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until something
   * adds it.
   */
  @NonNull
  public static NpsQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root; attaching is
   * done afterwards by addView, so bind always receives the layout root itself rather than the
   * parent. A true attachToParent requires a non-null parent, since it is dereferenced.
   */
  @NonNull
  public static NpsQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nps_question_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsQuestionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order: card_view, mode_1 to mode_5, radio_group, rl_parent,
    // tv_question. For example, if only mode_3 is absent, id has just been set to R.id.mode_3 when
    // the break runs, and the message carries that resource's full name.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.mode_1;
      RadioButton mode1 = rootView.findViewById(id);
      if (mode1 == null) {
        break missingId;
      }

      id = R.id.mode_2;
      RadioButton mode2 = rootView.findViewById(id);
      if (mode2 == null) {
        break missingId;
      }

      id = R.id.mode_3;
      RadioButton mode3 = rootView.findViewById(id);
      if (mode3 == null) {
        break missingId;
      }

      id = R.id.mode_4;
      RadioButton mode4 = rootView.findViewById(id);
      if (mode4 == null) {
        break missingId;
      }

      id = R.id.mode_5;
      RadioButton mode5 = rootView.findViewById(id);
      if (mode5 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = rootView.findViewById(id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here, even after every lookup has succeeded.
      return new NpsQuestionLayoutBinding((LinearLayout) rootView, cardView, mode1, mode2, mode3,
          mode4, mode5, radioGroup, rlParent, tvQuestion);
    }
    // Reached only through a break, so id still holds the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
