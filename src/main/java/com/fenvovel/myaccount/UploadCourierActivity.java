/*
 * Collects courier details for a product return and submits them in two network steps. The details
 * are a carrier chosen from a server-fetched list, a tracking number, a courier charge and a
 * picked image. onCreate reads the order and return extras, wires the form and calls
 * fetchCourierData, which swaps the spinner's placeholder-only list for the fetched carriers.
 * Picking an image runs through onActivityResult, a permission check and getPath, storing a Bitmap
 * and showing the file name. On submit, validateForm gates uploadBitmap, which posts the image;
 * sendRequest then posts the form fields with the returned image path, and on success opens the
 * return details screen.
 */
package com.fenvovel.myaccount;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.listener.PermissionCheckListener;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.network.UploadingHelper;
import com.fenvovel.network.VolleyMultipartRequest;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.view.CustomProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadCourierActivity extends ShopcluesBaseActivity {
    /**
     * Request code that onActivityResult matches to recognise the result of the chooser started in
     * showFileChooser.
     */
    private static final int PICK_IMAGE_REQUEST = 1002;
    /**
     * Product image path from the intent, shown by loadImage and passed on to
     * ReturnDetailActivity; the image picked for upload is held separately in bitmap.
     */
    private String imagePath;
    private String returnId;
    private String orderId;
    private String items;
    private String prodName;
    private String amount;
    private String qty;
    private TextView tvProductPrice;
    private TextView tvProductName;
    private TextView tvfilename,tvRemove;
    private TextView tvChooseFile;
    private EditText etTrackingId,carrier_no,courierCharges;
    private ImageView imageView;
    private CustomProgressDialog customProgressDialog;
    private TextView qtyTextView;
    private TextInputLayout trackingId_textInputLayout,til_carrier_no_textInputLayout, til_courier_charges_textInputLayout;
    private Activity activity;
    /**
     * Empty means no carrier is selected, which validateForm rejects; otherwise it holds the
     * selected carrier's id, or "404" when the selected carrier is named "other". It is sent as
     * carrier_id.
     */
    private String carrierId = "";
    /**
     * Free-text carrier name sent as other_carrier; the TextWatcher keeps it equal to the trimmed
     * field text, and selecting a listed carrier clears it.
     */
    private String otherCourier = "";
    private Spinner spinner;
    private ArrayAdapter<CarrierBean> adapter;
    private UploadingHelper uploadingHelper;
    /**
     * Picked image, set in onActivityResult and encoded by uploadBitmap; the Remove button hides
     * the labels but leaves this value in place.
     */
    private Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CommonUtils.changeStatusBarColor(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_courier_details);
        setToolBar("Upload Courier Details");
        Intent intent = getIntent();
        orderId = intent.getStringExtra("order_id");
        returnId = intent.getStringExtra("return_id");
        imagePath = intent.getStringExtra("imagePath");
        items = intent.getStringExtra("items");
        prodName = intent.getStringExtra("product_name");
        amount = intent.getStringExtra("amount");
        qty = intent.getStringExtra("qty");
        activity = this;
        trackingId_textInputLayout = findViewById(R.id.til_et_trackingId);
        til_carrier_no_textInputLayout = findViewById(R.id.til_carrier_no);
        til_courier_charges_textInputLayout = findViewById(R.id.til_courier_charges);
        carrier_no = (EditText) findViewById(R.id.carrier_no);
        tvProductName = findViewById(R.id.tv_productName);
        tvProductPrice = (TextView) findViewById(R.id.price);
        tvfilename = (TextView) findViewById(R.id.file_name);
        etTrackingId = findViewById(R.id.et_trackingId);
        courierCharges = (EditText) findViewById(R.id.courier_charges);
        imageView = findViewById(R.id.iv_productImage);
        loadImage(imageView, imagePath );
        qtyTextView = (TextView) findViewById(R.id.qty);
        tvRemove=(TextView)findViewById(R.id.tv_remove);
        customProgressDialog = new CustomProgressDialog(this);
        tvProductName.setText(prodName);
        // amount and qty extras are optional; when one is absent its label keeps the text from the
        // layout.
        if (amount != null) {
            tvProductPrice.setText("Total Amount: " + getString(R.string.rupee_symbol) + amount);
        }
        if (qty != null) {
            qtyTextView.setText("Qty: " + qty );
        }
        // beforeTextChanged clears otherCourier, but onTextChanged and afterTextChanged both set
        // it again, so after each edit it equals the trimmed text, e.g. "  Blue Dart " gives "Blue
        // Dart".
        etTrackingId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                otherCourier = "";
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                otherCourier = etTrackingId.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
                otherCourier = etTrackingId.getText().toString().trim();
            }
        });
        uploadingHelper = new UploadingHelper(this);
        spinner = findViewById(R.id.select_carrier);
        // Placeholder at position 0 with an empty id, so the spinner's initial selection leaves
        // carrierId empty and submit is refused until a real carrier is chosen; fetchCourierData
        // reinserts the same placeholder.
        CarrierBean bean = new CarrierBean();
        bean.id = "";
        bean.name = "Enter Courier Name";
        List<CarrierBean> beans = new ArrayList<>();
        beans.add(bean);
        adapter = new ArrayAdapter<>(this, R.layout.spinner, beans);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is always the placeholder, both here and after fetchCourierData
                // rebuilds the list.
                if (position != 0) {
                    CarrierBean carrierBean = adapter.getItem(position);
                    if (carrierBean != null) {
                        carrierId = carrierBean.id;
                    }
                    // The comparison ignores case, so "Other" or "OTHER" also reveals the
                    // free-text carrier field.
                    if (carrierBean.name.equalsIgnoreCase("other")) {
                        // Replaces the list id with the fixed value "404" for the free-text
                        // carrier case.
                        carrierId = "404";
                        trackingId_textInputLayout.setVisibility(View.VISIBLE);
                        otherCourier = etTrackingId.getText().toString().trim();
                    } else {
                        carrierId = carrierBean.id;
                        trackingId_textInputLayout.setVisibility(View.GONE);
                        otherCourier = "";
                    }
                } else {
                    // Going back to the placeholder hides the free-text field without clearing
                    // otherCourier; submission is still blocked because carrierId is empty.
                    carrierId = "";
                    trackingId_textInputLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        tvChooseFile = (TextView) findViewById(R.id.tv_chooseFile);
        tvChooseFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFileChooser();
            }
        });
        final TextView submitBt = (TextView) findViewById(R.id.tv_submit);
        submitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validateForm shows its own toast for the first failed check.
                if(!validateForm())
                    return;
                // Starts the two-step submission: image upload first, then sendRequest with the
                // returned path.
                uploadBitmap(bitmap);

            }
        });
        // Only restores the label visibility; with the choose label visible again, validateForm
        // refuses submit until another image is picked.
        tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvChooseFile.setVisibility(View.VISIBLE);
                tvRemove.setVisibility(View.GONE);
                tvfilename.setVisibility(View.GONE);
            }
        });
        // Runs asynchronously; until it answers, the spinner offers only the placeholder.
        fetchCourierData();
    }

    /**
     * A path without "http" gets the fixed base prefix, e.g. "p/1.jpg" becomes the base followed
     * by "p/1.jpg". Loading then goes through the shared Volley ImageLoader, and errors are only
     * logged, leaving the current drawable.
     */
    private void loadImage(final ImageView imageView, String imageUrl) {
        if (!imageUrl.contains("http")) {
            String baseUrl = "http://cdn1.images.example/";
            imageUrl = baseUrl + imageUrl;
        }
        // A non-empty imagePath is loaded through the URL built above. Otherwise the default
        // drawable is shown while the built URL loads.
        if(imagePath!=null && !imagePath.equalsIgnoreCase("")){
            imageUrl=imagePath.contains("http") ? imagePath : imageUrl;
        }
        else {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.default_image));
        }
        // Volley's ImageLoader can call onResponse first with isImmediate true and a null bitmap
        // when the image is not cached, then again with the loaded bitmap.
        ImageLoader imageLoader = VolleySingleton.getInstance(this).getImageLoader();
        imageLoader.get(imageUrl, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                imageView.setImageBitmap(response.getBitmap());
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.log(error);
            }
        });
    }

    /**
     * Passes the return id, image path and items on; with shouldFinish true this screen leaves the
     * back stack, so Back does not reopen the submitted form.
     */
    private void openReturnDetails(boolean shouldFinish) {
        Intent intent = new Intent(UploadCourierActivity.this, ReturnDetailActivity.class);
        intent.putExtra("return_id", returnId);
        intent.putExtra("imagePath",imagePath);
        intent.putExtra("items",items);
        startActivity(intent);
        if (shouldFinish)
            finish();
    }

    /**
     * Checks run in a fixed order and stop at the first failure: carrier, other name when its
     * field is visible, courier number, charges, then image.
     */
    private boolean validateForm() {
        if ("".equalsIgnoreCase(carrierId)) {
            Toast.makeText(this, "Please select a courier", Toast.LENGTH_SHORT).show();
            return false;
        } else if (trackingId_textInputLayout.getVisibility() == View.VISIBLE && trackingId_textInputLayout.getEditText().getText().toString().length() == 0) {
            Toast.makeText(this, "Enter other carrier name", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (carrier_no.getText().toString().length() == 0) {
            Toast.makeText(this, "Enter your courier number", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (courierCharges.getText().toString().length() == 0) {
            Toast.makeText(this, "Enter your courier charges", Toast.LENGTH_SHORT).show();
            return false;
        }

        else if(tvChooseFile.getVisibility()==View.VISIBLE){
            Toast.makeText(this,"Select an image first",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Builds a JSON body from the form fields and the uploaded image path and posts it to
     * uploadCourierDetails. A JSONException is only printed, and the body keeps the fields put
     * before it.
     */
    private void sendRequest(String imageUrl) {
        // User id from shared preferences, or "" when none is stored.
        String userId = SharedPrefUtils.getString(this, "user_id", "");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("return_id", returnId);
            jsonObject.put("carrier_id", carrierId);
            jsonObject.put("other_carrier", otherCourier);
            jsonObject.put("key", "YOUR_API_KEY");
            jsonObject.put("tracking_no", carrier_no.getText().toString().trim());
            // The part of the upload response after the fixed prefix, as split in uploadBitmap.
            jsonObject.put("cdn_path", imageUrl);
            jsonObject.put("user_id", userId);
            jsonObject.put("platform", "A");
            jsonObject.put("courier_cost", courierCharges.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
      NetworkRequest networkRequest = new NetworkRequest<>(this, new NetworkRequest.ResponseListener<JSONObject>() {
            @Override
            public JSONObject parseData(String response) throws JSONException {
                return new JSONObject(response);
            }

            @Override
            public void onResponse(JSONObject response) {
                // A missing status reads as 0, so it takes the error branch.
                int status = JsonUtils.getInt("status", response, 0);
                if (status == 200) {
                    Toast.makeText(UploadCourierActivity.this, "Courier Details Added", Toast.LENGTH_SHORT).show();
                    // Fires "return_filed" only when it is registered, so its listeners are
                    // notified of the new courier details.
                    if (EventManager.getInstance().hasEvent("return_filed")) {
                        EventManager.getInstance().fireEvent("return_filed", "");
                    }
                    openReturnDetails(true);
                } else {
                    // The error text comes from data.message; when that is absent or empty, the
                    // generic message is used.
                    JSONObject statusObject = JsonUtils.getJsonObject("data", response, new JSONObject());
                    String message = JsonUtils.getString("message", statusObject, "");
                    if(!message.equalsIgnoreCase("")){
                        showUnableDialog(message);
                    }
                    else
                        showUnableDialog("Something went wrong. Please try again.");
                }

                // Dismisses the progress dialog shown in uploadBitmap, on both the success and
                // error branches.
                customProgressDialog.dismiss();
            }



            @Override
                    public void onError(VolleyError error) {
                        Logger.log(error);
                        customProgressDialog.dismiss();
                        showUnableDialog("Something went wrong. Please try again.");
                    }
                });
        networkRequest.setBody(jsonObject.toString());
        networkRequest.setRequestMethod(Request.Method.POST);
        networkRequest.execute(Constants.uploadCourierDetails);
    }

    /**
     * Capitalises the first letter and appends a period when the message has none anywhere, e.g.
     * "invalid tracking number" becomes "Invalid tracking number."; "retry in 2.5 hours" gets no
     * trailing period. An empty message leaves the layout's info text.
     */
    private void showUnableDialog(String errorMessage) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_edit_order, null, false);
        TextView mTitle = view.findViewById(R.id.tv_unableTo);
        mTitle.setText("Error in adding Courier details");
        builder.setView(view);
        if (!"".equalsIgnoreCase(errorMessage)) {
            errorMessage = errorMessage.substring(0, 1).toUpperCase() + errorMessage.substring(1);
            if (!errorMessage.contains("."))
                errorMessage += ".";
            TextView textView = view.findViewById(R.id.tv_unableToInfo);
            textView.setText(errorMessage);
        }
        // show() creates the dialog's view, so the OK button is looked up only after it.
        final AlertDialog mDialog = builder.show();
        TextView okayBt = mDialog.findViewById(R.id.tv_ok);
        okayBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * GETs the carrier list and parses response.data into CarrierBeans; when data is missing the
     * list is empty and only the placeholder remains.
     */
    private void fetchCourierData() {
        customProgressDialog.show();
        NetworkRequest networkRequest = new NetworkRequest<>(this, new NetworkRequest.ResponseListener<List<CarrierBean>>() {
            @Override
            public List<CarrierBean> parseData(String response) throws JSONException {
                JSONObject jsonObject = JsonUtils.getJsonObject("response", new JSONObject(response));
                JSONArray jsonArray = JsonUtils.getJsonArray("data", jsonObject, new JSONArray());
                List<CarrierBean> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    CarrierBean bean = new CarrierBean(JsonUtils.getJsonObject(i, jsonArray));
                    list.add(bean);
                }
                return list;
            }

            @Override
            public void onResponse(List<CarrierBean> response) {
                CarrierBean bean = new CarrierBean();
                bean.id = "";
                bean.name = "Enter Courier Name";
                response.add(0, bean);
                // Reassigning the adapter field makes onItemSelected read carriers from the new
                // list.
                adapter = new ArrayAdapter<>(UploadCourierActivity.this, R.layout.spinner, response);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                customProgressDialog.dismiss();
            }

            @Override
            public void onError(VolleyError error) {
                // On failure the spinner keeps only the placeholder, so validateForm cannot pass.
                customProgressDialog.dismiss();
            }

        });
        networkRequest.setRequestMethod(Request.Method.GET);
        networkRequest.execute(Constants.carrier_details);
    }

    /**
     * Pairs a carrier id with its display name; toString returns the name, which is what
     * ArrayAdapter shows in the spinner.
     */
    private class CarrierBean {
        public String id, name;

        CarrierBean() {

        }

        /**
         * Missing carrier_id or carrier_name keys give "".
         */
        CarrierBean(JSONObject jsonObject) {
            id = JsonUtils.getString("carrier_id", jsonObject, "");
            name = JsonUtils.getString("carrier_name", jsonObject, "");
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Hides the choose label and shows the picked file name with the Remove button; validateForm
     * treats the hidden label as "image chosen".
     */
    private void setImageOnView(String fileName){
        tvChooseFile.setVisibility(View.GONE);
        tvRemove.setVisibility(View.VISIBLE);
        tvfilename.setText(fileName);
        tvfilename.setVisibility(View.VISIBLE);
    }


    /**
     * GET_CONTENT with an image MIME type lets any app that provides images answer; the result
     * returns to onActivityResult under PICK_IMAGE_REQUEST.
     */
    private void showFileChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only this screen's chooser request, and only when it returned OK with a data
        // URI.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            ShopcluesBaseActivity baseActivity = (ShopcluesBaseActivity) activity;
            baseActivity.checkPermissions(new PermissionCheckListener() {
                @Override
                public void onPermissionGranted(boolean isPermissionGranted) {
                    if (isPermissionGranted) {
                        Uri fileUri = data.getData();
                        // The path serves only for the displayed file name; when it is null no
                        // bitmap is stored and a toast is shown.
                        String path = getPath(fileUri);
                        if (path != null) {
                            try {
                                // The bitmap is decoded from the content URI, not from the path;
                                // an IOException leaves both bitmap and labels unchanged.
                                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), fileUri);
                                setImageOnView(new File(path).getName());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(UploadCourierActivity.this, "no image selected", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(activity, "Permission not granted", Toast.LENGTH_SHORT).show();
                    }
                }
            }, false, 103);

        }
    }
    // Resolves a picked document URI to a file path via its media store id.
    public String getPath(Uri uri) {
        // Column 0 of the picked row is cut after its last colon, e.g. "image:1234" gives "1234".
        // That id is then looked up in the external images table, and the DATA column is returned,
        // or null when no row matches.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        String document_id = cursor.getString(0);
        document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
        cursor.close();
        cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", new String[]{document_id}, null);
        String path = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
    /**
     * PNG is lossless, so Android ignores the quality value 80 here.
     */
    public byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }
    /**
     * Sends the image as one multipart part, "product_image", named after the current time in
     * milliseconds, e.g. "12345.png".
     */
    public void uploadBitmap(final Bitmap bitmap) {
        Map<String, VolleyMultipartRequest.DataPart> params = new HashMap<>();
        long imagename = System.currentTimeMillis();
        // This progress dialog is not dismissed here. It is dismissed by the upload failure
        // paths below, or by the callbacks of sendRequest, which runs only after the image upload
        // succeeds.
        customProgressDialog.show();
        params.put("product_image", new VolleyMultipartRequest.DataPart(imagename + ".png", getFileDataFromDrawable(bitmap)));
        NetworkRequest networkRequest = new NetworkRequest<String>(this, new NetworkRequest.ResponseListener<String>() {
            @Override
            public String parseData(String response) throws JSONException {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONObject dataObject = JsonUtils.getJsonObject("data", object);
                    return dataObject.getString("message");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResponse(String response) {
              // Splitting on the fixed prefix puts the path after it at index 1, e.g. prefix plus
              // "x/y.png" gives ["", "x/y.png"]; a null response or one without the prefix yields
              // fewer than two parts and shows the error dialog.
              String imagePath[] =  response == null ? new String[0] : response.split("https:\\/\\/cdn.assets.example\\/");
                if (imagePath.length < 2) {
                    customProgressDialog.dismiss();
                    showUnableDialog("Something went wrong. Please try again.");
                    return;
                }
                sendRequest(imagePath[1]);
            }

            @Override
            public void onError(VolleyError error) {
                Logger.log(error);
                customProgressDialog.dismiss();
                showUnableDialog("Something went wrong. Please try again.");
            }
        });
        networkRequest.setSoaRequest(true);
        // The multipart params map carries the image part built above.
        networkRequest.setMultiPartRequest(true, params);
        networkRequest.execute(Constants.imageUploadUrl);
    }
}
