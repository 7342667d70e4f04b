/*
 * Shows one return request. onCreate reads a return id from the intent and, when it is present,
 * requests the return details, while the comment thread is requested separately. parseData turns
 * the details response into a ReturnDetailBean and keeps it in a field, and onResponse hands it to
 * setData; any failure shows a message in tv_msg instead. Comments are parsed into MessageBean
 * items, each with a relative-time label, and drawn as chat bubbles by setCommentData. addComment
 * posts a new comment using the ticket id from the stored bean and, on success, reloads the
 * thread.
 */
package com.fenvovel.myaccount;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.fenvovel.R;
import com.fenvovel.activities.FullScreenImageActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.bean.myaccount.ReturnDetailBean;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReturnDetailActivity extends ShopcluesBaseActivity implements NetworkRequest.ResponseListener<ReturnDetailBean> {

    /**
     * Assigned by parseData when a parse succeeds; addComment reads its ticketId when posting.
     */
    private ReturnDetailBean returnDetailBean;

    private ProgressBar progressBar;

    /**
     * Replaced by the intent extra in onCreate and concatenated into both the details URL and the
     * comments URL.
     */
    private String returnId = "";

    /**
     * Created at the end of onCreate; fetchComments and the comment callbacks check it for null
     * before showing or dismissing it.
     */
    private CustomProgressDialog customProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.changeStatusBarColor(this);
        setContentView(R.layout.activity_return_details);
        setToolBar("Return Details");
        // getStringExtra returns null when the extra is absent, and the check below handles that
        // case.
        if (getIntent() != null)
            returnId = getIntent().getStringExtra("return_id");
        // A missing or blank id shows an error and hides the loader instead of requesting details,
        // so the details block never becomes visible.
        if (returnId == null || returnId.trim().equalsIgnoreCase("")) {
            TextView tv = (TextView) findViewById(R.id.tv_msg);
            tv.setVisibility(View.VISIBLE);
            tv.setText("Invalid Return Id");
            findViewById(R.id.pb_loading).setVisibility(View.GONE);
        } else
            fetchReturnDetails();
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        // The comment thread is requested on every create, independently of the details request
        // above.
        fetchComments();
        customProgressDialog = new CustomProgressDialog(this);
    }

    /**
     * Loads imgUrl through the shared Volley image loader into the given view; load errors are
     * only logged and leave the view as it was.
     */
    private void loadImage(final ImageView personImg, String imgUrl) {
        VolleySingleton.getInstance(this).getImageLoader().get(imgUrl, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley can call this first with a null bitmap before the real one arrives, so
                // the view may be cleared briefly before the image appears.
                personImg.setImageBitmap(response.getBitmap());
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.log(error);
            }
        });
    }

    /**
     * Requests the details with this activity as the listener, so the result arrives through
     * parseData and then onResponse or onError.
     */
    private void fetchReturnDetails() {
        NetworkRequest<ReturnDetailBean> networkRequest = new NetworkRequest<>(this, this);
        networkRequest.setSecureRequest(true);
        String user_id = SharedPrefUtils.getString(this, "user_id", "");
        // The stored user_id defaults to an empty string, and a fresh random rand value makes each
        // call's URL differ; for id R1 and user 42 the suffix reads R1&user_id=42&rand=-12345.
        String url = Constants.refund_detail + returnId + "&user_id=" + user_id + "&rand=" + (new Random().nextInt());
        networkRequest.execute(url);
    }

    /**
     * Any exception, including malformed JSON, is logged and turns into a null result, which
     * onResponse treats as failure; on success the bean is also cached in the field for
     * addComment.
     */
    @Override
    public ReturnDetailBean parseData(String responseBody) {
        ReturnDetailBean returnDetailBean;
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            returnDetailBean = new ReturnDetailBean();
            returnDetailBean.parseReturnFromData(jsonObject);
            this.returnDetailBean = returnDetailBean;
            return returnDetailBean;
        } catch (Exception e) {
            Logger.log(e);
        }
        return null;
    }

    /**
     * Clears ll_comments before inflating one bubble per message, so a later call after posting a
     * comment replaces the whole thread rather than appending to it.
     */
    private void setCommentData(List<MessageBean> messages) {
        LinearLayout commentCont = (LinearLayout) findViewById(R.id.ll_comments);
        commentCont.removeAllViews();
        for (int i = 0; i < messages.size(); i++) {
            RelativeLayout view;
            // Type R uses the left-hand item layout; every other type, including an empty one,
            // uses the right-hand layout.
            if (messages.get(i).type.equalsIgnoreCase("R")) {
                view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_comment, commentCont, false);
            } else {
                view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_comment_right, commentCont, false);
            }
            // Each bubble is 66% of the screen width; on a 1080 px wide display that is 1080 * 66
            // / 100 = 712 px.
            view.getLayoutParams().width = Resources.getSystem().getDisplayMetrics().widthPixels * 66 / 100;
            TextView commentText = (TextView) view.findViewById(R.id.tv_comment);
            // A body containing "<" is rendered as HTML; any other body is shown as plain text.
            if (messages.get(i).body.contains("<"))
                commentText.setText(Html.fromHtml(messages.get(i).body));
            else
                commentText.setText(messages.get(i).body);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_content);
            TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvTime.setText(messages.get(i).ago);
            // R gets the incoming bubble and M the outgoing one; any other type keeps the
            // background defined in the inflated layout.
            if (messages.get(i).type.equalsIgnoreCase("R")) {
                layout.setBackgroundResource(R.drawable.bubble_incoming_return);
            } else if (messages.get(i).type.equalsIgnoreCase("M")) {
                layout.setBackgroundResource(R.drawable.bubble_outgoing_return);
            }
            commentCont.addView(view);
        }
    }

    /**
     * Makes the content block visible and fills it from the bean; it runs inside onResponse's try,
     * so an exception here, such as a null productInfo, ends in the generic error message.
     */
    private void setData(ReturnDetailBean returnDetailBean) {
        findViewById(R.id.ll_content).setVisibility(View.VISIBLE);
        TextView pName, pVarient, oId, rId, rDate, pPrice, pQty, oStatus, oPlacedOn, number;
        TextView refundMode, reason, askedFor, rCreatedDate, returnStatus, addComment, ship;
        ImageView pImage;
        pName = (TextView) findViewById(R.id.tv_product_name);
        pVarient = (TextView) findViewById(R.id.tv_variant);
        pImage = (ImageView) findViewById(R.id.iv_product_image);
        oId = (TextView) findViewById(R.id.tv_orderId);
        rId = (TextView) findViewById(R.id.tv_returnId);
        rDate = (TextView) findViewById(R.id.tv_date);
        pPrice = (TextView) findViewById(R.id.tv_selling_price);
        pQty = (TextView) findViewById(R.id.tv_quantity);
        oStatus = (TextView) findViewById(R.id.tv_order_status);
        oPlacedOn = (TextView) findViewById(R.id.tv_order_placed_on);
        number = (TextView) findViewById(R.id.tv_number);
        refundMode = (TextView) findViewById(R.id.tv_refundMode);
        reason = (TextView) findViewById(R.id.tv_reason);
        askedFor = (TextView) findViewById(R.id.tv_askedFor);
        rCreatedDate = (TextView) findViewById(R.id.tv_created_date);
        returnStatus = (TextView) findViewById(R.id.tv_return_status);
        addComment = (TextView) findViewById(R.id.tv_addComment);
        ship = (TextView) findViewById(R.id.tv_ship);
        // Shows the variant as name and value joined by " - ", for example "Size - M".
        pVarient.setText(returnDetailBean.variantName + " - " + returnDetailBean.variantValue);
        pPrice.setText(getString(R.string.Rs) + returnDetailBean.productInfo.price);
        oStatus.setText(returnDetailBean.orderStatus);
        pQty.setText(returnDetailBean.productInfo.quantity + "");
        oPlacedOn.setText(returnDetailBean.orderDate);
        pName.setText(returnDetailBean.productInfo.name);

        // loading_icon serves as both the placeholder and the error image for the product picture.
        VolleySingleton.getInstance(this).getImageLoader().get(returnDetailBean.productInfo.imageUrl,
                ImageLoader.getImageListener(pImage, R.drawable.loading_icon, R.drawable.loading_icon));
        // Both id labels use the id from the intent, not a field of the bean.
        number.setText(returnId);
        rId.setText("Return ID: " + returnId);
        oId.setText("Order ID: " + returnDetailBean.orderId);
        refundMode.setText(returnDetailBean.mode);
        rDate.setText("Requested on: " + returnDetailBean.returnCreatedOn);
        rCreatedDate.setText(returnDetailBean.returnCreatedOn);
        reason.setText(returnDetailBean.returnReason);
        askedFor.setText(returnDetailBean.actionDescription);
        returnStatus.setText(returnDetailBean.statusDesc);
        ship.setText(returnDetailBean.returnShipped);

        LinearLayout refundCont = (LinearLayout) findViewById(R.id.ll_refundInfo);
        // When Utils.objectValidator rejects refundInfo, the whole refund card is hidden;
        // otherwise a single refund row is inflated into ll_refundInfo.
        if (!Utils.objectValidator(returnDetailBean.refundInfo)) {
            findViewById(R.id.cv_refundDetails).setVisibility(View.GONE);
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.item_refund_detail, refundCont, false);
            ((TextView) view.findViewById(R.id.tv_refundVal)).setText(getString(R.string.Rs) + returnDetailBean.refundInfo.totalRefund);
            ((TextView) view.findViewById(R.id.tv_refundId)).setText(returnDetailBean.refundInfo.refundId);
            ((TextView) view.findViewById(R.id.tv_refundStatus)).setText(returnDetailBean.refundInfo.refundStatus);
            ((TextView) view.findViewById(R.id.tv_expectedDate)).setText(returnDetailBean.refundInfo.expectedRefundDate);
            refundCont.addView(view);
        }

        // The button is wired only once details have loaded, which means parseData has already
        // stored the bean that addComment reads.
        addComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addComment();
            }
        });

        LinearLayout uploadedImagesCont = (LinearLayout) findViewById(R.id.ll_uploadedImages);
        LinearLayout imageCont = (LinearLayout) findViewById(R.id.ll_productImages);
        TextView tvTxtProductImages = (TextView) findViewById(R.id.tv_txt_productImages);

        // Each uploaded image becomes a 50 dp square thumbnail with 5 px padding, added in list
        // order.
        if (!returnDetailBean.imageUrls.isEmpty()) {
            for (int i = 0; i < returnDetailBean.imageUrls.size(); i++) {
                final ImageView imageView = new ImageView(this);
                imageView.setPadding(5, 5, 5, 5);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(Utils.getPixelsFromDP(this, 50), Utils.getPixelsFromDP(this, 50)));
                loadImage(imageView, returnDetailBean.imageUrls.get(i).url);
                // The tag carries the URL that the click handler reads back to open that one image
                // full screen.
                imageView.setTag(returnDetailBean.imageUrls.get(i).url);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tag = (String) imageView.getTag();
                        if (Utils.objectValidator(tag)) {
                            Intent intent = new Intent(ReturnDetailActivity.this, FullScreenImageActivity.class);
                            // The viewer receives a one-element array, so position 0 is the tapped
                            // image.
                            intent.putExtra("mPosition", 0);
                            intent.putExtra("mImageArray", new String[]{tag});
                            startActivity(intent);
                        }
                    }
                });
                imageCont.addView(imageView);
            }
            uploadedImagesCont.setVisibility(View.VISIBLE);
        } else {
            // With no uploaded images, the heading, the thumbnail strip and its container are all
            // hidden.
            tvTxtProductImages.setVisibility(View.GONE);
            imageCont.setVisibility(View.GONE);
            uploadedImagesCont.setVisibility(View.GONE);
        }
    }

    /**
     * Holds one comment from the comments response. Missing keys default to empty strings, and ago
     * is computed once at construction from the created value against the device clock.
     */
    private class MessageBean {
        String body, type, createdAt, ago, poster;

        MessageBean(JSONObject jsonObject) {
            body = JsonUtils.getString("body", jsonObject, "");
            type = JsonUtils.getString("type", jsonObject, "");
            createdAt = JsonUtils.getString("created", jsonObject, "");
            poster = JsonUtils.getString("poster", jsonObject, "");
            // The date pattern uses HH, a 24-hour field, and the US locale for parsing.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // If created does not match the pattern, the ParseException is caught and ago stays
            // null.
            long timestamp = 0;
            try {
                Date mDate = format.parse(createdAt);
                timestamp = mDate.getTime();
                // Relative time label ("x mins ago") for the comment
                long timeNow = System.currentTimeMillis() - timestamp;
                // Each unit is truncated from the previous one: a comment created 90 s ago gives
                // secsNow 90 and minNow 1, which yields "1 min ago"; 3 days and 2 hours gives
                // dayNow 3, which yields "3 days ago".
                long secsNow = timeNow / 1000;
                long minNow = secsNow / 60;
                long hourNow = minNow / 60;
                long dayNow = hourNow / 24;
                // Below 1 ms covers a created time equal to or later than the device clock.
                if (timeNow < 1)
                    ago = "few secs ago";
                else if (secsNow < 60)
                    ago = secsNow + (secsNow > 1 ? " secs ago" : " sec ago");
                else if (minNow < 60)
                    ago = minNow + (minNow > 1 ? " mins ago" : " min ago");
                else if (hourNow < 24)
                    ago = hourNow + (hourNow > 1 ? " hours ago" : " hour ago");
                else
                    ago = dayNow + (dayNow == 1 ? " day ago" : " days ago");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the dialog, then GETs the comments and replaces the thread on success. Both callbacks
     * dismiss the dialog, which also closes the one that addComment leaves open after a successful
     * post.
     */
    private void fetchComments() {
        if (customProgressDialog != null)
            customProgressDialog.show();
        NetworkRequest<List<MessageBean>> networkRequest = new NetworkRequest<>(ReturnDetailActivity.this, new NetworkRequest.ResponseListener<List<MessageBean>>() {

            @Override
            public List<MessageBean> parseData(String responseBody) throws JSONException {
                List<MessageBean> messages = new ArrayList<>();
                JSONObject object = new JSONObject(responseBody);
                // getJSONArray throws JSONException when the response key is missing, which
                // parseData declares.
                JSONArray response = object.getJSONArray("response");
                for (int i = 0; i < response.length(); i++) {
                    messages.add(new MessageBean(JsonUtils.getJsonObject(i, response)));
                }
                return messages;
            }

            @Override
            public void onResponse(List<MessageBean> response) {
                if (customProgressDialog != null)
                    customProgressDialog.dismiss();
                setCommentData(response);
            }

            @Override
            public void onError(VolleyError error) {
                Logger.log(error);
                if (customProgressDialog != null)
                    customProgressDialog.dismiss();
            }
        });
        networkRequest.setRequestMethod(Request.Method.GET);
        // The random rand value keeps each comments URL distinct from earlier ones.
        networkRequest.execute(Constants.ApiUrl.RETURN_COMMENTS + returnId + "&and=1&rand=" + (new Random().nextInt()));
    }

    /**
     * Rejects empty input, then form-POSTs the ticket id from returnDetailBean, the comment text
     * and the stored login email (empty when absent) to the add-comment endpoint.
     */
    private void addComment() {
        final HashMap<String, String> postParams = new HashMap<>();
        String loginEmail = SharedPrefUtils.getString(this, "email", "");
        final EditText comment = (EditText) findViewById(R.id.et_comment);
        // Whitespace-only input is rejected with a toast; accepted text is sent untrimmed.
        if (comment.getText().toString().trim().length() > 0) {
            postParams.put("ticket_id", returnDetailBean.ticketId);
            postParams.put("comment", comment.getText().toString());
            postParams.put("email_id", loginEmail);
            postParams.put("key", "YOUR_API_KEY");
            // The field is cleared before the request is sent, so the typed text is gone even if
            // posting fails.
            comment.setText("");
            final Map<String, String> headers = new HashMap<String, String>();
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            customProgressDialog.show();
            StringRequest stringRequest = new StringRequest(Constants.ApiUrl.ADD_COMMENT, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        // Any status other than success gives a failure toast; a missing status
                        // throws in getString and ends in the catch with the same toast.
                        if (status.equalsIgnoreCase("success")) {
                            fetchComments();
                            comment.setText("");
                            Toast.makeText(ReturnDetailActivity.this, "Comment Added", Toast.LENGTH_SHORT).show();
                        } else {
                            CustomProgressDialog.dismiss(customProgressDialog);
                            Toast.makeText(ReturnDetailActivity.this, "Unable to add comment", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        Logger.log(ex);
                        CustomProgressDialog.dismiss(customProgressDialog);
                        Toast.makeText(ReturnDetailActivity.this, "Unable to add comment", Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Logger.log(error);
                    if (customProgressDialog != null)
                        customProgressDialog.dismiss();
                    Toast.makeText(ReturnDetailActivity.this, "Unable to add comment", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    if (postParams != null)
                        Logger.d("Request Body: " + postParams.keySet().toString());
                    return postParams;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return headers;
                }

                @Override
                public int getMethod() {
                    return Request.Method.POST;
                }
            };
            // A 30 s timeout with zero retries and no backoff means each tap sends the comment at
            // most once.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0.0F));
            VolleySingleton.getInstance(ReturnDetailActivity.this).addToRequestQueue(stringRequest);
        } else {
            Toast.makeText(this, "Please add a comment", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(ReturnDetailBean response) {
        // A null bean means parsing failed; the loading bar is hidden and an error message is shown.
        progressBar.setVisibility(View.GONE);
        if (response == null) {
            TextView tv = (TextView) findViewById(R.id.tv_msg);
            if (tv != null) {
                tv.setVisibility(View.VISIBLE);
                tv.setText("Some thing went wrong.\n");
            }
            return;
        }
        // Exceptions thrown while filling the views are caught and produce the same message, so a
        // bad bean does not crash the screen.
        try {
            setData(response);
        } catch (Exception ex) {
            TextView tv = (TextView) findViewById(R.id.tv_msg);
            if (tv != null) {
                tv.setVisibility(View.VISIBLE);
                tv.setText("Some thing went wrong.\n");
            }
        }
    }

    /**
     * A network failure hides the loader and shows a message pointing at the connection.
     */
    @Override
    public void onError(VolleyError error) {
        Logger.log(error);
        progressBar.setVisibility(View.GONE);
        TextView tv = (TextView) findViewById(R.id.tv_msg);
        if (tv != null) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("Some thing went wrong.\nPlease check your internet connection.");
        }
    }
}
