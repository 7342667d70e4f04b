/*
 * Requests sales-booster data for the current user and draws it into a home-screen row.
 * getSaleBooster posts a JSON body built from stored preferences and the session id. The nested
 * response listener parses the reply into a SalesBoosterBean and reports it to the caller with a
 * status code. The caller can then pass that bean to displaySaleBoosterBlock, which fills the
 * holder's container with a cart block, a wishlist block, both, or nothing, and wires taps to open
 * the matching fragment.
 */
package com.fenvovel.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.adapter.NewHomeAdapter;
import com.fenvovel.bean.home.SalesBoosterBean;
import com.fenvovel.fragments.CartFragment;
import com.fenvovel.fragments.WishlistFragment;
import com.fenvovel.listener.NetworkRequestListener;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.parser.SalesBoosterParser;

import org.json.JSONObject;

public class SalesBoosterUnits {
    private static SalesBoosterUnits mInstance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static SalesBoosterUnits getInstance() {
        if (mInstance == null) {
            mInstance = new SalesBoosterUnits();
        }
        return mInstance;
    }


    /**
     * Builds the POST body and starts the request; the result arrives later through listener, not
     * as a return value. If productId is null or rejected by the validator, product_id is left out
     * of the body.
     */
    public void getSaleBooster(final Context mContext, String productId,
                               NetworkRequestListener<SalesBoosterBean> listener) {
        JSONObject postparams = new JSONObject();
        try {
            postparams.put("platform", "A");
            String omniture_visitor_id = SharedPrefUtils.getString(mContext, "omniture_visiter_marketing_id", "");
            // visitor_id and session_id are sent only when Utils.objectValidator accepts them, so
            // a rejected value adds no key at all.
            if (Utils.objectValidator(omniture_visitor_id)) {
                postparams.put("visitor_id", omniture_visitor_id);
            }
            postparams.put("return_all", 1);
            // user_id defaults to null when not stored, and org.json's put with a null value
            // removes the key instead of storing null, so a missing preference sends no user_id.
            postparams.put("user_id", SharedPrefUtils.getString(mContext, "user_id", null));
            String session_id = Utils.getSessionId(mContext);
            if (Utils.objectValidator(session_id)) {
                postparams.put("session_id", session_id);
            }
            if (Utils.objectValidator(productId)) {
                postparams.put("product_id", productId);
            }
        } catch (Exception ex) {
            // A JSON error is only logged; the request still goes out with whatever keys were
            // added before the failure.
            Logger.log(ex);
        }
        // The raw reply is requested as a String and turned into a bean by parseData of the
        // listener below.
        Class responseClass = String.class;
        NetworkRequest request = new NetworkRequest<>(mContext, responseClass, new NetworkResponseForSaleBooster(listener));
        request.setRequestMethod(Request.Method.POST);
        request.setBody(postparams.toString());
        request.execute(Constants.ApiUrl.SALES_BOOSTER);
    }

    /**
     * Adapts the network callbacks to NetworkRequestListener: status 0 with a bean on success, and
     * status 1 with null for both an unparseable reply and a network error.
     */
    class NetworkResponseForSaleBooster implements NetworkRequest.ResponseListener<SalesBoosterBean> {

        private NetworkRequestListener<SalesBoosterBean> mNetworkListener;

        public NetworkResponseForSaleBooster(NetworkRequestListener<SalesBoosterBean> networkListener) {
            mNetworkListener = networkListener;
        }

        /**
         * Runs before onResponse, and its return value is what onResponse receives, so a null from
         * the parser is reported as status 1.
         */
        @Override
        public SalesBoosterBean parseData(String response) {
            SalesBoosterParser parser = new SalesBoosterParser();
            return parser.parse(response);
        }

        @Override
        public void onResponse(SalesBoosterBean response) {
            if (response != null) {
                mNetworkListener.onResponse(response, 0);
            } else {
                mNetworkListener.onResponse(null, 1);
            }
        }

        @Override
        public void onError(VolleyError error) {
            mNetworkListener.onResponse(null, 1);
        }

    }

    /**
     * When both lists are non-empty, the double block is shown; otherwise the first non-empty list
     * gets its single block, and with neither the container is just cleared. Only the first item's
     * discount is shown: a cart whose first item has percentageDiscountByMerchant 40 and an empty
     * wishlist gives the single cart block reading "Upto 40%".
     */
    public void displaySaleBoosterBlock(final Context mContext, SalesBoosterBean mSalesBoosterBean, final NewHomeAdapter.CustomViewHolder holder, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_sales_booster_view, null);
        final View singleViewLL = view.findViewById(R.id.ll_sales_booster_single);
        final View singleViewWishList = view.findViewById(R.id.rl_sales_booster_wishlist);
        final View singleViewCart = view.findViewById(R.id.rl_sales_booster_cart);
        final View doubleViewLL = view.findViewById(R.id.ll_sales_booster_double);
        final View doubleViewWishList = view.findViewById(R.id.rl_sales_booster_wishlist_double);
        final View doubleViewCart = view.findViewById(R.id.rl_sales_booster_cart_double);
        // Clearing first means calling this again on the same holder replaces the earlier booster
        // view instead of adding a second one.
        holder.llMainDefault.removeAllViews();
        if ((mSalesBoosterBean.cart != null && !mSalesBoosterBean.cart.isEmpty()) && (mSalesBoosterBean.wishlist != null && !mSalesBoosterBean.wishlist.isEmpty())) {
            singleViewLL.setVisibility(View.GONE);
            doubleViewLL.setVisibility(View.VISIBLE);
            singleViewCart.setVisibility(View.GONE);
            singleViewWishList.setVisibility(View.GONE);
            // The same text ids exist in both blocks, so the lookup is scoped to doubleViewLL to
            // reach the double block's copies; the single branches scope to singleViewLL the same
            // way.
            TextView ellipseCart = (TextView) doubleViewLL.findViewById(R.id.tv_upto_cart);
            ellipseCart.setText("Upto " + mSalesBoosterBean.cart.get(0).percentageDiscountByMerchant + "%");
            TextView ellipseWishList = (TextView) doubleViewLL.findViewById(R.id.tv_upto_wishlist);
            ellipseWishList.setText("Upto " + mSalesBoosterBean.wishlist.get(0).percentageDiscountByMerchant + "%");
            holder.llMainDefault.addView(view);
        } else if (mSalesBoosterBean.cart != null && !mSalesBoosterBean.cart.isEmpty()) {
            singleViewLL.setVisibility(View.VISIBLE);
            doubleViewLL.setVisibility(View.GONE);
            singleViewCart.setVisibility(View.VISIBLE);
            singleViewWishList.setVisibility(View.GONE);
            TextView ellipseSingleView = (TextView) singleViewLL.findViewById(R.id.tv_upto_cart);
            ellipseSingleView.setText("Upto " + mSalesBoosterBean.cart.get(0).percentageDiscountByMerchant + "%");
            holder.llMainDefault.addView(view);
        } else if (mSalesBoosterBean.wishlist != null && mSalesBoosterBean.wishlist.size() > 0) {
            singleViewLL.setVisibility(View.VISIBLE);
            doubleViewLL.setVisibility(View.GONE);
            singleViewCart.setVisibility(View.GONE);
            singleViewWishList.setVisibility(View.VISIBLE);
            TextView ellipseSingleView = (TextView) singleViewLL.findViewById(R.id.tv_upto_wishlist);
            ellipseSingleView.setText("Upto " + mSalesBoosterBean.wishlist.get(0).percentageDiscountByMerchant + "%");
            holder.llMainDefault.addView(view);
        } else {
            singleViewLL.setVisibility(View.GONE);
            doubleViewLL.setVisibility(View.GONE);
            singleViewCart.setVisibility(View.GONE);
            singleViewWishList.setVisibility(View.GONE);
        }
        // Listeners are attached in every branch, hidden views included, and each view gets its
        // own listener instance.
        singleViewWishList.setOnClickListener(new SaleBoosterClickListener(mContext));
        singleViewCart.setOnClickListener(new SaleBoosterClickListener(mContext));
        doubleViewCart.setOnClickListener(new SaleBoosterClickListener(mContext));
        doubleViewWishList.setOnClickListener(new SaleBoosterClickListener(mContext));
    }

    class SaleBoosterClickListener implements View.OnClickListener {

        private Context mContext;

        public SaleBoosterClickListener(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public void onClick(View v) {
            // mContext must be a ShopcluesBaseActivity or the cast throws ClassCastException. Both
            // wishlist ids open the same fragment, and so do both cart ids; any other id does
            // nothing.
            switch (v.getId()) {
                case R.id.rl_sales_booster_wishlist_double:
                case R.id.rl_sales_booster_wishlist:
                    ((ShopcluesBaseActivity) mContext).addFragment(
                            new WishlistFragment(), "favourite_items");
                    break;

                case R.id.rl_sales_booster_cart:
                case R.id.rl_sales_booster_cart_double:
                    ((ShopcluesBaseActivity) mContext).addFragment(
                            new CartFragment(), "cart");
                    break;
            }
        }
    }
}
