/*
 * Drives the checkout screen's expandable list. Each group row is one cart product, taken from the
 * cart's product list, and has exactly one child row holding that product's price breakdown. The
 * group row shows the product name, image and collapsed total, or an error line. When expanded, it
 * shows either a simple quantity stepper or one editor per variant. Quantity edits and removals go
 * to CartUtils.addToCart or CartUtils.showRemoveDialog with this adapter as the GetCartListener,
 * and the results are forwarded to CheckoutActivity when the context is one. Rows are recycled
 * through view holders, so every listener is bound again on each bind and reads its position from
 * a view tag.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.activities.CheckoutActivity;
import com.fenvovel.bean.cart.BulkDiscountBean;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.cart.CartProductBean;
import com.fenvovel.bean.cart.CartProductVariantBean;
import com.fenvovel.bean.cart.PriceInfoBean;
import com.fenvovel.bean.profile.Address;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.utils.WordUtils;
import com.fenvovel.view.CustomEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CheckoutListAdapter extends BaseExpandableListAdapter implements GetCartListener {

    // DataSource
    private Activity context = null;
    /**
     * Holds the same list object as cartBean.cartProductList, not a copy, so group positions index
     * the cart's own entries. It is replaced only when a non-null cart is supplied.
     */
    private List<CartProductBean> array = null;
    /**
     * The whole cart. It supplies maxPurchaseQty to every quantity check and is passed to
     * CartUtils with each update.
     */
    private CartBean cartBean = null;
    private Address address = null;
    private boolean isGuestLogin;
    /**
     * Shared Volley image loader, used in getGroupView to fetch the first icon of each product.
     */
    private ImageLoader imageLoader;//imageLoader for downloading images
    /**
     * In quick-pay mode the child's remove link is made invisible and every quantity control is
     * hidden, so the rows are read-only.
     */
    private boolean isQuickPay = false;
    private LayoutInflater inflater = null;
    private boolean isCbRemovedManually = false;

    public void setRemoveCbClick(boolean isCbRemovedManually) {
        this.isCbRemovedManually = isCbRemovedManually;
    }

    // CONSTRUCTOR
    public CheckoutListAdapter(Activity act, CartBean cartBean, Address address, boolean isGuestLogin, boolean isQuickPay) {
        this.context = act;
        // The inflater is taken once from the activity and reused for every group, child and
        // variant row.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.cartBean = cartBean;
        this.address = address;
        this.isGuestLogin = isGuestLogin;
        this.isQuickPay = isQuickPay;
        // With a null cart the product list is left unset, so the list-backed methods have nothing
        // to index.
        if (cartBean != null) {
            this.array = cartBean.cartProductList;
        }
        imageLoader = VolleySingleton.getInstance(act).getImageLoader();
    }

    /**
     * Swaps in a freshly loaded cart and activity. A null cart keeps the previous product list.
     * The method does not notify the list itself, so the caller decides when rows redraw.
     */
    public void setArray(Activity act, CartBean cartBean) {
        this.cartBean = cartBean;
        this.context = act;
        if (cartBean != null) {
            this.array = cartBean.cartProductList;
        }
        // Closes the soft keyboard, which an in-row quantity field may have left open before the
        // data changed.
        Utils.hideSoftKeyboard(act);
    }

    // ////////////////////////////////////////////////////////////////////////
    // Children Methods
    // ////////////////////////////////////////////////////////////////////////
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Every group has a single child whose data is the same product, so childPosititon plays
        // no part in the lookup.
        return array.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just positions. Since each group has only child 0, this is always 0 in
        // practice.
        return childPosition;
    }

    /**
     * Caches the child row's views so recycled rows skip findViewById. tv1/tv2, tv3/tv4, tv5/tv6
     * and tv8 with ll4 hold the label and amount pairs for price, product discount, shipping and
     * shipping discount.
     */
    static class ChildViewHolder {
        TextView tv1, tv2, tv3, tv4, tv5, tv6, tv8;
        TextView tvTotal;
        TextView tvRemove;
        TextView tvBulkDiscountMsg;
        View ll4;
        View llLike;
        TextView tvLikeTitle;
        TextView tvLikeDiscount;
        View llSellerDiscount;
        TextView tvSellerDiscountValidTill;
        TextView tvSellerDiscount;
    }

    /**
     * Builds the price-breakdown row for one product. It shows price times quantity, discount,
     * shipping, shipping discount, the optional like and seller discounts and a bulk-discount
     * hint, then computes the net total. It also wires the remove link, which turns the product or
     * its variants into removal entries for CartUtils.showRemoveDialog.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        final CartProductBean bean = array.get(groupPosition);
        // A recycled row arrives with its holder in the tag. Every visibility and text below is
        // set on both branches, so nothing from the previous product leaks through.
        if (convertView == null) {
            // The layout is inflated without a parent, so its root layout params are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.item_checkout_child, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tv1 = (TextView) convertView.findViewById(R.id.tv_1);
            childViewHolder.tv2 = (TextView) convertView.findViewById(R.id.tv_2);
            childViewHolder.tv3 = (TextView) convertView.findViewById(R.id.tv_3);
            childViewHolder.tv4 = (TextView) convertView.findViewById(R.id.tv_4);
            childViewHolder.tv5 = (TextView) convertView.findViewById(R.id.tv_5);
            childViewHolder.tv6 = (TextView) convertView.findViewById(R.id.tv_6);
            childViewHolder.tv8 = (TextView) convertView.findViewById(R.id.tv_8);
            childViewHolder.ll4 = convertView.findViewById(R.id.ll_4);
            childViewHolder.tvTotal = (TextView) convertView.findViewById(R.id.tv_total);
            childViewHolder.tvRemove = (TextView) convertView.findViewById(R.id.tv_remove);
            childViewHolder.tvBulkDiscountMsg = (TextView) convertView.findViewById(R.id.tv_bulk_discount_msg);
            childViewHolder.llLike = convertView.findViewById(R.id.ll_like);
            childViewHolder.tvLikeTitle = (TextView) convertView.findViewById(R.id.tv_like_title);
            childViewHolder.tvLikeDiscount = (TextView) convertView.findViewById(R.id.tv_like_discount);

            childViewHolder.llSellerDiscount = convertView.findViewById(R.id.ll_seller_discount);
            childViewHolder.tvSellerDiscountValidTill = (TextView) convertView.findViewById(R.id.tv_valid_till);
            childViewHolder.tvSellerDiscount = (TextView) convertView.findViewById(R.id.tv_seller_discount);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // The hint is hidden first so a recycled row starts clean. handleBulkInfo may then show it
        // again for this product.
        childViewHolder.tvBulkDiscountMsg.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the link's space, so the row layout does not shift in
        // quick-pay mode.
        if (isQuickPay) {
            childViewHolder.tvRemove.setVisibility(View.INVISIBLE);
        } else {
            childViewHolder.tvRemove.setVisibility(View.VISIBLE);
        }
        // The like discount block appears only for a positive value. For example, a
        // likeDiscountValue of 25 shows as "- " plus the rupee symbol plus 25.
        if (bean.likeDiscountValue > 0) {
            childViewHolder.llLike.setVisibility(View.VISIBLE);
            childViewHolder.tvLikeDiscount.setText("- " + context.getString(R.string.rupee_symbol) + bean.likeDiscountValue);
            childViewHolder.tvLikeTitle.setText("" + bean.likeDiscountTitle);
        } else {
            childViewHolder.llLike.setVisibility(View.GONE);
        }

        // Any failure while building the bulk hint is swallowed, which leaves the hint hidden as
        // set above.
        try {
            handleBulkInfo(childViewHolder, bean);
        } catch (Exception e) {
        }
        // The seller discount shows only when it is positive. The expiry line is blanked, rather
        // than hidden, when no valid-till value passes the validator.
        if (bean.sellerDiscountAmount > 0) {
            childViewHolder.llSellerDiscount.setVisibility(View.VISIBLE);
            childViewHolder.tvSellerDiscount.setText("Extra Discount " + context.getString(R.string.rupee_symbol) + bean.sellerDiscountAmount);
            if (Utils.objectValidator(bean.sellerDiscountValidTill)) {
                childViewHolder.tvSellerDiscountValidTill.setText("Expires on " + bean.sellerDiscountValidTill);
            } else {
                childViewHolder.tvSellerDiscountValidTill.setText("");
            }
        } else {
            childViewHolder.llSellerDiscount.setVisibility(View.GONE);
        }
        // The position is stored on the view so the click handler reads the current value when the
        // link is tapped.
        childViewHolder.tvRemove.setTag(groupPosition);
        childViewHolder.tvRemove.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Looks up the product by the tagged position at click time. It then builds one
                // removal entry per variant, or a single entry for a product without variants, and
                // hands them all to the remove dialog.
                CartProductBean productToRemove = CheckoutListAdapter.this.array.get((int) v.getTag());
                ArrayList<CartProductBean> cartProductBeanArrayList = new ArrayList<CartProductBean>();
                // Stops without showing any dialog when the product fails Utils.objectValidator.
                if (!Utils.objectValidator(productToRemove)) {   //Not a valid object
                    return;
                }

                ArrayList<CartProductVariantBean> variantBeanArrayList = productToRemove.cartProductVariantList;
                // A product may carry a list of variants, a single variant bean, or neither. Each
                // shape leads to a different set of removal entries.
                if (Utils.objectValidator(variantBeanArrayList) || Utils.objectValidator(productToRemove.cartProductVariantBean)) {
                    // Defaults to one entry for the single-bean shape. When the list is valid,
                    // there is one entry per list element.
                    int variantsCount = 1;
                    if (Utils.objectValidator(variantBeanArrayList))
                        variantsCount = variantBeanArrayList.size();
                    for (int ii = 0; ii < variantsCount; ii++) {
                        // One removal entry per variant, with its item id and selected options
                        try {
                            // Each entry is a copy of the product, so giving it a variant's item
                            // id and options does not alter the cart's own bean.
                            CartProductBean cartProductBean = new CartProductBean(productToRemove);
                            CartProductVariantBean cartProductVariantBean_fromProduct = null;
                            // For a single bean without valid variantDetails, the variant stays
                            // null and reading its itemId throws. The outer catch then skips that
                            // entry, so no entry is added for it.
                            if (Utils.objectValidator(variantBeanArrayList)) {
                                cartProductVariantBean_fromProduct = variantBeanArrayList.get(ii);
                            } else {
                                if (Utils.objectValidator(productToRemove.cartProductVariantBean.variantDetails)) {
                                    cartProductVariantBean_fromProduct = productToRemove.cartProductVariantBean;
                                }
                            }
                            cartProductBean.item_id = cartProductVariantBean_fromProduct.itemId;
                            // Selected options are read in their own try, so an entry with a valid
                            // item id is still added even if reading its options fails.
                            try {
                                cartProductBean.selectedOptions = cartProductVariantBean_fromProduct.variantDetails.getSelectedOptions();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            cartProductBeanArrayList.add(cartProductBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A product with no variants is removed by its own item id as a single entry.
                    CartProductBean cartProductBean = new CartProductBean(productToRemove);
                    cartProductBean.item_id = productToRemove.item_id;
                    cartProductBeanArrayList.add(cartProductBean);
                }
                // The dialog receives this adapter's activity and cart, the built entries, an
                // empty string and false. What it does with them lies inside CartUtils.
                CartUtils.showRemoveDialog(CheckoutListAdapter.this.context, CheckoutListAdapter.this.cartBean, cartProductBeanArrayList, "", false);

            }
        });

        // With quantity 1 the label stays plain. Otherwise the unit price and multiplier are
        // shown, for example "Price: ₹200 x 3".
        if (bean.quantity == 1) {
            childViewHolder.tv1.setText("Price:");
        } else {
            childViewHolder.tv1.setText("Price: " + context.getString(R.string.rupee_symbol) + bean.sellingPrice + " x " + bean.quantity);
        }

        // Line total before discounts. For example, a sellingPrice of 200 with a quantity of 3
        // gives 600.
        int totalPrice = bean.sellingPrice * bean.quantity;
        childViewHolder.tv2.setText(context.getString(R.string.rupee_symbol) + totalPrice);

        // A zero product discount hides both the label and the amount. Any other value, including
        // a negative one, is shown with a leading minus.
        if (bean.productPrePriceTotalDiscount == 0) {
            childViewHolder.tv3.setVisibility(View.GONE);
            childViewHolder.tv4.setVisibility(View.GONE);
        } else {
            childViewHolder.tv3.setText("Discount:");
            childViewHolder.tv3.setVisibility(View.VISIBLE);
            childViewHolder.tv4.setVisibility(View.VISIBLE);
            childViewHolder.tv4.setText("- " + context.getString(R.string.rupee_symbol) + bean.productPrePriceTotalDiscount);
        }

        // Shipping is charged per unit. For example, 40 times 3 gives 120, and a zero total is
        // shown as "Free" whatever the quantity.
        int totalShippingAmount = bean.shippingAmount * bean.quantity;
        if (totalShippingAmount == 0) {
            childViewHolder.tv5.setText("Shipping Fee:");
            childViewHolder.tv6.setText("Free");
        } else {
            if (bean.quantity == 1) {
                childViewHolder.tv5.setText("Shipping Fee:");
                childViewHolder.tv6.setText(context.getString(R.string.rupee_symbol) + totalShippingAmount);
            } else {
                childViewHolder.tv5.setText("Shipping Fee: " + context.getString(R.string.rupee_symbol) + bean.shippingAmount + " x " + bean.quantity);
                childViewHolder.tv6.setText(context.getString(R.string.rupee_symbol) + totalShippingAmount);
            }
        }

        // The amount text is set even when it is zero, but the whole ll4 line is then hidden.
        childViewHolder.tv8.setText("- " + context.getString(R.string.rupee_symbol) + bean.shippingDiscount);
        if (bean.shippingDiscount == 0) {
            childViewHolder.ll4.setVisibility(View.GONE);
        } else {
            childViewHolder.ll4.setVisibility(View.VISIBLE);
        }

        // Net total. For example, a price of 200, quantity 3, discount 50, shipping 40 and
        // shipping discount 20 gives 600 − 50 + 120 − 20 = 650. The same formula is repeated for
        // the collapsed group row.
        int totalAmount = totalPrice - bean.productPrePriceTotalDiscount + totalShippingAmount - bean.shippingDiscount;
        childViewHolder.tvTotal.setText(context.getString(R.string.rupee_symbol) + totalAmount);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every product has exactly one breakdown row, whether or not it has variants.
        return 1;
    }

    // ////////////////////////////////////////////////////////////////////////
    // Group Methods
    // ////////////////////////////////////////////////////////////////////////
    @Override
    public Object getGroup(int groupPosition) {
        return array.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // One group per product, so the list length is the product list size.
        return array.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which change when products are removed, so they are declared
        // unstable.
        return false;
    }

    /**
     * Caches the group row's views: image, name, collapsed price, error line, simple quantity
     * stepper with its spinner, expand indicator, divider, seller-discount views and the container
     * for variant editors.
     */
    static class ParentViewHolder {
        ImageView ivProduct;
        TextView tvProduct;
        TextView tvPrice;
        TextView tvError;
        TextView tvPlus;
        TextView tvMinus;
        EditText etQuantity;
        ProgressBar pb;
        View divider;
        View indicator;
        LinearLayout llVariantInfo;
        RelativeLayout rlQuantity;
        View llSellerDiscount;
        TextView tvSellerDiscountValidTill;
        TextView tvSellerDiscount;
    }

    /**
     * Builds one product's header row. It wires tap-to-toggle and chooses between showing the
     * total and showing the error line. Through handleVariantInfo it shows, when expanded, either
     * per-variant editors or the simple stepper, whose plus, minus and typed values are checked
     * against stock and the cart's maximum before CartUtils.addToCart is called.
     */
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        ParentViewHolder parentViewHolder;
        if (convertView == null) {
            // Inflated against the parent with attachToRoot false, so the list's layout params
            // apply but the list itself adds the view.
            convertView = inflater.inflate(R.layout.item_checkout_parent, parent, false);
            parentViewHolder = new ParentViewHolder();
            parentViewHolder.ivProduct = (ImageView) convertView.findViewById(R.id.iv_product);
            parentViewHolder.divider = convertView.findViewById(R.id.divider);
            parentViewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            parentViewHolder.tvProduct = (TextView) convertView.findViewById(R.id.tv_product);
            parentViewHolder.tvError = (TextView) convertView.findViewById(R.id.tv_error);
            parentViewHolder.indicator = convertView.findViewById(R.id.iv_indicator);
            parentViewHolder.llVariantInfo = (LinearLayout) convertView.findViewById(R.id.ll_variant_info);

            parentViewHolder.llSellerDiscount = convertView.findViewById(R.id.ll_seller_discount);
            parentViewHolder.tvSellerDiscountValidTill = (TextView) convertView.findViewById(R.id.tv_valid_till);
            parentViewHolder.tvSellerDiscount = (TextView) convertView.findViewById(R.id.tv_seller_discount);
            parentViewHolder.rlQuantity = (RelativeLayout) convertView.findViewById(R.id.rl_quantity);
            parentViewHolder.etQuantity = (EditText) convertView.findViewById(R.id.et_quantity);
            parentViewHolder.tvPlus = (TextView) convertView.findViewById(R.id.tv_plus);
            parentViewHolder.pb = (ProgressBar) convertView.findViewById(R.id.progress_bar);
            parentViewHolder.tvMinus = (TextView) convertView.findViewById(R.id.tv_minus);
            convertView.setTag(parentViewHolder);
        } else {
            parentViewHolder = (ParentViewHolder) convertView.getTag();
        }

        // The name, the image and the indicator each toggle the group. The listeners capture this
        // bind's isExpanded, so they are rebuilt on every bind to stay in step with the current
        // state.
        parentViewHolder.tvProduct.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isExpanded) {
                    ExpandableListView listView = (ExpandableListView) parent;
                    listView.collapseGroup(groupPosition);
                } else {
                    ExpandableListView listView = (ExpandableListView) parent;
                    listView.expandGroup(groupPosition);
                }
            }
        });
        parentViewHolder.ivProduct.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isExpanded) {
                    ExpandableListView listView = (ExpandableListView) parent;
                    listView.collapseGroup(groupPosition);
                } else {
                    ExpandableListView listView = (ExpandableListView) parent;
                    listView.expandGroup(groupPosition);
                }
            }
        });
        parentViewHolder.indicator.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isExpanded) {
                    ExpandableListView listView = (ExpandableListView) parent;
                    listView.collapseGroup(groupPosition);
                } else {
                    ExpandableListView listView = (ExpandableListView) parent;
                    listView.expandGroup(groupPosition);
                }
            }
        });
        // A null product skips all binding below and returns the row unchanged.
        final CartProductBean bean = array.get(groupPosition);

        if (bean != null) {
            // For an unserviceable product the expand indicator is hidden and the row itself is
            // made clickable. Serviceable rows are left non-clickable.
            if (bean.isServiceable == 0) {
                parentViewHolder.indicator.setVisibility(View.INVISIBLE);
                convertView.setClickable(true);
            } else {
                parentViewHolder.indicator.setVisibility(View.VISIBLE);
                convertView.setClickable(false);
            }

            // When the row is expanded or the product is unserviceable, the price is blanked and
            // the error line shown. Otherwise the row shows the same net total the child computes,
            // for example ₹650 for the figures in the child row.
            if (isExpanded || bean.isServiceable == 0) {
                parentViewHolder.tvPrice.setText("");
                parentViewHolder.tvError.setVisibility(View.VISIBLE);
            } else {
                int totalShippingAmount = bean.shippingAmount * bean.quantity;
                int totalAmount = bean.sellingPrice * bean.quantity - bean.productPrePriceTotalDiscount + totalShippingAmount - bean.shippingDiscount;
                parentViewHolder.tvPrice.setText(context.getString(R.string.rupee_symbol) + totalAmount);
                parentViewHolder.tvError.setVisibility(View.GONE);
            }
            // Variant rendering failures are only logged, so the rest of the header still binds.
            try {
                handleVariantInfo(parentViewHolder, bean, isExpanded);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the first row drops its top divider.
            if (groupPosition == 0) {
                parentViewHolder.divider.setVisibility(View.GONE);
            } else {
                parentViewHolder.divider.setVisibility(View.VISIBLE);
            }

            // Only the first icon is fetched. The loading drawable stands in both while loading
            // and on error.
            try {
                if (bean.iconImageList != null && bean.iconImageList.size() > 0) {
                    this.imageLoader.get(bean.iconImageList.get(0).iconImagePath, ImageLoader.getImageListener(parentViewHolder.ivProduct, R.drawable.loading_icon, R.drawable.loading_icon));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An unserviceable product gets a fixed wishlist notice. Otherwise the server's error
            // text is shown, or an empty string when there is none. In both cases the name is
            // lower-cased and then capitalized through WordUtils.
            if (bean.isServiceable == 0) {
                parentViewHolder.tvProduct.setText(WordUtils.capitalize(bean.name.toLowerCase()));
                parentViewHolder.tvError.setText("This product will move to wishlist because the pincode is not serviceable.");
            } else {
                if (bean.cartProductMessageBean != null && bean.cartProductMessageBean.getErrors() != null) {
                    parentViewHolder.tvError.setText(bean.cartProductMessageBean.getErrors());
                } else {
                    parentViewHolder.tvError.setText("");
                }
                parentViewHolder.tvProduct.setText(WordUtils.capitalize(bean.name.toLowerCase()));
            }

            // This runs after the earlier visibility choice, so it decides tvError's final
            // visibility. The line is hidden whenever bulk discount info passes the validator and
            // shown otherwise, even on a collapsed serviceable row.
            if (Utils.objectValidator(bean.bulkdiscount_info)) {
                parentViewHolder.tvError.setVisibility(View.GONE);
            } else {
                parentViewHolder.tvError.setVisibility(View.VISIBLE);
            }
            // The plus handler steps the quantity by qty_step. It then caps the local value
            // against the cart maximum or stock, with a toast, or it sends the new quantity and
            // puts the row into a loading state until the list binds it again.
            parentViewHolder.tvPlus.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (CheckoutListAdapter.this.array != null) {
                        // The position comes from the view tag set at bind time, not from the
                        // captured groupPosition.
                        CartProductBean productBean = CheckoutListAdapter.this.array.get((int) v.getTag());
                        int newPlusQuantity = productBean.quantity;
                        int maxQuantity = productBean.amount;
                        newPlusQuantity = newPlusQuantity + Integer.valueOf(productBean.qty_step);
                        // For example, a quantity of 4 with step 2 becomes 6 and is kept. A
                        // quantity of 5 with step 2 becomes 7, fails the divisibility check, and
                        // falls back to 5.
                        if (newPlusQuantity % Integer.valueOf(productBean.qty_step) != 0) {
                            newPlusQuantity = productBean.quantity;
                        }

                        //handling max qty purchase per order
                        if (cartBean != null) {
                            // The cart maximum is checked before stock. Without a cart nothing
                            // happens at all.
                            int maxQtyPurchasePerOrder = cartBean.maxPurchaseQty;
                            if (newPlusQuantity > maxQtyPurchasePerOrder) {
                                // When a limit is hit, only the local bean's quantity is capped.
                                // No request is made, so the displayed field keeps its old value
                                // until the next bind.
                                productBean.quantity = maxQtyPurchasePerOrder;
                                Toast.makeText(
                                        CheckoutListAdapter.this.context, "Maximum " + maxQtyPurchasePerOrder
                                                + " quantity can be add to cart for this product.", Toast.LENGTH_LONG)
                                        .show();
                            } else if (newPlusQuantity > maxQuantity) {
                                productBean.quantity = maxQuantity;
                                Toast.makeText(CheckoutListAdapter.this.context, "Only " + productBean.quantity + " quantity left in stock.", Toast.LENGTH_LONG)
                                        .show();
                            } else {
                                // The field is left showing the current quantity and swapped for
                                // the spinner. Both buttons are disabled so no second request
                                // starts, and the later rebind at the end of getGroupView turns
                                // them back on.
                                parentViewHolder.etQuantity.setText("" + productBean.quantity);
                                parentViewHolder.etQuantity.setVisibility(View.INVISIBLE);
                                parentViewHolder.pb.setVisibility(View.VISIBLE);
                                parentViewHolder.tvPlus.setEnabled(false);
                                parentViewHolder.tvMinus.setEnabled(false);
                                // The request bean carries only the new quantity and the product,
                                // item and selected-option ids, not the whole product.
                                CartProductBean cartProductBean = new CartProductBean();
                                cartProductBean.quantity = newPlusQuantity;
                                cartProductBean.product_id = productBean.product_id;
                                cartProductBean.item_id = productBean.item_id;
                                cartProductBean.selectedOptionsId = productBean.selectedOptionsId;
                                // The adapter itself is the listener, so the outcome arrives in
                                // onGetCartResponse or onGetCartError. The group position is
                                // passed along as the id argument.
                                CartUtils.addToCart(CheckoutListAdapter.this.context, CheckoutListAdapter.this, cartProductBean, cartBean, false, groupPosition, false, 1, "", "");
                            }
                        }
                    }
                }
            });
            // The minus handler steps down by qty_step with the same divisibility fallback.
            // Reaching exactly 0 opens the remove dialog for this product, with a null cart,
            // instead of updating the quantity.
            parentViewHolder.tvMinus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CheckoutListAdapter.this.array != null) {
                        CartProductBean productBean = CheckoutListAdapter.this.array.get((int) v.getTag());
                        int newQuantity = productBean.quantity;
                        newQuantity = newQuantity - Integer.valueOf(productBean.qty_step);
                        if (newQuantity % Integer.valueOf(productBean.qty_step) != 0) {
                            newQuantity = productBean.quantity;
                        }

                        // For example, a quantity of 2 with step 2 gives 0, so the product is
                        // offered for removal rather than sent as zero.
                        if (newQuantity == 0) {
                            ArrayList<CartProductBean> cartProductBeanArrayList = new ArrayList<CartProductBean>();
                            cartProductBeanArrayList.add(productBean);
                            CartUtils.showRemoveDialog(CheckoutListAdapter.this.context, null, cartProductBeanArrayList, "", false);
                            return;
                        }

                        // Unlike plus, the field shows the new quantity before the spinner
                        // replaces it. No cart-maximum or stock check is made on the way down.
                        parentViewHolder.etQuantity.setText(Integer.toString(newQuantity));
                        parentViewHolder.etQuantity.setVisibility(View.INVISIBLE);
                        parentViewHolder.pb.setVisibility(View.VISIBLE);
                        parentViewHolder.tvPlus.setEnabled(false);
                        parentViewHolder.tvMinus.setEnabled(false);
                        CartProductBean cartProductBean = new CartProductBean();
                        cartProductBean.quantity = newQuantity;
                        cartProductBean.product_id = productBean.product_id;
                        cartProductBean.item_id = productBean.item_id;
                        cartProductBean.selectedOptionsId = productBean.selectedOptionsId;
                        CartUtils.addToCart(CheckoutListAdapter.this.context, CheckoutListAdapter.this, cartProductBean, cartBean, false, groupPosition, false, 1, "", "");
                    }
                }
            });
            // The tags are set on every bind because recycled rows would otherwise carry another
            // group's position into these listeners.
            parentViewHolder.tvPlus.setTag(groupPosition);
            parentViewHolder.tvMinus.setTag(groupPosition);
            parentViewHolder.etQuantity.setText(bean.quantity + "");
            parentViewHolder.etQuantity.setTag(groupPosition);
            // Typed quantities are applied only when the field loses focus. An empty value, a zero
            // or an unchanged value restores or keeps the bound quantity without any request.
            parentViewHolder.etQuantity.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        try {
                            String userEnteredQty = ((EditText) v).getText().toString();
                            int _groupPosition = (int) v.getTag();
                            // Both an empty string and anything Utils.parseInt turns into 0 fall
                            // to the else branch, which rewrites the field with the current
                            // quantity.
                            if (Utils.objectValidator(userEnteredQty) && Utils.parseInt(userEnteredQty) != 0) {
                                int newQuantity = Utils.parseInt(userEnteredQty);
                                int QtyInStock = CheckoutListAdapter.this.array.get(_groupPosition).amount;
                                if (CheckoutListAdapter.this.array.get(_groupPosition).quantity != newQuantity) {
                                    // Here stock is checked before the cart maximum, the reverse
                                    // of the plus button. For example, with 5 in stock and a
                                    // maximum of 10, typing 8 restores the old value and reports 5
                                    // left.
                                    if (newQuantity > QtyInStock) {
                                        ((EditText) v).setText("" + CheckoutListAdapter.this.array.get(_groupPosition).quantity);
                                        Toast.makeText(CheckoutListAdapter.this.context, "Only " + CheckoutListAdapter.this.array.get(_groupPosition).amount + " quantity left in stock.", Toast.LENGTH_LONG).show();
                                    } else if (CheckoutListAdapter.this.cartBean != null && newQuantity > CheckoutListAdapter.this.cartBean.maxPurchaseQty) {
                                        ((EditText) v).setText("" + CheckoutListAdapter.this.array.get(_groupPosition).quantity);
                                        Toast.makeText(CheckoutListAdapter.this.context, "Maximum " + cartBean.maxPurchaseQty + " quantity can be added to cart.", Toast.LENGTH_LONG)
                                                .show();
                                    } else {
                                        CartProductBean cartProductBean = new CartProductBean();
                                        // The typed value goes through Utils.roundOffQty with the
                                        // product's qty_step before it is sent.
                                        cartProductBean.quantity = Utils.roundOffQty(newQuantity, Integer.valueOf(CheckoutListAdapter.this.array.get(_groupPosition).qty_step));
                                        cartProductBean.product_id = CheckoutListAdapter.this.array.get(_groupPosition).product_id;
                                        cartProductBean.item_id = CheckoutListAdapter.this.array.get(_groupPosition).item_id;
                                        cartProductBean.selectedOptionsId = CheckoutListAdapter.this.array.get(_groupPosition).selectedOptionsId;
                                        // api hitting start.
                                        parentViewHolder.etQuantity.setVisibility(View.INVISIBLE);
                                        // The field was replaced by the spinner and both buttons
                                        // disabled until the list rebinds this row with fresh
                                        // data.
                                        parentViewHolder.pb.setVisibility(View.VISIBLE);
                                        parentViewHolder.tvPlus.setEnabled(false);
                                        parentViewHolder.tvMinus.setEnabled(false);
                                        CartUtils.addToCart(CheckoutListAdapter.this.context, CheckoutListAdapter.this, cartProductBean, cartBean, false, _groupPosition, false, 1, "", "");
                                    }
                                }
                            } else {
                                ((EditText) v).setText("" + CheckoutListAdapter.this.array.get(_groupPosition).quantity);
                            }

                        } catch (Exception e) {
                            // Any failure, such as a tag or number that cannot be read, is only
                            // logged. The field keeps whatever was typed.
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Enabled states are reset on every bind because a recycled row may still be disabled
            // from an earlier pending update.
            parentViewHolder.tvPlus.setEnabled(true);
            parentViewHolder.tvMinus.setEnabled(true);
            // Minus is dimmed and disabled at or below min_qty. For example, with min_qty 1 and
            // quantity 1 the button shows at 0.2 alpha.
            if (bean.quantity <= bean.min_qty) {
                parentViewHolder.tvMinus.setEnabled(false);
                parentViewHolder.tvMinus.setAlpha(0.2f);
            } else {
                parentViewHolder.tvMinus.setEnabled(true);
                parentViewHolder.tvMinus.setAlpha(1.0f);
            }
            // Each bind restores the field and hides the spinner, which ends any loading state
            // started by a quantity change.
            parentViewHolder.etQuantity.setVisibility(View.VISIBLE);
            parentViewHolder.pb.setVisibility(View.GONE);

        }
        return convertView;
    }

    @Override
    public void onGetCartResponse(CartBean cartBean, int id, boolean isFromWishlist, boolean isItemOutStock) {
        // The response is passed on only when the hosting activity is a CheckoutActivity, and the
        // out-of-stock flag is always replaced by false.
        if (context instanceof CheckoutActivity) {
            ((CheckoutActivity) context).onGetCartResponse(cartBean, id, isFromWishlist, false);
        }

    }

    @Override
    public void onGetCartError(int id) {
        // An error is reported to the activity as a response with a null cart and the same id.
        if (context instanceof CheckoutActivity) {
            ((CheckoutActivity) context).onGetCartResponse(null, id, false, false);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable, so the list treats the breakdown row as tappable.
        return true;
    }

    /**
     * Fills the expanded area of a group row. A collapsed row hides both the variant container and
     * the simple stepper. A product with variants gets one inflated editor per variant, each with
     * its option lines, quantity field, plus, minus and remove cross. A product without variants
     * gets the simple stepper unless quick pay is on.
     */
    private void handleVariantInfo(final CheckoutListAdapter.ParentViewHolder variantItemHolder, final CartProductBean cartProductBean, boolean isExpanded) {
        if (!isExpanded) {
            variantItemHolder.llVariantInfo.setVisibility(View.GONE);
            variantItemHolder.rlQuantity.setVisibility(View.GONE);
        } else {
            ArrayList<CartProductVariantBean> variantBeanArrayList = cartProductBean.cartProductVariantList;

            // Variant mode applies when the product has a valid variant list or a single variant
            // bean. The simple stepper is then hidden.
            if (Utils.objectValidator(variantBeanArrayList) || Utils.objectValidator(cartProductBean.cartProductVariantBean)) {
                variantItemHolder.llVariantInfo.setVisibility(View.VISIBLE);
                variantItemHolder.rlQuantity.setVisibility(View.GONE);
                // The container is cleared first because a recycled row may still hold another
                // product's variant editors.
                variantItemHolder.llVariantInfo.removeAllViews();
                // Starts at 0, so a single variant bean without valid variantDetails draws no
                // editors at all.
                int variantsCount = 0;
                if (Utils.objectValidator(variantBeanArrayList))
                    variantsCount = variantBeanArrayList.size();
                else if (Utils.objectValidator(cartProductBean.cartProductVariantBean.variantDetails))
                    variantsCount = 1;
                for (int ii = 0; ii < variantsCount; ii++) {
                    CartProductVariantBean cartProductVariantBean = null;
                    if (Utils.objectValidator(variantBeanArrayList)) {
                        cartProductVariantBean = variantBeanArrayList.get(ii);
                    } else if (Utils.objectValidator(cartProductBean.cartProductVariantBean.variantDetails)) {
                        cartProductVariantBean = cartProductBean.cartProductVariantBean;
                    }
                    // A fresh editor is inflated per variant on every bind. Inflating without a
                    // parent leaves its layout params to addView.
                    View model = this.context.getLayoutInflater().inflate(R.layout.bulk_variant_info, null);
                    // Without bulk discount info the cross and the upper and lower lines are
                    // hidden, so a variant cannot be removed individually from here.
                    if (!Utils.objectValidator(cartProductBean.bulkdiscount_info)) {
                        model.findViewById(R.id.img_cart_variant_cross).setVisibility(View.GONE);
                        model.findViewById(R.id.lower_view).setVisibility(View.GONE);
                        model.findViewById(R.id.upper_view).setVisibility(View.GONE);
                    }
                    final ProgressBar progressBar = (ProgressBar) model.findViewById(R.id.progress_bar);
                    final CustomEditText cartItemQty = (CustomEditText) model.findViewById(R.id.tv_quantity);
                    final TextView minus = (TextView) model.findViewById(R.id.tv_minus);
                    final TextView plus = (TextView) model.findViewById(R.id.tv_plus);
                    View ll_quantity = model.findViewById(R.id.ll_quantity);
                    // Quick pay hides only the quantity block. The option lines and the cross stay
                    // visible.
                    if (isQuickPay) {
                        ll_quantity.setVisibility(View.GONE);
                    } else {
                        ll_quantity.setVisibility(View.VISIBLE);
                    }

                    // The variant quantity is held as text, so it is set directly and parsed with
                    // Utils.parseInt wherever it is compared.
                    cartItemQty.setText(cartProductVariantBean.quantity);
                    // The variant bean itself is the tag, so the focus handler reads that
                    // variant's stock and quantity.
                    cartItemQty.setTag(cartProductVariantBean);

                    // Pressing Done clears focus, which fires the focus listener below and submits
                    // the typed quantity. It also hides the keyboard.
                    cartItemQty.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                        @Override
                        public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {

                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                cartItemQty.clearFocus();
                                Utils.hideSoftKeyboard(CheckoutListAdapter.this.context);
                                return true;
                            }
                            return false;
                        }
                    });
                    // Same validation as the group field, but against the variant's own stock and
                    // quantity: stock is checked first, then the cart maximum, then the step
                    // rounding before the request is sent.
                    cartItemQty.setOnFocusChangeListener(new OnFocusChangeListener() {

                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (!hasFocus) {
                                try {
                                    String userEnteredQty = ((EditText) v).getText().toString();
                                    CartProductVariantBean cartProductVariantBean = (CartProductVariantBean) v.getTag();
                                    if (Utils.objectValidator(userEnteredQty) && Utils.parseInt(userEnteredQty) != 0) {
                                        // Integer.valueOf throws on text that Utils.parseInt
                                        // accepted. The outer catch then logs the error and leaves
                                        // the field as typed.
                                        int newQuantity = Integer.valueOf(userEnteredQty);
                                        int QtyInStock = Utils.parseInt(cartProductVariantBean.amount);
                                        if (Utils.parseInt(cartProductVariantBean.quantity) != newQuantity) {
                                            if (newQuantity > QtyInStock) {
                                                ((EditText) v).setText("" + cartProductVariantBean.quantity);
                                                Toast.makeText(CheckoutListAdapter.this.context, "Only " + cartProductVariantBean.amount + " quantity left in stock.", Toast.LENGTH_LONG)
                                                        .show();
                                            } else if (CheckoutListAdapter.this.cartBean != null && newQuantity > CheckoutListAdapter.this.cartBean.maxPurchaseQty) {
                                                ((EditText) v).setText("" + cartProductVariantBean.quantity);
                                                Toast.makeText(
                                                        CheckoutListAdapter.this.context, "Maximum " + CheckoutListAdapter.this.cartBean.maxPurchaseQty
                                                                + " quantity can be add to cart for this product.", Toast.LENGTH_LONG)
                                                        .show();
                                            } else {
                                                CartProductBean productTemp = new CartProductBean();
                                                // Rounding uses the parent product's qty_step, since
                                                // steps are defined per product, not per variant.
                                                productTemp.quantity = Utils.roundOffQty(newQuantity, Integer.valueOf(cartProductBean.qty_step));
                                                productTemp.product_id = cartProductBean.product_id;
                                                productTemp.item_id = cartProductVariantBean.itemId;
                                                productTemp.selectedOptionsId = cartProductVariantBean.variantDetails.selectedOptionsIdJson;
                                                cartItemQty.setVisibility(View.INVISIBLE);
                                                progressBar.setVisibility(View.VISIBLE);
                                                minus.setEnabled(false);
                                                plus.setEnabled(false);
                                                // The pending flag is kept on the variant bean, so a
                                                // rebind during the request still shows the spinner
                                                // through the check at the end of this loop.
                                                cartProductVariantBean.isQtyUpdating = true;
                                                CartUtils.addToCart(
                                                        CheckoutListAdapter.this.context, CheckoutListAdapter.this, productTemp, cartBean, false, -1, false, 1, "", "");
                                            }
                                        }
                                    } else {
                                        ((EditText) v).setText("" + cartProductVariantBean.quantity);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    // Tagging the variant bean lets plus read that variant's quantity and stock at
                    // click time.
                    plus.setTag(cartProductVariantBean);
                    plus.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CartProductVariantBean cartProductVariantBean = (CartProductVariantBean) v.getTag();
                            if (cartProductVariantBean != null) {
                                int productQuantity = Utils.parseInt(cartProductVariantBean.quantity);
                                int quantityInStock = Utils.parseInt(cartProductVariantBean.amount);
                                // The variant quantity steps by the product's qty_step. For
                                // example, 3 with step 1 becomes 4, while an odd result under step
                                // 2 falls back to the current value.
                                productQuantity = productQuantity + Integer.valueOf(cartProductBean.qty_step);
                                if (productQuantity % Integer.valueOf(cartProductBean.qty_step) != 0) {
                                    productQuantity = Utils.parseInt(cartProductVariantBean.quantity);
                                }
                                // The cart maximum is checked before stock, as with the group plus
                                // button.
                                if (productQuantity > (CheckoutListAdapter.this.cartBean.maxPurchaseQty)) {
                                    int maxQty = CheckoutListAdapter.this.cartBean.maxPurchaseQty;
                                    // When capped, the product-level quantity is set, not the
                                    // variant's, and no request is made.
                                    cartProductBean.quantity = maxQty;
                                    Toast.makeText(CheckoutListAdapter.this.context,
                                            "Maximum " + CheckoutListAdapter.this.cartBean.maxPurchaseQty + " quantity can be add to cart for this product.", Toast.LENGTH_LONG)
                                            .show();
                                } else if (productQuantity > quantityInStock) {
                                    cartProductBean.quantity = quantityInStock;
                                    Toast.makeText(CheckoutListAdapter.this.context, "Only " + cartProductBean.amount + " quantity left in stock.", Toast.LENGTH_LONG)
                                            .show();
                                } else {
                                    // The field is given the product-level quantity just before
                                    // being hidden behind the spinner.
                                    cartItemQty.setText("" + cartProductBean.quantity);
                                    cartItemQty.setVisibility(View.INVISIBLE);
                                    progressBar.setVisibility(View.VISIBLE);
                                    minus.setEnabled(false);
                                    plus.setEnabled(false);
                                    CartProductBean productTemp = new CartProductBean();
                                    productTemp.quantity = productQuantity;
                                    productTemp.product_id = cartProductBean.product_id;
                                    productTemp.item_id = cartProductVariantBean.itemId;
                                    cartProductVariantBean.isQtyUpdating = true;
                                    productTemp.selectedOptionsId = cartProductVariantBean.variantDetails.selectedOptionsIdJson;
                                    // The request targets this variant's item id and its
                                    // selected-option ids and passes 0 as the id argument.
                                    CartUtils.addToCart(CheckoutListAdapter.this.context, CheckoutListAdapter.this, productTemp, cartBean, false, 0, false, 1, "",
                                            "");
                                }
                            }
                        }
                    });
                    minus.setTag(cartProductVariantBean);
                    // Minus on a variant repeats the plus checks after stepping down. There is no
                    // zero case here, unlike the group minus button, so a reduced quantity within
                    // limits is sent as it is.
                    minus.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CartProductVariantBean cartProductVariantBean = (CartProductVariantBean) v.getTag();
                            if (cartProductVariantBean != null) {
                                int productQuantity = Utils.parseInt(cartProductVariantBean.quantity);
                                int quantityInStock = Utils.parseInt(cartProductVariantBean.amount);
                                productQuantity = productQuantity - Integer.valueOf(cartProductBean.qty_step);
                                if (productQuantity % Integer.valueOf(cartProductBean.qty_step) != 0) {
                                    productQuantity = Utils.parseInt(cartProductVariantBean.quantity);
                                }
                                if (productQuantity > (CheckoutListAdapter.this.cartBean.maxPurchaseQty)) {
                                    int maxQty = CheckoutListAdapter.this.cartBean.maxPurchaseQty;
                                    cartProductBean.quantity = maxQty;
                                    Toast.makeText(CheckoutListAdapter.this.context,
                                            "Maximum " + CheckoutListAdapter.this.cartBean.maxPurchaseQty + " quantity can be add to cart for this product.", Toast.LENGTH_LONG)
                                            .show();
                                } else if (productQuantity > quantityInStock) {
                                    cartProductBean.quantity = quantityInStock;
                                    Toast.makeText(
                                            CheckoutListAdapter.this.context, "Only " + cartProductBean.amount + " quantity left in stock.", Toast.LENGTH_LONG).show();

                                } else {
                                    cartItemQty.setText("" + cartProductBean.quantity);
                                    cartItemQty.setVisibility(View.INVISIBLE);
                                    progressBar.setVisibility(View.VISIBLE);
                                    minus.setEnabled(false);
                                    plus.setEnabled(false);
                                    CartProductBean productTemp = new CartProductBean();
                                    productTemp.quantity = productQuantity;
                                    productTemp.product_id = cartProductBean.product_id;
                                    productTemp.item_id = cartProductVariantBean.itemId;
                                    cartProductVariantBean.isQtyUpdating = true;
                                    productTemp.selectedOptionsId = cartProductVariantBean.variantDetails.selectedOptionsIdJson;
                                    CartUtils.addToCart(CheckoutListAdapter.this.context, CheckoutListAdapter.this, productTemp, cartBean, false, 0, false, 1, "",
                                            "");
                                }
                            }

                        }
                    });
                    // The cross carries the variant's item id. Tapping it builds one copied
                    // product with that item id and opens the remove dialog.
                    ImageView remove = (ImageView) model.findViewById(R.id.img_cart_variant_cross);
                    remove.setTag(cartProductVariantBean.itemId);
                    remove.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            try {
                                CartProductBean tempCartProductBean = new CartProductBean(cartProductBean);
                                String itemId = (String) v.getTag();
                                ArrayList<CartProductBean> cartProductBeanArrayList = new ArrayList<CartProductBean>();
                                tempCartProductBean.item_id = itemId;
                                cartProductBeanArrayList.add(tempCartProductBean);
                                // Passes whether the product quantity sits exactly at min_qty, for
                                // example true when both are 1, as the dialog's last argument.
                                boolean isQuantityOne = cartProductBean.quantity == cartProductBean.min_qty;
                                CartUtils.showRemoveDialog(CheckoutListAdapter.this.context, null, cartProductBeanArrayList, "", isQuantityOne);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Each selected option becomes a separate text line with the key in bold,
                    // added above this variant's editor.
                    Iterator myVeryOwnIterator = cartProductVariantBean.variantDetails.getSelected_options().entrySet().iterator();
                    while (myVeryOwnIterator.hasNext()) {
                        Map.Entry<String, String> entry = (Map.Entry<String, String>) myVeryOwnIterator.next();
                        TextView txtView = new TextView(this.context);
                        txtView.setText(Html.fromHtml("<b>" + entry.getKey() + ":</b> " + entry.getValue()));
                        variantItemHolder.llVariantInfo.addView(txtView);
                    }
                    // The editor goes after its option lines, so each variant reads as options
                    // followed by controls.
                    variantItemHolder.llVariantInfo.addView(model);

                    // Reflects a request still pending for this variant: spinner shown and both
                    // buttons disabled until the flag is cleared.
                    if (cartProductVariantBean.isQtyUpdating == true) {
                        cartItemQty.setVisibility(View.INVISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        plus.setEnabled(false);
                        minus.setEnabled(false);
                    } else {
                        cartItemQty.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        plus.setEnabled(true);
                        minus.setEnabled(true);
                    }
                    // Minus stays usable while either the variant's own quantity or the product
                    // total is above min_qty. For example, with min_qty 1, a variant at 1 under a
                    // product total of 3 still allows minus.
                    if (Utils.parseInt(cartProductVariantBean.quantity) > cartProductBean.min_qty || cartProductBean.quantity > cartProductBean.min_qty) {
                        minus.setEnabled(true);
                        minus.setAlpha(1.0f);
                    } else {
                        minus.setEnabled(false);
                        minus.setAlpha(0.2f);
                    }
                }

            } else {
                // Without variants the simple group stepper is shown, except in quick-pay mode.
                variantItemHolder.llVariantInfo.setVisibility(View.GONE);
                if (isQuickPay) {
                    variantItemHolder.rlQuantity.setVisibility(View.GONE);
                } else {
                    variantItemHolder.rlQuantity.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Shows the bulk-discount hint only for products that have a variant list or a single variant
     * bean. Products without variants always keep it hidden.
     */
    private void handleBulkInfo(final CheckoutListAdapter.ChildViewHolder childViewHolder, final CartProductBean cartProductBean) {
        if (!Utils.objectValidator(cartProductBean.cartProductVariantList) && !Utils.objectValidator(cartProductBean.cartProductVariantBean)) {
            childViewHolder.tvBulkDiscountMsg.setVisibility(View.GONE);
        } else {
            String bulkMessage = getBulkDiscountMsg(cartProductBean);
            if (Utils.objectValidator(bulkMessage)) {
                childViewHolder.tvBulkDiscountMsg.setVisibility(View.VISIBLE);
                childViewHolder.tvBulkDiscountMsg.setText(bulkMessage);
            } else {
                childViewHolder.tvBulkDiscountMsg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finds the first price tier whose lowerLimit is above the current quantity. It compares that
     * tier's price with the one before it and returns an upsell message with the whole-percent
     * saving, or null when no tier gives a positive saving.
     */
    private String getBulkDiscountMsg(CartProductBean cartBean) {


        BulkDiscountBean bulkdiscount_info = cartBean.bulkdiscount_info;


        if (bulkdiscount_info != null) {
            List<PriceInfoBean> price_info = bulkdiscount_info.price_info;
            // Each tier is tried in its own try, so a tier that fails to parse or has no tier
            // before it is logged and the loop continues to the next one.
            for (int i = 0; i < price_info.size(); i++) {
                try {
                    PriceInfoBean priceInfoBean = price_info.get(i);
                    int limit = Utils.parseInt(priceInfoBean.lowerLimit);
                    // For example, with tiers (1, ₹100) and (5, ₹90) and a quantity of 3, the
                    // first tier is skipped because 3 < 1 is false, and the second matches because
                    // 3 < 5.
                    if (cartBean.quantity < limit) {
                        // The tier before the match gives the current price. For the first tier
                        // there is none, so get(-1) throws and the catch moves on to the next
                        // tier.
                        PriceInfoBean priceInfoBean1 = price_info.get(i - 1);
                        int diffPrice = Utils.parseInt(priceInfoBean1.price) - Utils.parseInt(priceInfoBean.price);
                        diffPrice = diffPrice * 100;
                        // Integer percent, truncated. (100 − 90) × 100 / 100 gives 10, while tiers
                        // at 99 and 90 give 900 / 99 = 9.
                        int disc_percent = diffPrice / Utils.parseInt(priceInfoBean1.price);
                        if (disc_percent > 0) {
                            return "If you buy " + priceInfoBean.lowerLimit + " quantity you will get discount of " + disc_percent + "%";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        // Null tells handleBulkInfo to keep the hint hidden.
        return null;
    }

}
