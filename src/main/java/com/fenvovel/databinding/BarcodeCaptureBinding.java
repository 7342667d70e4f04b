/*
 * Binds the barcode_capture layout. Its RelativeLayout root holds an EditText with its
 * TextInputLayout, a camera preview, two overlay views, a bottom RelativeLayout, three TextViews
 * and a toolbar. bind looks each view up by id in order and throws a NullPointerException naming
 * the first id that is missing. The toolbar is not stored as a raw view: bind hands the found view
 * to LayoutToolbarBinding.bind and keeps that binding in the toolbar field. topLayout is not
 * looked up at all; it is the root view itself, so topLayout and getRoot() return the same object.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;
import com.fenvovel.barcodereader.camera.CameraSourcePreview;
import com.fenvovel.barcodereader.camera.GraphicOverlay;
import com.fenvovel.barcodereader.camera.QRScannerOverlay;

public final class BarcodeCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etQrcode;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final QRScannerOverlay graphicOverlayA;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final RelativeLayout rlBottomView;

  @NonNull
  public final TextInputLayout tilEtQrcode;

  /**
   * Holds a LayoutToolbarBinding built from the view found under R.id.toolbar, rather than that
   * view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Same object as rootView, since bind assigns the root to it instead of searching for it.
   */
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvConfirmQrcode;

  @NonNull
  public final TextView tvFirstLine;

  @NonNull
  public final TextView tvLearnMore;

  private BarcodeCaptureBinding(@NonNull RelativeLayout rootView, @NonNull EditText etQrcode,
      @NonNull GraphicOverlay graphicOverlay, @NonNull QRScannerOverlay graphicOverlayA,
      @NonNull CameraSourcePreview preview, @NonNull RelativeLayout rlBottomView,
      @NonNull TextInputLayout tilEtQrcode, @NonNull LayoutToolbarBinding toolbar,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvConfirmQrcode,
      @NonNull TextView tvFirstLine, @NonNull TextView tvLearnMore) {
    this.rootView = rootView;
    this.etQrcode = etQrcode;
    this.graphicOverlay = graphicOverlay;
    this.graphicOverlayA = graphicOverlayA;
    this.preview = preview;
    this.rlBottomView = rlBottomView;
    this.tilEtQrcode = tilEtQrcode;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.tvConfirmQrcode = tvConfirmQrcode;
    this.tvFirstLine = tvFirstLine;
    this.tvLearnMore = tvLearnMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the RelativeLayout root that bind casts; attaching is left to
    // addView.
    View root = inflater.inflate(R.layout.barcode_capture, parent, false);
    // With attachToParent true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeCaptureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_qrcode;
      EditText etQrcode = rootView.findViewById(id);
      if (etQrcode == null) {
        break missingId;
      }

      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = rootView.findViewById(id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.graphicOverlay_a;
      QRScannerOverlay graphicOverlayA = rootView.findViewById(id);
      if (graphicOverlayA == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraSourcePreview preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.rl_bottom_view;
      RelativeLayout rlBottomView = rootView.findViewById(id);
      if (rlBottomView == null) {
        break missingId;
      }

      id = R.id.til_et_qrcode;
      TextInputLayout tilEtQrcode = rootView.findViewById(id);
      if (tilEtQrcode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here; it is then passed
      // whole to LayoutToolbarBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the toolbar view was found, so it never receives null.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // No lookup or null check: this is the root that was passed in, and the cast requires it to
      // be a RelativeLayout, as the constructor call below also does.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      id = R.id.tv_confirm_qrcode;
      TextView tvConfirmQrcode = rootView.findViewById(id);
      if (tvConfirmQrcode == null) {
        break missingId;
      }

      id = R.id.tv_first_line;
      TextView tvFirstLine = rootView.findViewById(id);
      if (tvFirstLine == null) {
        break missingId;
      }

      id = R.id.tv_learn_more;
      TextView tvLearnMore = rootView.findViewById(id);
      if (tvLearnMore == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again here and passed alongside
      // topLayout, so two constructor arguments are the same view.
      return new BarcodeCaptureBinding((RelativeLayout) rootView, etQrcode, graphicOverlay,
          graphicOverlayA, preview, rlBottomView, tilEtQrcode, binding_toolbar, topLayout,
          tvConfirmQrcode, tvFirstLine, tvLearnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
