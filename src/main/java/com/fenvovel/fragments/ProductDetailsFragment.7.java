package com.fenvovel.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.adapter.PersonalizeComboAdapter;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.PDP.Promotions;
import com.fenvovel.bean.PLP.BadgesInfo;
import com.fenvovel.bean.PushBean;
import com.fenvovel.bean.home.SaleBoosterData;
import com.fenvovel.bean.home.SalesBoosterBean;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.GetWishlistListener;
import com.fenvovel.listener.NetworkRequestListener;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.parser.SalesBoosterParser;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.DeepLinkingHandler;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SalesBoosterUnits;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product detail screen. It shows badge rows with info dialogs and applies user-specific offers
 * fetched by POST requests.
 */
public class ProductDetailsFragment extends Fragment implements View.OnClickListener,GetWishlistListener, GetCartListener, PersonalizeComboAdapter.OnCheckBoxClickLisners {

    private Activity activity;
    private LinearLayout llBadge;

    private ProductInfoBean productInfoBean;

    private RelativeLayout rlHappyHour;
    private String vipClubToolTipMsg;

    private String productId;

    /**
     * Adds one row per badge to llBadge. Each row gets its own dialog built up front, and its
     * texts are filled in only when the row is tapped. A row that throws is skipped and the
     * remaining badges are still added. The container is made visible before the loop, even if
     * every row then fails.
     */
    private void setUpBadges() {
        if (Utils.objectValidator(productInfoBean.badgesInfoList)) {
            llBadge.setVisibility(View.VISIBLE);
            for (int i = 0; i < productInfoBean.badgesInfoList.size(); i++) {
                try {
                    final BadgesInfo badgesInfo = productInfoBean.badgesInfoList.get(i);
                    LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.pdp_badgelayout, null);
                    ImageView imageView = layout.findViewById(R.id.iv_badgeIcon);
                    ImageView ivBadgeIconInfo = layout.findViewById(R.id.iv_badgeIconInfo);
                    if(Utils.objectValidator(badgesInfo)) {
                        String badgeName = getBadgeName(badgesInfo.imageIdentifier);
                        // With no known drawable name the info icon is hidden, but the row is
                        // still added.
                        if(!Utils.objectValidator(badgeName)) ivBadgeIconInfo.setVisibility(View.GONE);
                        imageView.setImageResource(activity.getResources().getIdentifier(badgeName, "drawable", activity.getPackageName()));

                    }
                    LinearLayout badgeLayout = layout.findViewById(R.id.ll_badge_layout);

                    // badgesInfo is read here outside the null check above. A null entry throws,
                    // and the outer catch drops only that row.
                    ivBadgeIconInfo.setTag(getInfomation(badgesInfo.imageIdentifier, badgesInfo.text1));
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_surety_badge, null, false);
                    final TextView badgeInfo = dialogView.findViewById(R.id.tv_badgeInfo);
                    final TextView txtType = dialogView.findViewById(R.id.tv_type);
                    final TextView txtBadgeType = dialogView.findViewById(R.id.tv_txt_surety);
                    final TextView tvKnowMore = dialogView.findViewById(R.id.tv_knowMore);
                    final ImageView imgView = dialogView.findViewById(R.id.iv_badgeIcon);
                    final ImageView ivClose = dialogView.findViewById(R.id.iv_closeDialog);
                     dialogBuilder.setView(dialogView);
                    final Dialog badgeDialog = dialogBuilder.create();

                    // badgesInfo is a final local for this iteration, so each row's dialog shows
                    // its own badge.
                    badgeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imgView.setImageResource(activity.getResources().getIdentifier(getBadgeName(badgesInfo.imageIdentifier), "drawable", activity.getPackageName()));
                            txtType.setTextColor(Color.parseColor("#EDB431"));
                            String[] arrBadgeType = getBadgeType(badgesInfo.imageIdentifier);
                            // For an unknown identifier arrBadgeType holds nulls. This try keeps
                            // such a failure from stopping the dialog from showing.
                            try {
                                txtBadgeType.setText(arrBadgeType[0]);
                                txtType.setText(arrBadgeType[1]);
                                badgeInfo.setText(getInfomation(badgesInfo.imageIdentifier, badgesInfo.text1));
                                tvKnowMore.setOnClickListener(knowMoreClickLis(arrBadgeType[2], badgeDialog));
                            } catch (Exception e) {
                                Logger.log(e);
                            }

                            badgeDialog.show();
                        }
                    });

                    ivClose.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            badgeDialog.dismiss();
                        }
                    });
                    llBadge.addView(layout);
                } catch (Exception e) {
                }
            }
        } else {
            llBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the know-more handler for one badge dialog. positionUrl is slot 2 of getBadgeType.
     */
    private View.OnClickListener knowMoreClickLis(final String positionUrl, final Dialog dialog) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Dismissed before navigating, so the dialog closes even if the navigation
                    // below throws. That exception is swallowed.
                    dialog.dismiss();
                    if (positionUrl.equalsIgnoreCase("3")) {
                        new DeepLinkingHandler(activity).redirectToFragment("https://m.store.example/help.html", ProductDetailsFragment.this, true, "", true, false);
                    } else {
                        WebViewFragment fragment = new WebViewFragment();
                        Bundle bundle = new Bundle();
                        PushBean data = new PushBean();
                        data.setObjectType("W");
                        // Codes other than "1" and "2" reach this point with no object id set on
                        // the PushBean.
                        if (positionUrl.equalsIgnoreCase("1")) {
                            data.setObjectId("http://cdn.store.example/images/banners/Work/scassured/mobile/surety-mobile_x1.html");

                        } else if (positionUrl.equalsIgnoreCase("2")) {
                            data.setObjectId("http://cdn.store.example/images/banners/Work/renew/mobile/rnewMobile.html");
                        }
                        bundle.putParcelable("push_data", data);
                        fragment.setArguments(bundle);
                        ((HomeActivity) activity).addFragment(fragment, "surety_badge");
                    }
                } catch (Exception e) {
                }

            }

        }
                ;
    }

    /**
     * Returns the dialog body text. INTLS uses the server-sent text1 instead of a string resource.
     * Unknown identifiers, and a getString failure while the fragment is detached, both yield "".
     */
    private String getInfomation(String imageIndentifier, String message_data) {

        String Msg = "";
        try {
            if ("S_BB".equalsIgnoreCase(imageIndentifier)) {
                Msg = getString(R.string.badge_info_best);
            } else if ("S_GB".equalsIgnoreCase(imageIndentifier)) {
                Msg = getString(R.string.badge_info_great);
            } else if ("S_VB".equalsIgnoreCase(imageIndentifier)) {
                Msg = getString(R.string.badge_info_value);
            } else if ("S_BA".equalsIgnoreCase(imageIndentifier)) {
                Msg = getString(R.string.badge_info_authorized);
            } else if ("S_RN".equalsIgnoreCase(imageIndentifier)) {
                Msg = getString(R.string.surety_renew);
            } else if ("UBX_BC".equalsIgnoreCase(imageIndentifier)) {
                Msg = getString(R.string.surety_unboxed_bc);
            } else if ("UBX_EC".equalsIgnoreCase(imageIndentifier)) {
                Msg = getString(R.string.surety_unboxed_ec);
            } else if ("RFB".equalsIgnoreCase(imageIndentifier)) {
                Msg = getString(R.string.surety_refurbished);
            } else if ("INTLS".equalsIgnoreCase(imageIndentifier)) {
                Msg = message_data;
            } else {
                Msg = "";
            }
        } catch (Exception e) {
            Logger.log(e);
        }

        return Msg;
    }

    /**
     * Maps a badge identifier to a drawable resource name. The identifier set must match
     * getInfomation and getBadgeType. An unknown or null identifier gives "", for which
     * getIdentifier returns 0.
     */
    private String getBadgeName(String imageIndentifier) {
        String badgeName = "S_BB".equalsIgnoreCase(imageIndentifier) ? "surety_best_buy"
                : "S_GB".equalsIgnoreCase(imageIndentifier) ? "surety_great_buy"
                : "S_VB".equalsIgnoreCase(imageIndentifier) ? "surety_value_buy"
                : "S_BA".equalsIgnoreCase(imageIndentifier) ? "surety_brand_authorized"
                : "S_RN".equalsIgnoreCase(imageIndentifier) ? "surety_renew"
                : "UBX_BC".equalsIgnoreCase(imageIndentifier) ? "unbox_brand_certified"
                : "UBX_EC".equalsIgnoreCase(imageIndentifier) ? "unbox_expert_certified"
                : "RFB".equalsIgnoreCase(imageIndentifier) ? "refurbished"
                : "INTLS".equalsIgnoreCase(imageIndentifier) ? "intern_pdp"
                : "";
        return badgeName;
    }

    private String[] getBadgeType(String imageIndentifier) {
        // Slot 0 is the badge family title, slot 1 the sub-type and slot 2 the know-more code read
        // by knowMoreClickLis: "1" for Surety, "2" for Unboxed and Refurbished, "3" for
        // International Store. An unknown or null identifier leaves all three slots null.
        String[] arrBadgeType = new String[3];
        try {
            if ("S_BB".equalsIgnoreCase(imageIndentifier)) {
                arrBadgeType[0] = "Surety";
                arrBadgeType[1] = "Best Buy";
                arrBadgeType[2] = "1";
            } else if ("S_GB".equalsIgnoreCase(imageIndentifier)) {
                arrBadgeType[0] = "Surety";
                arrBadgeType[1] = "Great Buy";
                arrBadgeType[2] = "1";
            } else if ("S_VB".equalsIgnoreCase(imageIndentifier)) {
                arrBadgeType[0] = "Surety";
                arrBadgeType[1] = "Value Buy";
                arrBadgeType[2] = "1";
            } else if ("S_BA".equalsIgnoreCase(imageIndentifier)) {
                arrBadgeType[0] = "Surety";
                arrBadgeType[1] = "Brand Authorized";
                arrBadgeType[2] = "1";
            } else if ("S_RN".equalsIgnoreCase(imageIndentifier)) {
                arrBadgeType[0] = "Surety";
                arrBadgeType[1] = "Re-New";
                arrBadgeType[2] = "1";
            } else if ("UBX_BC".equalsIgnoreCase(imageIndentifier)) {
                arrBadgeType[0] = "Unboxed";
                arrBadgeType[1] = "Brand Certified";
                arrBadgeType[2] = "2";
            } else if ("UBX_EC".equalsIgnoreCase(imageIndentifier)) {
                arrBadgeType[0] = "Unboxed";
                arrBadgeType[1] = "Expert Certified";
                arrBadgeType[2] = "2";
            } else if ("RFB".equalsIgnoreCase(imageIndentifier)) {
                arrBadgeType[0] = "Refurbished";
                arrBadgeType[1] = "Expert Certified";
                arrBadgeType[2] = "2";
            }else if ("INTLS".equalsIgnoreCase(imageIndentifier)) {
                arrBadgeType[0] = "International Store";
                arrBadgeType[1] = "";
                arrBadgeType[2] = "3";
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return arrBadgeType;
    }

    /**
     * Reads the stored "user_offer" JSON array of offer codes. Nothing runs when that preference
     * is empty. Codes are turned into promotions only for RB products. The network offer lookups
     * below run either way.
     */
    private void setUpUserOfferData() {

        String userOfferJsonStr = SharedPrefUtils.getString(getContext(), "user_offer", "");
        if (Utils.objectValidator(userOfferJsonStr)) {

            ProductInfoBean.PromotionBean mPromotions = new ProductInfoBean.PromotionBean();
            boolean isDMOffer = false;
            try {
                // A malformed array is caught, and the steps after the try still run with
                // isDMOffer as set so far.
                JSONArray userOfferArr = new JSONArray(userOfferJsonStr);
                for (int i = 0; i < userOfferArr.length(); i++) {
                    String userOffer = userOfferArr.getString(i);
                    mPromotions = new ProductInfoBean.PromotionBean();
                    mPromotions.promotionId = 0;
                    mPromotions.tcText = "";
                    if (productInfoBean.isRbProduct) {
                        if (userOffer.equalsIgnoreCase("FREE_SHIPPING") || userOffer.equalsIgnoreCase("25%_SHIPPING_OFF") || userOffer.equalsIgnoreCase("50%_SHIPPING_OFF") || userOffer.equalsIgnoreCase("75%_SHIPPING_OFF")) {
                            // Turns the code into display text by swapping underscores for spaces,
                            // e.g. "25%_SHIPPING_OFF" becomes "25% SHIPPING OFF".
                            mPromotions.shortDescription = userOffer.replaceAll("_", " ");
                            mPromotions.tcText = SharedPrefUtils.getString(activity, "offer_segment_tnc", "");
                        } else if (userOffer.equalsIgnoreCase("FREE_SHIPPING_PREPAID")) {
                            mPromotions.shortDescription = "Free Shipping on Prepaid Orders";
                            mPromotions.tcText = SharedPrefUtils.getString(activity, "offer_segment_tnc", "");
                        } else if (userOffer.equalsIgnoreCase("25%_SHIPPING_OFF_PREPAID")) {
                            mPromotions.shortDescription = "25% Free Shipping on Prepaid Orders";
                            mPromotions.tcText = SharedPrefUtils.getString(activity, "offer_segment_tnc", "");
                        } else if (userOffer.equalsIgnoreCase("50%_SHIPPING_OFF_PREPAID")) {
                            mPromotions.shortDescription = "50% Free Shipping on Prepaid Orders";
                            mPromotions.tcText = SharedPrefUtils.getString(activity, "offer_segment_tnc", "");
                        } else if (userOffer.equalsIgnoreCase("75%_SHIPPING_OFF_PREPAID")) {
                            mPromotions.shortDescription = "75% Free Shipping on Prepaid Orders";
                            mPromotions.tcText = SharedPrefUtils.getString(activity, "offer_segment_tnc", "");
                        } else if (userOffer.contains("DM_OFFER")) {
                            isDMOffer = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // promotionList is non-null from here on.
            if (productInfoBean.promotionList == null) {
                productInfoBean.promotionList = new ArrayList<>();
            }
            setUpOfferBlock();

            // The cashback lookup is always sent. After that, exactly one of three paths runs: the
            // benchmark Criteo offer when a DM offer was found, the sales booster when the product
            // has one, or the Criteo offer for Criteo, facebook or sms traffic. The getCbOffer
            // response can also call setCriteoOffer under the same traffic rule.
            getCbOffer(productInfoBean.productId);
            if (isDMOffer) {
                setCriteoOffer(productInfoBean.productId, true);
            } else {
                if (productInfoBean.salesBooster) {
                    SalesBoosterUnits.getInstance().getSaleBooster(activity, productInfoBean.productId, new NetworkRequestListener<SalesBoosterBean>() {
                        @Override
                        public void onResponse(SalesBoosterBean salesBoosterBean, int errCode) {
                            // Booster data is used only when errCode is 0 and the visitor list is
                            // non-empty. Otherwise the traffic-source rule decides whether a
                            // Criteo offer is requested.
                            if (errCode == 0 && salesBoosterBean.visitor != null && salesBoosterBean.visitor.size() > 0) {
                                doAfterGetSalesBoosterData(salesBoosterBean, false);
                            } else if (Utils.objectValidator(Constants.currentUtmSource) && ("Criteo".equalsIgnoreCase(Constants.currentUtmSource) || "facebook".equalsIgnoreCase(Constants.currentUtmSource) || "sms".equalsIgnoreCase(Constants.currentUtmSource))) {
                                setCriteoOffer(productInfoBean.productId, false);
                            }
                        }
                    });
                } else {
                    if (Utils.objectValidator(Constants.currentUtmSource) && ("Criteo".equalsIgnoreCase(Constants.currentUtmSource) || "facebook".equalsIgnoreCase(Constants.currentUtmSource) || "sms".equalsIgnoreCase(Constants.currentUtmSource))) {
                        setCriteoOffer(productInfoBean.productId, false);
                    }
                }
            }
        }
    }

    /**
     * POSTs visitor, session and product context for a Criteo offer. visitor_id, session_id,
     * product_id, source_type and user_segment are left out when empty. platform, return_response
     * and return_promotion are always sent. isBenchmarkOffer is passed through unchanged to
     * doAfterGetSalesBoosterData.
     */
    private void setCriteoOffer(final String product_id, final boolean isBenchmarkOffer) {
        try {
            JSONObject json_post_data = new JSONObject();
            String userSegment = SharedPrefUtils.getString(getContext(), "user_segment", "");
            String vMartId = SharedPrefUtils.getString(getActivity(), "omniture_visiter_marketing_id", "");
            if (Utils.objectValidator(vMartId)) {
                json_post_data.put("visitor_id", vMartId);
            }
            String sessionId = Utils.getSessionId(getActivity());
            if (Utils.objectValidator(sessionId)) {
                json_post_data.put("session_id", sessionId);
            }
            if (Utils.objectValidator(product_id)) {
                json_post_data.put("product_id", product_id);
            }
            json_post_data.put("platform", "A");
            // JSONObject.put with a null value removes the key, so when no user_id is stored the
            // body has no user_id field at all rather than a JSON null.
            json_post_data.put("user_id", SharedPrefUtils.getString(getActivity(), "user_id", null));
            json_post_data.put("return_response", 1);
            json_post_data.put("return_promotion", 1);
            if(Utils.objectValidator(Constants.currentUtmSource)) json_post_data.put("source_type", Constants.currentUtmSource);
            if (userSegment != null && !"".equalsIgnoreCase(userSegment)) {
                json_post_data.put("user_segment", userSegment);
            }
            NetworkRequest.ResponseListener<SalesBoosterBean> responseListener = new NetworkRequest.ResponseListener<SalesBoosterBean>() {
                @Override
                public SalesBoosterBean parseData(String response) {
                    return new SalesBoosterParser().parse(response);
                }

                @Override
                public void onResponse(SalesBoosterBean response) {
                    doAfterGetSalesBoosterData(response, isBenchmarkOffer);
                }

                @Override
                public void onError(VolleyError error) {
                    // A failed request resets the stored "set_alram_for_profiling" flag to false.
                    SharedPrefUtils.setBoolean(getActivity(), "set_alram_for_profiling", false);
                }
            };
            NetworkRequest<SalesBoosterBean> mNetworkRequest = new NetworkRequest<SalesBoosterBean>(getActivity(), String.class, responseListener);
            // 1 is the POST request method
            mNetworkRequest.setRequestMethod(1);
            Map<String, String> requestHeader = new HashMap<>();
            requestHeader.put("Content-Type", "application/json; charset=UTF-8");
            mNetworkRequest.setHeader(requestHeader);
            mNetworkRequest.setBody(json_post_data.toString());
            mNetworkRequest.execute(Constants.ApiUrl.GET_CRETIO_OFFER);
        } catch (JSONException e) {
            Logger.log(e);
        }

    }

    /**
     * Requests the product's promotions: cashback, lite cashback, sales booster, like discount and
     * happy hours. Unlike setCriteoOffer it sends no session_id or source_type.
     */
    private void getCbOffer(final String product_id) {
        try {
            JSONObject json_post_data = new JSONObject();
            String userSegment = SharedPrefUtils.getString(getContext(), "user_segment", "");
            String vMartId = SharedPrefUtils.getString(getActivity(), "omniture_visiter_marketing_id", "");
            if (Utils.objectValidator(vMartId)) {
                json_post_data.put("visitor_id", vMartId);
            }
            if (Utils.objectValidator(product_id)) {
                JSONArray productIds = new JSONArray();
                productIds.put(product_id);
                // product_id goes out as a one-element array here, e.g. "product_id":["123"],
                // while setCriteoOffer sends the same id as a plain string. Each endpoint expects
                // its own shape.
                json_post_data.put("product_id", productIds);
            }
            json_post_data.put("platform", "A");
            json_post_data.put("user_id", SharedPrefUtils.getString(getActivity(), "user_id", null));
            if (userSegment != null && !"".equalsIgnoreCase(userSegment)) {
                json_post_data.put("user_segment", userSegment);
            }
            NetworkRequest.ResponseListener<Promotions> responseListener = new NetworkRequest.ResponseListener<Promotions>() {
                @Override
                public Promotions parseData(String response) {
                    Promotions promotions = new Promotions();
                    try {
                        // Expects response.products[0].promotions. Only the first product is read
                        // because the request carries one id. Each promotion key is optional.
                        JSONArray products = JsonUtils.getJsonArray("products", JsonUtils.getJsonObject("response", new JSONObject(response)));
                        if (products != null && products.length() > 0) {
                            JSONObject jsonProduct = JsonUtils.getJsonObject(0, products);
                            JSONObject promotionsJsonObject = JsonUtils.getJsonObject("promotions", jsonProduct);
                            JSONObject jsonCbOffer = JsonUtils.getJsonObject("CB_OFFER", promotionsJsonObject);
                            if (jsonCbOffer != null) {
                                promotions.cbOffer = parseSaleBoosterData(jsonCbOffer);
                            }
                            JSONObject jsonLiteCbOffer = JsonUtils.getJsonObject("LOYALITY_LITE", promotionsJsonObject);
                            if (jsonLiteCbOffer != null) {
                                SaleBoosterData saleBoosterData = parseSaleBoosterData(jsonLiteCbOffer);
                                promotions.cbLiteOffer = saleBoosterData;
                            }
                            JSONObject jsonSbOffer = JsonUtils.getJsonObject("SB", promotionsJsonObject);
                            if (jsonSbOffer != null) {
                                promotions.sbOffer = parseSaleBoosterData(jsonSbOffer);
                            }
                            JSONObject jsonGetLikeDiscount = JsonUtils.getJsonObject("GET_LIKE_GET_DISCOUNT", promotionsJsonObject);
                            if (jsonGetLikeDiscount != null) {
                                promotions.getLikeDiscount = parseGetLikeData(jsonGetLikeDiscount);
                            }
                            // Happy hours sit one level deeper, under promotions.IN.HAPPY_HOURS.
                            JSONObject happyHourJsonObj = JsonUtils.getJsonObject("HAPPY_HOURS", JsonUtils.getJsonObject("IN", promotionsJsonObject));
                            if (happyHourJsonObj != null) {
                                promotions.startTime = JsonUtils.getString("start_time", happyHourJsonObj);
                                promotions.endTime = JsonUtils.getString("end_time", happyHourJsonObj);
                                promotions.cbTypeName = JsonUtils.getString("cb_type_name", happyHourJsonObj);
                                promotions.cbValue = JsonUtils.getString("cb_value", happyHourJsonObj);
                                promotions.showTimer = JsonUtils.getString("show_timer", happyHourJsonObj);
                            }

                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                    return promotions;
                }

                private SaleBoosterData parseSaleBoosterData(JSONObject cbOffer) {
                    SaleBoosterData cbBoosterData = new SaleBoosterData();
                    cbBoosterData.productId = JsonUtils.getString("product_id", cbOffer);
                    cbBoosterData.validTill = JsonUtils.getString("valid_till", cbOffer);
                    // The offer's "discount" field is stored as discountByMerchant.
                    cbBoosterData.discountByMerchant = JsonUtils.getString("discount", cbOffer);
                    cbBoosterData.codDiscountValue = JsonUtils.getInt("cod_discount_value", cbOffer);
                    cbBoosterData.extraCBCashbackMessage = JsonUtils.getString("extraCBCashbackMessage", cbOffer);
                    return cbBoosterData;
                }

                private String parseGetLikeData(JSONObject getLikeDiscount) {
                    return JsonUtils.getString("discount", getLikeDiscount);
                }

                @Override
                public void onResponse(Promotions response) {

                    // The tooltip text is taken only when the cashback offer has a positive COD
                    // discount value. Otherwise any earlier value is kept.
                    if (Utils.objectValidator(response.cbOffer) && response.cbOffer.codDiscountValue > 0) {
                        vipClubToolTipMsg = response.cbOffer.extraCBCashbackMessage;
                    }
                    // The SB offer is wrapped as a one-item visitor list so it takes the same path
                    // as a sales booster response with data.
                    if (Utils.objectValidator(response.sbOffer)) {
                        SalesBoosterBean salesBoosterBean = new SalesBoosterBean();
                        List<SaleBoosterData> salesBoosterDataList = new ArrayList<>();
                        salesBoosterDataList.add(response.sbOffer);
                        salesBoosterBean.visitor = salesBoosterDataList;
                        doAfterGetSalesBoosterData(salesBoosterBean, false);
                    } else {
                        if (Utils.objectValidator(Constants.currentUtmSource) && ("Criteo".equalsIgnoreCase(Constants.currentUtmSource) || "facebook".equalsIgnoreCase(Constants.currentUtmSource) || "sms".equalsIgnoreCase(Constants.currentUtmSource))) {
                            setCriteoOffer(productInfoBean.productId, false);
                        }
                    }

                    if (Utils.objectValidator(response.getLikeDiscount)) {

                    }

                    // Runs on every successful response. The time and value fields are null when
                    // HAPPY_HOURS was absent.
                    CommonUtils.doAfterHappyHoursData(activity, rlHappyHour, response.startTime, response.endTime, response.cbValue, response.cbTypeName, response.showTimer);
                }

                // Errors are ignored. No tooltip, booster or Criteo fallback comes from this
                // request.
                @Override
                public void onError(VolleyError error) {
                }
            };
            NetworkRequest<Promotions> mNetworkRequest = new NetworkRequest<Promotions>(getActivity(), String.class, responseListener);
            // 1 is the POST request method
            mNetworkRequest.setRequestMethod(1);
            Map<String, String> requestHeader = new HashMap<>();
            requestHeader.put("Content-Type", "application/json; charset=UTF-8");
            mNetworkRequest.setHeader(requestHeader);
            mNetworkRequest.setBody(json_post_data.toString());
            mNetworkRequest.execute(Constants.ApiUrl.GET_PRODUCT_PROMOTION);
        } catch (JSONException e) {
            Logger.log(e);
        }

    }
}
