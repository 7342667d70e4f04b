/*
 * Shows the signed-in user's membership page in one of three forms: gold member, club member, or
 * not yet a member. onCreate reads both segment flags and binds the views, then fetchCBDetails
 * sends one secure request whose parsed result is stored in retentionBean and handed to
 * doAfterFetchData. That method fills the layout for the chosen form. For gold members close to
 * expiry and for club members, it can also make a second request for the gold product, whose
 * result goes to doAfterGetVipGoldData to show the purchase card. The progress bar stays up until
 * one of these paths swaps it for the scroll view, and onClick routes taps on the card, FAQ,
 * balances and buy button.
 */
package com.fenvovel.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.RetentionBean;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.cart.CartProductBean;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.NetworkRequestListener;
import com.fenvovel.myaccount.CluesBuckActivity;
import com.fenvovel.myaccount.WebViewActivity;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.ProductDetailUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.ArrayList;

import org.json.JSONObject;

public class VipClubActivity extends ShopcluesBaseActivity implements View.OnClickListener {

    /**
     * The two info icons; they also anchor the tooltips when the neighbouring balance text is
     * tapped.
     */
    private View ivCbInfo, ivCbPlusInfo;
    /**
     * Set only from the network response, so it stays null until the response arrives or when
     * parsing fails; onClick checks it before showing tooltips.
     */
    private RetentionBean retentionBean;
    private TextView tvExtraOff, tvExpireOn, tvUseCb, tvGetCb, tvCb, tvCbPlus, tvVipClub, tvStatus, tvPrice, tvMrp,
            tvOff, tvValidity, tvExpireIn, tvVipClubBenefit1, tvVipClubBenefit2, tvVipGoldBenefit1, tvVipGoldBenefit2,
            tvVipClubBenefit1Dot, tvVipClubBenefit2Dot, tvVipGoldBenefit1Dot, tvVipGoldBenefit2Dot;
    private ImageView ivVipClub, ivVip;
    private TextView tvKnownMore, tvBuyVipGold;
    /**
     * Segment flags are read once in onCreate; doAfterFetchData tests gold first, so a user in
     * both segments gets the gold layout.
     */
    private boolean isVipClubMember = false;
    private boolean isVipGoldMember = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_club);
        String userName = SharedPrefUtils.getString(VipClubActivity.this, "user_name", "");
        if (Utils.objectValidator(userName)) {
            // Keeps only the first space-separated word of the stored name, so a two-word name
            // greets with its first word.
            userName = userName.split(" ")[0];
            TextView tvName = (TextView) findViewById(R.id.tv_name);
            tvName.setText("Hi " + userName + ",");
        }
        // These flags come from stored state, so they are known before the network result and
        // decide which layout branch runs.
        isVipClubMember = CartUtils.isLcSegment(this);
        isVipGoldMember = CartUtils.isVipGoldSegment(this);
        tvExtraOff = (TextView) findViewById(R.id.tv_extra_off);
        tvExpireOn = (TextView) findViewById(R.id.tv_expire_on);
        tvUseCb = (TextView) findViewById(R.id.tv_use_cb);
        tvGetCb = (TextView) findViewById(R.id.tv_get_cb);
        tvCb = (TextView) findViewById(R.id.tv_cb);
        tvCbPlus = (TextView) findViewById(R.id.tv_cb_plus);
        tvVipClub = (TextView) findViewById(R.id.tv_vip_club);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        ivVipClub = (ImageView) findViewById(R.id.iv_vip_club);
        ivVip = (ImageView) findViewById(R.id.iv_vip);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvMrp = (TextView) findViewById(R.id.tv_mrp);
        tvOff = (TextView) findViewById(R.id.tv_off);
        tvValidity = (TextView) findViewById(R.id.tv_validity);
        ivCbInfo = findViewById(R.id.iv_cb_info);
        ivCbPlusInfo = findViewById(R.id.iv_cb_plus_info);
        tvBuyVipGold = (TextView) findViewById(R.id.tv_buy_vip_gold);
        tvExpireIn = (TextView) findViewById(R.id.tv_expire_in);
        tvKnownMore = (TextView) findViewById(R.id.tv_known_more);
        tvVipClubBenefit1 = (TextView) findViewById(R.id.tv_vip_club_benefit_1);
        tvVipClubBenefit2 = (TextView) findViewById(R.id.tv_vip_club_benefit_2);
        tvVipGoldBenefit1 = (TextView) findViewById(R.id.tv_vip_gold_benefit_1);
        tvVipGoldBenefit2 = (TextView) findViewById(R.id.tv_vip_gold_benefit_2);
        tvVipClubBenefit1Dot = (TextView) findViewById(R.id.tv_vip_club_benefit_1_dot);
        tvVipClubBenefit2Dot = (TextView) findViewById(R.id.tv_vip_club_benefit_2_dot);
        tvVipGoldBenefit1Dot = (TextView) findViewById(R.id.tv_vip_gold_benefit_1_dot);
        tvVipGoldBenefit2Dot = (TextView) findViewById(R.id.tv_vip_gold_benefit_2_dot);
        // The request is sent before the click listeners below are attached; every view that
        // doAfterFetchData touches is already bound at this point.
        fetchCBDetails();
        findViewById(R.id.cv_clues_bucks).setOnClickListener(this);
        findViewById(R.id.rl_faq).setOnClickListener(this);
        findViewById(R.id.ll_continue_shopping).setOnClickListener(this);
        findViewById(R.id.rl_buy_vip_gold).setOnClickListener(this);
        ivCbInfo.setOnClickListener(this);
        ivCbPlusInfo.setOnClickListener(this);
        tvCb.setOnClickListener(this);
        tvCbPlus.setOnClickListener(this);
        // Tests the segment again instead of reading isVipGoldMember; both values come from the
        // same call.
        if (CartUtils.isVipGoldSegment(this)) {
            tvKnownMore.setText("Know more about VIP Gold");
        } else {
            tvKnownMore.setText("Know more about VIP Club");
        }
    }

    /**
     * Fills the layout from retentionBean once it has arrived. A null bean from a failed parse
     * reveals the layout with its defaults. Each branch is responsible for swapping progress_bar for
     * sv_main.
     */
    private void doAfterFetchData() {
        if (retentionBean != null) {
            // Balance text is set only when balanceDetails exists; otherwise the layout's own text
            // remains.
            if (retentionBean.balanceDetails != null) {
                tvCb.setText(retentionBean.balanceDetails.cb + " CluesBucks");
                // Only the plus balance goes through Html.fromHtml, so any markup in cbPlus is
                // rendered.
                tvCbPlus.setText(Html.fromHtml(retentionBean.balanceDetails.cbPlus + " CluesBucks+"));
            }
            // Gold branch: configLcg supplies the title, expiry date, day count and both
            // percentages.
            if (isVipGoldMember) {
                setToolBar(getString(R.string.vip_gold_membership));
                findViewById(R.id.ll_membership).setBackgroundResource(R.drawable.bg_vip_gold);
                findViewById(R.id.ll_continue_shopping).setVisibility(View.GONE);
                findViewById(R.id.ll_vip_club_not_active_or_gold).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_vip_club_active).setVisibility(View.GONE);
                tvVipClub.setText(R.string.vip_gold);
                ((TextView) findViewById(R.id.tv_title)).setText("VIP Gold Benefits");
                tvVipClub.setTextColor(getResources().getColor(R.color.orange));
                ivVipClub.setImageResource(R.drawable.vip_gold);
                ivVip.setImageResource(R.drawable.vip_gold);
                tvStatus.setText(R.string.active);
                tvStatus.setTextColor(getResources().getColor(R.color.green));
                tvExtraOff.setText(Html.fromHtml(retentionBean.configLcg.title));
                // An expireInDays of 0 shows the "Expiring Today" line in place of a day count.
                if (retentionBean.configLcg.expireInDays == 0) {
                    tvExpireOn.setText(Html.fromHtml("Your membership will expire on <font color=\"#FEDA4F\"><b>"
                            + retentionBean.configLcg.expireOn + "</b><br><b>Expiring Today</b>"));
                } else {
                    tvExpireOn.setText(Html.fromHtml("Your membership will expire on <font color=\"#FEDA4F\"><b>"
                            + retentionBean.configLcg.expireOn + "</b><br><b>" + retentionBean.configLcg.expireInDays + " days left</b></font>"));
                }
                tvUseCb.setText(Html.fromHtml("Redeem upto <b>" + retentionBean.configLcg.percent + "% CluesBucks+</b> on every purchase."));
                tvGetCb.setText(Html.fromHtml("Get <b>" + retentionBean.configLcg.issuancePercent + "% extra CluesBucks+</b> on every order."));
                // Fewer than 6 days left (5 down to 0, or below) shows the short countdown and
                // fetches the gold product for renewal; 6 or more reveals the page without the
                // purchase card.
                if (retentionBean.configLcg.expireInDays < 6) {
                    tvExpireIn.setText("Expire in " + retentionBean.configLcg.expireInDays + " Days");
                    if (retentionBean.configLcg.expireInDays == 0) {
                        // Overwrites the text set just above in the zero-day case, so 0 reads
                        // "Expiring Today" and 3 reads "Expire in 3 Days".
                        tvExpireIn.setText("Expiring Today");
                    }
                    String vip_gold_pid = SharedPrefUtils.getString(this, "vip_gold_pid", null);
                    // Without a stored gold product id there is nothing to fetch, so the page is
                    // revealed at once.
                    if (Utils.objectValidator(vip_gold_pid)) {
                        ProductDetailUtils.getProductInfoForVipGold(this, vip_gold_pid, new NetworkRequestListener<ProductInfoBean>() {
                            @Override
                            public void onResponse(ProductInfoBean response, int action) {
                                // The content stays hidden until the product info returns, then
                                // the purchase card is filled.
                                findViewById(R.id.progress_bar).setVisibility(View.GONE);
                                findViewById(R.id.sv_main).setVisibility(View.VISIBLE);
                                doAfterGetVipGoldData(response);
                            }
                        });
                    } else {
                        findViewById(R.id.sv_main).setVisibility(View.VISIBLE);
                        findViewById(R.id.progress_bar).setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.sv_main).setVisibility(View.VISIBLE);
                    findViewById(R.id.progress_bar).setVisibility(View.GONE);
                }
            } else if (isVipClubMember) {
                setToolBar(getString(R.string.vip_club_membership));
                findViewById(R.id.ll_membership).setBackgroundResource(R.drawable.bg_non_vip_gold);
                findViewById(R.id.ll_continue_shopping).setVisibility(View.GONE);
                findViewById(R.id.ll_vip_club_not_active_or_gold).setVisibility(View.GONE);
                findViewById(R.id.ll_vip_club_active).setVisibility(View.VISIBLE);
                ivVip.setImageResource(R.drawable.vip_club);
                tvExtraOff.setText(Html.fromHtml(retentionBean.configLc.title));
                // Three expiry texts: 0 days says expiring today, 1 to 5 days adds a line asking
                // for an order before the count, and 6 or more shows only the count; e.g. 3 gives
                // the order line then "3 days left".
                if (retentionBean.configLc.expireInDays == 0) {
                    tvExpireOn.setText(Html.fromHtml("Your membership will expire on <font color=\"#FEDA4F\"><b>"
                            + retentionBean.configLc.expireOn + "</b><br><b>Expiring Today</b></font>"));
                } else if (retentionBean.configLc.expireInDays < 6) {
                    tvExpireOn.setText(Html.fromHtml("Your membership will expire on <b><font color=\"#FEDA4F\">" + retentionBean.configLc.expireOn
                            + "</font></b><br>Order now to continue membership<br><b><font color=\"#FEDA4F\">" + retentionBean.configLc.expireInDays + " days left</font></b>"));
                } else {
                    tvExpireOn.setText(Html.fromHtml("Your membership will expire on <font color=\"#FEDA4F\"><b>"
                            + retentionBean.configLc.expireOn + "</b><br><b>" + retentionBean.configLc.expireInDays + " days left</b></font>"));
                }
                tvVipClubBenefit1Dot.setText(Html.fromHtml("<font color='#16a6b1'><b>•</b>"));
                tvVipClubBenefit2Dot.setText(Html.fromHtml("<font color='#16a6b1'><b>•</b>"));
                tvVipClubBenefit1.setText(Html.fromHtml("Redeem upto " + retentionBean.configLc.percent + "% CluesBucks+ on every purchase."));
                tvVipClubBenefit2.setText(Html.fromHtml("Get " + retentionBean.configLc.issuancePercent + "% extra CluesBucks+ on every order."));
                // The stored gold percentages default to 20 and 30, and a stored 0 is replaced
                // too, so a saved 0 still shows 20% and 30%.
                int vip_gold_percent = SharedPrefUtils.getInt(this, "vip_gold_percent", 20);
                vip_gold_percent = vip_gold_percent == 0 ? 20 : vip_gold_percent;
                int vip_gold_insure_percent = SharedPrefUtils.getInt(this, "vip_gold_insure_percent", 30);
                vip_gold_insure_percent = vip_gold_insure_percent == 0 ? 30 : vip_gold_insure_percent;
                tvVipGoldBenefit1Dot.setText(Html.fromHtml("<font color='#F16900'><b>•</b>"));
                tvVipGoldBenefit2Dot.setText(Html.fromHtml("<font color='#F16900'><b>•</b>"));
                tvVipGoldBenefit1.setText(Html.fromHtml("Redeem upto " + vip_gold_percent + "% CluesBucks+ on every purchase."));
                tvVipGoldBenefit2.setText(Html.fromHtml("Get " + vip_gold_insure_percent + "% extra CluesBucks+ on every order."));
                // Unlike the gold branch, this branch fetches the gold product whatever the number
                // of days left.
                String vip_gold_pid = SharedPrefUtils.getString(this, "vip_gold_pid", null);
                if (Utils.objectValidator(vip_gold_pid)) {
                    ProductDetailUtils.getProductInfoForVipGold(this, vip_gold_pid, new NetworkRequestListener<ProductInfoBean>() {
                        @Override
                        public void onResponse(ProductInfoBean response, int action) {
                            findViewById(R.id.progress_bar).setVisibility(View.GONE);
                            findViewById(R.id.sv_main).setVisibility(View.VISIBLE);
                            doAfterGetVipGoldData(response);
                        }
                    });
                } else {
                    findViewById(R.id.sv_main).setVisibility(View.VISIBLE);
                    findViewById(R.id.progress_bar).setVisibility(View.GONE);
                }
            } else {
                setToolBar(getString(R.string.vip_club_membership));
                findViewById(R.id.progress_bar).setVisibility(View.GONE);
                findViewById(R.id.sv_main).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_continue_shopping).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_vip_club_not_active_or_gold).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_vip_club_active).setVisibility(View.GONE);
                findViewById(R.id.ll_membership).setBackgroundResource(R.drawable.bg_non_vip_gold);
                // Defaults are 10 and 20, and a stored 0 is treated as missing, the same way as
                // the gold values above.
                int vip_club_percent = SharedPrefUtils.getInt(this, "vip_club_percent", 10);
                int vip_club_insure_percent = SharedPrefUtils.getInt(this, "vip_club_insure_percent", 20);
                vip_club_percent = vip_club_percent == 0 ? 10 : vip_club_percent;
                vip_club_insure_percent = vip_club_insure_percent == 0 ? 20 : vip_club_insure_percent;
                tvExtraOff.setText(Html.fromHtml(retentionBean.configDefault.title));
                // Uses singular "order" only for exactly 1; 0 and 2 or more use "orders".
                if (retentionBean.configDefault.orderRemainingForLc == 1) {
                    tvExpireOn.setText(Html.fromHtml("<b>" + retentionBean.configDefault.orderRemainingForLc + " order remaining</b> to unlock VIP Club Membership"));
                } else {
                    tvExpireOn.setText(Html.fromHtml("<b>" + retentionBean.configDefault.orderRemainingForLc + " orders remaining</b> to unlock VIP Club Membership"));
                }
                tvUseCb.setText(Html.fromHtml("Redeem upto <b>" + vip_club_percent + "% CluesBucks+</b> on every purchase."));
                tvGetCb.setText(Html.fromHtml("Get <b>" + vip_club_insure_percent + "% extra CluesBucks+</b> on every order."));
                tvVipClub.setText(R.string.vip_club);
                tvVipClub.setTextColor(getResources().getColor(R.color.teal_color));
                ivVipClub.setImageResource(R.drawable.vip_club);
                tvStatus.setText(R.string.not_active);
                tvStatus.setTextColor(getResources().getColor(R.color.black_secondary));
            }
        } else {
            // The bean is null here after a failed parse: the page is revealed with layout
            // defaults, and setToolBar is not called on this path.
            findViewById(R.id.progress_bar).setVisibility(View.GONE);
            findViewById(R.id.sv_main).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the gold purchase card from the product info and makes it visible; when the bean fails
     * Utils.objectValidator, nothing changes and the card keeps its layout visibility.
     */
    private void doAfterGetVipGoldData(ProductInfoBean productInfoBean) {
        if (Utils.objectValidator(productInfoBean)) {
            findViewById(R.id.rl_buy_vip_gold).setVisibility(View.VISIBLE);
            // The selling price is the first entry of pricesList.
            tvPrice.setText(getString(R.string.rupee_symbol) + productInfoBean.pricesList.get(0).price);
            tvMrp.setText(getString(R.string.rupee_symbol) + productInfoBean.listPrice);
            tvMrp.setPaintFlags(tvMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The discount is the share of the list price that is saved: listPrice 500 and price
            // 400 give (500 - 400) * 100 / 500, which is 20, shown before "% off".
            tvOff.setText(((productInfoBean.listPrice - productInfoBean.pricesList.get(0).price) * 100 / productInfoBean.listPrice) + "% off");
            tvValidity.setText("30 Days Validity");
            // Current gold members see a renew label; everyone else keeps the layout's buy text.
            if (CartUtils.isVipGoldSegment(this)) {
                tvBuyVipGold.setText("RENEW VIP GOLD MEMBERSHIP");
            }
        }
    }

    /**
     * Sends the retention request for the stored user id; onResponse stores the parsed bean and
     * then runs doAfterFetchData.
     */
    private void fetchCBDetails() {
        NetworkRequest<RetentionBean> networkRequest = new NetworkRequest<>(this, RetentionBean.class, new NetworkRequest.ResponseListener<RetentionBean>() {
            @Override
            public RetentionBean parseData(String response) {
                // Any parse failure is logged and turns into null, which doAfterFetchData shows with layout defaults.
                try {
                    JSONObject rootObject = new JSONObject(response);
                    return RetentionBean.parse(VipClubActivity.this, rootObject);
                } catch (Exception e) {
                    Logger.d(e.toString());
                }
                return null;
            }

            @Override
            public void onResponse(RetentionBean response) {
                // Stored before doAfterFetchData runs, because that method and onClick read the
                // field rather than taking a parameter.
                retentionBean = response;
                doAfterFetchData();
            }

            // Errors are printed and the layout is revealed with its defaults.
            @Override
            public void onError(VolleyError error) {
                // Only the loader is swapped, and retentionBean stays null, so later balance taps
                // do nothing.
                error.printStackTrace();
                findViewById(R.id.progress_bar).setVisibility(View.GONE);
                findViewById(R.id.sv_main).setVisibility(View.VISIBLE);
            }
        });
        networkRequest.setSecureRequest(true);
        String url = Constants.ApiUrl.RETENTION;
        // An absent user id leaves the user_id parameter empty.
        String userId = SharedPrefUtils.getString(VipClubActivity.this, "user_id", "");
        // Parameters are appended with "&", so the base URL constant must already carry a query
        // string.
        url += "&user_id=" + userId
                + "&key=YOUR_API_KEY&platform=A";
        networkRequest.execute(url);
    }

    @Override
    public void onClick(View view) {
        // onCreate registers a listener for each id handled here.
        switch (view.getId()) {
            case R.id.cv_clues_bucks:
                startActivity(new Intent(this, CluesBuckActivity.class));
                break;
            case R.id.rl_faq:
                String webUrl = "https://cdn.example/images/banners/vip_club_app.html";
                // A stored offer link replaces the built-in page; the default equals the built-in
                // page, and a stored value that fails Utils.objectValidator leaves the built-in
                // page in place.
                String offerUrl = SharedPrefUtils.getString(this, "user_offer_link", "https://cdn.example/images/banners/vip_club_app.html");
                if (Utils.objectValidator(offerUrl)) {
                    webUrl = offerUrl;
                }
                Intent intent = new Intent(this, WebViewActivity.class);
                // The page title passed to the web view follows the current segment.
                if (CartUtils.isVipGoldSegment(this)) {
                    intent.putExtra("page_name", "VIP Gold Member");
                } else {
                    intent.putExtra("page_name", "VIP Club Member");
                }
                intent.putExtra("value", webUrl);
                intent.putExtra("to_open_url", true);
                startActivity(intent);
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                break;
            case R.id.ll_continue_shopping:
                Intent startHomeIntent = new Intent(VipClubActivity.this, HomeActivity.class);
                startHomeIntent.putExtra("entry_point", "pop_all_fragment");
                // CLEAR_TOP brings back an existing home activity and closes the activities above
                // it; this screen also finishes itself after starting it.
                startHomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startHomeIntent);
                overridePendingTransition(0, 0);
                finish();
                break;
            case R.id.rl_buy_vip_gold:
                // The flag is set before the add-to-cart call, so it stays true even if adding
                // fails.
                SharedPrefUtils.setBoolean(this, "vip_gold_added_to_cart", true);
                // The dialog is dismissed in both callbacks, but checkout opens only on success.
                final CustomProgressDialog progressDialog = CustomProgressDialog.show(this, "", "");
                // The pid is empty when none is stored.
                String pid = SharedPrefUtils.getString(this, "vip_gold_pid", "");
                final CartProductBean cartProduct = new CartProductBean();
                cartProduct.product_id = pid;
                cartProduct.quantity = 1;
                CartBean cartBean = new CartBean();
                cartBean.cartProductList = new ArrayList<>();
                cartBean.cartProductList.add(cartProduct);
                // Passes the single product both on its own and wrapped in a one-item cart; the
                // remaining arguments are fixed values for this screen.
                CartUtils.addToCart(this, new GetCartListener() {
                    @Override
                    public void onGetCartResponse(CartBean cartBean, int pid, boolean fromWishList, boolean isShiftedFromWishlist) {
                        CustomProgressDialog.dismiss(progressDialog);
                        Intent intent = new Intent(VipClubActivity.this, CheckoutActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onGetCartError(int pid) {
                        CustomProgressDialog.dismiss(progressDialog);
                    }
                }, cartProduct, cartBean, false, -1, false, 0, "default", "Vip Club");
                break;
            case R.id.iv_cb_info:
            case R.id.tv_cb:
                // Tooltips need the balance details from the response; before it arrives or after
                // a failed parse, the tap is ignored.
                if (retentionBean != null && retentionBean.balanceDetails != null) {
                    String info = "Each CluesBucks is equal to <b>" + getString(R.string.rupee_symbol) + "1</b>. Redeem before they expire!";
                    String title = retentionBean.balanceDetails.getCbInfoTitle();
                    // Tapping either the text or the icon anchors the tooltip at the icon.
                    Utils.showToolTip(this, ivCbInfo, title, info);
                }
                break;
            case R.id.iv_cb_plus_info:
            case R.id.tv_cb_plus:
                if (retentionBean != null && retentionBean.balanceDetails != null) {
                    String info = "Each CluesBucks+ is equal to <b>" + getString(R.string.rupee_symbol) + "1.</b> Redeem before they expire!";
                    String title = retentionBean.balanceDetails.getCbPlusInfoTitle();
                    Utils.showToolTip(this, ivCbPlusInfo, title, info);
                }
                break;
        }
    }
}
