/*
 * Builds the swipeable strip of cards on the home screen from up to four kinds of pages, always in
 * this order: an optional CluesBucks balance or register-to-claim card, then the retention offers
 * from a RetentionBean, then an optional referral card, then one card per order notification.
 * getCount adds these groups up. instantiateItem works out from the pager position which group a
 * page falls in, inflates one shared layout and shows only the section for that kind. Login
 * status, register bonus and referral amount are read from shared preferences once in the
 * constructor, while the order click handler rechecks login when tapped. Each card's click
 * listener opens the matching screen, such as registration, the CluesBucks page, order details or
 * editing, or a retention target.
 */
package com.fenvovel.adapter.homerecyclerview;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.activities.RegistrationActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.activities.VipClubActivity;
import com.fenvovel.bean.OrderNotificationBean;
import com.fenvovel.bean.RetentionBean;
import com.fenvovel.myaccount.CluesBuckActivity;
import com.fenvovel.myaccount.EditOrderActivity;
import com.fenvovel.myaccount.OrderDetailsActivity;
import com.fenvovel.myaccount.fragments.ReferNEarnFragment;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ECodViewPagerAdapter extends PagerAdapter {

    /**
     * Order notifications, shown after all other pages; the constructor replaces this list with
     * the caller's, so it may be null, which getCount counts as zero orders.
     */
    private List<OrderNotificationBean> orderNotifications = new ArrayList<>();
    private Activity activity;
    private int screenWidth, inviteReferralCb;
    private String categoryName = null;
    /**
     * Order type and status code constants, compared case-insensitively with OrderNotificationBean
     * fields to pick the CHANGE or FEEDBACK button and the click target.
     */
    private String STATUS_EDIT = "O";
    private String STATUS_ORDER_DETAIL = "I";
    private String STATUS_NDR = "N", STATUS_EDITORDER = "123";
    private RetentionBean retentionBean;
    /**
     * toShowCluesBucks decides whether page 0 is the CluesBucks card, and so shifts every later
     * page by one.
     */
    private boolean toShowCluesBucks = false, isLogin;
    private boolean isCbONRegister;
    /**
     * Register bonus amount; when above zero and the user is logged out, page 0 shows a
     * register-to-claim card instead of the balances.
     */
    private int cbONRegister = 0;
    private String pageName;

    /**
     * Caches the screen width and the preference values; nothing in this class reloads them, so a
     * later login or bonus change only shows up after a new adapter is built.
     */
    public ECodViewPagerAdapter(Activity activity, List<OrderNotificationBean> orders, String categoryName, String pageName) {

        this.activity = activity;
        this.orderNotifications = orders;
        this.categoryName = categoryName;
        this.pageName = pageName;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        cbONRegister = SharedPrefUtils.getInt(activity, "cb_onregister", 0);
        isLogin = SharedPrefUtils.getBoolean(activity, "login_status_new", false);
        isCbONRegister = SharedPrefUtils.getBoolean(activity, "is_cb_onregister", false);
        inviteReferralCb = SharedPrefUtils.getInt(activity, "referral_inviter_amount", 0);
    }

    /**
     * Only ever turns the CluesBucks page on, when cb or cbPlus is positive; a null bean, missing
     * balance or zero balance leaves the flag as it was.
     */
    public void setRetentionList(RetentionBean retentionBean) {
        this.retentionBean = retentionBean;
        if (retentionBean != null && retentionBean.balanceDetails != null && (retentionBean.balanceDetails.cb > 0 || retentionBean.balanceDetails.cbPlus > 0)) {
            this.toShowCluesBucks = true;
        }
    }
    
    public void setCluesBucks(int cb){
    }

    /**
     * Sets the flag directly, so unlike setRetentionList it can also turn the CluesBucks page off.
     */
    public void setShowCluesBucks(boolean toShowCluesBucks) {
        this.toShowCluesBucks = toShowCluesBucks;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added; the key object is that view itself.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so a page matches only its own view.
        return view.equals(object);
    }

    @Override
    public int getCount() {
        // Example: CluesBucks shown, 2 offers, a referral amount of 50 and 3 orders give 1 + 2 + 1
        // + 3 = 7 pages. offerDisplaySize is taken as the offer count, so the bean's icon,
        // offerString and offerDetails arrays need at least that many entries.
        int cluesBucksCount = toShowCluesBucks ? 1 : 0;
        int orderNotificationsCount = orderNotifications == null ? 0 : orderNotifications.size();
        int retentionCount = retentionBean == null ? 0 : retentionBean.offerDisplaySize;
        int referFriendCount = inviteReferralCb>0?1:0;
        return (orderNotificationsCount + cluesBucksCount + retentionCount + referFriendCount);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Every page inflates the same layout; each branch below hides the sections it does not
        // use and shows its own.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_gallery_ecod_strip, container, false);
        View rlCO = itemView.findViewById(R.id.cv_clues_bucks);
        View rlCBOnRegister = itemView.findViewById(R.id.rl_cb_on_register);
        View rlInviteReferral = itemView.findViewById(R.id.rl_refer_home);
        View tvStar = itemView.findViewById(R.id.tv_star);
        tvStar.setVisibility(View.VISIBLE);

        TextView cb = (TextView) itemView.findViewById(R.id.tv_cb);
        TextView cbPlus = (TextView) itemView.findViewById(R.id.tv_cb_plus);
        TextView tvCBEarnTitle = (TextView) itemView.findViewById(R.id.tv_cb_earn_title);
        TextView tvCBEarnMsg = (TextView) itemView.findViewById(R.id.tv_cb_earn_msg);
        TextView tvRegister = (TextView) itemView.findViewById(R.id.tv_register);
        View rlOrderView = itemView.findViewById(R.id.rl_order_view);
        ImageView imageDefault = (ImageView) itemView.findViewById(R.id.image_default);
        ImageView image = (ImageView) itemView.findViewById(R.id.image);
        View viewMain = itemView.findViewById(R.id.rl_main);

        CardView cardView = (CardView) itemView.findViewById(R.id.card_view);

        final LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.ll_feed);

        TextView tvStatusTitle = (TextView) itemView.findViewById(R.id.tv_status_title);
        TextView btnFeed = (TextView) itemView.findViewById(R.id.btn_feed);
        TextView textViewPaymentMode = (TextView) itemView.findViewById(R.id.tv_payment_mode);
        TextView productName = (TextView) itemView.findViewById(R.id.tv_product_name);
        TextView textViewProductShippingDetail = (TextView) itemView.findViewById(R.id.tv_product_shipping_detail);
        TextView orderStatus = (TextView) itemView.findViewById(R.id.tv_orderStatus);
        TextView tvWarning = itemView.findViewById(R.id.tv_cod_availability);
        TextView tvReferSubTitle = itemView.findViewById(R.id.tv_refer_subtitle);

        // Forces the page and card to the full screen width so each page fills the pager.
        viewMain.getLayoutParams().width = screenWidth;
        cardView.getLayoutParams().width = screenWidth;

        if (toShowCluesBucks && position == 0) {
            rlOrderView.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            // Logged-out users with a register bonus see a claim prompt; isCbONRegister picks the
            // "CluesBucks" or "CluesBucks+" label.
            if (cbONRegister > 0 && !isLogin) {
                rlCO.setVisibility(View.GONE);
                rlCBOnRegister.setVisibility(View.VISIBLE);
                if (isCbONRegister) {
                    tvCBEarnTitle.setText(Html.fromHtml("Register to claim <b>" + cbONRegister + " CluesBucks</b>"));

                } else {
                    tvCBEarnTitle.setText(Html.fromHtml("Register to claim <b>" + cbONRegister + " CluesBucks+</b>"));

                }
                tvCBEarnMsg.setText(Html.fromHtml("Each CluesBucks is equal to <b>" + activity.getString(R.string.rupee_symbol) + "1.</b>"));

            } else {
                rlCO.setVisibility(View.VISIBLE);
                rlCBOnRegister.setVisibility(View.GONE);

                // Without retention balance details the card shows zero for both balances.
                if (retentionBean != null && retentionBean.balanceDetails != null) {
                    cb.setText(retentionBean.balanceDetails.cb + " CluesBucks");
                    cbPlus.setText(Html.fromHtml(retentionBean.balanceDetails.cbPlus + " CluesBucks+"));
                } else {
                    cb.setText("0 CluesBucks");
                    cbPlus.setText(Html.fromHtml("0 CluesBucks+"));
                }

                tvWarning.setVisibility(View.GONE);
                tvStatusTitle.setVisibility(View.GONE);
            }
            // Each branch adds its view to the container itself and returns early; only the order
            // path falls through to the addView at the end.
            container.addView(itemView);
            viewMain.setOnClickListener(onClickCluesBuck());
            return itemView;

        } else {
            // index is the position with the CluesBucks page taken out, so the first retention
            // offer is index 0.
            int index = position;
            if (toShowCluesBucks) {
                index = position - 1;
            }
            //for retention
            if (retentionBean != null && index < retentionBean.offerDisplaySize && (!toShowCluesBucks && position >= 0 || toShowCluesBucks && position >= 1)) {
                rlOrderView.setVisibility(View.VISIBLE);
                rlCO.setVisibility(View.GONE);
                rlCBOnRegister.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                imageDefault.setVisibility(View.GONE);
                // icon holds drawable resource ids, read by offer index.
                imageDefault.setImageResource(retentionBean.icon[index]);
                image.setImageResource(retentionBean.icon[index]);
                image.setVisibility(View.VISIBLE);
                // Converts 5dp to pixels with the system density; e.g. density 2.0 gives 10px left
                // and 20px right padding.
                int retentionPadding = (int) (5 * Resources.getSystem().getDisplayMetrics().density);
                image.setPadding(retentionPadding, 0, retentionPadding * 2, 0);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                productName.setText(Html.fromHtml("<font face='sans-serif-medium'>" + retentionBean.offerString[index] + "</font>"));
                productName.setTextColor(activity.getResources().getColor(R.color.black_primary));
                productName.setTextSize(14);
                productName.setMaxLines(2);

                orderStatus.setVisibility(View.GONE);
                textViewPaymentMode.setVisibility(View.GONE);
                tvWarning.setVisibility(View.GONE);
                tvStatusTitle.setVisibility(View.GONE);
                textViewProductShippingDetail.setVisibility(View.VISIBLE);
                textViewProductShippingDetail.setText(retentionBean.offerDetails[index]);
                textViewProductShippingDetail.setMaxLines(2);
                container.addView(itemView);
                // The listener gets the offer index, which onClickRetention uses to single out the
                // first offer.
                itemView.setOnClickListener(onClickRetention(index));
                return itemView;
            }

            // The referral card sits right after the offers, at position offerDisplaySize, or one
            // later when the CluesBucks page is shown; e.g. 2 offers plus the CluesBucks page put
            // it at position 3.
            int offerDisplaySize = (retentionBean == null) ? 0 : retentionBean.offerDisplaySize;
            if(inviteReferralCb>0 && (toShowCluesBucks && position==offerDisplaySize+1 || !toShowCluesBucks && position==offerDisplaySize)){
                rlOrderView.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                rlCBOnRegister.setVisibility(View.GONE);
                rlCO.setVisibility(View.GONE);
                rlInviteReferral.setVisibility(View.VISIBLE);
                tvReferSubTitle.setText("Earn "+activity.getString(R.string.rupee_symbol)+inviteReferralCb+" CluesBucks+");
                container.addView(itemView);
                itemView.setOnClickListener(onClickReferView(index));
                return itemView;
            }

            // map the pager position to an index in orderNotifications
            if (toShowCluesBucks && retentionBean != null && retentionBean.offerDisplaySize > 0) {
                // Takes out the CluesBucks page and the offer pages; with the referral step below,
                // a strip with CluesBucks, 2 offers and a referral card turns position 4 into 4 -
                // 1 - 2 - 1 = 0, the first order.
                position--;
                position -= retentionBean.offerDisplaySize;
            } else if (!toShowCluesBucks && retentionBean != null && retentionBean.offerDisplaySize > 0) {
                position -= retentionBean.offerDisplaySize;

            } else if ((toShowCluesBucks && retentionBean != null && retentionBean.offerDisplaySize == 0) || (toShowCluesBucks && retentionBean == null)) {
                // With no offers, only the CluesBucks page is taken out.
                --position;
            }
            // The referral card takes one more slot before the orders.
            if(inviteReferralCb>0){
                --position;
            }
            // position is now an orderNotifications index; it lies inside the list only as long as
            // getCount and this mapping count the same pages.
            OrderNotificationBean orderPlacedBean = orderNotifications.get(position);

            if (orderPlacedBean != null) {
                // Order text and colours are set only when orderStatus is present; orderType and
                // orderStatusCode are then read without null checks, so they must be set too.
                if (orderPlacedBean.orderStatus != null) {
                    // Non-delivery orders get a FEEDBACK button, orders matching the edit status
                    // code and type get CHANGE, and all others hide the button row.
                    if (orderPlacedBean.orderType.equalsIgnoreCase(STATUS_NDR)) {
                        layout.setVisibility(View.VISIBLE);
                        btnFeed.setText("FEEDBACK");
                    } else if (orderPlacedBean.orderStatusCode.equalsIgnoreCase(STATUS_EDITORDER) && orderPlacedBean.orderType.equalsIgnoreCase(STATUS_EDIT)) {
                        layout.setVisibility(View.VISIBLE);
                        btnFeed.setText("CHANGE");
                    } else {
                        layout.setVisibility(View.GONE);
                    }
                    rlOrderView.setVisibility(View.VISIBLE);
                    rlCO.setVisibility(View.GONE);
                    rlCBOnRegister.setVisibility(View.GONE);
                    productName.setText(orderPlacedBean.productName);
                    productName.setTextSize(13);
                    productName.setMaxLines(1);
                    // Utils.objectValidator decides whether the title line is shown.
                    if (Utils.objectValidator(orderPlacedBean.titleText)) {
                        tvStatusTitle.setText(orderPlacedBean.titleText);
                        tvStatusTitle.setVisibility(View.VISIBLE);
                    } else {
                        tvStatusTitle.setVisibility(View.GONE);
                    }
                    productName.setTextColor(orderPlacedBean.textColor);
                    // The status chip background must be a GradientDrawable for this cast; it is
                    // recoloured per order with a 1px stroke and corner radius 4.
                    GradientDrawable roundDrawable = (GradientDrawable) orderStatus.getBackground();

                    roundDrawable.setColor(orderPlacedBean.backgroundColor);

                    roundDrawable.setStroke(1, orderPlacedBean.strokeColor);
                    roundDrawable.setCornerRadius(4);
                    textViewProductShippingDetail.setText(orderPlacedBean.notificationText);
                }

                // Images load through HomeActivity, so order cards with an image need the
                // adapter's activity to be a HomeActivity; the padding is 10dp in pixels, e.g.
                // 20px at density 2.0.
                if (orderPlacedBean.productImage != null) {

                    ((HomeActivity) activity).imageLoaderDisplayImage(orderPlacedBean.productImage, image, null, pageName, categoryName, imageDefault, cardView);

                    int padding = (int) (10 * Resources.getSystem().getDisplayMetrics().density);
                    image.setPadding(padding, padding, 0, padding);
                    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }

                // Unpaid eCOD orders swap the status chip for a pay-via-eCOD line coloured with
                // the ecod_payment_mode resource.
                if (orderNotifications.get(position).isEcodUnPaid) {
                    orderStatus.setVisibility(View.GONE);
                    textViewPaymentMode.setText(Html.fromHtml("</font></medium><font color=" + activity.getResources().getColor(R.color.ecod_payment_mode) + ">" + activity.getString(R.string.pay_via_ecod) + "</font>"));
                    textViewPaymentMode.setVisibility(View.VISIBLE);
                } else {
                    orderStatus.setVisibility(View.VISIBLE);
                    orderStatus.setText(orderNotifications.get(position).orderStatus);
                    orderStatus.setTextColor(orderNotifications.get(position).textColor);
                    GradientDrawable roundDrawable = (GradientDrawable) orderStatus.getBackground();

                    roundDrawable.setColor(orderNotifications.get(position).backgroundColor);

                    roundDrawable.setStroke(1, orderNotifications.get(position).strokeColor);
                    roundDrawable.setCornerRadius(4);
                    textViewPaymentMode.setVisibility(View.GONE);
                }
                // The listener receives the mapped list index, not the pager position.
                viewMain.setOnClickListener(onClick(position));
            }
        }

        container.addView(itemView);

        return itemView;
    }

    /**
     * Opens the refer-and-earn fragment through addFragment, so the activity must be a
     * ShopcluesBaseActivity.
     */
    private View.OnClickListener onClickReferView(int Pos) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ShopcluesBaseActivity) activity).addFragment(new ReferNEarnFragment(), "refer_n_earn", true);
            }
        };
    }

    private View.OnClickListener onClickCluesBuck() {

        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the constructor's cached login and bonus values: logged-out users with a
                // bonus go to registration, everyone else to the CluesBucks screen when online, or
                // get a toast when offline.
                if (cbONRegister > 0 && !isLogin) {
                    Intent intent = new Intent(activity, RegistrationActivity.class);
                    activity.startActivity(intent);
                    HashMap<String, String> tep = new HashMap<String,String>();
                    tep.put("appattribution", "CBR:eCOD:Register");

                } else {
                    if (Utils.checkInternetConnection(activity)) {
                        Intent intent = new Intent(activity, CluesBuckActivity.class);
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity, "No internet connection", Toast.LENGTH_LONG).show();
                    }

                }


            }
        };
    }

    private View.OnClickListener onClick(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is reread from preferences at tap time, so a login made after the adapter
                // was built counts here; logged-out users are sent to LoginActivity for a result
                // with request code 2106.
                if (SharedPrefUtils.getBoolean(activity, "login_status_new", false)) {
                    String ordNumber = orderNotifications.get(position).email;
                    String ordId = orderNotifications.get(position).orderId;
                    OrderNotificationBean bean = orderNotifications.get(position);

                    if (Utils.checkInternetConnection(activity)) {
                        // Same type and status checks as the button label: edit orders open
                        // EditOrderActivity, non-delivery orders with an ndrUrl open it through
                        // ACTION_VIEW, and the rest open order details; the order id is passed
                        // under both "orderId" and "order_id".
                        if (bean.orderStatusCode.equalsIgnoreCase(STATUS_EDITORDER) && bean.orderType.equalsIgnoreCase(STATUS_EDIT)) {
                            Intent intent = new Intent(activity, EditOrderActivity.class);
                            intent.putExtra("orderId", ordId);
                            intent.putExtra("order_id", ordId);
                            activity.startActivity(intent);
                        } else if (STATUS_NDR.equalsIgnoreCase(bean.orderType) && Utils.objectValidator(bean.ndrUrl)) {
                            // A failure to start the viewer, such as no app able to handle the
                            // URL, is logged and not rethrown.
                            try {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.ndrUrl));
                                activity.startActivity(browserIntent);
                            } catch (Exception e) {
                                Logger.log(e);
                            }
                        } else {
                            Intent intent = new Intent(activity, OrderDetailsActivity.class);
                            intent.putExtra("orderId", ordId);
                            intent.putExtra("order_id", ordId);
                            activity.startActivity(intent);
                        }
                    } else {
                        Toast.makeText(activity, "No internet connection", Toast.LENGTH_LONG).show();
                    }
                } else {

                    activity.startActivityForResult(new Intent(activity, LoginActivity.class), 2106);
                }


            }
        };
    }

    private View.OnClickListener onClickRetention(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The first offer opens the VIP club screen for users in the VIP gold or LC
                    // segment; any other offer, or other users, go through Utils.rewritedToView
                    // with the bean's object type, id and value, which come from the bean rather
                    // than the offer index.
                    if (position == 0 && (CartUtils.isVipGoldSegment(activity) || CartUtils.isLcSegment(activity))) {
                        Intent intent = new Intent(activity, VipClubActivity.class);
                        activity.startActivity(intent);
                    } else if (retentionBean != null) {
                        Utils.rewritedToView(retentionBean.objectType, activity, Utils.getCurrentVisibleFragment(activity), Utils.parseInt(retentionBean.objectId), "", retentionBean.objectValue);
                    }
                } catch (Exception e) {
                    // Any exception during navigation is logged and the tap does nothing further.
                    Logger.log(e);
                }

            }
        };
    }
}
