package com.fenvovel.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.activities.VerifyOtpActivity;
import com.fenvovel.adapter.PersonalizeComboAdapter;
import com.fenvovel.bean.PDP.FriendsLikesInviteCartInfo;
import com.fenvovel.bean.PDP.MerchantInfoBean;
import com.fenvovel.bean.PDP.MoreSellersInfoBean;
import com.fenvovel.bean.PDP.PDPFriendsLikerListBean;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.PLP.GetProductHelperBean;
import com.fenvovel.bean.VolleyResponse;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.GetWishlistListener;
import com.fenvovel.listener.PDPGetLikDiscountListner;
import com.fenvovel.listener.PDPLikerListListner;
import com.fenvovel.listener.VolleyListener;
import com.fenvovel.myaccount.fragments.ReferNEarnFragment;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PLPNetworkUtils;
import com.fenvovel.utils.ProductDetailUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.utils.WordUtils;
import com.fenvovel.view.CustomProgressDialog;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Product details screen: shows the pincode, delivery, shipping and return blocks, the seller and
 * more-sellers blocks, and the friends-like discount flow that runs across several activity
 * results.
 */
public class ProductDetailsFragment extends Fragment implements View.OnClickListener,
        GetWishlistListener, GetCartListener, PersonalizeComboAdapter.OnCheckBoxClickLisners {

    /**
     * Static, so it is shared by every instance of this fragment and outlives a recreated
     * fragment. checkForUserPhoneVerification resets it to 0 whenever it finds it at 1 or more.
     */
    private static int COUNTER_VERIFY_OTP_SCREEN = 0;
    private String productName;
    private String productId;
    private Activity activity;
    private ProductInfoBean productInfoBean;
    private TextView tvDeliveryEstimate;
    private LinkedHashMap<String, String> selecetedVariant = new LinkedHashMap<>();
    private ImageView ivShippingTick;
    private ImageView ivDeliveryTick;
    private TextView tvShippingCharges;
    private TextView tvMoreSellers;
    private TextView tvItemAvailableText;
    private boolean isPinCode = false;
    private RelativeLayout rlDeliveryEstimate;
    private View viewLLNormalPincodeBlock;
    private View viewLLDefaultPincodeBlock;
    private View viewEcodTooltipMessage;
    private View viewShippingFrieghtMessage;
    private ImageView ivEasyReturnInfoDefault;
    private ImageView ivGreenTickEasyReturnInfoDefault;
    private TextView tvEasyReturnsInfoDefault;
    private TextView tvEasyReturnsInfoNormal;
    private ImageView ivEasyReturnInfoNormal;
    private View viewRlEasyReturnsInfoDefault;
    private View viewRlEasyReturnInfoPopUp;
    private CustomProgressDialog mProgress;
    private TextView tvGetFriendsLikesTitle;
    private TextView tvGetFriendsLikesMessage;
    private Button btnLikeNow;
    private View viewLLLikedNow;
    private boolean showNextVariant;
    private CounterClass counterClassMakeUserInviter;
    private FriendsLikesInviteCartInfo friendsLikesInviteCartInfo;
    private boolean isInternationMerchant = false;



   /**
    * Needs productInfoBean and all the view fields already set. Switches to the default pincode
    * layout and sets isPinCode.
    */
   private void loadDefaultPincodeBlock() {
        viewEcodTooltipMessage.setVisibility(View.GONE);
        viewShippingFrieghtMessage.setVisibility(View.GONE);
        isPinCode = true;
        viewLLNormalPincodeBlock.setVisibility(View.GONE);
        viewLLDefaultPincodeBlock.setVisibility(View.VISIBLE);
        rlDeliveryEstimate.setVisibility(View.VISIBLE);
        tvItemAvailableText.setText(activity.getResources().getString(R.string.item_availability_atpincode));
        tvItemAvailableText.setTextColor(activity.getResources().getColor(R.color.price_one));
        if (productInfoBean.isCod) {
            codAvailable();
        } else {
            codNotAvailable();
        }
        ivShippingTick.setImageResource(R.drawable.ic_green_tick);
        if (productInfoBean.freeShipping) {
            tvShippingCharges.setText(activity.getResources().getString(R.string.shipping_charges)
                    + " Free");
        } else {
            // Free shipping wins over any amounts. Otherwise the two ints are added, e.g. freight
            // 40 and delta 10 show the rupee_symbol string followed by 50.
            int shippingCharge = productInfoBean.shippingFreight + productInfoBean.shippingDeltaAmount;
            tvShippingCharges.setText(activity.getResources().getString(R.string.shipping_charges)
                    + " " + activity.getResources().getString(R.string.rupee_symbol)
                    + String.valueOf(shippingCharge));
        }
        ivDeliveryTick.setImageResource(R.drawable.ic_green_tick);
        tvDeliveryEstimate.setText(productInfoBean.deliveryDays);

        /**
         * load easy return info and returnable info
         */
        viewRlEasyReturnsInfoDefault.setVisibility(View.VISIBLE);
        // A non-returnable product hides the info icon and shows the red cross.
        if (!productInfoBean.isReturnable) {
            tvEasyReturnsInfoDefault.setText(activity.getResources().getString(R.string.no_returns2));
            ivEasyReturnInfoDefault.setVisibility(View.GONE);
            ivGreenTickEasyReturnInfoDefault.setImageResource(R.drawable.ic_red_cross);
        } else {
            tvEasyReturnsInfoDefault.setText(activity.getResources().getString(R.string.easy_returns2));
            ivEasyReturnInfoDefault.setVisibility(View.VISIBLE);
            ivGreenTickEasyReturnInfoDefault.setImageResource(R.drawable.ic_green_tick);
        }

        // Must stay after the returnable branch, because it shows the info icon again for
        // international merchants. getSellerData may set the flag later and applies the same
        // change then, so either order of arrival ends the same.
        if (isInternationMerchant) {
            makeInternationalReturnInfo();
        }

        //make visibility of opened easy return info block gone
        if (viewRlEasyReturnInfoPopUp.getVisibility() == View.VISIBLE) {
            viewRlEasyReturnInfoPopUp.setVisibility(View.GONE);
        }
    }

    /**
     * Make changes to convert return info block to international return info block
     */
    private void makeInternationalReturnInfo() {
        // Also called from a network callback, which can arrive after the view is gone.
        if (getView() == null)
            return;

        ivEasyReturnInfoDefault.setVisibility(View.VISIBLE);
        ivEasyReturnInfoNormal.setVisibility(View.VISIBLE);
        // These listeners are installed only on the international path.
        tvEasyReturnsInfoNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReturnInfoPopUp();
            }
        });

        tvEasyReturnsInfoDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReturnInfoPopUp();
            }
        });
        // Overwrites the popup texts with fixed international wording.
        TextView tvEasyReturnsInfo1 = (TextView) viewRlEasyReturnInfoPopUp.findViewById(R.id.tv_easyReturnsInfo1);
        tvEasyReturnsInfo1.setText("This is an international product\n\nNo cancellations are allowed after the product is dispatched from international location");
        TextView tvEasyReturnsInfo2 = (TextView) viewRlEasyReturnInfoPopUp.findViewById(R.id.tv_easyReturnsInfo2);
        tvEasyReturnsInfo2.setText("This item is Non-Returnable");
    }

    private void showReturnInfoPopUp() {
        // Falls back to 15 days when there is no bean or returnPeriod is 0 or negative, e.g. 0
        // gives 15 and 7 gives 7.
        int returnDays = 15;
        if (productInfoBean != null && productInfoBean.returnPeriod > 0) {
            returnDays = productInfoBean.returnPeriod;
        }
        String easyReturnInfo = String.format(getString(R.string.easy_return_info_pdp), returnDays);
        // Always anchored to the default-block icon, even when the tap came from the normal block
        // text.
        Utils.showToolTip(getActivity(), ivEasyReturnInfoDefault, null, easyReturnInfo);
    }

    /**
     * get seller info
     */
    private void getSellerData(final View view) {
        // When offline, show a toast and send no request, so the seller block keeps its layout
        // state.
        if (!Utils.checkInternetConnection(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
            return;
        }
        // get merchant info
        ProductDetailUtils.getInstance(activity).getMerchantInfo(productInfoBean.productId, new VolleyListener() {

            @Override
            public void onResponse(VolleyResponse volleyResponse) {
                // The cast throws ClassCastException if the response is of another type.
                MerchantInfoBean merchantInfoBean = (MerchantInfoBean) volleyResponse;
                loadSellerInfoBlock(merchantInfoBean, view);
                // loadSellerInfoBlock returns on a null bean by itself. The international flag is
                // set only for a bean that passes validation.
                if (Utils.objectValidator(merchantInfoBean) && merchantInfoBean.isInternationalMerchant) {
                    isInternationMerchant = true;
                    makeInternationalReturnInfo();
                }
            }

            // Errors are ignored, so the seller block stays as laid out.
            @Override
            public void onError(VolleyError volleyError) {

            }

        });
    }

    /**
     * loadSeller Info Block
     */
    private void loadSellerInfoBlock(final MerchantInfoBean merchantInfoBean, View view) {
        // A null view or bean returns before anything is touched.
        if (!Utils.objectValidator(view)) {
            return;
        }
        if (!Utils.objectValidator(merchantInfoBean)) {
            return;
        }
        // Any exception below skips all remaining setup, including the click listeners.
        try {
            LinearLayout llSellerChatBlock = (LinearLayout) view.findViewById(R.id.ll_chat_block);
            LinearLayout llSellerInfoBlock = (LinearLayout) view.findViewById(R.id.ll_seller_info_block);
            // The block is shown only when there is a rating, it does not render as "0", and
            // positiveRating is above 0.
            if (!Utils.objectValidator(merchantInfoBean.merchantRating)) {
                llSellerInfoBlock.setVisibility(View.GONE);
            } else if (Utils.getRating(Utils.parseFloat(merchantInfoBean.merchantRating)).equalsIgnoreCase("0")) {
                llSellerInfoBlock.setVisibility(View.GONE);
            } else if (merchantInfoBean.detailRating != null && merchantInfoBean.detailRating.positiveRating > 0) {
                llSellerInfoBlock.setVisibility(View.VISIBLE);
            } else {
                llSellerInfoBlock.setVisibility(View.GONE);
            }
            TextView tvSellerName = (TextView) view.findViewById(R.id.tv_pdp_seller_name);
            TextView tvSellerLocation = (TextView) view.findViewById(R.id.tv_pdp_seller_location);
            TextView tvSellerVisitStore = (TextView) view.findViewById(R.id.tv_pdp_seller_store);
            TextView tvAboutSeller = (TextView) view.findViewById(R.id.tv_pdp_about_seller);
            TextView tvSellerRating = (TextView) view.findViewById(R.id.tv_seller_avg_rating);
            TextView tvSellerRatingText = (TextView) view.findViewById(R.id.tv_seller_totalrating);
            TextView tvSellerReviewText = (TextView) view.findViewById(R.id.tv_seller_review);
            RelativeLayout rlSellerTrmBlock = (RelativeLayout) view.findViewById(R.id.rl_seller_trmblock);

            // The block is only ever made visible here. When the merchant is not TRM, the layout
            // state stays.
            if (merchantInfoBean.vendorInfo != null) {
                if (merchantInfoBean.vendorInfo.isTrmMerchant) {
                    rlSellerTrmBlock.setVisibility(View.VISIBLE);
                }
            }

            if (Utils.objectValidator(merchantInfoBean.vendorInfo)
                    && Utils.objectValidator(merchantInfoBean.vendorInfo.companyName)) {

                tvSellerName.setText(merchantInfoBean.vendorInfo.companyName.trim());
            }

            String sellerAddress = getSellerAddress(merchantInfoBean);
            if (Utils.objectValidator(sellerAddress)) {
                tvSellerLocation.setText(sellerAddress);
            }

            if (Utils.objectValidator(merchantInfoBean.merchantRating)) {
                // Float.parseFloat throws on a non-numeric rating, which lands in the catch below
                // and skips the rest.
                tvSellerRating.setText(Utils.getRating(Float.valueOf(Float.parseFloat(merchantInfoBean.merchantRating)).floatValue()));
            } else {
                tvSellerRating.setText(0 + "");
            }

            if (Utils.objectValidator(merchantInfoBean.detailRating)) {
                tvSellerRatingText.setText("(" + merchantInfoBean.detailRating.merchantTotalRating + ") Ratings");
                tvSellerReviewText.setText(merchantInfoBean.detailRating.positiveRating + "%");
            }

            // The more-sellers lookup runs each time seller info loads.
            configureMoreSellerBlock(productInfoBean, tvMoreSellers);

            tvSellerVisitStore.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    new Hashtable<>().put("appClick", "Visit Seller Store");
                    String companyId = merchantInfoBean.vendorInfo.companyId;
                    Logger.d("DS", "NEW PLP code companyId=" + companyId);
                    String url = Constants.MERCHANT_STORE + companyId;
                    GetProductHelperBean plpBean = new GetProductHelperBean();
                    plpBean.baseUrlType = "MERCHANT_STORE";
                    plpBean.baseUrl = url;
                    plpBean.isOpenNewPLP = true;
                    plpBean.extraVal = "" + companyId;
                    PLPNetworkUtils.getInstance(activity).getProduct(activity, plpBean, null);
                }
            });

            tvAboutSeller.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductDetailUtils.getInstance(getActivity()).getMerchatDetail(getActivity(), merchantInfoBean);
                }
            });

        } catch (Exception e) {
            Logger.log(e);
        }
    }

    private String getSellerAddress(MerchantInfoBean merchantInfoBean) {
        String retval = "";
        // Returns "" without state info. The caller sets the location only when the result passes
        // validation.
        if (!Utils.objectValidator(merchantInfoBean.state)) {
            return retval;
        }
        try {
            // Each field is checked raw before trim() to avoid a NullPointerException, then
            // checked trimmed. City and state together give "City, State", otherwise whichever one
            // passes.
            if (Utils.objectValidator(merchantInfoBean.state.merchantCity) && Utils.objectValidator(merchantInfoBean.state.merchantState) && Utils.objectValidator(merchantInfoBean.state.merchantCity.trim()) && Utils.objectValidator(merchantInfoBean.state.merchantState.trim())) {
                retval = WordUtils.capitalize(merchantInfoBean.state.merchantCity.trim()) + ", " + WordUtils.capitalize(merchantInfoBean.state.merchantState.trim());
            } else if (Utils.objectValidator(merchantInfoBean.state.merchantCity) && Utils.objectValidator(merchantInfoBean.state.merchantCity.trim())) {
                retval = WordUtils.capitalize(merchantInfoBean.state.merchantCity.trim());
            } else if (Utils.objectValidator(merchantInfoBean.state.merchantState) && Utils.objectValidator(merchantInfoBean.state.merchantState.trim())) {
                retval = WordUtils.capitalize(merchantInfoBean.state.merchantState.trim());
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return retval;
    }

    /**
     * configure more seller block
     */
    private void configureMoreSellerBlock(final ProductInfoBean mainProductInfoBean, final TextView llMoreSellers) {
        final String prodMasterId;
        if (!Utils.objectValidator(mainProductInfoBean)) {
            return;
        }
        // A master product uses this fragment's productId. A variant uses masterId unless it is
        // "0". Otherwise the block is hidden and nothing is requested.
        if (mainProductInfoBean.isMaster) {
            prodMasterId = productId;
        } else if (Utils.objectValidator(mainProductInfoBean.masterId)
                && !mainProductInfoBean.masterId.equalsIgnoreCase("0")) {
            prodMasterId = mainProductInfoBean.masterId;
        } else {
            prodMasterId = null;
        }
        if (!Utils.objectValidator(prodMasterId)) {
            llMoreSellers.setVisibility(View.GONE);
            return;
        }

        // Defaults to "" when no pincode is saved.
        String tempPinCode = SharedPrefUtils.getString(activity, Constants.pincodeForZone, "");
        //get more sellers info
        final String[] finalProdMasterId = {prodMasterId};

        final MoreSellersInfoBean[] moreSellersInfoBean = new MoreSellersInfoBean[1];

        ProductDetailUtils.getInstance(activity).getMoreSellersInfo(prodMasterId, tempPinCode,
                new VolleyListener() {

                    @Override
                    public void onResponse(VolleyResponse volleyResponse) {
                        moreSellersInfoBean[0] = (MoreSellersInfoBean) volleyResponse;
                        openMoreSellers(moreSellersInfoBean[0], llMoreSellers, finalProdMasterId[0]);
                    }

                    @Override
                    public void onError(VolleyError volleyError) {

                    }
                });
    }

    /**
     * open More Sellers
     */
    private void openMoreSellers(final MoreSellersInfoBean moreSellersInfoBean, TextView llMoreSellers, final String prodMasterId) {
        if (!Utils.objectValidator(moreSellersInfoBean)) {
            return;
        }
        // totalSellers includes the current seller, e.g. 3 shows "Available with 2 more sellers"
        // and 2 shows "1 more seller". 1 or less hides the view.
        if (moreSellersInfoBean.totalSellers > 1) {
            llMoreSellers.setVisibility(View.VISIBLE);
            String displayText = "Available with " + (moreSellersInfoBean.totalSellers - 1);
            displayText += " more ";
            displayText += ((moreSellersInfoBean.totalSellers - 1) > 1 ? "sellers" : "seller");
            llMoreSellers.setText(displayText);
        } else {
            llMoreSellers.setVisibility(View.GONE);
        }
        // The listener is attached even when the view was just hidden.
        if (Utils.objectValidator(moreSellersInfoBean)) {
            llMoreSellers.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MoreSellersFragment productMoreSellersFragment = new MoreSellersFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("more_sellers_bean", moreSellersInfoBean);
                    bundle.putString("product_name", productInfoBean.productName);
                    // Only the first image is passed, and only when it passes validation.
                    if (Utils.objectValidator(productInfoBean.imageUrls)
                            && Utils.objectValidator(productInfoBean.imageUrls[0])) {
                        bundle.putString("product_image_url", productInfoBean.imageUrls[0]);
                    }
                    bundle.putString("prod_master_id", prodMasterId);
                    bundle.putString("product_id", productId);
                    //pass default variant or selected variant here
                    bundle.putSerializable("variant_hashmap", selecetedVariant);
                    // Order is list price, price, third price, each as a string.
                    bundle.putStringArray("product_price", new String[]
                            {productInfoBean.listPrice + "", productInfoBean.price + "", productInfoBean.thirdPrice + ""});
                    bundle.putInt("amount", productInfoBean.selectedQty);
                    productMoreSellersFragment.setArguments(bundle);
                    ((ShopcluesBaseActivity) activity).addFragment(productMoreSellersFragment, "product_more_sellers", true, 2);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-runs add to cart or buy now for the loaded product. Add to cart wins if both extras
        // are true. showNextVariant is set only when one of them ran.
        if (requestCode == 1710) {
            if (resultCode == Activity.RESULT_OK && Utils.objectValidator(data) &&
                    Utils.objectValidator(productInfoBean) && Utils.objectValidator(productInfoBean.productId)) {
                boolean isBuyNow = data.getBooleanExtra("buy_now", false);
                boolean isAddToCart = data.getBooleanExtra("add_to_cart", false);
                if (isAddToCart) {
                    actionAddToCart(productInfoBean.productId);
                    showNextVariant = true;
                } else if (isBuyNow) {
                    actionBuyNow(productInfoBean.productId);
                    showNextVariant = true;
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 108) {
            startActivity(new Intent(activity, ReferNEarnFragment.class));
        } else if (resultCode == Activity.RESULT_OK && requestCode == 110) {
            // The dialog stored in mProgress is the one the later callbacks dismiss.
            mProgress = CustomProgressDialog.show(activity);
            showGetFriendsLikedBlock(2);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            mProgress = CustomProgressDialog.show(activity);
            getLikerList();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 112) {
            mProgress = CustomProgressDialog.show(activity);
            showGetFriendsLikedBlock(3);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 113) {
            // Incremented before the check, so the check that follows finds 1 or more, resets the
            // counter and returns.
            COUNTER_VERIFY_OTP_SCREEN++; //increase counter for otp verify screen
            //checks the verification status of the user
            checkForUserPhoneVerification();

        } else if (resultCode == Activity.RESULT_OK && requestCode == 114) {
            mProgress = CustomProgressDialog.show(activity);
            showGetFriendsLikedBlock(1);
        }
    }





    /**
     * check if user phone is verified or unverified
     */

    private void checkForUserPhoneVerification() {
        // At 1 or more, reset and skip verification this time.
        if (COUNTER_VERIFY_OTP_SCREEN >= 1) {
            COUNTER_VERIFY_OTP_SCREEN = 0;
            return;
        }
        boolean isFromPdp = SharedPrefUtils.getBoolean(activity, "verify_phone_before_like", false);
        if (isFromPdp) {
            // PDP Phone Verify happen here
            String phoneStatus = SharedPrefUtils.getString(activity, "phone_verify", "");
            // Only "1" counts as verified. A missing value ("") opens the OTP screen with request
            // code 113.
            if (phoneStatus.equals("1")) {
                getUserLikedResponse();
            } else {
                Intent intent = new Intent(activity, VerifyOtpActivity.class);
                intent.putExtra("is_from_get_friends_verify_phone", true);
                intent.putExtra("verify_otp_type", 1);
                activity.startActivityForResult(intent, 113);
            }
        } else {
            getUserLikedResponse();
        }
    }

    /**
     * request the like discount unless the logged in user is the liker
     */
    private void getUserLikedResponse() {
        // Both default to "", so with no saved user and no saved liker the user is treated as the
        // liker.
        String loggedInUser =  SharedPrefUtils.getString(activity, "user_id", "");
        String likedByVar = SharedPrefUtils.getString(activity, "liker_user_id", "");
        mProgress = CustomProgressDialog.show(activity);
        if (loggedInUser.equalsIgnoreCase(likedByVar)) { //logged in user is the liker

            showGetFriendsLikedBlock(2);

        } else {
            ProductDetailUtils
                    .getInstance(activity)
                    .getlikeDiscount(new PDPGetLikDiscountListner() {

                        @Override
                        public void onResponse(Map<String, String> disResponseHandler) {
                            CustomProgressDialog.dismiss(mProgress);
                            // An empty or null response only dismisses the progress dialog and
                            // leaves the block as it was.
                            if (disResponseHandler == null || disResponseHandler.isEmpty()) {
                                return;
                            }
                            // The block below still switches to the liked state after this
                            // message.
                            if (Utils.objectValidator(disResponseHandler.get("failed"))) {
                                try {
                                    Toast.makeText(activity, (disResponseHandler.get("failed")), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Logger.log(e);
                                }
                            }
                            btnLikeNow.setVisibility(View.GONE);
                            viewLLLikedNow.setVisibility(View.VISIBLE);
                            // friendsLikesInviteCartInfo must be set by now, otherwise this
                            // throws.
                            tvGetFriendsLikesTitle.setText("Thanks! Your Friend got " + activity.getResources().getString(R.string.rupee_symbol) + friendsLikesInviteCartInfo.discountPerLike + " Discount");
                            tvGetFriendsLikesMessage.setText("You too can earn amazing like discount");

                            //reset the stored liker details
                            CommonUtils.resetLikerDetails(activity);

                            //start counter that updates the like block
                            counterClassMakeUserInviter = new CounterClass(3, 7000L, 1000L);
                            counterClassMakeUserInviter.start();

                        }

                        @Override
                        public void onError(VolleyError error) {
                            CustomProgressDialog.dismiss(mProgress);
                        }
                    });
        }
    }

    /**
     * get liker list and show it in a bottom sheet
     */
    private void getLikerList() {
        ProductDetailUtils
                .getInstance(activity)
                .getFriendsLikerList(activity, productId, new PDPLikerListListner() {

                    @Override
                    public void response(ArrayList<PDPFriendsLikerListBean> disResponseHandler) {
                        CustomProgressDialog.dismiss(mProgress);
                        // An empty list shows no bottom sheet.
                        if (disResponseHandler == null || disResponseHandler.isEmpty()) {
                            return;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("list", disResponseHandler);
                        PDPGetLikesBottomSheetFragment getLikesBottomSheetFragment = new PDPGetLikesBottomSheetFragment();
                        getLikesBottomSheetFragment.setArguments(bundle);
                        // The child manager ties the sheet to this fragment's lifecycle.
                        getLikesBottomSheetFragment.show(getChildFragmentManager(), "add_liker_dialog_fragment");

                    }

                    @Override
                    public void onGetError(VolleyError response) {
                        CustomProgressDialog.dismiss(mProgress);
                    }
                });
    }

}
