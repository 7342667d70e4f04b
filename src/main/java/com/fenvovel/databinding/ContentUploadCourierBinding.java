/*
 * Binds the content_upload_courier layout to typed fields. The root is a ScrollView holding one
 * EditText, one ImageView, one Spinner, one TextInputLayout, nine TextViews and one plain View.
 * Control runs from either inflate overload into bind, and bind calls the private constructor only
 * after every view has been found. A caller can then read the public final fields instead of
 * calling findViewById again. Nothing is shared between instances, and each binding only keeps the
 * view objects it was given.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;

public final class ContentUploadCourierBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etTrackingId;

  @NonNull
  public final ImageView ivSelectedImage;

  @NonNull
  public final Spinner selectCarrier;

  @NonNull
  public final TextInputLayout tilTrackingId;

  @NonNull
  public final TextView tvChooseFile;

  @NonNull
  public final TextView tvFillDetails;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvReturnId;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTxtOrderId;

  @NonNull
  public final TextView tvTxtReturnId;

  @NonNull
  public final TextView tvUploadCourierReceipt;

  @NonNull
  public final View vSpnrBg;

  /**
   * Private, so bind is the only way to build an instance, and by then every argument has passed
   * its null check.
   */
  private ContentUploadCourierBinding(@NonNull ScrollView rootView, @NonNull EditText etTrackingId,
      @NonNull ImageView ivSelectedImage, @NonNull Spinner selectCarrier,
      @NonNull TextInputLayout tilTrackingId, @NonNull TextView tvChooseFile,
      @NonNull TextView tvFillDetails, @NonNull TextView tvOrderId, @NonNull TextView tvRemove,
      @NonNull TextView tvReturnId, @NonNull TextView tvSubmit, @NonNull TextView tvTxtOrderId,
      @NonNull TextView tvTxtReturnId, @NonNull TextView tvUploadCourierReceipt,
      @NonNull View vSpnrBg) {
    this.rootView = rootView;
    this.etTrackingId = etTrackingId;
    this.ivSelectedImage = ivSelectedImage;
    this.selectCarrier = selectCarrier;
    this.tilTrackingId = tilTrackingId;
    this.tvChooseFile = tvChooseFile;
    this.tvFillDetails = tvFillDetails;
    this.tvOrderId = tvOrderId;
    this.tvRemove = tvRemove;
    this.tvReturnId = tvReturnId;
    this.tvSubmit = tvSubmit;
    this.tvTxtOrderId = tvTxtOrderId;
    this.tvTxtReturnId = tvTxtReturnId;
    this.tvUploadCourierReceipt = tvUploadCourierReceipt;
    this.vSpnrBg = vSpnrBg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadCourierBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned tree is detached and gets no layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUploadCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind receives the inflated
    // root. The parent, if given, still supplies layout params. Attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.content_upload_courier, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadCourierBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block to the throw below, and id still holds the id
    // that failed. Only a run with every view found reaches the return.
    missingId: {
      id = R.id.et_trackingId;
      EditText etTrackingId = rootView.findViewById(id);
      if (etTrackingId == null) {
        break missingId;
      }

      id = R.id.iv_selectedImage;
      ImageView ivSelectedImage = rootView.findViewById(id);
      if (ivSelectedImage == null) {
        break missingId;
      }

      id = R.id.select_carrier;
      Spinner selectCarrier = rootView.findViewById(id);
      if (selectCarrier == null) {
        break missingId;
      }

      id = R.id.til_trackingId;
      TextInputLayout tilTrackingId = rootView.findViewById(id);
      if (tilTrackingId == null) {
        break missingId;
      }

      id = R.id.tv_chooseFile;
      TextView tvChooseFile = rootView.findViewById(id);
      if (tvChooseFile == null) {
        break missingId;
      }

      id = R.id.tv_fillDetails;
      TextView tvFillDetails = rootView.findViewById(id);
      if (tvFillDetails == null) {
        break missingId;
      }

      id = R.id.tv_orderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_returnId;
      TextView tvReturnId = rootView.findViewById(id);
      if (tvReturnId == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_txt_orderId;
      TextView tvTxtOrderId = rootView.findViewById(id);
      if (tvTxtOrderId == null) {
        break missingId;
      }

      id = R.id.tv_txt_returnId;
      TextView tvTxtReturnId = rootView.findViewById(id);
      if (tvTxtReturnId == null) {
        break missingId;
      }

      id = R.id.tv_uploadCourierReceipt;
      TextView tvUploadCourierReceipt = rootView.findViewById(id);
      if (tvUploadCourierReceipt == null) {
        break missingId;
      }

      id = R.id.v_spnrBg;
      View vSpnrBg = rootView.findViewById(id);
      if (vSpnrBg == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed. If the root is not a ScrollView, it
      // throws ClassCastException rather than the missing-view error.
      return new ContentUploadCourierBinding((ScrollView) rootView, etTrackingId, ivSelectedImage,
          selectCarrier, tilTrackingId, tvChooseFile, tvFillDetails, tvOrderId, tvRemove,
          tvReturnId, tvSubmit, tvTxtOrderId, tvTxtReturnId, tvUploadCourierReceipt, vSpnrBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Views are checked in the listed order, so only the first absent one is named. For example,
    // if tv_remove and tv_submit are both gone, the message names tv_remove.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
