/*
 * Binds the activity_upload_courier_details layout, a form with three text-input fields and their
 * TextInputLayout wrappers, a carrier spinner, product image and texts, and file and action texts.
 * inflate creates the tree and passes the root to bind. bind resolves sixteen views in a fixed
 * order and hands them to the private constructor. The first absent view stops binding with a
 * NullPointerException naming its id. Callers then read every child through the public final
 * fields instead of repeated lookups.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;

public final class ActivityUploadCourierDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The edit fields and their wrappers are looked up separately; bind does not verify that each
     * edit text is nested in the matching TextInputLayout.
     */
    @NonNull
    public final TextInputEditText carrierNo;

    @NonNull
    public final TextInputEditText courierCharges;

    @NonNull
    public final TextInputEditText etTrackingId;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final ImageView ivProductImage;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView qty;

    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final Spinner selectCarrier;

    @NonNull
    public final TextInputLayout tilCarrierNo;

    @NonNull
    public final TextInputLayout tilCourierCharges;

    @NonNull
    public final TextInputLayout tilEtTrackingId;

    @NonNull
    public final TextView tvChooseFile;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvRemove;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Private, so instances come only from bind, which passes it views already checked to be
     * non-null.
     */
    private ActivityUploadCourierDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull TextInputEditText carrierNo, @NonNull TextInputEditText courierCharges,
            @NonNull TextInputEditText etTrackingId, @NonNull TextView fileName,
            @NonNull ImageView ivProductImage, @NonNull TextView price, @NonNull TextView qty,
            @NonNull RelativeLayout rlItem, @NonNull Spinner selectCarrier,
            @NonNull TextInputLayout tilCarrierNo, @NonNull TextInputLayout tilCourierCharges,
            @NonNull TextInputLayout tilEtTrackingId, @NonNull TextView tvChooseFile,
            @NonNull TextView tvProductName, @NonNull TextView tvRemove,
            @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.carrierNo = carrierNo;
        this.courierCharges = courierCharges;
        this.etTrackingId = etTrackingId;
        this.fileName = fileName;
        this.ivProductImage = ivProductImage;
        this.price = price;
        this.qty = qty;
        this.rlItem = rlItem;
        this.selectCarrier = selectCarrier;
        this.tilCarrierNo = tilCarrierNo;
        this.tilCourierCharges = tilCourierCharges;
        this.tilEtTrackingId = tilEtTrackingId;
        this.tvChooseFile = tvChooseFile;
        this.tvProductName = tvProductName;
        this.tvRemove = tvRemove;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUploadCourierDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUploadCourierDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is off so the inflater returns the new root rather than the parent; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_upload_courier_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUploadCourierDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name
        int id;
        // A break out of this block bypasses the return and reaches the throw with id set to the
        // first missing view; no later view is checked after that.
        missingId: {
            id = R.id.carrier_no;
            // Casting to TextInputEditText means a plain EditText under carrier_no would throw
            // ClassCastException rather than the missing-view error.
            TextInputEditText carrierNo = (TextInputEditText) rootView.findViewById(id);
            if (carrierNo == null) {
                break missingId;
            }

            id = R.id.courier_charges;
            TextInputEditText courierCharges = (TextInputEditText) rootView.findViewById(id);
            if (courierCharges == null) {
                break missingId;
            }

            id = R.id.et_trackingId;
            TextInputEditText etTrackingId = (TextInputEditText) rootView.findViewById(id);
            if (etTrackingId == null) {
                break missingId;
            }

            id = R.id.file_name;
            TextView fileName = (TextView) rootView.findViewById(id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.iv_productImage;
            ImageView ivProductImage = (ImageView) rootView.findViewById(id);
            if (ivProductImage == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = (TextView) rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            id = R.id.qty;
            TextView qty = (TextView) rootView.findViewById(id);
            if (qty == null) {
                break missingId;
            }

            // rlItem is found by id like any other child, so the lookup succeeds wherever that id
            // sits in the tree.
            id = R.id.rl_item;
            RelativeLayout rlItem = (RelativeLayout) rootView.findViewById(id);
            if (rlItem == null) {
                break missingId;
            }

            id = R.id.select_carrier;
            Spinner selectCarrier = (Spinner) rootView.findViewById(id);
            if (selectCarrier == null) {
                break missingId;
            }

            // The wrapper layouts are looked up after all the content views, so when an edit text
            // and its wrapper are both absent, the edit text's id is the one reported.
            id = R.id.til_carrier_no;
            TextInputLayout tilCarrierNo = (TextInputLayout) rootView.findViewById(id);
            if (tilCarrierNo == null) {
                break missingId;
            }

            id = R.id.til_courier_charges;
            TextInputLayout tilCourierCharges = (TextInputLayout) rootView.findViewById(id);
            if (tilCourierCharges == null) {
                break missingId;
            }

            id = R.id.til_et_trackingId;
            TextInputLayout tilEtTrackingId = (TextInputLayout) rootView.findViewById(id);
            if (tilEtTrackingId == null) {
                break missingId;
            }

            id = R.id.tv_chooseFile;
            TextView tvChooseFile = (TextView) rootView.findViewById(id);
            if (tvChooseFile == null) {
                break missingId;
            }

            id = R.id.tv_productName;
            TextView tvProductName = (TextView) rootView.findViewById(id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_remove;
            TextView tvRemove = (TextView) rootView.findViewById(id);
            if (tvRemove == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = (TextView) rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; several share a type, such
            // as price and qty as TextView, so swapping them would compile and silently exchange
            // the fields. The root cast requires a RelativeLayout.
            return new ActivityUploadCourierDetailsBinding((RelativeLayout) rootView, carrierNo,
                    courierCharges, etTrackingId, fileName, ivProductImage, price, qty, rlItem,
                    selectCarrier, tilCarrierNo, tilCourierCharges, tilEtTrackingId, tvChooseFile,
                    tvProductName, tvRemove, tvSubmit);
        }
        // Example: if only tv_remove is absent, fourteen lookups succeed, id holds R.id.tv_remove,
        // the message names tv_remove, and tv_submit is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
