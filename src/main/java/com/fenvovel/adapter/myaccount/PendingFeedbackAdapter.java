/*
 * Shows orders awaiting a review in a RecyclerView, with one extra footer row after the last order
 * that holds a loading indicator. getItemCount and getItemViewType reserve the final position for
 * that footer, onCreateViewHolder inflates either the footer or an order row, and onBindViewHolder
 * fills order rows from feedbackBeanList. Taps on the order number go to the OnOrderIdClick passed
 * to the constructor, while the review button hands a Bundle to the listener set through
 * setOnFeedBackClickListener. The host pages by appending to the list and toggling the footer with
 * showProgressBar, which redraws every row.
 */
package com.fenvovel.adapter.myaccount;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.bean.myaccount.FeedbackBean;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Logger;

import java.util.Hashtable;
import java.util.List;

public class PendingFeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * List shared with the caller; the adapter reads it by position and appends to it in place,
     * and it must not be null because getItemCount always reads its size.
     */
    private List<FeedbackBean> feedbackBeanList;
    /**
     * Set once by the constructor and passed back unchanged as the first argument of every
     * onFeedClick call.
     */
    private boolean isPendingFrag = false;
    /**
     * Controls whether the footer row is expanded and shown; changed only through showProgressBar.
     */
    private boolean isProgressVisible = false;
    private OnFeedbackButtonClick onFeedbackButtonClick;
    private static final int NORMAL_VIEW = 0;
    private static final int PROGRESS_VIEW = 1;
    /**
     * Taken from the parent in onCreateViewHolder and used by loadImage to reach the image loader,
     * so it is already set before any row is bound.
     */
    private Context context;

    private OnOrderIdClick onOrderIdClick;

    public interface OnOrderIdClick {
        void onOrderClick(String orderId);
    }

    public void setFeedbackBeanList(List<FeedbackBean> feedbackBeanList) {
        this.feedbackBeanList = feedbackBeanList;
    }

    /**
     * Appends to the current list in place without notifying, so the new rows appear only after a
     * later notify call such as the one in showProgressBar.
     */
    public void addFeedBackBeans(List<FeedbackBean> feedbackBeanList1) {
        feedbackBeanList.addAll(feedbackBeanList1);
    }

    @Override
    public int getItemCount() {
        // One more than the data size: with three orders the count is 4 and position 3 is the
        // footer, and an empty list still yields the single footer row.
        return (feedbackBeanList.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the list size is the footer; every earlier position is an order
        // row.
        return (position == feedbackBeanList.size()) ? PROGRESS_VIEW : NORMAL_VIEW;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == PROGRESS_VIEW) {
            if (isProgressVisible) {
                // Hiding the footer alone would still leave its space in the list, so its height
                // is also forced to 0 when hidden and restored to WRAP_CONTENT when shown.
                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                holder.itemView.setVisibility(View.GONE);
            }
        } else {
            FbViewHolderPending fbViewHolderPending = (FbViewHolderPending) holder;
            // Clear the recycled row's old bitmap first so it does not show another order's
            // picture while the new image loads.
            fbViewHolderPending.productImage.setImageBitmap(null);
            loadImage((feedbackBeanList.get(position).mainImage), fbViewHolderPending.productImage);
            fbViewHolderPending.name.setText(feedbackBeanList.get(position).productName);
            fbViewHolderPending.orderNo.setText(feedbackBeanList.get(position).orderId);
            fbViewHolderPending.amountPaid.setText(feedbackBeanList.get(position).total);
            fbViewHolderPending.orderDate.setText(feedbackBeanList.get(position).saleDate);
            fbViewHolderPending.trOrderNumber.setOnClickListener(onClickOrderId(feedbackBeanList.get(position).orderId));
            // A status code of "C" is shown as "Completed"; any other status text is shown as
            // received. The status must not be null.
            if (feedbackBeanList.get(position).status.equalsIgnoreCase("C")) {
                fbViewHolderPending.status.setText("Completed");
            } else {
                fbViewHolderPending.status.setText(feedbackBeanList.get(position).status);
            }
            fbViewHolderPending.tvShowDetails.setText("Write a Review");
            fbViewHolderPending.tvShowDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keys product_id, order_id and product_name form the contract with the
                    // onFeedClick receiver; the listener must be set before the first tap, since
                    // it is called without a null check.
                    Bundle bundle = new Bundle();
                    bundle.putString("product_id", feedbackBeanList.get(position).productId);
                    bundle.putString("order_id", feedbackBeanList.get(position).orderId);
                    bundle.putString("product_name", feedbackBeanList.get(position).productName);
                    onFeedbackButtonClick.onFeedClick(isPendingFrag, bundle);
                    Hashtable<String, String> cv = new Hashtable<>();
                    cv.put("appclick", "PostFeedback-PendingScreen");
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        context = viewGroup.getContext();
        if (itemType == PROGRESS_VIEW) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.progress_layout, viewGroup, false);
            return new ProgressViewHolder(v);
        } else {

            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback_pending, viewGroup, false);
            return new FbViewHolderPending(v);
        }
    }

    public PendingFeedbackAdapter(List<FeedbackBean> feedbackBeanList, boolean isPending, OnOrderIdClick orderIdClick) {
        this.feedbackBeanList = feedbackBeanList;
        isPendingFrag = isPending;
        onOrderIdClick = orderIdClick;
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Builds a listener bound to the given order id, so each row reports the id it was bound with.
     */
    public View.OnClickListener onClickOrderId(final String id) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no OnOrderIdClick was supplied.
                if (onOrderIdClick != null)
                    onOrderIdClick.onOrderClick(id);
            }
        };
    }

    private class FbViewHolderPending extends RecyclerView.ViewHolder {
        private ImageView productImage;
        private TextView orderNo, orderDate, name, amountPaid;
        private TextView status, tvShowDetails;
        private LinearLayout trOrderNumber;

        public FbViewHolderPending(View v) {
            super(v);
            productImage = (ImageView) v.findViewById(R.id.product_image);
            orderDate = (TextView) v.findViewById(R.id.order_date);
            orderNo = (TextView) v.findViewById(R.id.order_no);
            amountPaid = (TextView) v.findViewById(R.id.tv_amount_paid);
            name = (TextView) v.findViewById(R.id.name);
            status = (TextView) v.findViewById(R.id.status);
            tvShowDetails = (TextView) v.findViewById(R.id.tv_showDetails);
            trOrderNumber = (LinearLayout) v.findViewById(R.id.tr_orderNumber);

        }
    }

    private void loadImage(final String url, final ImageView imageView) {
        // Tag the view with the URL it should show; onResponse compares against this tag so a
        // response arriving after the view was rebound to another URL is dropped.
        imageView.setTag(url);
        VolleySingleton.getInstance(context).getImageLoader().get(url, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.log(error);
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // The image loader can call back first with a null bitmap while the request is
                // still pending, hence the null check before setting the image.
                if (response.getBitmap() != null && TextUtils.equals(url, (String) imageView.getTag())) {
                    imageView.setImageBitmap(response.getBitmap());
                }
            }
        });
    }

    public void setOnFeedBackClickListener(OnFeedbackButtonClick onFeedbackClick) {
        onFeedbackButtonClick = onFeedbackClick;
    }

    /**
     * Records the footer state and redraws all rows, which also shows any beans appended through
     * addFeedBackBeans.
     */
    public void showProgressBar(boolean isToShow) {
        isProgressVisible = isToShow;
        notifyDataSetChanged();
    }

    public interface OnFeedbackButtonClick {
        void onFeedClick(boolean isPending, Bundle bundle);
    }
}
