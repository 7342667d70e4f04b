/*
 * Binds the views of the seller-query chat layout, whose root is a RelativeLayout, to typed fields
 * so callers reach its button, text inputs and product views without repeated lookups. Both
 * inflate overloads create the tree from the layout resource and funnel into bind. bind looks up
 * each of the fifteen child views by id in a fixed order. It either builds the holder or throws
 * naming the first id that is absent, and once built every field points into that one view tree.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;

/**
 * Holds one final reference per required view; instances come only from bind, because the
 * constructor is private.
 */
public final class LayoutChatSellerQueryBinding implements ViewBinding {
  /**
   * The top view of the tree, returned by getRoot so a caller can add it to a screen or set it as
   * content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView disPrice;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etUserEmail;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RelativeLayout rlChatProductrating;

  @NonNull
  public final RelativeLayout rlTemp;

  /**
   * The TextInputLayout fields are looked up by their own ids, apart from the EditText fields, so
   * each of the six ids must exist in the layout.
   */
  @NonNull
  public final TextInputLayout tilChatEmail;

  @NonNull
  public final TextInputLayout tilChatMessage;

  @NonNull
  public final TextInputLayout tilChatName;

  @NonNull
  public final TextView tvChatProductrating;

  @NonNull
  public final View viewTemp;

  /**
   * Stores the views found by bind and checks nothing itself, so the non-null promise on each
   * field rests on bind having rejected any missing view first.
   */
  private LayoutChatSellerQueryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull TextView disPrice, @NonNull EditText etMessage,
      @NonNull EditText etUserEmail, @NonNull EditText etUserName,
      @NonNull LinearLayout linearLayout1, @NonNull ImageView productImg,
      @NonNull TextView productName, @NonNull RelativeLayout rlChatProductrating,
      @NonNull RelativeLayout rlTemp, @NonNull TextInputLayout tilChatEmail,
      @NonNull TextInputLayout tilChatMessage, @NonNull TextInputLayout tilChatName,
      @NonNull TextView tvChatProductrating, @NonNull View viewTemp) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.disPrice = disPrice;
    this.etMessage = etMessage;
    this.etUserEmail = etUserEmail;
    this.etUserName = etUserName;
    this.linearLayout1 = linearLayout1;
    this.productImg = productImg;
    this.productName = productName;
    this.rlChatProductrating = rlChatProductrating;
    this.rlTemp = rlTemp;
    this.tilChatEmail = tilChatEmail;
    this.tilChatMessage = tilChatMessage;
    this.tilChatName = tilChatName;
    this.tvChatProductrating = tvChatProductrating;
    this.viewTemp = viewTemp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout_ attributes on the root are not
   * turned into layout parameters.
   */
  @NonNull
  public static LayoutChatSellerQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatSellerQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the attach flag false lets the inflater build layout parameters
    // for the parent's type without adding the view yet; the view is added by hand below only when
    // asked.
    View root = inflater.inflate(R.layout.layout_chat_seller_query, parent, false);
    // A caller passing true must also pass a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the view itself and its descendants and returns null when nothing
   * matches, which is what each check below tests.
   */
  @NonNull
  public static LayoutChatSellerQueryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup so a break leaves id naming exactly the failed view; for
    // example, if btn_submit and disPrice are found but et_message is not, the break exits with id
    // equal to R.id.et_message and no later ids are tried.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.disPrice;
      TextView disPrice = rootView.findViewById(id);
      if (disPrice == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_user_email;
      EditText etUserEmail = rootView.findViewById(id);
      if (etUserEmail == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.productImg;
      ImageView productImg = rootView.findViewById(id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.rl_chat_productrating;
      RelativeLayout rlChatProductrating = rootView.findViewById(id);
      if (rlChatProductrating == null) {
        break missingId;
      }

      id = R.id.rl_temp;
      RelativeLayout rlTemp = rootView.findViewById(id);
      if (rlTemp == null) {
        break missingId;
      }

      id = R.id.til_chat_email;
      TextInputLayout tilChatEmail = rootView.findViewById(id);
      if (tilChatEmail == null) {
        break missingId;
      }

      id = R.id.til_chat_message;
      TextInputLayout tilChatMessage = rootView.findViewById(id);
      if (tilChatMessage == null) {
        break missingId;
      }

      id = R.id.til_chat_name;
      TextInputLayout tilChatName = rootView.findViewById(id);
      if (tilChatName == null) {
        break missingId;
      }

      id = R.id.tv_chat_productrating;
      TextView tvChatProductrating = rootView.findViewById(id);
      if (tvChatProductrating == null) {
        break missingId;
      }

      id = R.id.view_temp;
      View viewTemp = rootView.findViewById(id);
      if (viewTemp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout, even when
      // every child was found.
      return new LayoutChatSellerQueryBinding((RelativeLayout) rootView, btnSubmit, disPrice,
          etMessage, etUserEmail, etUserName, linearLayout1, productImg, productName,
          rlChatProductrating, rlTemp, tilChatEmail, tilChatMessage, tilChatName,
          tvChatProductrating, viewTemp);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message, and the throw means bind never returns a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
