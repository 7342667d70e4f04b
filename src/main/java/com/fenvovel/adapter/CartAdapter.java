/*
 * Renders a shopping cart as one scrolling list: an optional header row, one row per cart product
 * and a footer row of totals. Taps in those rows become cart requests. The CartBean passed to
 * setCart is shared state. Every bind reads it, row actions copy the address id and pincode into
 * it before calling CartUtils, and the coupon and credit flows replace it with the returned cart
 * before refreshing the list. Normal, quick pay and instant pay modes change the layout; instant
 * pay moves the header below the items, and the constructor and setQuickPay keep quick pay off
 * while instant pay is on. Quantity changes, coupon removal, credit redemption and the VIP gold
 * switch pass their results to the GetCartListener given at construction. setCart has to run
 * before the list binds, because getItemCount reports zero rows while no product list is set.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.AddAddressActivity;
import com.fenvovel.activities.AddressBookActivity;
import com.fenvovel.activities.CouponActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.bean.ImageBean;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.PDP.ProductOptions;
import com.fenvovel.bean.PDP.Variant;
import com.fenvovel.bean.VolleyResponse;
import com.fenvovel.bean.cart.AppliedCoupon;
import com.fenvovel.bean.cart.BankOffers;
import com.fenvovel.bean.cart.BulkDiscountBean;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.cart.CartMessage;
import com.fenvovel.bean.cart.CartProductBean;
import com.fenvovel.bean.cart.CartProductMessageBean;
import com.fenvovel.bean.cart.CartProductVariantBean;
import com.fenvovel.bean.cart.PriceInfoBean;
import com.fenvovel.bean.cart.Promotion;
import com.fenvovel.bean.profile.Address;
import com.fenvovel.fragments.CartFragment;
import com.fenvovel.fragments.MoveToWishlistDialog;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.VolleyListener;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.DeepLinkingHandler;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.ProductDetailUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.utils.VariantDialogUtils;
import com.fenvovel.utils.WordUtils;
import com.fenvovel.view.CustomEditText;
import com.fenvovel.view.CustomProgressDialog;
import com.fenvovel.view.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * this will show users current cart details
 */
public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = CartAdapter.class.getName();
    private static final int TYPE_HEADER = 0;  // View types for header, cart items and footer
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    public boolean isCartNeedUpdate = false;
    /**
     * Bank offers handed to the coupon screen and, in instant pay, added to the applicable-offer
     * count. Stays null until setBankOffers is called; the offer count and the footer title check
     * for null before reading it.
     */
    private ArrayList<BankOffers> bankOffers;
    /**
     * The footer holder bound most recently. updateGrandTotal writes several rows through this
     * field, and it stays null until the footer row has been bound once, so the null check in
     * updateGrandTotal is what makes earlier header and item binds harmless.
     */
    FooterViewHolder footerHolder;
    /**
     * Same list object as mCart.cartProductList, not a copy. Its size drives the position mapping
     * in getItemViewType, isPositionFooter and getItemCount.
     */
    private List<CartProductBean> mCartItemList;
    /**
     * Receives the results of quantity changes, coupon removal, credit redemption and the VIP gold
     * switch, each forwarded from a CartUtils callback.
     */
    private GetCartListener getCartListener;
    private CartBean mCart;
    /**
     * Number of promotion rows added by the latest createPromotionMsg call; it becomes the count
     * in the header's "N Offers" title.
     */
    private int promotionSize;
    /**
     * Text of the last promotion row added, shown inline in the header when at most one promotion
     * row exists.
     */
    private String promotionMsg;
    /**
     * Read once from shared preferences. When non-empty, it alone makes the header row exist, and
     * the header WebView loads it.
     */
    private String cartCommUrl;
    /**
     * Login state captured at construction. When true, it alone forces a header row in every mode,
     * and together with isCbAutoApplied it shows the footer credits card.
     */
    private boolean isLogin;
    /**
     * At most one of these ends up true after the constructor or setQuickPay. Instant pay places
     * the header after the items and hides most of the footer breakdown.
     */
    private boolean isQuickPay = false, isInstantPay = false;
    private boolean vipGoldEnabled; //If VIP gold config enable
    private Address address;
    private ProductInfoBean productInfoBean;
    private ImageLoader imageLoader;
    /**
     * Wallet balance for instant pay. The value -1 means unknown and hides the wallet line in item
     * rows; the split is worked out during item binding.
     */
    private int walletBalance = -1;
    /**
     * Whether credits are auto-applied. It is read only for logged-in users and, together with
     * isLogin, shows the footer credits card.
     */
    private boolean isCbAutoApplied = false;

    /**
     * Used for inflation, resources, toasts and starting activities. Some click handlers cast it
     * to HomeActivity or to the base activity that offers popFragment, so those taps need it to be
     * of those types.
     */
    Activity activity;

    /**
     * Takes the mode flags and snapshots configuration from shared preferences. Values read here
     * do not follow later preference changes, except where CartUtils.isCbAutoApply is called again
     * while binding the footer.
     */
    public CartAdapter(GetCartListener getCartListener, Activity activity, boolean isQuickPay, boolean isInstantPay) {
        this.getCartListener = getCartListener;
        this.activity = activity;
        this.isInstantPay = isInstantPay;
        this.isQuickPay = isQuickPay;
        // Instant pay wins over quick pay: passing both as true leaves only isInstantPay set.
        if (isInstantPay) {
            this.isQuickPay = false;
        }
        // Shared Volley image loader that fetches product thumbnails in item rows.
        imageLoader = VolleySingleton.getInstance(activity).getImageLoader();
        cartCommUrl = SharedPrefUtils.getString(activity, "config_cart_comm_url", null);
        isLogin = SharedPrefUtils.getBoolean(activity, "login_status_new", false);
        vipGoldEnabled = SharedPrefUtils.getBoolean(activity, "vip_gold_enabled", false);
        if (isLogin) {
            // Auto-apply is looked up only when logged in. Logged-out users keep the default
            // false, so the footer credits card stays hidden for them.
            isCbAutoApplied = CartUtils.isCbAutoApply(activity);
        }
    }

    /**
     * Notifies the whole list because, in instant pay, each item row shows a wallet split derived
     * from this value.
     */
    public void setWalletBalance(int walletBalance) {
        this.walletBalance = walletBalance;
        notifyDataSetChanged();
    }

    /**
     * Stores the VIP gold product shown in the header upgrade banner. There is no notify, so it
     * appears on the next header bind, where its shortDescription is split on "|" and its first
     * price entry and list price fill the banner.
     */
    public void setVipGoldInfo(ProductInfoBean productInfoBean) {
        this.productInfoBean = productInfoBean;
    }

    /**
     * Sets the cart items and the shipping address
     *
     * @param cartBean cart object
     */
    public void setCart(CartBean cartBean, Address address) {
        // A cart with a null product list is ignored and the previous cart stays, but the address
        // below is replaced either way. No notify happens here, so callers refresh the list
        // themselves, as showVariantOptions does right after calling this.
        if (cartBean != null && cartBean.cartProductList != null) {
            this.mCart = cartBean;
            mCartItemList = mCart.cartProductList;
            Utils.hideSoftKeyboard(activity);
        }
        this.address = address;
    }

    public void setQuickPay(boolean isQuickPay) {
        this.isQuickPay = isQuickPay;
        // Keeps the instant-pay-over-quick-pay rule when quick pay is switched on later.
        if (isInstantPay)
            this.isQuickPay = false;
    }

    public void setInstantPay(boolean isInstantPay) {
        // Unlike the constructor, this does not reset isQuickPay; the next setQuickPay call clears
        // it while instant pay is on.
        this.isInstantPay = isInstantPay;
    }

    /**
     * The raw ArrayList is stored unchecked as a list of BankOffers; an element of another type
     * would fail only where it is read as one.
     */
    public void setBankOffers(ArrayList bankOffers) {
        this.bankOffers = bankOffers;
    }

    /**
     * Builds the header's ship-to line and address line from the current address, and does nothing
     * when the address is null. Outside instant pay the line starts with "Ship To: ", then the
     * capitalized address type and a comma, then the first and last name. For example, type "home"
     * and names "A" and "B" give "Ship To: " + WordUtils.capitalize("home") + ", A B" in bold. In
     * instant pay the prefix and type are dropped and the phone number follows in parentheses.
     */
    private void setAddressData(HeaderViewHolder headerViewHolder) {
        String strShipTo = !isInstantPay ? ("Ship To: ") : "";
        if (address != null) {
            if (Utils.objectValidator(address.addressType) && !isInstantPay)
                strShipTo += WordUtils.capitalize(address.addressType) + ", ";

            if (Utils.objectValidator(address.lastName))
                strShipTo += address.firstName + " " + address.lastName;
            else
                strShipTo += address.firstName;

            if (isInstantPay)
                headerViewHolder.tvShipTo.setText(Html.fromHtml("<b>" + strShipTo + "</b> (" + address.phone + ")"));
            else
                headerViewHolder.tvShipTo.setText(Html.fromHtml("<b>" + strShipTo + "</b>"));
            String strAddress;
            // STATES_CODE and STATES are read as parallel lists: a state code found at index i is
            // shown as STATES.get(i), while an unknown code is shown as stored. The second address
            // line is included only when it passes Utils.objectValidator.
            if (Constants.STATES_CODE.indexOf(address.state) >= 0) {
                if (Utils.objectValidator(address.address2))
                    strAddress = address.address1 + ", " + address.address2 + ", " + address.city + ", " + Constants.STATES.get(Constants.STATES_CODE.indexOf(address.state)) + ", " + address.zipcode;
                else
                    strAddress = address.address1 + ", " + address.city + ", " + Constants.STATES.get(Constants.STATES_CODE.indexOf(address.state)) + ", " + address.zipcode;
            } else {
                if (Utils.objectValidator(address.address2))
                    strAddress = address.address1 + ", " + address.address2 + ", " + address.city + ", " + address.state + ", " + address.zipcode;
                else
                    strAddress = address.address1 + ", " + address.city + ", " + address.state + ", " + address.zipcode;
            }
            // For example, address1 "X", no address2, city "Y", a known code at index 2 and
            // zipcode "Z" produce "X, Y, " + STATES.get(2) + ", Z".
            headerViewHolder.tvAddress.setText(strAddress);

            // Same name rule as the ship-to line, without the type. The result is saved to shared
            // preferences as a side effect of binding the header.
            String userName;
            if (Utils.objectValidator(address.lastName))
                userName = address.firstName + " " + address.lastName;
            else
                userName = address.firstName;
            SharedPrefUtils.setString(activity, "user_name_on_thank_you", userName);
        }

    }

    /**
     * Returns the live list, so edits made by the caller change what the adapter binds.
     */
    public List<CartProductBean> getCartProductList() {
        return mCartItemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            if (viewType == TYPE_HEADER) {
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_header, parent, false);
                return new HeaderViewHolder(headerView);
            } else if (viewType == TYPE_FOOTER) {
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_footer, parent, false);
                return new FooterViewHolder(footerView);
            } else if (viewType == TYPE_ITEM) {
                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item_cardview, parent, false);
                return new CartItemViewHolder(layoutView);
            }
        } catch (Exception e) {
            Logger.log(e);
            Logger.log("CartAdapter onCreateViewHolder View Type = " + viewType);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        if (isInstantPay) {
            if (position == mCartItemList.size())
                type = TYPE_HEADER;
            else if (position == mCartItemList.size() + 1)
                type = TYPE_FOOTER;
            else
                type = TYPE_ITEM;
        } else {
            // The header test has to agree with getItemCount and with the shifter used in
            // onBindViewHolder, since all three read isMarketPlacePromotion.
            if (isMarketPlacePromotion() && position == 0)  // Header
                type = TYPE_HEADER;
            else if (isPositionFooter(position)) // Footer
                type = TYPE_FOOTER;
            else
                type = TYPE_ITEM;
        }
        return type;
    }

    private boolean isPositionFooter(int position) {
        // The footer is the last position: size + 1 when a header row exists, size when it does
        // not.
        if (isMarketPlacePromotion()) {
            if (position == mCartItemList.size() + 1)
                return true;
        } else if (position == mCartItemList.size())
            return true;
        return false;
    }

    /**
     * Any one of these being true adds a header row. isQuickPay and isInstantPay make it true in
     * those modes, and isLogin makes it true for every logged-in user.
     */
    private boolean isMarketPlacePromotion() {
        return Utils.objectValidator(cartCommUrl) || isShowMarketPlacePromotion() || isQuickPay || isInstantPay || isLogin;
    }

    /**
     * True only outside quick and instant pay, and only when marketplace and category promotions
     * together number at least one. It decides whether the header's promotion section is shown.
     */
    private boolean isShowMarketPlacePromotion() {
        int size = 0;
        if (!isQuickPay && !isInstantPay) {
            if (mCart != null) {
                if (mCart.marketPlacePromotion != null) {
                    size = mCart.marketPlacePromotion.size();
                }
                if (mCart.categoryPromotion != null) {
                    size += mCart.categoryPromotion.size();
                }
            }
            return size > 0;
        }
        return false;
    }

    private void addPromotionView(LinearLayout llPromotion, String message) {
        // The row is inflated without attaching and then added explicitly. "Rs" in the message
        // becomes the rupee_symbol string before HTML parsing, and links in it become in-app links
        // through setTextViewHTML.
        View pView = LayoutInflater.from(llPromotion.getContext()).inflate(R.layout.item_promotion, llPromotion, false);
        setTextViewHTML(((TextView) pView.findViewById(R.id.tv_promotion)), message.replaceAll("Rs", activity.getString(R.string.rupee_symbol)));
        llPromotion.addView(pView);
    }

    /**
     * Rebuilds the header promotion list from scratch, one row each: cart messages first, then
     * marketplace promotions, then category promotions. promotionSize counts every row and
     * promotionMsg ends as the text of the last row. For example, two cart messages and one
     * marketplace promotion give promotionSize 3 and promotionMsg equal to the marketplace
     * message. With no cart, the existing rows and counters are left as they were.
     */
    private void createPromotionMsg(LinearLayout llPromotion) {
        if (mCart != null) {
            // Clearing first matters because the same header holder is rebound; without it, rows
            // would pile up on each bind.
            llPromotion.removeAllViews();
            promotionSize = 0;
            if (mCart.cartMessages != null && mCart.cartMessages.size() > 0) {
                for (CartMessage cartMessage : mCart.cartMessages) {
                    promotionSize++;
                    addPromotionView(llPromotion, cartMessage.message);
                    this.promotionMsg = cartMessage.message;
                }
            }

            if (mCart.marketPlacePromotion != null && mCart.marketPlacePromotion.size() > 0) {
                for (Promotion marketPlacePromotion : mCart.marketPlacePromotion) {
                    promotionSize++;
                    addPromotionView(llPromotion, marketPlacePromotion.message);
                    this.promotionMsg = marketPlacePromotion.message;
                }
            }

            if (mCart.categoryPromotion != null && mCart.categoryPromotion.size() > 0) {
                for (Promotion category : mCart.categoryPromotion) {
                    promotionSize++;
                    addPromotionView(llPromotion, category.message);
                    this.promotionMsg = category.message;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Stays 0 until setCart accepts a cart with a product list. For example, 4 products with a
        // header row give 6 rows, and 4 without a header give 5.
        if (mCartItemList != null) {
            // Extra rows for the footer and, when shown, the header
            return isMarketPlacePromotion() ? (mCartItemList.size() + 2) : (mCartItemList.size() + 1);
        }
        return 0;
    }

    /**
     * Linear, case-insensitive search of the current cart's products by item_id; returns null when
     * no product matches. mCart must be set and itemId must be non-null.
     */
    private CartProductBean getProduct(String itemId) {
        for (CartProductBean cartProduct : mCart.cartProductList) {
            if (itemId.equalsIgnoreCase(cartProduct.item_id)) {
                return cartProduct;
            }
        }
        return null;
    }

    /**
     * True only when the cart carries an error message and at least one id from the no-hub or
     * non-serviceable lists still matches a product in the cart. Ids of products no longer in the
     * cart are ignored.
     */
    private boolean isOss() {
        if (Utils.objectValidator(mCart.msgCartError)) {
            if (mCart.nonHubExistsProducts != null) {
                for (String item_id : mCart.nonHubExistsProducts) {
                    if (getProduct(item_id) != null)
                        return true;
                }
            }

            if (mCart.nonServiceableProducts != null) {
                for (String item_id : mCart.nonServiceableProducts) {
                    if (getProduct(item_id) != null)
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the move-to-wishlist dialog for every cart product named in the no-hub or
     * non-serviceable lists. Each match is passed as a new CartProductBean built from the cart
     * product, with item_id set to the listed id; unmatched ids add nothing.
     */
    private void doAfterRemoveClickOOS() {
        ArrayList<CartProductBean> cartProductList = new ArrayList<>();
        if (mCart.nonHubExistsProducts != null) {
            for (String item_id : mCart.nonHubExistsProducts) {
                CartProductBean product = getProduct(item_id);
                if (product != null) {
                    CartProductBean cartProduct = new CartProductBean(product);
                    cartProduct.item_id = item_id;
                    cartProductList.add(cartProduct);
                }
            }
        }

        if (mCart.nonServiceableProducts != null) {
            for (String item_id : mCart.nonServiceableProducts) {
                CartProductBean product = getProduct(item_id);

                if (product != null) {
                    CartProductBean cartProduct = new CartProductBean(product);
                    cartProduct.item_id = item_id;
                    cartProductList.add(cartProduct);
                }
            }
        }
        // The activity must be a HomeActivity. The dialog is shown on its support fragment manager
        // under the tag "Remove", with the full cart and the matched products as arguments.
        FragmentManager fm = ((HomeActivity) this.activity).getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_cart", mCart);
        bundle.putParcelableArrayList("outofstock_items", cartProductList);

        // The title follows whether the id lists themselves are non-empty, not how many ids
        // matched. Both lists give the combined title, the non-serviceable list alone gives "Not
        // Serviceable", and anything else gives "Out Of Stock".
        if (Utils.objectValidator(mCart.nonHubExistsProducts) && Utils.objectValidator(mCart.nonServiceableProducts))
            bundle.putString("title", "Not Serviceable/Out Of Stock");
        else if (Utils.objectValidator(mCart.nonServiceableProducts))
            bundle.putString("title", "Not Serviceable");
        else
            bundle.putString("title", "Out Of Stock");

        MoveToWishlistDialog moveToWishlistFragment = new MoveToWishlistDialog();
        moveToWishlistFragment.setArguments(bundle);
        moveToWishlistFragment.show(fm, "Remove");
    }

    /**
     * Binds cart data to the header, item and footer views
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Now check if the holder is of type header or items and assign data accordingly
        if (holder instanceof HeaderViewHolder) {
            // Any exception while binding the header is logged, and the header parts after the
            // failing step keep whatever they showed before.
            try {
                final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                // The happy-hours banner is filled from the cart's time window and credit values
                // on every header bind, in every mode.
                CommonUtils.doAfterHappyHoursData(activity, headerHolder.rlHappyHour, mCart.startTime, mCart.endTime, mCart.cbValue, mCart.cbTypeName, mCart.showTimer);
                // Normal mode shows the out-of-stock banner and the promotions and hides the
                // address row; quick and instant pay show the address row instead.
                if (!isQuickPay && !isInstantPay) {
                    if (isOss()) {
                        headerHolder.tvOss.setText(Html.fromHtml(mCart.msgCartError));
                        headerHolder.rlOss.setVisibility(View.VISIBLE);
                        // The listener is attached only while the banner is visible, and it opens
                        // the dialog for all matching products at once.
                        headerHolder.tvRemove.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doAfterRemoveClickOOS();
                            }
                        });
                    } else headerHolder.rlOss.setVisibility(View.GONE);
                    headerHolder.llShippingLocation.setVisibility(View.GONE);

                    createPromotionMsg(headerHolder.llPromotion);
                    // With two or more promotion rows, the title becomes a toggle reading "N
                    // Offers Applicable For This Order", and tapping it collapses or expands the
                    // rows. With one row or none, the rows are removed and the single promotionMsg
                    // is shown inline without an arrow. For example, three promotions give "3
                    // Offers Applicable For This Order" in green.
                    if (headerHolder.llPromotion.getChildCount() > 1) {
                        headerHolder.message.setOnClickListener(new View.OnClickListener() { //Expand collapse Promotion layout
                            @Override
                            public void onClick(View view) {
                                if (headerHolder.llPromotion.getChildCount() > 0) {
                                    if (headerHolder.llPromotion.getVisibility() == View.VISIBLE) {
                                        headerHolder.llPromotion.setVisibility(View.GONE);
                                        headerHolder.message.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow, 0);
                                    } else {
                                        headerHolder.message.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0);
                                        headerHolder.llPromotion.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });

                        headerHolder.message.setText(promotionSize + " Offers Applicable For This Order");
                        headerHolder.message.setTextColor(0XFF66CC00);
                        // The list's visibility is left as the user last set it on this holder, so
                        // the arrow is chosen from the current state rather than forcing the list
                        // open or closed.
                        if (headerHolder.llPromotion.getVisibility() == View.VISIBLE)
                            headerHolder.message.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0);
                        else
                            headerHolder.message.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow, 0);
                    } else {
                        // setTextViewHTML skips a null message, so when no promotion has been
                        // added the title keeps the text it already had.
                        headerHolder.message.setTextColor(0XFF808080);
                        headerHolder.llPromotion.removeAllViews();
                        headerHolder.llPromotion.setVisibility(View.GONE);
                        setTextViewHTML(headerHolder.message, promotionMsg);
                        headerHolder.message.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                } else {  //if shippping line then message layout must be GONE
                    headerHolder.llShippingLocation.setVisibility(View.VISIBLE);
                    // Address row for quick and instant pay; tapping it opens the address book, as
                    // wired in HeaderViewHolder.
                    setAddressData(headerHolder);
                }

                // The upgrade banner is hidden if any of these holds: instant pay, the config flag
                // off, a gold product already in the cart, no VIP club item, VIP gold already in
                // the cart, or no gold product info set. It shows only for a non-instant cart with
                // a club item, the config on and the product info supplied.
                if (isInstantPay || !vipGoldEnabled || mCart.hasVipGoldProduct || !CartUtils.isVipClubInCart(mCart) || CartUtils.isVipGoldInCart(mCart) || !Utils.objectValidator(productInfoBean)) {
                    headerHolder.rlUpgradeVipGold.setVisibility(View.GONE);
                    // The COD note appears only when the gold product is the single item in the
                    // cart.
                    if (mCart.hasVipGoldProduct && mCartItemList.size() == 1) {
                        headerHolder.llCodEnable.setVisibility(View.VISIBLE);
                    } else
                        headerHolder.llCodEnable.setVisibility(View.GONE);
                } else {
                    try {
                        headerHolder.rlUpgradeVipGold.setVisibility(View.VISIBLE);
                        // The description is split on a literal "|", escaped because split takes a
                        // regex. The first part becomes the banner text and the second part the
                        // tooltip on the info icon, so at least two parts are expected.
                        final String[] arr = this.productInfoBean.shortDescription.split("\\|");
                        headerHolder.tvVipGoldInfo.setText("" + arr[0]);
                        // The price is the first entry of pricesList, and the list price is struck
                        // through beside it. An empty price list throws and is logged by the
                        // surrounding catch after the banner has already been made visible.
                        headerHolder.tvVipGoldPrice.setText(activity.getString(R.string.rupee_symbol) + productInfoBean.pricesList.get(0).price);
                        headerHolder.tvVipGoldMrp.setText(activity.getString(R.string.rupee_symbol) + productInfoBean.listPrice);
                        headerHolder.tvVipGoldMrp.setPaintFlags(headerHolder.tvVipGoldMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        headerHolder.ivVipGoldInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Utils.showToolTip(activity, headerHolder.ivVipGoldInfo, "", arr[1]);
                            }
                        });
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }

                // The URL is reloaded on every header bind. On a load error, the WebViewClient set
                // in HeaderViewHolder hides the view.
                if (Utils.objectValidator(cartCommUrl)) {
                    headerHolder.wvCommunicationMsg.setVisibility(View.VISIBLE);
                    headerHolder.wvCommunicationMsg.loadUrl(cartCommUrl);
                } else
                    headerHolder.wvCommunicationMsg.setVisibility(View.GONE);

                // This only unchecks the switch. setChecked(false) reaches the switch listener,
                // which acts only on a checked state, so no request is sent.
                if (!mCart.hasVipGoldProduct) {
                    headerHolder.switchVipGold.setChecked(false);
                }

                // The promotion section stays only when isShowMarketPlacePromotion finds
                // promotions, which cannot happen in quick or instant pay.
                if (isShowMarketPlacePromotion()) {
                    headerHolder.llPromotionComm.setVisibility(View.VISIBLE);
                } else {
                    headerHolder.llPromotionComm.setVisibility(View.GONE);
                }
                // The header's credits card is hidden on every bind; the footer carries the
                // visible one.
                headerHolder.cvCluesBucks.setVisibility(View.GONE);
            } catch (Exception e) {
                Logger.log(e);
            }
        } else if (holder instanceof FooterViewHolder) {  // assign the view according to the layout id
            // Remembered so that updateGrandTotal can write footer rows through this field.
            footerHolder = (FooterViewHolder) holder;

            if (mCart != null) {
                if (!isInstantPay) {
                    // The discount row excludes the like discount, which has its own row. For
                    // example, totalDiscount 150 with totalLikeDiscount 50 shows 100 here and 50
                    // in the like row; a difference of zero or less hides this row.
                    if ((mCart.totalDiscount - mCart.totalLikeDiscount) <= 0)
                        footerHolder.llTotalDiscount.setVisibility(View.GONE);
                    else {
                        footerHolder.llTotalDiscount.setVisibility(View.VISIBLE);
                        footerHolder.tvTotalDiscount.setText("- " + activity.getString(R.string.rupee_symbol) + (mCart.totalDiscount - mCart.totalLikeDiscount));
                    }

                    if (mCart.totalLikeDiscount > 0) {
                        footerHolder.tvTotalLikeDiscount.setText("- " + activity.getString(R.string.rupee_symbol) + mCart.totalLikeDiscount);
                        footerHolder.llTotalLikeDiscount.setVisibility(View.VISIBLE);
                    } else {
                        footerHolder.llTotalLikeDiscount.setVisibility(View.GONE);
                    }

                    // Zero shipping reads "Free"; any other value, including a negative one, is
                    // printed as an amount.
                    if (mCart.totalShipping == 0) {
                        footerHolder.tvTotalShipping.setText("Free");
                    } else {
                        footerHolder.tvTotalShipping.setText(activity.getString(R.string.rupee_symbol) + mCart.totalShipping);
                    }

                    // The shipping discount row hides only when the discount is exactly zero.
                    if (mCart.shippingDiscount == 0) {
                        footerHolder.llShippingDiscount.setVisibility(View.GONE);
                    } else {
                        footerHolder.llShippingDiscount.setVisibility(View.VISIBLE);
                        footerHolder.tvShippingDiscount.setText("- " + activity.getString(R.string.rupee_symbol) + mCart.shippingDiscount);
                    }
                    //MRP
                    footerHolder.tvTotalOrder.setText(activity.getString(R.string.rupee_symbol) + mCart.withoutDiscountTotal);

                    // The applied credit rows appear only while llTotalCb is hidden, so the two
                    // ways of listing used credits are not shown together. updateGrandTotal may
                    // set these rows again right afterwards.
                    if (mCart.totalAppliedCB > 0 && footerHolder.llTotalCb.getVisibility() == View.GONE) {
                        footerHolder.tvAppliedCb.setText("- " + activity.getString(R.string.rupee_symbol) + mCart.totalAppliedCB);
                        footerHolder.llAppliedCb.setVisibility(View.VISIBLE);
                    } else
                        footerHolder.llAppliedCb.setVisibility(View.GONE);

                    if (mCart.appliedCbPlus > 0 && footerHolder.llTotalCb.getVisibility() == View.GONE) {
                        footerHolder.tvAppliedCbPlus.setText("- " + activity.getString(R.string.rupee_symbol) + mCart.appliedCbPlus);
                        footerHolder.tvAppliedCbPlusTitle.setText(Html.fromHtml("Total V-Mart Bonus used"));
                        footerHolder.llAppliedCbPlus.setVisibility(View.VISIBLE);
                    } else
                        footerHolder.llAppliedCbPlus.setVisibility(View.GONE);

                } else {
                    // Instant pay hides the breakdown rows, the grand total and the divider lines,
                    // leaving the coupon area and the credits card.
                    footerHolder.llTotalCb.setVisibility(View.GONE);
                    footerHolder.llShippingCharges.setVisibility(View.GONE);
                    footerHolder.llTotalDiscount.setVisibility(View.GONE);
                    footerHolder.llTotalOrderValue.setVisibility(View.GONE);
                    footerHolder.llShippingDiscount.setVisibility(View.GONE);
                    footerHolder.llTotalLikeDiscount.setVisibility(View.GONE);
                    if (isInstantPay) {
                        footerHolder.llGrandTotal.setVisibility(View.GONE);
                        footerHolder.lineDown.setVisibility(View.GONE);
                        footerHolder.lineUp.setVisibility(View.GONE);
                    }
                }

                // The coupon section exists only in quick and instant pay; normal mode hides the
                // whole block.
                if (isQuickPay || isInstantPay) {
                    AppliedCoupon appliedCoupon = mCart.appliedCoupon;
                    // Chips are rebuilt on every footer bind, so the old ones are removed first.
                    footerHolder.llCoupon.removeAllViews();
                    if (appliedCoupon != null && appliedCoupon.cart != null && appliedCoupon.cart.size() > 0) {
                        // The title counts applied coupon codes. Instant pay says "Coupon/Offer"
                        // and quick pay says "Offer", with plural wording above one; for example,
                        // two codes in quick pay give "2 Offers Applied".
                        if (appliedCoupon.cart.size() == 1) {
                            if (isInstantPay)
                                footerHolder.tvCouponTitle.setText(appliedCoupon.cart.size() + " Coupon/Offer Applied");
                            else
                                footerHolder.tvCouponTitle.setText(appliedCoupon.cart.size() + " Offer Applied");
                        } else {
                            if (isInstantPay)
                                footerHolder.tvCouponTitle.setText(appliedCoupon.cart.size() + " Coupons/Offers Applied");
                            else
                                footerHolder.tvCouponTitle.setText(appliedCoupon.cart.size() + " Offers Applied");
                        }

                        // The right arrow marks the title as tappable. Without it, the title's
                        // click handler returns early under the same condition.
                        if (!isInstantPay && !CartUtils.isMoreCouponAllowCheckout(activity, mCart))
                            footerHolder.tvCouponTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coupon, 0, 0, 0);
                        else
                            footerHolder.tvCouponTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_coupon, 0, R.drawable.ic_category_rightarrow_gray, 0);

                        if (!isInstantPay) {
                            // In quick pay, each applied code gets one removable chip. Tapping
                            // remove drops that code from appliedCoupon.cart and asks for the cart
                            // again through removePromotions, which needs a non-null address.
                            for (final String coupon : appliedCoupon.cart) {
                                View view = LayoutInflater.from(activity).inflate(R.layout.layout_coupon, null);
                                TextView tvCoupon = (TextView) view.findViewById(R.id.tv_coupon);
                                view.findViewById(R.id.tv_remove).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        appliedCoupon.cart.remove(coupon);
                                        removePromotions();
                                    }
                                });
                                tvCoupon.setText(coupon);
                                footerHolder.llCoupon.addView(view);
                            }
                        }
                    } else {
                        // With no applied code, the title counts offers that apply instead. For
                        // example, one applicable marketplace promotion plus two bank offers in
                        // instant pay give 3 and "3 Coupons/Offers Applicable". Without bank
                        // offers the wording ends "Applicable For This Order", and a count of zero
                        // shows the apply-coupon text.
                        int offerSize = getOfferCount();
                        if (offerSize > 0) {
                            if (offerSize == 1) {
                                if (bankOffers != null && bankOffers.size() > 0) {
                                    footerHolder.tvCouponTitle.setText(offerSize + " Coupons/Offers Applicable");
                                } else {
                                    footerHolder.tvCouponTitle.setText(offerSize + " Offer Applicable For This Order");
                                }
                            } else {
                                if (bankOffers != null && bankOffers.size() > 0) {
                                    footerHolder.tvCouponTitle.setText(offerSize + " Coupons/Offers Applicable");
                                } else {
                                    footerHolder.tvCouponTitle.setText(offerSize + " Offers Applicable For This Order");
                                }
                            }
                        } else {
                            footerHolder.tvCouponTitle.setText(activity.getString(R.string.apply_coupon));
                        }
                    }

                    footerHolder.tvCouponTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This reads as mCart == null || (!isInstantPay && !allowed). With a
                            // cart, instant pay opens the coupon screen on every tap; quick pay
                            // opens it only when CartUtils allows more coupons.
                            if (mCart == null || !isInstantPay && !CartUtils.isMoreCouponAllowCheckout(activity, mCart))
                                return;
                            Intent intent = new Intent(activity, CouponActivity.class);
                            intent.putParcelableArrayListExtra("bank_offer", bankOffers);
                            intent.putExtra("extra_cart", mCart);
                            intent.putExtra("extra_address", address);
                            intent.putExtra("is_instant_payment", isInstantPay);
                            // The coupon screen receives the bank offers, cart, address and mode
                            // flag. Its result comes back to the activity's onActivityResult with
                            // CartFragment.REQUEST_CODE_COUPON.
                            activity.startActivityForResult(intent, CartFragment.REQUEST_CODE_COUPON);
                        }
                    });
                } else {
                    footerHolder.llCoupons.setVisibility(View.GONE);
                }
                // The footer credits card needs both login and auto-apply, as read in the
                // constructor.
                if (isLogin && isCbAutoApplied) {
                    footerHolder.cvCluesBucks.setVisibility(View.VISIBLE);
                    setCluesBucks(footerHolder.tvRedeem, footerHolder.tvCb, footerHolder.ivCbInfo, footerHolder.cvCluesBucks);
                } else {
                    footerHolder.cvCluesBucks.setVisibility(View.GONE);
                }

                // The 10 passed through Utils.getDipsFromPixel becomes the vertical padding of the
                // coupon block; instant pay drops the top padding.
                int marginTopBottom = Utils.getDipsFromPixel(activity, 10);
                if (isInstantPay)
                    footerHolder.llCoupons.setPadding(0, 0, 0, marginTopBottom);
                else
                    footerHolder.llCoupons.setPadding(0, marginTopBottom, 0, marginTopBottom);

                // The grand total is refreshed here and again at the end of onBindViewHolder.
                updateGrandTotal(footerHolder, mCart);
            }
        } else if (holder instanceof CartItemViewHolder) {
            final CartItemViewHolder itemHolder = (CartItemViewHolder) holder;
            // Outside instant pay, a header at position 0 pushes the items down one place, so the
            // list index is position minus one. In instant pay the header follows the items and no
            // shift applies. For example, with a header, position 3 binds mCartItemList.get(2).
            final int shifter;
            if (isMarketPlacePromotion() && !isInstantPay) {
                shifter = 1;
            } else {
                shifter = 0;
            }
            final CartProductBean cartProduct = mCartItemList.get(position - shifter);

            if (cartProduct != null) {
                try {
                    // The first icon image is requested through the Volley ImageLoader, with the
                    // same loading drawable as placeholder and error image. Any failure is logged
                    // and the row keeps binding.
                    if (cartProduct.iconImageList != null && cartProduct.iconImageList.size() > 0) {
                        final ImageBean item = cartProduct.iconImageList.get(0);
                        imageLoader.get(item.iconImagePath, ImageLoader.getImageListener(itemHolder.cartItemImage, R.drawable.loading_icon, R.drawable.loading_icon));
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
            }

            // Tapping the image or the name pops the current fragment and then opens the product
            // page with source "Cart". The activity must support popFragment through the base
            // activity cast.
            itemHolder.cartItemImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (cartProduct == null)
                        return;
                    ((ShopcluesBaseActivity) activity).popFragment();
                    Utils.openProductDetail(activity, cartProduct.product_id, cartProduct.name, "", "Cart");
                }
            });
            itemHolder.cartItemName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (cartProduct == null)
                        return;
                    ((ShopcluesBaseActivity) activity).popFragment();
                    Utils.openProductDetail(activity, cartProduct.product_id, cartProduct.name, "", "Cart");
                }
            });
            // The name must be non-null. It is lowercased before WordUtils.capitalize, so all-caps
            // names are recased as well.
            itemHolder.cartItemName.setText(WordUtils.capitalize(cartProduct.name.toLowerCase()));
            // Reset for the recycled holder; handleVariantInfo shows it again when a bulk discount
            // hint exists.
            itemHolder.tvBulkDiscountMsg.setVisibility(View.GONE);
            try {
                // Variant rows and the add-variant button are skipped in instant pay. Failures
                // there are logged so that the rest of the row still binds.
                if (!isInstantPay) {
                    handleVariantInfo(itemHolder, position - shifter, cartProduct);
                }
            } catch (Exception e) {
                Logger.log(e);
            }
            if (isInstantPay) {
                itemHolder.rlQuantity.setVisibility(View.GONE);
                // Wallet split for instant pay. With a cart total of 500 and a balance of 200, the
                // row shows 200 used and 300 payable. With a balance of 800 it shows 500 used and
                // 0 payable, since no more than the total is taken.
                if (walletBalance > -1) {
                    int orderAmt = mCart.total;
                    int walletUsed = walletBalance;
                    if (orderAmt <= walletBalance) {
                        walletUsed = orderAmt;
                        orderAmt = 0;
                    } else
                        orderAmt = mCart.total - walletBalance;
                    itemHolder.walletBal.setVisibility(View.VISIBLE);
                    itemHolder.tvWalletBal.setText("-" + activity.getString(R.string.rupee_symbol) + walletUsed);
                    itemHolder.tvTotalPayable.setText(activity.getString(R.string.rupee_symbol) + orderAmt);
                } else {
                    itemHolder.walletBal.setVisibility(View.GONE);
                }
            }

            // Messages are set before the collapse check further down, because setMessages can
            // mark the product collapsed in quick pay.
            setMessages(cartProduct, itemHolder);
            // Each control carries the list index as its tag. The listeners read it at click time
            // and hand it to CartUtils along with the request.
            itemHolder.cartItemQty.setTag(position - shifter);
            itemHolder.cartItemQtyMinus.setTag(position - shifter);
            itemHolder.cartItemQtyPlus.setTag(position - shifter);
            itemHolder.cartItemQty.setText("" + cartProduct.quantity);

            itemHolder.cartItemQtyMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cartProduct != null) {
                        int position = (int) v.getTag();
                        // Minus subtracts qty_step and keeps the result only if it is a multiple
                        // of the step; otherwise the quantity stays. For example, quantity 6 with
                        // step 2 gives 4, while quantity 5 with step 2 gives 3, which is not a
                        // multiple, so 5 is kept. A non-numeric step throws NumberFormatException,
                        // and a step of 0 throws ArithmeticException.
                        int updatedQty = (cartProduct.quantity - Integer.valueOf(cartProduct.qty_step));
                        updatedQty = updatedQty % Integer.valueOf(cartProduct.qty_step) == 0 ? updatedQty : cartProduct.quantity;

                        // At the minimum quantity, or when the step would reach 0, the remove
                        // dialog is shown instead, after the address id and pincode are copied
                        // into the cart. Without an address, the update request is sent as usual.
                        if (address != null && (cartProduct.quantity == cartProduct.min_qty || updatedQty == 0)) {
                            ArrayList<CartProductBean> cartProductList = new ArrayList<>();
                            cartProductList.add(cartProduct);
                            mCart.userProfileId = address.id;
                            mCart.pincode = address.zipcode;
                            CartUtils.showRemoveDialog(activity, mCart, cartProductList, "", false);
                        } else {
                            // Optimistic display: the new number is set, then hidden behind the
                            // spinner with both buttons disabled. isQtyUpdating keeps that state
                            // through rebinds until the row is bound from a product whose flag is
                            // false.
                            itemHolder.cartItemQty.setText("" + updatedQty);
                            itemHolder.cartItemQty.setVisibility(View.INVISIBLE);
                            itemHolder.progress_bar.setVisibility(View.VISIBLE);
                            itemHolder.cartItemQtyPlus.setEnabled(false);
                            itemHolder.cartItemQtyMinus.setEnabled(false);

                            // Only the quantity, product id, item id and selected options travel
                            // in the request object; the row index is passed separately to
                            // addToCart.
                            CartProductBean cartProductDto = new CartProductBean();
                            cartProductDto.quantity = updatedQty;
                            cartProductDto.product_id = cartProduct.product_id;
                            cartProductDto.item_id = cartProduct.item_id;
                            cartProductDto.selectedOptionsId = cartProduct.selectedOptionsId;
                            cartProduct.isQtyUpdating = true;
                            CartUtils.addToCart(activity, getCartListener, cartProductDto, mCart, false, position, false, 1, "", "");
                        }
                    }
                }
            });

            itemHolder.cartItemQtyPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cartProduct != null) {
                        int position = (int) v.getTag();
                        // Plus adds qty_step with the same multiple-of-step rule, then checks the
                        // cart-wide maximum before the stock. For example, maximum 10, quantity 9
                        // and step 2 give 11: the product quantity is set to 10 and a toast is
                        // shown, with no request and no rebind, so the field still shows 9 until
                        // the next bind.
                        int updatedQty = (cartProduct.quantity + Integer.valueOf(cartProduct.qty_step));
                        updatedQty = updatedQty % Integer.valueOf(cartProduct.qty_step) == 0 ? updatedQty : cartProduct.quantity;

                        if (updatedQty > mCart.maxPurchaseQty) {
                            cartProduct.quantity = mCart.maxPurchaseQty;
                            Toast.makeText(activity, "Maximum " + mCart.maxPurchaseQty + " quantity can be add to cart for this product.", Toast.LENGTH_LONG).show();
                        } else if (updatedQty > cartProduct.amount) {
                            cartProduct.quantity = cartProduct.amount;
                            Toast.makeText(activity, "Only " + cartProduct.amount + " quantity left in stock.", Toast.LENGTH_LONG).show();
                        } else {
                            // The current quantity, not the new one, is written before the field
                            // is hidden behind the spinner.
                            itemHolder.cartItemQty.setText("" + cartProduct.quantity);
                            itemHolder.cartItemQty.setVisibility(View.INVISIBLE);
                            itemHolder.progress_bar.setVisibility(View.VISIBLE);
                            itemHolder.cartItemQtyPlus.setEnabled(false);
                            itemHolder.cartItemQtyMinus.setEnabled(false);
                            CartProductBean cartProductDto = new CartProductBean();
                            cartProductDto.quantity = updatedQty;
                            cartProductDto.product_id = cartProduct.product_id;
                            cartProductDto.item_id = cartProduct.item_id;
                            cartProduct.isQtyUpdating = true;
                            cartProductDto.selectedOptionsId = cartProduct.selectedOptionsId;
                            CartUtils.addToCart(activity, getCartListener, cartProductDto, mCart, false, position, false,
                                    1, "", "");
                        }
                    }
                }
            });
            // With quantity 1 the price label has no breakdown; above 1 it shows the unit price
            // times the quantity, for example 250 x 3.
            if (cartProduct.quantity == 1) {
                itemHolder.cartItempPriceCrossQty.setText("Price:");
            } else {
                itemHolder.cartItempPriceCrossQty.setText("Price: " + activity.getString(R.string.rupee_symbol) + cartProduct.sellingPrice + " x " + cartProduct.quantity);
            }

            // Selling total for the row: unit selling price times quantity, for example 250 x 3 =
            // 750, in int arithmetic.
            int totalSellingPrice = cartProduct.sellingPrice * cartProduct.quantity;
            // The per-unit shipping breakdown is shown only for a charged product bought more than
            // once.
            if (cartProduct.shippingAmount == 0) {
                itemHolder.cartItemShippingText.setText("Shipping Fee:");
            } else {
                if (cartProduct.quantity == 1) {
                    itemHolder.cartItemShippingText.setText("Shipping Fee:");
                } else {
                    itemHolder.cartItemShippingText.setText("Shipping Fee: " + activity.getString(R.string.rupee_symbol) + cartProduct.shippingAmount + " x " + cartProduct.quantity);
                }
            }

            if (cartProduct.vipClubDiscountCod > 0 && !isInstantPay) {
                itemHolder.llVipClub.setVisibility(View.VISIBLE);
                // isPartial picks the bonus wording over the credits wording for the amount earned
                // on delivery.
                if (cartProduct.isPartial) {
                    itemHolder.tvVipClub.setText(Html.fromHtml("<b><font color ='#212121'>" + cartProduct.vipClubDiscountCod + " V-Mart Bonus</font></b> extra on delivery"));
                } else {
                    itemHolder.tvVipClub.setText(Html.fromHtml("<b><font color ='#212121'>" + cartProduct.vipClubDiscountCod + " V-Mart Credits</font></b> extra on delivery"));
                }

                itemHolder.ivVipClubInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.showToolTip(activity, view, null, cartProduct.vipClubDiscountMsg);
                    }
                });
                // A lite discount hides the club icon. The icon image and the strip background
                // below follow whether VIP gold is in the cart.
                if (cartProduct.vipClubDiscountLite)
                    itemHolder.ivVipClub.setVisibility(View.GONE);
                if (CartUtils.isVipGoldInCart(mCart)) {
                    itemHolder.ivVipClub.setImageResource(R.drawable.vip_gold);
                    itemHolder.llVipClub.setBackgroundColor(activity.getResources().getColor(R.color.bg_gold));
                } else {
                    itemHolder.ivVipClub.setImageResource(R.drawable.vip_club);
                    itemHolder.llVipClub.setBackgroundColor(activity.getResources().getColor(R.color.bg_club));
                }
            } else {
                itemHolder.tvVipClub.setText("");
                itemHolder.llVipClub.setVisibility(View.GONE);
            }

            // The text is set to empty when there is no expiry date, so a recycled holder does not
            // keep another product's date.
            if (Utils.objectValidator(cartProduct.sellerDiscountValidTill))
                itemHolder.tvSellerDiscountValidTill.setText("Expires on " + cartProduct.sellerDiscountValidTill);
            else
                itemHolder.tvSellerDiscountValidTill.setText("");

            if (cartProduct.sellerDiscountAmount > 0) {
                itemHolder.llSellerDiscount.setVisibility(View.VISIBLE);
                itemHolder.tvSellerDiscount.setText("Extra Discount " + activity.getString(R.string.rupee_symbol) + cartProduct.sellerDiscountAmount);
            } else
                itemHolder.llSellerDiscount.setVisibility(View.GONE);

            int totalShippingPrice = cartProduct.shippingAmount * cartProduct.quantity;
            // Row total = selling total - pre-price discount + shipping total - shipping discount.
            // For example, 2 x 200 = 400, a discount of 50, shipping of 2 x 30 = 60 and a shipping
            // discount of 20 give 400 - 50 + 60 - 20 = 390.
            int grandTotal = totalSellingPrice - cartProduct.productPrePriceTotalDiscount + totalShippingPrice - cartProduct.shippingDiscount;
            if (mCart != null) {
                // Each bind of an item row adds its total to mCart.cartListTotal.
                mCart.cartListTotal += grandTotal;
            }

            // The info link is shown when either bulk or marketplace tier info exists; when both
            // exist, the dialog uses the bulk tiers.
            if (Utils.objectValidator(cartProduct.bulkdiscount_info) || Utils.objectValidator(cartProduct.marketplace_info)) {
                itemHolder.cartItemBulkDiscount.setVisibility(View.VISIBLE);
                itemHolder.rl_BulkDiscountInfo.setVisibility(View.VISIBLE);
                itemHolder.cartItemBulkDiscountMinQty.setText("Min Qty: " + cartProduct.min_qty);
                itemHolder.cartItemBulkDiscount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.objectValidator(cartProduct.bulkdiscount_info))
                            CartUtils.showBulkDiscount(activity, cartProduct.bulkdiscount_info.price_info);
                        else
                            CartUtils.showBulkDiscount(activity, cartProduct.marketplace_info.price_info);
                    }
                });
            } else {
                itemHolder.cartItemBulkDiscount.setVisibility(View.GONE);
                itemHolder.cartItemBulkDiscountMinQty.setVisibility(View.GONE);
                itemHolder.rl_BulkDiscountInfo.setVisibility(View.GONE);
            }

            // Delete is hidden in instant pay. The product itself is the tag, so the listener, and
            // the error-text shortcut in setMessages, act on the bound product.
            if (isInstantPay) {
                itemHolder.cartItemDelete.setVisibility(View.GONE);
            } else
                itemHolder.cartItemDelete.setVisibility(View.VISIBLE);
            itemHolder.cartItemDelete.setTag(cartProduct);

            itemHolder.cartItemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the removal list from the tagged product. It makes one copy per entry
                    // of cartProductVariantList, one copy for a single variant bean with details,
                    // or a single copy of the product when it has no variants. Variant copies get
                    // the variant's item id and selected options.
                    boolean isAllRemove = false;
                    boolean isCartPage = Utils.getCurrentVisibleFragment(activity) instanceof CartFragment;
                    ArrayList<CartProductBean> cartProductList = new ArrayList<>();
                    CartProductBean cartProduct = (CartProductBean) v.getTag();
                    if (!Utils.objectValidator(cartProduct)) {
                        return;
                    }
                    if (Utils.objectValidator(cartProduct.cartProductVariantList) || Utils.objectValidator(cartProduct.cartProductVariantBean)) {
                        int size = 1;
                        // Without a list but with a single variant bean, size stays 1.
                        if (Utils.objectValidator(cartProduct.cartProductVariantList)) {
                            size = cartProduct.cartProductVariantList.size();
                        }
                        for (int i = 0; i < size; i++) {
                            try {
                                CartProductBean cartProductDto = new CartProductBean(cartProduct);
                                CartProductVariantBean cartProductVariantBean = null;
                                if (Utils.objectValidator(cartProduct.cartProductVariantList)) {
                                    cartProductVariantBean = cartProduct.cartProductVariantList.get(i);
                                } else if (Utils.objectValidator(cartProduct.cartProductVariantBean.variantDetails)) {
                                    cartProductVariantBean = cartProduct.cartProductVariantBean;
                                }
                                // If neither the list nor the bean's details are valid, the
                                // variant is null here. The exception skips this entry, so the
                                // list can end up empty.
                                cartProductDto.item_id = (cartProductVariantBean.itemId);
                                try {
                                    cartProductDto.selectedOptions = cartProductVariantBean.variantDetails.getSelectedOptions();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // This is overwritten on each pass, so only the last variant's
                                // stock decides isAllRemove.
                                isAllRemove = Utils.parseInt(cartProductVariantBean.amount) == 0;
                                cartProductList.add(cartProductDto);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        CartProductBean cartProductDto = new CartProductBean(cartProduct);
                        cartProductDto.item_id = (cartProduct.item_id);
                        cartProductList.add(cartProductDto);
                        if (cartProduct.amount == 0) {
                            isAllRemove = true;
                        }
                    }
                    // The address id and pincode are copied into the shared cart before the dialog
                    // opens; without an address, the cart keeps its earlier values.
                    if (address != null) {
                        mCart.userProfileId = address.id;
                        mCart.pincode = address.zipcode;
                    }

                    if (isAllRemove) {
                        CartUtils.showRemoveDialog(activity, mCart, cartProductList, "", false);
                    } else {
                        if (isCartPage) {
                            CartUtils.showRemoveDialog(activity, mCart, cartProductList, "", false);
                        } else {
                            CartUtils.showRemoveDialog(activity, mCart, cartProductList, "", false);
                        }
                    }
                }
            });

            // Collapsed rows hide the variant block; setMessages may have set the flag earlier in
            // this same bind.
            if (cartProduct.isCollapsed) {
                itemHolder.rlVariantInfo.setVisibility(View.GONE);
            } else {
                itemHolder.rlVariantInfo.setVisibility(View.VISIBLE);
            }

            // Restores the in-flight look on a rebind while a quantity request is pending.
            if (cartProduct.isQtyUpdating) {
                itemHolder.cartItemQty.setVisibility(View.INVISIBLE);
                itemHolder.progress_bar.setVisibility(View.VISIBLE);
                itemHolder.cartItemQtyPlus.setEnabled(false);
                itemHolder.cartItemQtyMinus.setEnabled(false);
            } else {
                itemHolder.cartItemQty.setVisibility(View.VISIBLE);
                itemHolder.progress_bar.setVisibility(View.GONE);
                itemHolder.cartItemQtyPlus.setEnabled(true);
                itemHolder.cartItemQtyMinus.setEnabled(true);
            }

            // Runs after the block above and sets the minus button on its own: it is enabled only
            // when the quantity is above min_qty and not 1. For example, min 2 and quantity 2 give
            // a disabled button at 0.2 alpha, while quantity 4 enables it.
            if ((cartProduct.quantity > cartProduct.min_qty && cartProduct.quantity != 1)) {
                itemHolder.cartItemQtyMinus.setEnabled(true);
                itemHolder.cartItemQtyMinus.setAlpha(1f);
            } else {
                itemHolder.cartItemQtyMinus.setEnabled(false);
                itemHolder.cartItemQtyMinus.setAlpha(0.2f);
            }

            // The like row appears whenever the cart has any like discount, and it shows this
            // product's share, which can be 0.
            if (mCart.totalLikeDiscount > 0) {
                itemHolder.llTotalLike.setVisibility(View.VISIBLE);
                itemHolder.tvTotalLikeDiscount.setText("- " + activity.getString(R.string.rupee_symbol) + cartProduct.likeDiscountValue);
                itemHolder.tvTotalLikeTitle.setText("Total Like Discount");
            } else {
                itemHolder.llTotalLike.setVisibility(View.GONE);
            }

            itemHolder.llPriceBreakup.setVisibility(View.VISIBLE);
            // Uses this row's shipping total, so a product with shipping of 0 per unit reads "Free
            // Shipping" whatever its quantity.
            if (totalShippingPrice == 0) {
                itemHolder.tvTotalShipping.setText("Free Shipping");
            } else {
                itemHolder.tvTotalShipping.setText("+ " + activity.getString(R.string.rupee_symbol) + totalShippingPrice + " shipping charge");
            }
            itemHolder.llCodFee.setVisibility(View.GONE);

            // The row discount excludes the like share shown separately above; for example, a
            // discount of 80 with 30 of like share shows 50.
            if ((cartProduct.productPrePriceTotalDiscount - cartProduct.likeDiscountValue) <= 0) {
                itemHolder.llTotalDiscount.setVisibility(View.GONE);
            } else {
                itemHolder.llTotalDiscount.setVisibility(View.VISIBLE);
                itemHolder.tvTotalDiscount.setText("-" + activity.getString(R.string.rupee_symbol) + (cartProduct.productPrePriceTotalDiscount - cartProduct.likeDiscountValue));
            }

            if (cartProduct.shippingDiscount == 0) {
                itemHolder.llShipping.setVisibility(View.GONE);
            } else {
                itemHolder.llShipping.setVisibility(View.VISIBLE);
                itemHolder.tvShipping.setText("- " + activity.getString(R.string.rupee_symbol) + (cartProduct.shippingDiscount));
            }

            // The order value line is the selling total before discounts and shipping.
            itemHolder.tvTotalOrder.setText(activity.getString(R.string.rupee_symbol) + (totalSellingPrice));

            // These credit rows come from the cart-wide TY amounts. Outside instant pay the block
            // below hides them again, so they remain only in instant pay.
            if (mCart.appliedCbTY > 0) {
                itemHolder.tvCluesBucks.setText("- " + activity.getString(R.string.rupee_symbol) + mCart.appliedCbTY);
                itemHolder.llTotalCb.setVisibility(View.VISIBLE);
            } else
                itemHolder.llTotalCb.setVisibility(View.GONE);
            if (mCart.appliedCbPlusTY > 0) {
                itemHolder.tvCluesBucksPlusTitle.setText(Html.fromHtml("Total V-Mart Bonus used"));
                itemHolder.tvCluesBucksPlus.setText("- " + activity.getString(R.string.rupee_symbol) + mCart.appliedCbPlusTY);
                itemHolder.llTotalCbPlus.setVisibility(View.VISIBLE);
            } else
                itemHolder.llTotalCbPlus.setVisibility(View.GONE);

            // Instant pay shows the whole cart total in the row; otherwise the row shows its own
            // computed total.
            if (isInstantPay) {
                itemHolder.tvGrandTotal.setText(activity.getString(R.string.rupee_symbol) + mCart.total);
            } else {
                itemHolder.tvGrandTotal.setText(activity.getString(R.string.rupee_symbol) + grandTotal);
            }

            if (!isInstantPay) {
                itemHolder.tvGrandTotalTitle.setText(activity.getString(R.string.total));

                itemHolder.llTotalCbPlus.setVisibility(View.GONE);
                itemHolder.llTotalCb.setVisibility(View.GONE);
            }
        }
        // When a cart is set, every bind of any row type calls updateGrandTotal, which does
        // nothing until a footer has been bound.
        if (mCart != null)
            updateGrandTotal(footerHolder, mCart);
    }

    /**
     * Fills a credits card with a redeem or remove action, using the cart and the address. With no
     * credits used and credits on the address, Redeem is enabled when appliedCb + appliedCbPlus is
     * positive and shows that sum; otherwise the card shows a disabled "none redeemable" state.
     * With no credits on the address it shows a no-credits text. With credits used, it offers
     * Remove and shows the used amount.
     */
    private void setCluesBucks(TextView tvRedeem, TextView tvCb, View ivCbInfo, View cvCluesBucks) {
        if (mCart.cartProductGroup != 3) { // group 3: products that cannot use clues bucks
            if (mCart.cbUsed == 0) {
                tvRedeem.setText(activity.getString(R.string.redeem));
                try {
                    // address.cluesBucks is parsed with Utils.parseInt. A null address goes to the
                    // no-credits text.
                    if (address != null && Utils.parseInt(address.cluesBucks) > 0) {
                        if (mCart.total == 0) {
                            tvRedeem.setAlpha(0.4f);
                        } else {
                            tvRedeem.setAlpha(1f);
                        }
                        // For example, 300 credits on the address with appliedCb 0 and
                        // appliedCbPlus 0 give the disabled state, while appliedCb 120 and
                        // appliedCbPlus 30 give an enabled Redeem showing 150.
                        if (mCart.appliedCb + mCart.appliedCbPlus <= 0) {
                            tvCb.setText(Html.fromHtml("No V-Mart Credits Redeemable"));
                            ivCbInfo.setVisibility(View.GONE);
                            tvRedeem.setAlpha(0.4f);
                            tvRedeem.setEnabled(false);
                            tvRedeem.setText(activity.getString(R.string.redeem));
                            tvRedeem.setTextColor(activity.getResources().getColor(R.color.white));
                            tvRedeem.setBackgroundResource(R.drawable.bg_btn_rounded_orange);
                        } else {
                            tvRedeem.setAlpha(1f);
                            tvRedeem.setEnabled(true);
                            ivCbInfo.setVisibility(View.VISIBLE);
                            tvCb.setText(Html.fromHtml("<b>Use <font color='#16a6b1'>" + activity.getString(R.string.rupee_symbol) + (mCart.appliedCb + mCart.appliedCbPlus) + " CB/CB+</font> <font color='#777777'>from Account</font></b>"));
                            tvRedeem.setText(activity.getString(R.string.redeem));
                            tvRedeem.setTextColor(activity.getResources().getColor(R.color.white));
                            tvRedeem.setBackgroundResource(R.drawable.bg_btn_rounded_orange);
                        }
                    } else {
                        tvCb.setText(activity.getString(R.string.no_clues_bucks_available));
                        ivCbInfo.setVisibility(View.GONE);
                        tvRedeem.setAlpha(0.4f);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                tvRedeem.setText(activity.getString(R.string.remove));
                tvRedeem.setTextColor(activity.getResources().getColor(R.color.orange_text_color));
                tvRedeem.setBackgroundResource(R.drawable.bg_border_orange);
                tvCb.setText(Html.fromHtml("<b>Used <font color='#16a6b1'>" + activity.getString(R.string.rupee_symbol) + mCart.cbUsed + " CB/CB+</font> <font color='#777777'>from Account</font></b>"));
            }
            // The listener is set on each bind. Redeem sets cbUsed to the whole address balance
            // and asks for the cart again, but only when both that balance and the cart total are
            // positive. Remove sets cbUsed to 0 and does the same. A null address throws inside
            // the try, and the tap then has no effect.
            tvRedeem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCart != null) {
                        if (mCart.cbUsed == 0) {
                            try {
                                if (Utils.parseInt(address.cluesBucks) > 0 && mCart.total > 0) {
                                    mCart.cbUsed = Utils.parseInt(address.cluesBucks);
                                    redeemCB(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            mCart.cbUsed = 0;
                            redeemCB(true);
                        }
                    }
                }
            });
        } else {
            cvCluesBucks.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the cart again after a coupon code was dropped from mCart.appliedCoupon.cart. The
     * address must be non-null, since its id and pincode are copied first. The progress dialog
     * closes on both outcomes.
     */
    private void removePromotions() {
        mCart.userProfileId = address.id;
        mCart.pincode = address.zipcode;
        final CustomProgressDialog progressDialog = CustomProgressDialog.show(activity, "", "");
        CartUtils.getCart(activity, Constants.ApiUrl.GET_CART, mCart, new GetCartListener() {
            @Override
            public void onGetCartResponse(CartBean cart, int removedPosition, boolean isFromWishlist, boolean isItemOutStock) {
                CustomProgressDialog.dismiss(progressDialog);
                // The outer listener sees the response first, even when the cart is null; only
                // afterwards does this adapter adopt a non-null cart and refresh.
                getCartListener.onGetCartResponse(cart, removedPosition, isFromWishlist, isItemOutStock);
                if (cart != null) {
                    mCart = cart;
                    notifyDataSetChanged();
                    if (cart.messages != null && cart.messages.errors != null && cart.messages.errors.size() > 0) {
                        // Server errors are joined with newlines, skipping any message already
                        // contained in the text so far: errors "A", "A", "B" give "A\nB". With no
                        // errors, the coupon-removed message is shown instead.
                        String errorMessage = "";
                        for (String message : cart.messages.errors) {
                            if (errorMessage.equals(""))
                                errorMessage = message;
                            else if (!errorMessage.contains(message))
                                errorMessage += "\n" + message;
                        }
                        Toast.makeText(activity, errorMessage + "", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.coupon_removed_succ), Toast.LENGTH_SHORT).show();
                    }
                    // A local broadcast carrying the new cart and the page name "checkout" is sent
                    // to receivers registered for this action.
                    Intent intent = new Intent("action_update_cart_product");
                    intent.putExtra("extra_cart", mCart);
                    intent.putExtra("page_name", "checkout");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                }
            }

            @Override
            public void onGetCartError(int position) {
                CustomProgressDialog.dismiss(progressDialog);
            }
        }, -1);
    }

    /**
     * A null or empty id opens the address book with the cart, mode and current address; a
     * non-empty id opens the add-address screen with the current address. Both report back under
     * CartFragment.REQUEST_CODE_CHANGE_ADDRESS, and the header row passes null.
     */
    private void changeAddress(String addressId) {
        if (!Utils.objectValidator(addressId)) {
            Intent intent = new Intent(activity, AddressBookActivity.class);
            intent.putExtra("extra_is_from_checkout", true);
            intent.putExtra("extra_cart", mCart);
            intent.putExtra("is_instant_payment", isInstantPay);
            intent.putExtra("extra_address", address);
            activity.startActivityForResult(intent, CartFragment.REQUEST_CODE_CHANGE_ADDRESS);
        } else {
            Intent intent = new Intent(activity, AddAddressActivity.class);
            intent.putExtra("extra_address", address);
            intent.putExtra("extra_cart", mCart);
            intent.putExtra("extra_is_from_checkout", true);
            activity.startActivityForResult(intent, CartFragment.REQUEST_CODE_CHANGE_ADDRESS);
        }
    }

    /**
     * Counts marketplace and category promotions whose isApplicable is non-zero, plus every bank
     * offer in instant pay. For example, promotions flagged 1, 0 and 1 plus two bank offers in
     * instant pay give 4.
     */
    private int getOfferCount() {
        int count = 0;
        if (mCart != null) {
            if (mCart.marketPlacePromotion != null) {
                for (Promotion promotion : mCart.marketPlacePromotion) {
                    if (promotion.isApplicable != 0)
                        count++;
                }
            }
            if (mCart.categoryPromotion != null) {
                for (Promotion promotion : mCart.categoryPromotion) {
                    if (promotion.isApplicable != 0)
                        count++;
                }
            }
        }
        if (isInstantPay && bankOffers != null)
            count += bankOffers.size();
        return count;
    }

    /**
     * Without variants, the row keeps its plain quantity stepper. With variants, the stepper is
     * hidden and product info is fetched in the background to decide on the add-variant button.
     * llVariantInfo is then rebuilt: for each variant, its option lines come first, followed by a
     * bulk_variant_info row with its own stepper, quantity field and remove cross.
     */
    private void handleVariantInfo(CartItemViewHolder itemHolder, int position, final CartProductBean cartProduct) {
        final ArrayList<CartProductVariantBean> cartProductVariantList = cartProduct.cartProductVariantList;
        if (!Utils.objectValidator(cartProductVariantList) && !Utils.objectValidator(cartProduct.cartProductVariantBean)) {
            itemHolder.rlQuantity.setVisibility(View.VISIBLE);
            itemHolder.tvAddVariant.setVisibility(View.GONE);
            itemHolder.llVariantInfo.setVisibility(View.GONE);
            itemHolder.tvBulkDiscountMsg.setVisibility(View.GONE);
        } else {
            // The fetch runs on every bind of such a row and needs a connection; offline, it only
            // shows a toast.
            loadProductInfo(itemHolder, cartProduct);
            itemHolder.llVariantInfo.setVisibility(View.VISIBLE);
            itemHolder.tvAddVariant.setTag(cartProduct);
            // The add-variant dialog needs the product info from that fetch; before it arrives, a
            // toast asks the user to try again.
            itemHolder.tvAddVariant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.objectValidator(cartProduct.productInfoBean)) {
                        showVariantOptions(cartProduct.productInfoBean);
                    } else {
                        Toast.makeText(activity, "Product information not found, try again.", Toast.LENGTH_LONG).show();
                    }
                }
            });
            itemHolder.rlQuantity.setVisibility(View.GONE);
            // Cleared before rebuilding, since recycled holders keep the previous product's rows.
            itemHolder.llVariantInfo.removeAllViews();

            // One row per list entry, one row for a single variant bean with details, or no rows
            // otherwise.
            int size = 0;
            if (Utils.objectValidator(cartProductVariantList)) {
                size = cartProductVariantList.size();
            } else if (Utils.objectValidator(cartProduct.cartProductVariantBean.variantDetails)) {
                size = 1;
            }
            for (int sizeIndex = 0; sizeIndex < size; sizeIndex++) {
                CartProductVariantBean cartProductVariant = null;
                if (Utils.objectValidator(cartProductVariantList)) {
                    cartProductVariant = cartProductVariantList.get(sizeIndex);
                } else if (Utils.objectValidator(cartProduct.cartProductVariantBean.variantDetails)) {
                    cartProductVariant = cartProduct.cartProductVariantBean;
                }
                View view = activity.getLayoutInflater().inflate(R.layout.bulk_variant_info, null);
                // Without bulk discount info, the per-variant cross and its divider lines are
                // hidden.
                if (!Utils.objectValidator(cartProduct.bulkdiscount_info)) {
                    ((ImageView) view.findViewById(R.id.img_cart_variant_cross)).setVisibility(View.GONE);
                    view.findViewById(R.id.lower_view).setVisibility(View.GONE);
                    view.findViewById(R.id.upper_view).setVisibility(View.GONE);
                }

                final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
                final TextView tvMinus = (TextView) view.findViewById(R.id.tv_minus);
                final TextView tvPlus = (TextView) view.findViewById(R.id.tv_plus);
                final CustomEditText cartItemQty = (CustomEditText) view.findViewById(R.id.tv_quantity);
                // Tagged with its variant so the focus listener reads the right one.
                cartItemQty.setTag(cartProductVariant);

                cartItemQty.setText(cartProductVariant.quantity);

                // Done on the keyboard clears focus, which triggers the commit in the focus
                // listener below.
                cartItemQty.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            cartItemQty.clearFocus();
                            Utils.hideSoftKeyboard(activity);
                            return true;
                        }
                        return false;
                    }
                });

                cartItemQty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        // Commits on focus loss. Empty or zero text restores the current quantity,
                        // and an unchanged value does nothing. More than the stock or the cart
                        // maximum restores the quantity with a toast. Otherwise the value is
                        // rounded with Utils.roundOffQty to qty_step and sent with row index -1.
                        if (!hasFocus) {
                            try {
                                String quantity = ((EditText) view).getText().toString();
                                CartProductVariantBean cartProductVariant = (CartProductVariantBean) view.getTag();
                                if (Utils.objectValidator(quantity) && Utils.parseInt(quantity) != 0) {
                                    int quantityValue = Integer.valueOf(quantity);
                                    if (Utils.parseInt(cartProductVariant.quantity) != quantityValue) {
                                        if (quantityValue > Utils.parseInt(cartProductVariant.amount)) {
                                            ((EditText) view).setText("" + cartProductVariant.quantity);
                                            Toast.makeText(activity, "Only " + cartProductVariant.amount + " quantity left in stock.", Toast.LENGTH_LONG).show();
                                        } else if (mCart != null && quantityValue > mCart.maxPurchaseQty) {
                                            ((EditText) view).setText("" + cartProductVariant.quantity);
                                            Toast.makeText(activity, "Maximum " + mCart.maxPurchaseQty + " quantity can be add to cart for this product.", Toast.LENGTH_LONG).show();
                                        } else {
                                            CartProductBean cartProductDto = new CartProductBean();
                                            cartProductDto.quantity = Utils.roundOffQty(quantityValue, Integer.valueOf(cartProduct.qty_step));
                                            cartProductDto.product_id = cartProduct.product_id;
                                            cartProductDto.item_id = cartProductVariant.itemId;
                                            cartProductDto.selectedOptionsId = cartProductVariant.variantDetails.selectedOptionsIdJson;
                                            cartItemQty.setVisibility(View.INVISIBLE);
                                            progressBar.setVisibility(View.VISIBLE);
                                            tvMinus.setEnabled(false);
                                            tvPlus.setEnabled(false);
                                            cartProductVariant.isQtyUpdating = true;
                                            CartUtils.addToCart(activity, getCartListener, cartProductDto, mCart, false, -1, false,
                                                    1, "", "");
                                        }
                                    }
                                } else {
                                    ((EditText) view).setText("" + cartProductVariant.quantity);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                tvPlus.setTag(cartProductVariant);

                tvPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Variant plus follows the row rule: add qty_step, keep the result only if
                        // it is a multiple of the step, then check the cart maximum and the
                        // variant's stock. A clamp writes to the parent product's quantity, not
                        // the variant's, and sends nothing. For example, variant quantity 4, step
                        // 2 and stock 5 give 6, which exceeds the stock, so the product quantity
                        // becomes 5 with a toast.
                        final CartProductVariantBean cartProductVariant = (CartProductVariantBean) view.getTag();
                        if (cartProductVariant != null) {
                            int quantityValue = Utils.parseInt(cartProductVariant.quantity);
                            int amountValue = Utils.parseInt(cartProductVariant.amount);
                            int updatedQty = quantityValue + Integer.valueOf(cartProduct.qty_step);
                            quantityValue = updatedQty % Integer.valueOf(cartProduct.qty_step) == 0 ? updatedQty : quantityValue;

                            if (quantityValue > mCart.maxPurchaseQty) {
                                cartProduct.quantity = mCart.maxPurchaseQty;
                                Toast.makeText(activity, "Maximum " + mCart.maxPurchaseQty + " quantity can be add to cart for this product.", Toast.LENGTH_LONG).show();
                            } else if (quantityValue > amountValue) {
                                cartProduct.quantity = amountValue;
                                Toast.makeText(activity, "Only " + cartProductVariant.amount + " quantity left in stock.", Toast.LENGTH_LONG).show();
                            } else {
                                cartItemQty.setText("" + cartProduct.quantity);
                                cartItemQty.setVisibility(View.INVISIBLE);
                                progressBar.setVisibility(View.VISIBLE);
                                tvMinus.setEnabled(false);
                                tvPlus.setEnabled(false);
                                CartProductBean cartProductDto = new CartProductBean();
                                cartProductDto.quantity = quantityValue;
                                cartProductDto.product_id = cartProduct.product_id;
                                cartProductDto.item_id = cartProductVariant.itemId;
                                cartProductVariant.isQtyUpdating = true;
                                cartProductDto.selectedOptionsId = cartProductVariant.variantDetails.selectedOptionsIdJson;
                                // Sent with row index 0; the variant's selected-options JSON
                                // identifies which variant changed.
                                CartUtils.addToCart(activity, getCartListener, cartProductDto, mCart, false, 0, false,
                                        1, "", "");
                            }
                        }
                    }
                });

                tvMinus.setTag(cartProductVariant);
                tvMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Variant minus subtracts qty_step with the same multiple-of-step rule and
                        // keeps the upper checks. The lower limit comes from disabling this button
                        // further down.
                        final CartProductVariantBean cartProductVariant = (CartProductVariantBean) view.getTag();
                        if (cartProductVariant != null) {
                            int quantityValue = Utils.parseInt(cartProductVariant.quantity);
                            int amountValue = Utils.parseInt(cartProductVariant.amount);
                            int updatedQty = quantityValue - Integer.valueOf(cartProduct.qty_step);
                            quantityValue = updatedQty % Integer.valueOf(cartProduct.qty_step) == 0 ? updatedQty : quantityValue;

                            if (quantityValue > mCart.maxPurchaseQty) {
                                cartProduct.quantity = mCart.maxPurchaseQty;
                                Toast.makeText(activity, "Maximum " + mCart.maxPurchaseQty + " quantity can be add to cart for this product.", Toast.LENGTH_LONG).show();
                            } else if (quantityValue > amountValue) {
                                cartProduct.quantity = amountValue;
                                Toast.makeText(activity, "Only " + cartProduct.amount + " quantity left in stock.", Toast.LENGTH_LONG).show();
                            } else {
                                cartItemQty.setText("" + cartProduct.quantity);
                                cartItemQty.setVisibility(View.INVISIBLE);
                                progressBar.setVisibility(View.VISIBLE);
                                tvMinus.setEnabled(false);
                                tvPlus.setEnabled(false);
                                CartProductBean cartProductDto = new CartProductBean();
                                cartProductDto.quantity = quantityValue;
                                cartProductDto.product_id = cartProduct.product_id;
                                cartProductDto.item_id = cartProductVariant.itemId;
                                cartProductVariant.isQtyUpdating = true;
                                cartProductDto.selectedOptionsId = cartProductVariant.variantDetails.selectedOptionsIdJson;
                                CartUtils.addToCart(activity, getCartListener, cartProductDto, mCart, false, 0, false,
                                        1, "", "");
                            }
                        }
                    }
                });

                // The cross removes just this variant: a copy of the parent product carrying the
                // variant's item id goes to the remove dialog, flagged when the parent is at its
                // minimum quantity. A null address throws, and the catch leaves the tap without
                // effect.
                final ImageView imgCartVariantCross = (ImageView) view.findViewById(R.id.img_cart_variant_cross);
                imgCartVariantCross.setTag(cartProductVariant.itemId);
                imgCartVariantCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            final CartProductBean cartProductDto = new CartProductBean(cartProduct);
                            String itemId = (String) view.getTag();
                            ArrayList<CartProductBean> cartProductList = new ArrayList<>();
                            cartProductDto.item_id = (itemId);
                            cartProductList.add(cartProductDto);
                            boolean minQuantityRemove = cartProduct.quantity == cartProduct.min_qty;
                            mCart.userProfileId = address.id;
                            mCart.pincode = address.zipcode;
                            CartUtils.showRemoveDialog(activity, mCart, cartProductList, "", minQuantityRemove);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Each selected option becomes a 12dip line "key: value" with a grey key and a
                // dark value, added before the variant's row. An entry whose key or value is not a
                // String is skipped.
                Iterator entries = cartProductVariant.variantDetails.getSelected_options().entrySet().iterator();
                while (entries.hasNext()) {
                    try {
                        Map.Entry cartProductEntry = (Map.Entry) entries.next();
                        TextView tvAttrData = new TextView(activity);
                        tvAttrData.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        String attributeKey = (String) cartProductEntry.getKey();
                        String attributeValue = (String) cartProductEntry.getValue();
                        tvAttrData.setText(Html.fromHtml("<font color='#757575'>" + attributeKey + ": </font><font color='#212121'> " + attributeValue + "</font>"));
                        itemHolder.llVariantInfo.addView(tvAttrData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                itemHolder.llVariantInfo.addView(view);

                // Restores the spinner and disabled buttons while this variant's request is
                // pending.
                if (cartProductVariant.isQtyUpdating) {
                    cartItemQty.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    tvPlus.setEnabled(false);
                    tvMinus.setEnabled(false);
                } else {
                    cartItemQty.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    tvPlus.setEnabled(true);
                    tvMinus.setEnabled(true);
                }

                // Minus is disabled when this variant is at 1 or the parent is at or below
                // min_qty. This runs after the block above and decides the minus button on its
                // own.
                if (Utils.parseInt(cartProductVariant.quantity) == 1 || cartProduct.quantity <= cartProduct.min_qty) {
                    tvMinus.setEnabled(false);
                    tvMinus.setAlpha(.2f);
                } else {
                    tvMinus.setEnabled(true);
                    tvMinus.setAlpha(1f);
                }
            }

            // The bulk hint can appear only for products with variants, since the plain branch
            // hides it.
            String bulkDiscoutMsg = getBulkDiscountMsg(cartProduct);
            if (Utils.objectValidator(bulkDiscoutMsg)) {
                itemHolder.tvBulkDiscountMsg.setVisibility(View.VISIBLE);
                itemHolder.tvBulkDiscountMsg.setText(bulkDiscoutMsg);
            } else {
                itemHolder.tvBulkDiscountMsg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns a hint for the next bulk tier by comparing the first tier whose lowerLimit is above
     * the current quantity with the tier before it. For example, tiers (1, 100), (5, 90) and (10,
     * 80) with quantity 3 make (5, 90) the first tier above. The drop is (100 - 90) * 100 / 100 =
     * 10, giving "If you buy 5 quantity you will get discount of 10%". Returns null without tiers
     * or without a positive drop.
     */
    private String getBulkDiscountMsg(CartProductBean cartProduct) {
        final BulkDiscountBean bulkDiscountBean = cartProduct.bulkdiscount_info;

        String message = null;
        if (bulkDiscountBean != null) {
            List<PriceInfoBean> priceInfos = bulkDiscountBean.price_info;
            for (int index = 0; index < priceInfos.size(); index++) {
                try {
                    final PriceInfoBean priceInfoBean = priceInfos.get(index);
                    if (cartProduct.quantity < Utils.parseInt(priceInfoBean.lowerLimit)) {
                        // For the first tier, index - 1 is -1; the exception is caught and the
                        // scan moves to the next tier. A previous price of 0 is caught the same
                        // way.
                        PriceInfoBean priceInfoBeanPrevious = priceInfos.get(index - 1);
                        // Integer division truncates: prices 300 and 299 give 100 / 300 = 0, so
                        // that tier gives no hint and the scan continues.
                        int percent = ((Utils.parseInt(priceInfoBeanPrevious.price) - Utils.parseInt(priceInfoBean.price)) * 100) / Utils.parseInt(priceInfoBeanPrevious.price);
                        if (percent > 0) {
                            message = "If you buy " + priceInfoBean.lowerLimit + " quantity you will get discount of " + percent + "%";
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return message;
    }

    /**
     * Picks the border drawables that group rows by coupon. A product that shows its coupon gets
     * the promotion text and an open border that joins the next row when that row has the same
     * coupon code, compared case-insensitively. A next row with another code, or no next row,
     * gives a closed border. A product with no coupon code gets the lite borders.
     */
    private void handleCartBorder(final CartItemViewHolder itemHolder, final CartProductBean cartProduct, final int position) {
        try {
            if (cartProduct != null && cartProduct.isShowCoupon && cartProduct.promotion != null && Utils.objectValidator(cartProduct.promotion.couponCode)) {
                setTextViewHTML(itemHolder.tvPromotion, "" + cartProduct.promotion.message);
                itemHolder.llPromotion.setVisibility(View.VISIBLE);
                itemHolder.tvPromotion.setVisibility(View.VISIBLE);
                itemHolder.llPromotion.setBackgroundResource(R.drawable.border_three_side_up);
                try {
                    // Past the end of the list the lookup throws, and the catch falls back to the
                    // closed border.
                    final CartProductBean product = mCartItemList.get(position + 1);

                    if (cartProduct.promotion.couponCode.equalsIgnoreCase(product.promotion.couponCode)) {
                        itemHolder.rlBox.setBackgroundResource(R.drawable.border_three_side_mix);
                    } else {
                        itemHolder.rlBox.setBackgroundResource(R.drawable.border_three_side);
                    }
                } catch (Exception e) {
                    itemHolder.rlBox.setBackgroundResource(R.drawable.border_three_side);
                }
            } else if (cartProduct != null && (cartProduct.promotion == null || !Utils.objectValidator(cartProduct.promotion.couponCode))) {
                itemHolder.tvPromotion.setText("");

                itemHolder.llPromotion.setVisibility(View.VISIBLE);
                itemHolder.tvPromotion.setVisibility(View.GONE);
                itemHolder.llPromotion.setBackgroundResource(R.drawable.border_three_side_up_lite);
                itemHolder.rlBox.setBackgroundResource(R.drawable.border_three_side_lite);
            } else {
                itemHolder.tvPromotion.setText("");
                itemHolder.llPromotion.setVisibility(View.GONE);
                itemHolder.tvPromotion.setVisibility(View.GONE);
                itemHolder.llPromotion.setBackgroundResource(R.drawable.border_three_side_up);
                try {
                    final CartProductBean product = mCartItemList.get(position + 1);
                    if (cartProduct.promotion.couponCode.equalsIgnoreCase(product.promotion.couponCode)) {
                        itemHolder.rlBox.setBackgroundResource(R.drawable.border_three_side_mix);
                    } else {
                        itemHolder.rlBox.setBackgroundResource(R.drawable.border_three_side);
                    }
                } catch (Exception e) {
                    itemHolder.rlBox.setBackgroundResource(R.drawable.border_three_side);
                }
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * Swaps a URLSpan for a ClickableSpan over the same range and flags, so a tap goes through
     * DeepLinkingHandler into the visible fragment rather than the URLSpan's default view intent.
     * Removing the original span keeps it from also handling the tap.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        try {
            int start = strBuilder.getSpanStart(span);
            int end = strBuilder.getSpanEnd(span);
            int flags = strBuilder.getSpanFlags(span);
            ClickableSpan clickable = new ClickableSpan() {
                public void onClick(View view) {
                    try {
                        Fragment fragment = Utils.getCurrentVisibleFragment(activity);
                        if (Utils.objectValidator(fragment) && span != null && span.getURL() != null)
                            new DeepLinkingHandler(activity).redirectToFragment(span.getURL(), fragment, true, "", true, false);
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
            };
            strBuilder.setSpan(clickable, start, end, flags);
            strBuilder.removeSpan(span);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * A null html string leaves the text view unchanged. Every "Rs" substring becomes the
     * rupee_symbol string before parsing, including inside words. Links are rewired by
     * makeLinkClickable, and LinkMovementMethod is set so the spans receive taps.
     */
    protected void setTextViewHTML(TextView text, String html) {
        if (html != null) {
            try {
                CharSequence sequence = Html.fromHtml(html.replaceAll("Rs", activity.getString(R.string.rupee_symbol)));
                SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
                URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
                for (URLSpan span : urls) {
                    makeLinkClickable(strBuilder, span);
                }
                text.setText(strBuilder);
                text.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    /**
     * Chooses one message state per row, in priority order: not serviceable, then no hub, then the
     * product's own error, info, warning and notice, else everything hidden. The first two show
     * the cart-wide message with an underlined Remove. Tapping that text runs the delete button's
     * click, so removal follows the same flow.
     */
    private void setMessages(CartProductBean cartProduct, final CartItemViewHolder itemHolder) {
        CartProductMessageBean cartProductMessage = cartProduct.cartProductMessageBean;
        if (mCart != null && mCart.nonServiceableProducts != null && mCart.nonServiceableProducts.contains(cartProduct.item_id)) {
            itemHolder.cartItemError.setVisibility(View.VISIBLE);
            itemHolder.cartItemInfo.setVisibility(View.GONE);
            itemHolder.cartItemWarning.setVisibility(View.GONE);
            itemHolder.cartItemNotice.setVisibility(View.GONE);
            itemHolder.cartItemError.setText(Html.fromHtml(mCart.msgNonServiceable + " <u>Remove</u>"));
            itemHolder.cartItemError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Remove Product
                    itemHolder.cartItemDelete.performClick();
                }
            });
        } else if (mCart != null && mCart.nonHubExistsProducts != null && mCart.nonHubExistsProducts.contains(cartProduct.item_id)) {
            itemHolder.cartItemError.setVisibility(View.VISIBLE);
            itemHolder.cartItemInfo.setVisibility(View.GONE);
            itemHolder.cartItemWarning.setVisibility(View.GONE);
            itemHolder.cartItemNotice.setVisibility(View.GONE);
            itemHolder.cartItemError.setText(Html.fromHtml(mCart.msgNoHub + " <u>Remove</u>"));
            itemHolder.cartItemError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Remove Product
                    itemHolder.cartItemDelete.performClick();
                }
            });
        } else if (Utils.objectValidator(cartProductMessage)) {
            if (Utils.objectValidator(cartProductMessage.getErrors())) {
                itemHolder.cartItemError.setVisibility(View.VISIBLE);
                // In quick pay, a product with isServiceable 0 is collapsed and shown a fixed text
                // in place of its errors. The flag stays on the product, so its variant block is
                // hidden on later binds too.
                if (isQuickPay && cartProduct.isServiceable == 0) {
                    cartProduct.isCollapsed = true;
                    itemHolder.rlVariantInfo.setVisibility(View.GONE);
                    itemHolder.cartItemError.setText("This product will move to wishlist because the pincode is not serviceable.");
                } else {
                    itemHolder.cartItemError.setText(cartProductMessage.getErrors());
                }
            } else {
                itemHolder.cartItemError.setVisibility(View.GONE);
            }

            if (Utils.objectValidator(cartProductMessage.info)) {
                itemHolder.cartItemInfo.setVisibility(View.VISIBLE);
                itemHolder.cartItemInfo.setText(cartProductMessage.info);
            } else {
                itemHolder.cartItemInfo.setVisibility(View.GONE);
            }

            if (Utils.objectValidator(cartProductMessage.warnings)) {
                itemHolder.cartItemWarning.setVisibility(View.VISIBLE);
                itemHolder.cartItemWarning.setText(cartProductMessage.warnings);
            } else {
                itemHolder.cartItemWarning.setVisibility(View.GONE);
            }

            if (Utils.objectValidator(cartProductMessage.notice)) {
                itemHolder.cartItemNotice.setVisibility(View.VISIBLE);
                itemHolder.cartItemNotice.setText(cartProductMessage.notice);
            } else {
                itemHolder.cartItemNotice.setVisibility(View.GONE);
            }
        } else {
            itemHolder.cartItemError.setVisibility(View.GONE);
            itemHolder.cartItemInfo.setVisibility(View.GONE);
            itemHolder.cartItemWarning.setVisibility(View.GONE);
            itemHolder.cartItemNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Header view holder
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        View rlOss, rlUpgradeVipGold;
        View ivCbInfo, ivVipGoldInfo;
        RelativeLayout rlHappyHour;
        View llShippingLocation, llPromotionComm;
        View cvCluesBucks, llCodEnable;
        TextView tvCb, tvShipTo, tvAddress, tvRedeem, tvOss, tvRemove, tvVipGoldInfo, tvVipGoldMrp, tvVipGoldPrice, message;
        LinearLayout llPromotion;
        Switch switchVipGold;
        WebView wvCommunicationMsg;

        public HeaderViewHolder(View headerView) {
            super(headerView);
            // Tapping the address row opens the address book through changeAddress(null).
            headerView.findViewById(R.id.rl_shippinglocation).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeAddress(null);
                }
            });
            rlOss = headerView.findViewById(R.id.rl_oss);
            tvOss = (TextView) headerView.findViewById(R.id.tv_cart_error);
            tvRemove = (TextView) headerView.findViewById(R.id.tv_remove_all);
            rlHappyHour = (RelativeLayout) headerView.findViewById(R.id.rl_happy_hour);
            llCodEnable = headerView.findViewById(R.id.ll_add_cod_enable);
            rlUpgradeVipGold = headerView.findViewById(R.id.rl_upgrade_vip_gold);
            tvVipGoldInfo = (TextView) headerView.findViewById(R.id.tv_cart_vip_gold_info);
            tvVipGoldMrp = (TextView) headerView.findViewById(R.id.tv_mrp);
            tvVipGoldPrice = (TextView) headerView.findViewById(R.id.tv_price);
            ivVipGoldInfo = headerView.findViewById(R.id.iv_cart_vip_gold_info);
            llShippingLocation = headerView.findViewById(R.id.ll_shipping_location);
            tvShipTo = (TextView) headerView.findViewById(R.id.tv_ship_to);
            tvAddress = (TextView) headerView.findViewById(R.id.tv_address);
            llPromotionComm = headerView.findViewById(R.id.ll_promotion_comm);
            message = (TextView) headerView.findViewById(R.id.tv_promotion);
            llPromotion = (LinearLayout) headerView.findViewById(R.id.ll_promotion);
            wvCommunicationMsg = (WebView) headerView.findViewById(R.id.wv_communication_msg);
            // A failed load hides the view, so a broken URL leaves no empty frame; this is the
            // four-argument error callback.
            wvCommunicationMsg.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    view.setVisibility(View.GONE);
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }
            });

            // cvCluesBucks is hidden on every header bind, so these header credit views stay out
            // of sight even though their listeners are wired.
            cvCluesBucks = headerView.findViewById(R.id.cv_clues_bucks);
            tvCb = (TextView) headerView.findViewById(R.id.tv_clues_bucks);
            tvRedeem = (TextView) headerView.findViewById(R.id.tv_redeem);
            ivCbInfo = headerView.findViewById(R.id.iv_cb_info);
            // The icon and the label both show the credits tooltip, anchored on the icon.
            ivCbInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCbInfo(ivCbInfo);
                }
            });
            tvCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCbInfo(ivCbInfo);
                }
            });

            switchVipGold = (Switch) headerView.findViewById(R.id.switch_vip_gold);
            // Checking the switch adds the VIP gold product with quantity 1 behind a progress
            // dialog; the product id comes from shared preferences. Both outcomes are forwarded to
            // the outer listener and close the dialog. Unchecking sends nothing.
            switchVipGold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        CartProductBean cartProductDto = new CartProductBean();
                        cartProductDto.quantity = 1;
                        cartProductDto.product_id = SharedPrefUtils.getString(activity, "vip_gold_pid", null);
                        final CustomProgressDialog progressDialog = CustomProgressDialog.show(activity, "", "");
                        CartUtils.addToCart(activity, new GetCartListener() {
                            @Override
                            public void onGetCartResponse(CartBean cart, int removedPosition, boolean isFromWishlist, boolean isItemOutStock) {
                                getCartListener.onGetCartResponse(cart, removedPosition, isFromWishlist, isItemOutStock);
                                CustomProgressDialog.dismiss(progressDialog);
                            }

                            @Override
                            public void onGetCartError(int position) {
                                getCartListener.onGetCartError(position);
                                CustomProgressDialog.dismiss(progressDialog);
                            }
                        }, cartProductDto, mCart, false, -1, false,
                                1, "", "");
                    }
                }
            });
        }
    }

    /**
     * Holds the footer's totals rows, coupon area and credits card. The constructor wires only the
     * tooltip listeners; onBindViewHolder and updateGrandTotal fill everything else.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        protected TextView cartGrandTotal;
        /**
         * Applied CB
         */
        LinearLayout llAppliedCb;
        TextView tvAppliedCb;

        /**
         * CB PLUS
         *
         */
        View llAppliedCbPlus;
        TextView tvAppliedCbPlus, tvAppliedCbPlusTitle;

        TextView tvTotalShipping;
        View llShippingDiscount;
        View llTotalOrderValue;
        View llTotalDiscount;
        View llShippingCharges;
        View llTotalCb;
        View llTotalLikeDiscount;
        TextView tvTotalLikeDiscount;
        TextView tvShippingDiscount;
        TextView tvTotalDiscount;
        TextView tvTotalOrder;
        TextView tvCluesBucks;

        protected View vipClub;
        protected TextView tvVipClub;
        protected View tvVipClubTitle;
        protected View ivVipClub;
        TextView tvCouponTitle;
        FlowLayout llCoupon;

        View llCoupons;
        View llGrandTotal;
        View lineUp;
        View lineDown;
        View cvCluesBucks;
        private TextView tvCb;
        private TextView tvRedeem;
        private View ivCbInfo;
        private TextView tvCbUseNext;
        private ImageView ivCbUseNext;
        private View rlCbUseNext;

        public FooterViewHolder(View footerLayout) {
            super(footerLayout);
            cartGrandTotal = (TextView) footerLayout.findViewById(R.id.tv_grand_total);
            tvTotalShipping = (TextView) footerLayout.findViewById(R.id.tv_total_shipping);

            llShippingDiscount = footerLayout.findViewById(R.id.ll_shipping_discount);
            llTotalOrderValue = footerLayout.findViewById(R.id.ll_total_order_value);
            llTotalDiscount = footerLayout.findViewById(R.id.ll_total_discount);
            llShippingCharges = footerLayout.findViewById(R.id.ll_shipping_charges);
            llTotalCb = footerLayout.findViewById(R.id.ll_total_cb);
            llTotalLikeDiscount = footerLayout.findViewById(R.id.ll_total_like_discount);
            tvTotalLikeDiscount = (TextView) footerLayout.findViewById(R.id.tv_total_like_discount);
            tvShippingDiscount = (TextView) footerLayout.findViewById(R.id.tv_shipping_discount);
            tvTotalDiscount = (TextView) footerLayout.findViewById(R.id.tv_total_discount);
            tvTotalOrder = (TextView) footerLayout.findViewById(R.id.tv_total_order);
            tvCluesBucks = (TextView) footerLayout.findViewById(R.id.tv_total_cb);
            vipClub = footerLayout.findViewById(R.id.view_vip_club);
            tvVipClub = (TextView) footerLayout.findViewById(R.id.tv_vip_club);
            tvVipClubTitle = footerLayout.findViewById(R.id.tv_vip_club_title);
            ivVipClub = footerLayout.findViewById(R.id.iv_vip_club);

            llAppliedCb = (LinearLayout) footerLayout.findViewById(R.id.ll_applied_cb);
            tvAppliedCb = (TextView) footerLayout.findViewById(R.id.tv_applied_cb);//...Cb used

            llAppliedCbPlus = footerLayout.findViewById(R.id.ll_applied_cb_plus);
            tvAppliedCbPlus = (TextView) footerLayout.findViewById(R.id.tv_total_cb_plus);//...CB PLUS USED
            tvAppliedCbPlusTitle = (TextView) footerLayout.findViewById(R.id.tv_total_cb_plus_title);//...CB PLUS USED

            // Both the info icon and the title show the same non-refundable tooltip, anchored on
            // the icon.
            footerLayout.findViewById(R.id.iv_cb_plus_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.showToolTip(activity, footerLayout.findViewById(R.id.iv_cb_plus_info), "", activity.getString(R.string.non_refund_cb_info));
                }
            });
            footerLayout.findViewById(R.id.tv_total_cb_plus_title1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.showToolTip(activity, footerLayout.findViewById(R.id.iv_cb_plus_info), "", activity.getString(R.string.non_refund_cb_info));
                }
            });
            tvCouponTitle = (TextView) footerLayout.findViewById(R.id.tv_coupon_title);
            llCoupon = (FlowLayout) footerLayout.findViewById(R.id.ll_coupon);
            llCoupons = footerLayout.findViewById(R.id.ll_coupons);
            llGrandTotal = footerLayout.findViewById(R.id.ll_grand_total);
            lineUp = footerLayout.findViewById(R.id.line_shadow_up);
            lineDown = footerLayout.findViewById(R.id.line_shadow_down);

            cvCluesBucks = footerLayout.findViewById(R.id.cv_clues_bucks);
            tvCb = (TextView) footerLayout.findViewById(R.id.tv_clues_bucks);
            tvRedeem = (TextView) footerLayout.findViewById(R.id.tv_redeem);
            ivCbInfo = footerLayout.findViewById(R.id.iv_cb_info);
            // Icon and label both open the credits tooltip, as in the header.
            ivCbInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCbInfo(ivCbInfo);
                }
            });
            tvCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCbInfo(ivCbInfo);
                }
            });

            // rlCbUseNext is hidden by updateGrandTotal when auto-apply is off.
            tvCbUseNext = (TextView) footerLayout.findViewById(R.id.tv_cb_use_next);
            ivCbUseNext = (ImageView) footerLayout.findViewById(R.id.iv_cb_use_next);
            rlCbUseNext = footerLayout.findViewById(R.id.rl_cb_use_next);
        }
    }

    /**
     * Cart Item viewHolder
     */
    public class CartItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvTotalPayable, tvWalletBal; //To show Wallet balance and Payable amount
        View walletBal;//Layout visible in case Wallet balance applied
        TextView tvCluesBucks, tvCluesBucksPlus, tvCluesBucksPlusTitle;//To show Cb or Cb+ used
        ImageView indicatorPrice;
        LinearLayout llPriceBreakup;
        View llPriceBreakupInside;
        /* *
         * Price Break Up
         */
        View llShipping;
        View llTotalOrderValue;
        View llTotalDiscount;
        View llShippingCharges;
        View llTotalCb;
        View llTotalCbPlus;
        TextView tvTotalShipping, tvShipping, tvTotalDiscount, tvTotalOrder, tvGrandTotal, tvGrandTotalTitle;
        protected View llSellerDiscount;
        protected TextView tvSellerDiscount;
        protected TextView tvSellerDiscountValidTill;
        protected View rlBox;
        protected View llPromotion;
        protected TextView tvPromotion;
        protected ImageView cartItemImage;
        protected TextView cartItemName;
        protected TextView cartItemError;
        protected TextView cartItemInfo;
        protected TextView cartItemWarning;
        protected TextView cartItemNotice;
        protected TextView tvVipClub;
        protected View ivVipClubInfo;
        protected ImageView ivVipClub;
        protected View llVipClub;

        TextView tvCodFee;
        View llCodFee;

        protected RelativeLayout rl_BulkDiscountInfo;//Contain MinQty and Discount both
        protected TextView cartItemBulkDiscountMinQty;
        protected TextView cartItemBulkDiscount;

        protected View rlVariantInfo;

        protected TextView cartItemQtyMinus;
        protected CustomEditText cartItemQty;
        protected TextView cartItemQtyPlus;
        protected ProgressBar progress_bar;
        protected RelativeLayout rlQuantity;
        protected TextView cartItempPriceCrossQty;
        protected TextView cartItemShippingText;
        protected ImageView cartItemDelete;

        protected LinearLayout llVariantInfo;
        TextView tvBulkDiscountMsg;
        protected TextView tvAddVariant;

        View llTotalLike;
        TextView tvTotalLikeTitle, tvTotalLikeDiscount;

        public CartItemViewHolder(final View itemView) {
            super(itemView);
            tvWalletBal = (TextView) itemView.findViewById(R.id.tv_wallet_balance_used);
            tvTotalPayable = (TextView) itemView.findViewById(R.id.tv_total_payable);
            walletBal = itemView.findViewById(R.id.rl_wallet_bal);
            rlVariantInfo = itemView.findViewById(R.id.rl_variant_info);
            llSellerDiscount = itemView.findViewById(R.id.ll_seller_discount);
            tvSellerDiscount = (TextView) itemView.findViewById(R.id.tv_seller_discount);
            tvSellerDiscountValidTill = (TextView) itemView.findViewById(R.id.tv_valid_till);
            rlBox = itemView.findViewById(R.id.rl_box);

            llPromotion = itemView.findViewById(R.id.ll_promotion);
            tvPromotion = (TextView) itemView.findViewById(R.id.tv_promotion);
            cartItemImage = (ImageView) itemView.findViewById(R.id.img_cart_item);
            cartItemName = (TextView) itemView.findViewById(R.id.tv_cart_item_name);
            cartItemError = (TextView) itemView.findViewById(R.id.tv_cart_item_error);
            cartItemInfo = (TextView) itemView.findViewById(R.id.tv_cart_item_info);
            cartItemWarning = (TextView) itemView.findViewById(R.id.tv_cart_item_warning);
            cartItemNotice = (TextView) itemView.findViewById(R.id.tv_cart_item_notice);

            tvVipClub = (TextView) itemView.findViewById(R.id.tv_vip_club);
            ivVipClubInfo = itemView.findViewById(R.id.iv_vip_club_info);
            ivVipClub = (ImageView) itemView.findViewById(R.id.iv_vip_club);
            llVipClub = itemView.findViewById(R.id.ll_vip_club);

            tvCodFee = (TextView) itemView.findViewById(R.id.tv_cod_fee);
            llCodFee = itemView.findViewById(R.id.ll_cod_fee);

            rl_BulkDiscountInfo = (RelativeLayout) itemView.findViewById(R.id.rl_bulk_discount_info);
            cartItemBulkDiscountMinQty = (TextView) itemView.findViewById(R.id.tv_bulk_discount_qty);
            cartItemBulkDiscount = (TextView) itemView.findViewById(R.id.tv_bulk_discount_dialog);
            cartItemQtyMinus = (TextView) itemView.findViewById(R.id.tv_minus);
            cartItemQty = (CustomEditText) itemView.findViewById(R.id.tv_quantity);

            // Done clears focus; the commit happens in the focus listener.
            cartItemQty.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        cartItemQty.clearFocus();
                        Utils.hideSoftKeyboard(activity);
                        return true;
                    }
                    return false;
                }
            });

            // Commits a typed quantity when the field loses focus. It reads the list index from
            // the tag set during bind, and reads the list as it stands at that moment. Empty or
            // zero restores the quantity, and an unchanged value does nothing. Above the stock or
            // the cart maximum, the quantity is restored with a toast. Otherwise the value rounded
            // by Utils.roundOffQty to qty_step is sent with row index -1, and the row shows the
            // spinner.
            cartItemQty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        try {
                            String quantity = ((EditText) view).getText().toString();
                            int position = (int) view.getTag();
                            if (Utils.objectValidator(quantity) && Utils.parseInt(quantity) != 0) {
                                int quantityValue = Integer.valueOf(quantity);
                                if (mCartItemList.get(position).quantity != quantityValue) {
                                    if (quantityValue > mCartItemList.get(position).amount) {
                                        ((EditText) view).setText("" + mCartItemList.get(position).quantity);
                                        Toast.makeText(activity, "Only " + mCartItemList.get(position).amount + " quantity left in stock.", Toast.LENGTH_LONG).show();
                                    } else if (mCart != null && quantityValue > mCart.maxPurchaseQty) {
                                        ((EditText) view).setText("" + mCartItemList.get(position).quantity);
                                        Toast.makeText(activity, "Maximum " + mCart.maxPurchaseQty + " quantity can be add to cart for this product.", Toast.LENGTH_LONG).show();
                                    } else {
                                        CartProductBean cartProductDto = new CartProductBean();
                                        cartProductDto.quantity = Utils.roundOffQty(quantityValue, Integer.valueOf(mCartItemList.get(position).qty_step));
                                        cartProductDto.product_id = mCartItemList.get(position).product_id;
                                        cartProductDto.item_id = mCartItemList.get(position).item_id;
                                        cartProductDto.selectedOptionsId = mCartItemList.get(position).selectedOptionsId;
                                        cartItemQty.setVisibility(View.INVISIBLE);
                                        progress_bar.setVisibility(View.VISIBLE);
                                        cartItemQtyPlus.setEnabled(false);
                                        cartItemQtyMinus.setEnabled(false);
                                        mCartItemList.get(position).isQtyUpdating = true;
                                        CartUtils.addToCart(activity, getCartListener, cartProductDto, mCart, false, -1, false,
                                                1, "", "");
                                    }
                                }
                            } else {
                                ((EditText) view).setText("" + mCartItemList.get(position).quantity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });


            progress_bar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            cartItemQtyPlus = (TextView) itemView.findViewById(R.id.tv_plus);
            rlQuantity = (RelativeLayout) itemView.findViewById(R.id.rl_quantity);
            cartItempPriceCrossQty = (TextView) itemView.findViewById(R.id.tv_price_cross_qty);
            cartItemShippingText = (TextView) itemView.findViewById(R.id.tv_shipping_cross_qty);
            cartItemDelete = (ImageView) itemView.findViewById(R.id.img_cart_item_delete);

            llVariantInfo = (LinearLayout) itemView.findViewById(R.id.ll_variant_info);
            tvBulkDiscountMsg = (TextView) itemView.findViewById(R.id.tv_bulk_discount_msg);
            tvAddVariant = (TextView) itemView.findViewById(R.id.tv_add_variant);

            llTotalLike = itemView.findViewById(R.id.ll_total_like);
            tvTotalLikeTitle = (TextView) itemView.findViewById(R.id.tv_total_like_title);
            tvTotalLikeDiscount = (TextView) itemView.findViewById(R.id.tv_total_like_discount);
            llPriceBreakup = (LinearLayout) itemView.findViewById(R.id.ll_instant_pay_price);
            llPriceBreakupInside = itemView.findViewById(R.id.ll_instant_pay_price_inside);
            indicatorPrice = (ImageView) itemView.findViewById(R.id.iv_total_indicator);
            // The instant-pay breakdown's initial state is chosen once, when the holder is
            // created: expanded for a zero cart total, collapsed otherwise. Rebinding does not
            // change it; tapping the breakdown row toggles it and the arrow.
            if (mCart != null && mCart.total == 0) {
                llPriceBreakupInside.setVisibility(View.VISIBLE);
                indicatorPrice.setImageResource(R.drawable.ic_instantpayment_arrowup);
            } else {
                llPriceBreakupInside.setVisibility(View.GONE);
                indicatorPrice.setImageResource(R.drawable.ic_instantpayment_arrowdown);
            }
            llPriceBreakup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (llPriceBreakupInside.getVisibility() == View.VISIBLE) {
                        llPriceBreakupInside.setVisibility(View.GONE);
                        indicatorPrice.setImageResource(R.drawable.ic_instantpayment_arrowdown);
                    } else {
                        indicatorPrice.setImageResource(R.drawable.ic_instantpayment_arrowup);
                        llPriceBreakupInside.setVisibility(View.VISIBLE);
                    }
                }
            });
            llShipping = itemView.findViewById(R.id.ll_shipping_discount);
            llTotalOrderValue = itemView.findViewById(R.id.ll_total_order_value);
            llTotalDiscount = itemView.findViewById(R.id.ll_total_discount);
            llShippingCharges = itemView.findViewById(R.id.ll_shipping_charges);
            llTotalCb = itemView.findViewById(R.id.ll_total_cb);
            llTotalCbPlus = itemView.findViewById(R.id.ll_total_cb_plus);
            tvTotalShipping = (TextView) itemView.findViewById(R.id.tv_total_shipping_value);
            tvShipping = (TextView) itemView.findViewById(R.id.tv_shipping_discount);
            tvTotalDiscount = (TextView) itemView.findViewById(R.id.tv_total_discount);
            tvTotalOrder = (TextView) itemView.findViewById(R.id.tv_total_order);

            tvCluesBucks = (TextView) itemView.findViewById(R.id.tv_total_cb);//--> cb redeem
            tvCluesBucksPlus = (TextView) itemView.findViewById(R.id.tv_total_cb_plus);//-->CB+ Redeem
            tvCluesBucksPlusTitle = (TextView) itemView.findViewById(R.id.tv_total_cb_plus_title);//--> Cb+Title

            // Same non-refundable tooltip as in the footer, anchored on this row's info icon.
            itemView.findViewById(R.id.iv_cb_plus_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.showToolTip(activity, itemView.findViewById(R.id.iv_cb_plus_info), "", activity.getString(R.string.non_refund_cb_info));
                }
            });
            itemView.findViewById(R.id.tv_total_cb_plus_title1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.showToolTip(activity, itemView.findViewById(R.id.iv_cb_plus_info), "", activity.getString(R.string.non_refund_cb_info));
                }
            });

            tvGrandTotal = (TextView) itemView.findViewById(R.id.tv_grand_total);
            tvGrandTotalTitle = (TextView) itemView.findViewById(R.id.tv_grand_total_title);
        }
    }

    /**
     * Opens the variant dialog for a product. Every option id starts empty in a LinkedHashMap,
     * which keeps the product's option order, and the dialog begins with the first option, using
     * the colour palette when showColorPallet is 1. A returned cart gets the address id and
     * pincode and replaces the adapter's cart before a full refresh; errors are ignored. A product
     * without options throws and is caught.
     */
    private void showVariantOptions(final ProductInfoBean productInfoBean) {
        try {
            LinkedHashMap<String, String> selectedOptions = new LinkedHashMap<>();
            ArrayList<ProductOptions> productOptions = (ArrayList) productInfoBean.productOptions;
            for (int optionIndex = 0; optionIndex < productOptions.size(); optionIndex++) {
                selectedOptions.put(productOptions.get(optionIndex).optionId, "");
            }
            VariantDialogUtils variantDialogUtils = new VariantDialogUtils(activity, productInfoBean, selectedOptions, new GetCartListener() {
                @Override
                public void onGetCartResponse(CartBean cart, int position, boolean isFromWishlist, boolean isItemOutStock) {
                    if (cart != null) {
                        if (address != null) {
                            cart.userProfileId = address.id;
                            cart.pincode = address.zipcode;
                        }
                        setCart(cart, address);
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onGetCartError(int position) {

                }
            }, mCart);

            ProductOptions mainProductOption = productOptions.get(0);
            variantDialogUtils.showOption(mainProductOption.variants, mainProductOption.optionName, mainProductOption.optionId, productOptions.get(0).showColorPallet == 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recursive n!; int results are exact only up to n = 12.
     */
    public int factorial(int n) {
        if (n == 0)
            return 1;
        else
            return (n * factorial(n - 1));
    }

    /**
     * Fetches product details for a variant row, so the add-variant button can be decided and the
     * variant dialog has options. Offline, it shows a toast and returns. The response is stored on
     * cartProduct before it is validated. A server error shows a toast and logs the product id.
     */
    private void loadProductInfo(final CartItemViewHolder itemHolder, final CartProductBean cartProduct) {
        if (!Utils.checkInternetConnection(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
            return;
        }
        ProductDetailUtils.getInstance(activity).getProductInfo(cartProduct.product_id, new VolleyListener() {
            @Override
            public void onResponse(VolleyResponse volleyResponse) {
                try {
                    final ProductInfoBean optionsInfoBean = (ProductInfoBean) volleyResponse;
                    cartProduct.productInfoBean = optionsInfoBean;
                    if (Utils.objectValidator(optionsInfoBean)) {
                        // variantSize multiplies together the variant counts of all options. For
                        // example, 3 colours and 4 sizes give (3!/2!) x (4!/3!) = 3 x 4 = 12
                        // combinations, which are compared with cartProduct.variantSize below. An
                        // option that throws leaves the running product unchanged.
                        int variantSize = 1;
                        try {
                            final List<ProductOptions> productOptions = cartProduct.productInfoBean.productOptions;
                            for (int optionIndex = 0; optionIndex < productOptions.size(); optionIndex++) {
                                try {
                                    ArrayList<Variant> variants = cartProduct.productInfoBean.productOptions.get(optionIndex).variants;
                                    int variantEntriesSize = cartProduct.productInfoBean.productOptions.get(optionIndex).variants.size() - 1;
                                    // n! / (n-1)! is the number of variants of this option
                                    variantSize = variantSize * (factorial(variants.size()) / factorial(variantEntriesSize));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (Utils.objectValidator(cartProduct.bulkdiscount_info)) {
                            try {
                                int quantity = 1;
                                // For bulk products whose count differs from the cart's, a
                                // synthetic Quantity option with five choices is appended to the
                                // fetched product's options. The choices start at 1 and step by
                                // qtyStep, so step 2 gives 1, 3, 5, 7, 9, and a step of 0 gives
                                // five choices of 1.
                                if (Utils.objectValidator(cartProduct.cartProductVariantList) && variantSize != cartProduct.variantSize) {
                                    itemHolder.tvAddVariant.setVisibility(View.VISIBLE);
                                    ProductOptions productOptions = new ProductOptions();
                                    productOptions.optionId = "Quantity";
                                    productOptions.optionName = "Quantity";
                                    productOptions.optionText = "Quantity";
                                    ArrayList<Variant> optionList = new ArrayList<>();
                                    while (optionList.size() < 5) {
                                        Variant variant = new Variant();
                                        // variantId is assigned twice; the second assignment, the
                                        // quantity text, is the one that remains.
                                        variant.variantId = "Quantity";
                                        variant.variantName = "" + quantity;
                                        variant.variantId = "" + quantity;
                                        optionList.add(variant);
                                        quantity += Utils.parseInt(optionsInfoBean.qtyStep);
                                    }
                                    productOptions.variants = optionList;
                                    optionsInfoBean.productOptions.add(productOptions);
                                } else
                                    itemHolder.tvAddVariant.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Non-bulk products show the button only when the preference flag is
                            // on and the counts differ.
                            if (Utils.objectValidator(SharedPrefUtils.getBoolean(activity, "is_show_add_variant", false)) && cartProduct.variantSize != variantSize)
                                itemHolder.tvAddVariant.setVisibility(View.VISIBLE);
                            else
                                itemHolder.tvAddVariant.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                Toast.makeText(activity, activity.getResources().getString(R.string.error_server), Toast.LENGTH_LONG).show();
                Logger.log("Error in Loading Product Id" + cartProduct.product_id);
            }
        });
    }

    /**
     * Asks for the cart again after the redeem button changed cbUsed. The auto-apply preference is
     * written before the request and is not undone on error. The payment type sent is 4 in instant
     * pay and 1 otherwise.
     */
    private void redeemCB(final boolean isRemoved) {
        if (address != null) {
            mCart.userProfileId = address.id;
            mCart.pincode = address.zipcode;
        }
        SharedPrefUtils.setBoolean(activity, "auto_apply_cb", !isRemoved);
        final CustomProgressDialog progressDialog = CustomProgressDialog.show(activity, "", "");
        int paymentType = isInstantPay ? 4 : 1;
        CartUtils.getCart(activity, Constants.ApiUrl.GET_CART, mCart, new GetCartListener() {
            @Override
            public void onGetCartResponse(CartBean cart, int removedPosition, boolean isFromWishlist, boolean isItemOutStock) {
                CustomProgressDialog.dismiss(progressDialog);
                // The outer listener sees the response first. A non-null cart then replaces both
                // mCart and mCartItemList, a toast reports whether credits were applied or
                // removed, and the list refreshes.
                getCartListener.onGetCartResponse(cart, removedPosition, isFromWishlist, isItemOutStock);
                if (cart != null) {
                    mCart = cart;
                    mCartItemList = mCart.cartProductList;
                    if (!isRemoved) {
                        Toast.makeText(activity, activity.getString(R.string.cb_applied_succ), Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(activity, activity.getString(R.string.cb_removed_succ), Toast.LENGTH_SHORT).show();
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onGetCartError(int position) {
                CustomProgressDialog.dismiss(progressDialog);
            }
        }, -2, paymentType);
    }

    /**
     * Builds the credits tooltip. With appliedCb 100 and totalCb 250 only, it is one line showing
     * 100 applicable of 250 available, with no second text. When appliedCbPlus is positive, a
     * coloured note comes first, the credits line follows if present, and the bonus line is
     * appended. A second text then states mCart.percent as the bonus redemption limit.
     */
    private void showCbInfo(View view) {
        String cb = "";
        String cbPlus = null;
        if (mCart.appliedCb > 0)
            cb = "Applicable V-Mart Credits : <font color='#50C25F'>" + mCart.appliedCb + "</font> ( Available " + mCart.totalCb + ")";
        if (mCart.appliedCbPlus > 0) {
            if (Utils.objectValidator(cb))
                cb = "<font color='#C69862'>" + activity.getString(R.string.redeemed_cb_plus_info) + "</font><br>" + cb + "<br>";
            else
                cb = "<font color='#C69862'>" + activity.getString(R.string.redeemed_cb_plus_info) + "</font><br>";
            cb += "Applicable V-Mart Bonus: <font color='#50C25F'>" + mCart.appliedCbPlus + "</font> ( Available " + mCart.totalCbPlus + ")";
            cbPlus = mCart.percent + "% redemption limit applicable for <b>V-Mart Bonus</b>";
        }
        Utils.showToolTip(activity, view, cb, cbPlus);
    }

    /**
     * Sets the footer grand total in one of three ways. Instant pay shows cart.total. With
     * auto-apply on, the applied credit rows are set, and totalAppliedCB is subtracted when there
     * are no TY credits and llTotalCb is hidden; a total of 1000 with 200 applied shows 800.
     * Otherwise the footer shows the cart total and hides the credit rows. Rows are written
     * through the footerHolder field, and the calls in this class pass that same holder.
     */
    public void updateGrandTotal(FooterViewHolder cartFooterHolder, CartBean cart) {
        if (cart != null && cartFooterHolder != null && cartFooterHolder.cartGrandTotal != null && mCart != null) {
            if (isInstantPay) {
                cartFooterHolder.cartGrandTotal.setText(activity.getString(R.string.rupee_symbol) + cart.total);
            } else if (CartUtils.isCbAutoApply(activity)) {
                int cbUsed = 0;
                if (cart.appliedCb > 0 && footerHolder.llTotalCb.getVisibility() == View.GONE) {
                    footerHolder.tvAppliedCb.setText("- " + activity.getString(R.string.rupee_symbol) + mCart.appliedCb);
                    footerHolder.llAppliedCb.setVisibility(View.VISIBLE);
                } else {
                    footerHolder.llAppliedCb.setVisibility(View.GONE);
                }

                if (cart.appliedCbPlus > 0 && footerHolder.llTotalCb.getVisibility() == View.GONE) {
                    footerHolder.tvAppliedCbPlus.setText("- " + activity.getString(R.string.rupee_symbol) + mCart.appliedCbPlus);
                    footerHolder.tvAppliedCbPlusTitle.setText(Html.fromHtml("Total V-Mart Bonus used"));
                    footerHolder.llAppliedCbPlus.setVisibility(View.VISIBLE);
                } else {
                    footerHolder.llAppliedCbPlus.setVisibility(View.GONE);
                }
                if (mCart.totalAppliedCB > 0 && (mCart.appliedCbTY + mCart.appliedCbPlusTY == 0) && footerHolder.llTotalCb.getVisibility() == View.GONE)
                    cbUsed = mCart.totalAppliedCB;
                cartFooterHolder.cartGrandTotal.setText(activity.getString(R.string.rupee_symbol) + (mCart.total - cbUsed));
            } else {
                int cbUsed = 0;
                if (mCart.totalAppliedCB > 0 && (mCart.appliedCbTY + mCart.appliedCbPlusTY == 0) && footerHolder.llTotalCb.getVisibility() == View.GONE)
                    cbUsed = mCart.totalAppliedCB;

                int orderTotal = mCart.total - cbUsed;
                cartFooterHolder.cartGrandTotal.setText(activity.getString(R.string.rupee_symbol) + mCart.total);


                footerHolder.rlCbUseNext.setVisibility(View.GONE);
                footerHolder.llAppliedCbPlus.setVisibility(View.GONE);
                footerHolder.llAppliedCb.setVisibility(View.GONE);
            }
            // Instant pay gives the reward strip a transparent background before its contents are
            // set.
            if (isInstantPay)
                cartFooterHolder.vipClub.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
            setRewardPoints(cartFooterHolder.vipClub, cartFooterHolder.tvVipClub, cartFooterHolder.ivVipClub, cartFooterHolder.tvVipClubTitle);
        }
    }


    /**
     * Shows the reward strip when the cart earns any non-zero COD reward points, and hides it for
     * zero. With a VIP club item, the icon, title and colours follow whether VIP gold is present;
     * without one, the icon and title are hidden. isPartial picks the bonus wording over the
     * credits wording.
     */
    private void setRewardPoints(View vipClub, TextView tvVipClub, View ivVipClub, View tvVipClubTitle) {
        if (CartUtils.isVipClubInCart(mCart) && mCart != null && mCart.cartRewardPointsCod != 0) {
            vipClub.setVisibility(View.VISIBLE);
            if (CartUtils.isVipGoldInCart(mCart)) {
                ((ImageView) ivVipClub).setImageResource(R.drawable.vip_gold);
                ((TextView) tvVipClubTitle).setText(activity.getString(R.string.vip_gold_member));
                ((TextView) tvVipClubTitle).setTextColor(activity.getResources().getColor(R.color.gold));
                vipClub.findViewById(R.id.view_vip_club1).setBackgroundResource(R.drawable.bg_dotted_cart_vip_gold);
            } else {
                ((ImageView) ivVipClub).setImageResource(R.drawable.vip_club);
                ((TextView) tvVipClubTitle).setText(activity.getString(R.string.vip_club_member));
                ((TextView) tvVipClubTitle).setTextColor(activity.getResources().getColor(R.color.teal_color));
                vipClub.findViewById(R.id.view_vip_club1).setBackgroundResource(R.drawable.bg_dotted_cart_vip_club);
            }
            if (mCart.isPartial) {
                tvVipClub.setText(Html.fromHtml(String.format(activity.getString(R.string.club_member_txt_partial), "<b><font color ='#212121'>" + mCart.cartRewardPointsCod + " V-Mart Bonus</font></b>")));
            } else {
                tvVipClub.setText(Html.fromHtml(String.format(activity.getString(R.string.club_member_txt), "<b><font color ='#212121'>" + mCart.cartRewardPointsCod + " V-Mart Credits</font></b>")));
            }

        } else if (mCart != null && mCart.cartRewardPointsCod != 0 && !CartUtils.isVipClubInCart(mCart)) {
            vipClub.setVisibility(View.VISIBLE);
            ivVipClub.setVisibility(View.GONE);
            tvVipClubTitle.setVisibility(View.GONE);
            if (mCart.isPartial) {
                tvVipClub.setText(Html.fromHtml(String.format(activity.getString(R.string.club_member_txt_partial), "<b><font color ='#212121'>" + mCart.cartRewardPointsCod + " V-Mart Bonus</font></b>")));
            } else {
                tvVipClub.setText(Html.fromHtml(String.format(activity.getString(R.string.club_member_txt), "<b><font color ='#212121'>" + mCart.cartRewardPointsCod + " V-Mart Credits</font></b>")));
            }
        } else
            vipClub.setVisibility(View.GONE);
    }
}
