/*
 * Lets the user pick listed promotions or type a coupon code, sends the changed coupon list to the
 * cart API and returns the updated cart to the caller. onCreate reads the cart, address and bank
 * offers from the intent, builds the promotion list, and wraps the adapter in a header (code
 * entry, applied-coupon chip, error text) and an optional bank-offer footer. Apply and remove both
 * edit cartBean.appliedCoupon.cart in place, saving a copy first so a failed request can restore
 * it, then call applyPromotions. The close icon, the back key and a successful request all go
 * through setResult, which puts the current cart in the result and finishes.
 */
package com.fenvovel.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.adapter.CouponAdapter;
import com.fenvovel.bean.cart.AppliedCoupon;
import com.fenvovel.bean.cart.BankOffers;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.cart.Promotion;
import com.fenvovel.bean.profile.Address;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CouponActivity extends ShopcluesBaseActivity implements View.OnClickListener {

    private ListView listView;
    private CartBean cartBean;
    private CouponAdapter adapter;
    private EditText etCoupon;
    private View ivCross;
    private TextView tvCoupon;
    public View tvApply;
    private View rlAppliedCoupon;
    private List<Promotion> listApplicablePromotion = new ArrayList<>();
    /**
     * Set when buildPromoList meets a promotion with isApplicable 2 or when the header finds a
     * manually applied code; while true, Apply only shows the one-coupon error and sends nothing.
     */
    private boolean isAnyCouponApplied;//only one coupon can apply


    private TextView tvError;
    private boolean isCouponApplyError = false;
    private Address address;
    private ArrayList<BankOffers> bankOffers;
    /**
     * Copy of the applied codes taken just before each add or remove; onGetCartError puts it back,
     * and it is null when the cart had no applied list.
     */
    private ArrayList<String> couponsBeforeRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.changeStatusBarColor(this);
        setContentView(R.layout.activity_coupon);

        cartBean = (CartBean) getIntent().getParcelableExtra("extra_cart");
        address = (Address) getIntent().getParcelableExtra("extra_address");
        bankOffers = getIntent().getParcelableArrayListExtra("bank_offer");

        // Marketplace promotions go in before category ones, so they come first in the list.
        if (cartBean != null) {
            buildPromoList(cartBean.marketPlacePromotion);
            buildPromoList(cartBean.categoryPromotion);
        }
        listView = (ListView) findViewById(R.id.listView);
        // The header must be built before the adapter: getListHeader assigns etCoupon and the
        // other header views and can set isAnyCouponApplied, which the adapter constructor reads.
        listView.addHeaderView(getListHeader());
        if (bankOffers != null && bankOffers.size() > 0) {
            listView.addFooterView(getListFooter());
        }
        adapter = new CouponAdapter(this, listApplicablePromotion, isAnyCouponApplied);
        listView.setAdapter(adapter);

        findViewById(R.id.iv_close).setOnClickListener(this);
        tvApply = findViewById(R.id.tv_apply);
        tvApply.setOnClickListener(this);
        // Runs last because it reads etCoupon, which exists only after getListHeader.
        setApplyButtonAlpha();
    }

    /**
     * Adds one row per bank offer; each icon loads through Volley's ImageLoader with the loading
     * icon as both placeholder and error image, and each text is trimmed and rendered as HTML.
     */
    private View getListFooter() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
             /* inflate the footer view */
        View listFooter = inflater.inflate(R.layout.footer_coupon, listView, false);
        LinearLayout llBankOffers = (LinearLayout) listFooter.findViewById(R.id.ll_bank_offers);
        ImageLoader loader = VolleySingleton.getInstance(this).getImageLoader();
        for (int i = 0; i < bankOffers.size(); i++) {
            View v = inflater.inflate(R.layout.bank_offers_row, llBankOffers, false);


            loader.get(bankOffers.get(i).banOfferImage
                    , ImageLoader.getImageListener(
                            (ImageView) v.findViewById(R.id.im_bank_offer_icon)
                            , R.drawable.loading_icon
                            , R.drawable.loading_icon));


            ((TextView) v.findViewById(R.id.tv_bank_offer_text)).setText(Html.fromHtml(bankOffers.get(i).bankOfferText.trim()));
            llBankOffers.addView(v);
        }

        return listFooter;
    }

    /**
     * Typing a code unchecks every listed promotion, unless a coupon is already applied, in which
     * case the checks are left as they are.
     */
    private void resetCoupons() {
        if (listApplicablePromotion != null && !isAnyCouponApplied) {
            for (Promotion promotion : listApplicablePromotion) {
                promotion.checked = false;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Case-insensitive match against the cart's applied codes, so "save10" matches "SAVE10";
     * returns false if the cart, its applied-coupon object or its list is null.
     */
    private boolean isThisCouponApplied(String code) {
        if (cartBean != null && cartBean.appliedCoupon != null && cartBean.appliedCoupon.cart != null) {
            for (String s : cartBean.appliedCoupon.cart) {
                if (s.equalsIgnoreCase(code)) return true;
            }
        }
        return false;
    }

    public void setEditTextBlank() {
        etCoupon.setText("");
        Utils.hideSoftKeyboard(this);
    }

    private View getListHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_coupon, listView, false);

        etCoupon = (EditText) headerView.findViewById(R.id.et_coupon);
        tvError = (TextView) headerView.findViewById(R.id.tv_error);
        tvCoupon = (TextView) headerView.findViewById(R.id.tv_coupon);
        ivCross = (View) headerView.findViewById(R.id.iv_cross);
        rlAppliedCoupon = (View) headerView.findViewById(R.id.rl_applied_coupon);

        // When the cart allows another coupon the code field is shown; otherwise the applied code
        // appears in the chip with the field hidden, but only if it passes the validator and is
        // not auto-applicable.
        if (CartUtils.isMoreCouponAllow(this, cartBean)) {

            etCoupon.setVisibility(View.VISIBLE);
        } else {
            String appliedCouponCode = CartUtils.getAppliedCouponCode(cartBean);
            if (Utils.objectValidator(appliedCouponCode)
                    && (cartBean.autoApplicableCoupons == null || !cartBean.autoApplicableCoupons.contains(appliedCouponCode.toLowerCase()))) {
                rlAppliedCoupon.setVisibility(View.VISIBLE);
                etCoupon.setVisibility(View.INVISIBLE);
                tvCoupon.setText(appliedCouponCode);
                isAnyCouponApplied = true;

            }
        }
        // Removes the code currently shown in the chip.
        ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //on cross click
                removePromotions(tvCoupon.getText().toString());
            }
        });

        etCoupon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-blank text clears the error, fully enables Apply and unchecks the
                // promotions; clearing the text lets setApplyButtonAlpha decide from the checked
                // promotions.
                if (s.toString().trim().length() > 0) {
                    tvError.setText("");
                    tvApply.setAlpha(1);
                    resetCoupons();
                } else {
                    setApplyButtonAlpha();
                }
            }
        });
        return headerView;
    }

    /**
     * Appends and never clears, so applyPromotions empties the list first. Keeps promotions whose
     * isApplicable is not 0 and whose code is not auto-applicable; a promotion with isApplicable 1
     * and one with 2 are both kept, and the 2 also sets isAnyCouponApplied.
     */
    private void buildPromoList(List<Promotion> list) {
        if (list != null) {
            for (Promotion promotion : list) {
                if (promotion != null && promotion.isApplicable != 0) {
                    //avoid auto applied coupon
                    boolean isAutoCoupon = (cartBean.autoApplicableCoupons != null && cartBean.autoApplicableCoupons.contains(promotion.couponCode.toLowerCase()));
                    if (!isAutoCoupon) {
                        if (promotion.isApplicable == 2) {
                            isAnyCouponApplied = true;
                        }
                        listApplicablePromotion.add(promotion);
                    }
                }
            }
        }
    }

    /**
     * Apply counts as enabled when the typed text passes Utils.objectValidator or any promotion is
     * checked; alpha is then 1, otherwise 0.4.
     */
    public void setApplyButtonAlpha() {
        boolean isAnyCouponSelected = false;
        if (listApplicablePromotion != null) {
            isAnyCouponSelected = Utils.objectValidator(etCoupon.getText().toString());
            for (Promotion promotion : listApplicablePromotion) {
                if (promotion.checked) {
                    isAnyCouponSelected = true;
                    break;
                }
            }
        }

        if (isAnyCouponSelected) {
            tvApply.setAlpha(1);
        } else {
            tvApply.setAlpha((float) 0.4);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                setResult();
                break;
            case R.id.tv_apply:
                if (!isAnyCouponApplied) {//only one coupon can apply
                    if (cartBean != null) {
                        // Snapshot taken before addCoupon mutates the list, so a failed request
                        // can roll back; a copy is needed because the same list is edited in
                        // place.
                        couponsBeforeRequest = cartBean.appliedCoupon == null || cartBean.appliedCoupon.cart == null ? null : new ArrayList<String>(cartBean.appliedCoupon.cart);
                        // A typed code already in the cart is rejected with an error instead of
                        // being sent again.
                        if (!isThisCouponApplied(etCoupon.getText().toString().trim())) {//coupon not already applied
                            isCouponApplyError = false;
                            boolean isCouponAdded = false;
                            // The typed code is added trimmed, so " SAVE10 " is sent as "SAVE10".
                            if (Utils.objectValidator(etCoupon.getText().toString())) {
                                addCoupon(etCoupon.getText().toString().trim());
                                isCouponAdded = true;
                            }

                            // Checked promotions already in the applied list are not added twice,
                            // but they still set isCouponAdded, so the request is sent anyway.
                            for (Promotion promotion : listApplicablePromotion) {
                                if (promotion.checked) {
                                    //check this coupon not already exist
                                    if (cartBean.appliedCoupon == null || cartBean.appliedCoupon.cart == null
                                            || !cartBean.appliedCoupon.cart.contains(promotion.couponCode)) {
                                        addCoupon(promotion.couponCode);
                                    }
                                    isCouponAdded = true;
                                }
                            }
                            // No request is made when nothing was typed and nothing is checked.
                            if (isCouponAdded) {
                                Utils.hideSoftKeyboard(this);
                                applyPromotions(false);
                            }
                        } else {
                            etCoupon.setText("");
                            tvError.setText("This coupon already applied.");
                            // The message clears itself after 3 seconds.
                            disappearError(3);
                            isCouponApplyError = true;
                        }
                    }
                } else {
                    etCoupon.setText("");
                    tvError.setText("You can not apply more than one coupon.");
                    disappearError(3);
                    isCouponApplyError = true;
                }
                break;
        }
    }

    /**
     * Expects appliedCoupon and its list to be non-null. List.remove drops the first exact,
     * case-sensitive match, and the snapshot taken first lets onGetCartError restore it.
     */
    public void removePromotions(String promotion) {
        couponsBeforeRequest = new ArrayList<String>(cartBean.appliedCoupon.cart);
        cartBean.appliedCoupon.cart.remove(promotion);
        applyPromotions(true);
    }

    /**
     * Creates the applied-coupon object and its list on first use; duplicates are not checked
     * here, the callers handle that.
     */
    private void addCoupon(String promotion) {
        if (cartBean.appliedCoupon == null) {
            cartBean.appliedCoupon = new AppliedCoupon();
        }

        if (cartBean.appliedCoupon.cart == null) {
            cartBean.appliedCoupon.cart = new ArrayList<>();
        }
        cartBean.appliedCoupon.cart.add(promotion);
    }

    /**
     * Puts the address id and zip code on the cart, shows a progress dialog and asks
     * CartUtils.getCart for a fresh cart built from the edited coupon list; isRemove only chooses
     * which success toast is shown.
     */
    private void applyPromotions(final boolean isRemove) {
        cartBean.userProfileId = address.id;
        cartBean.pincode = address.zipcode;

        final CustomProgressDialog progressDialog = CustomProgressDialog.show(CouponActivity.this, "", "");
        CartUtils.getCart(this, Constants.ApiUrl.GET_CART, cartBean, new GetCartListener() {
            @Override
            public void onGetCartResponse(CartBean response, int index, boolean isFromWishlist, boolean isItemNotInStock) {
                CustomProgressDialog.dismiss(progressDialog);
                if (response != null) {
                    // The response replaces cartBean, so the address fields are set again and the
                    // promotion list is cleared and rebuilt from the new cart before the adapter
                    // is refreshed.
                    cartBean = response;
                    cartBean.userProfileId = address.id;
                    cartBean.pincode = address.zipcode;
                    listApplicablePromotion.clear();
                    buildPromoList(cartBean.marketPlacePromotion);
                    buildPromoList(cartBean.categoryPromotion);
                    adapter.setList(listApplicablePromotion);
                    adapter.notifyDataSetChanged();
                    if (response.messages != null && response.messages.errors != null && response.messages.errors.size() > 0) {
                        String errors = "";
                        // Joins the errors that are not about auto-applied coupons with newlines,
                        // skipping any already contained in the joined text; for example "X
                        // invalid", "X invalid", "Y expired" become "X invalid", a newline, then
                        // "Y expired".
                        for (String error : response.messages.errors) {
                            if (!isAutoAppliedError(error)) {//remove auto applied coupon error
                                if (errors.equals("")) {
                                    errors = error;
                                } else if (!errors.contains(error)) {//not contains same error message
                                    errors += "\n" + error;
                                }
                            }
                        }
                        etCoupon.setText("");
                        // If every error was about an auto-applied coupon the joined text is empty
                        // and the request counts as a success.
                        if (Utils.objectValidator(errors)) {
                            tvError.setText(errors);
                            disappearError(3);
                            isCouponApplyError = true;
                        } else {
                            isCouponApplyError = false;
                            if (!etCoupon.getText().toString().equalsIgnoreCase("")) {
                                tvCoupon.setText(etCoupon.getText());
                                rlAppliedCoupon.setVisibility(View.VISIBLE);
                                etCoupon.setVisibility(View.GONE);
                            }
                            if (isRemove) {
                                Toast.makeText(CouponActivity.this, getString(R.string.coupon_removed_succ), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(CouponActivity.this, getString(R.string.coupon_applied_succ), Toast.LENGTH_SHORT).show();
                            }
                            // A successful request ends the screen and returns the new cart.
                            setResult();
                        }
                    } else {
                        isCouponApplyError = false;
                        if (!etCoupon.getText().toString().equalsIgnoreCase("")) {
                            tvCoupon.setText(etCoupon.getText());
                            rlAppliedCoupon.setVisibility(View.VISIBLE);
                            etCoupon.setVisibility(View.GONE);
                        }

                        if (isRemove) {
                            Toast.makeText(CouponActivity.this, getString(R.string.coupon_removed_succ), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CouponActivity.this, getString(R.string.coupon_applied_succ), Toast.LENGTH_SHORT).show();
                        }
                        setResult();
                    }
                }
            }

            @Override
            public void onGetCartError(int type) {
                CustomProgressDialog.dismiss(progressDialog);
                // Restores the pre-request codes so the cart passed back is not left holding the
                // failed edit.
                if (cartBean.appliedCoupon != null) {
                    cartBean.appliedCoupon.cart = couponsBeforeRequest;
                }
            }
        }, -1);
    }

    /**
     * True when the message contains an auto-applicable code followed by a space,
     * case-insensitively: with code "freeship", "FREESHIP is not valid" matches, but a message
     * ending in the code does not.
     */
    private boolean isAutoAppliedError(String error) {
        if (cartBean.autoApplicableCoupons != null) {
            for (String code : cartBean.autoApplicableCoupons) {
                if (error.toLowerCase().contains(code.toLowerCase() + " ")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears the error text after secs seconds, so 3 gives 3000 ms. The Timer fires on its own
     * thread, cancels itself so that thread ends, and posts the change to the UI thread, where
     * views must be touched.
     */
    private void disappearError(int secs) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvError.setText("");
                    }
                });
            }
        }, secs * 1000);
    }

    /**
     * Does not call super; setResult finishes instead, so back always returns RESULT_OK with the
     * current cart.
     */
    @Override
    public void onBackPressed() {
        setResult();
    }

    /**
     * Returns the current cart under "extra_cart" with RESULT_OK, including any coupon edits made
     * on this screen.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("extra_cart", cartBean);
        setResult(RESULT_OK, intent);
        finish();
    }

}
