/*
 * Shows a dialog listing the cart items passed in the arguments, and offers to move them to the
 * wishlist or to remove them from the cart. onCreateDialog builds the view from the bundle: an
 * optional title, an optional minimum-quantity message about the first item, and the item list.
 * Remove calls CartUtils.removeFromCart right away. Move turns each item into a WishlistBean and
 * waits for onAddToWishlistResponse, which removes the items from the cart only when the add
 * succeeded. Both paths clear the stored VIP gold flag when the VIP gold product id is among the
 * items.
 */
package com.fenvovel.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.R;
import com.fenvovel.adapter.MoveToWishlistAdapter;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.cart.CartProductBean;
import com.fenvovel.bean.cart.Wishlist;
import com.fenvovel.bean.cart.WishlistBean;
import com.fenvovel.listener.GetWishlistListener;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * CartUtils.addToWishList calls back through the GetWishlistListener methods at the end, and each
 * of them dismisses the progress dialog.
 */
public class MoveToWishlistDialog  extends DialogFragment implements GetWishlistListener {

    private RecyclerView mRecyclerView;
    private TextView tv_Title,tv_Product_Remove_Msg;
    private CustomProgressDialog customProgressDialog;
    private List<CartProductBean> cartProductList;
    private Activity activity;
    private CartBean cartBean;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The stored activity is used by the click handlers and the wishlist callbacks for the
        // cart and preference calls.
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
        }else {
            builder = new AlertDialog.Builder(getActivity());
        }
        Bundle bundle = getArguments();
        // Without arguments there is nothing to list, so the fragment dismisses itself and returns
        // no dialog.
        if (bundle == null) {
            dismiss();
            return null;
        }

        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_movetowishlist, null);
        builder.setView(v);
        // Both the items to show and act on, and the cart passed to removeFromCart, come from
        // these keys.
        cartProductList=bundle.getParcelableArrayList("outofstock_items");
        cartBean = (CartBean) bundle.getParcelable("extra_cart");
        String title=bundle.getString("title");

        tv_Title = (TextView)v. findViewById(R.id.txt_dialogtitle);
        // The title view is hidden when Utils.objectValidator rejects the title.
        if(!Utils.objectValidator(title))
            tv_Title.setVisibility(View.GONE);
        else{
            tv_Title.setVisibility(View.VISIBLE);
            tv_Title.setText(title);
        }

        v.findViewById(R.id.img_close_dailog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        boolean isProductRemoveMsg=bundle.getBoolean("isproduct_remove_msg");
        tv_Product_Remove_Msg = (TextView)v.findViewById(R.id.tv_product_remove_msg);
        // The message uses the first item's min_qty; for example, a min_qty of 3 reads "Min
        // Quantity for this product is 3. ...". If the list is empty or null, get throws, the
        // exception is caught and no text is set.
        if(isProductRemoveMsg){
            CartProductBean cartProductBean=null;
            try{
                cartProductBean=cartProductList.get(0);
            }catch (Exception e){
                e.printStackTrace();
            }
            if(cartProductBean!=null) {
                tv_Product_Remove_Msg.setVisibility(View.VISIBLE);
                tv_Product_Remove_Msg.setText("Min Quantity for this product is " + cartProductBean.min_qty + ". If you remove this variant, Product will remove from cart.");
            }
        }else{
            tv_Product_Remove_Msg.setVisibility(View.GONE);
        }

        mRecyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        MoveToWishlistAdapter cartAdapter = new MoveToWishlistAdapter(getActivity(), cartProductList);
        mRecyclerView.setAdapter(cartAdapter);

        // The dialog is created before the two handlers so that each can dismiss it after acting.
        final Dialog dailog = builder.create();

        (v.findViewById(R.id.tv_move_to_wishlist)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes at once while the wishlist request is still running; the
                // callbacks only dismiss the progress dialog and, on success, remove the items.
                moveToWishlist(activity, cartProductList);
                dailog.dismiss();
            }
        });

        (v.findViewById(R.id.tv_remove)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the removal is sent straight away with true, while the wishlist path later
                // passes false.
                CartUtils.removeFromCart(activity, cartProductList, cartBean, true);
               removeVipGold();
                dailog.dismiss();
            }
        });

        return dailog;
    }

    // Clears the VIP gold flag if the VIP gold product is among the removed items
    private void removeVipGold(){
        try{
            // The stored id defaults to empty. Each item id is compared ignoring case, and the
            // first match clears the flag and stops; an exception such as a null product_id is
            // caught.
            String vipGoldId= SharedPrefUtils.getString(activity,"vip_gold_pid","");
            for (CartProductBean cartProductBean:cartProductList) {
                if (cartProductBean.product_id.equalsIgnoreCase(vipGoldId)) {
                    SharedPrefUtils.setBoolean(activity, "vip_gold_added_to_cart", false);
                    return;
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void moveToWishlist(Context context, List<CartProductBean> cartProductbeanList) {
        // The progress dialog stays up until one of the four listener callbacks dismisses it.
        customProgressDialog = CustomProgressDialog.show(context, "", "");

        List<WishlistBean> wishlistBeanList = new ArrayList<>();
        for (CartProductBean cartProductBean : cartProductbeanList) {
            WishlistBean wishlistBean = new WishlistBean();
            // Copies four fields from each cart item; the total price is turned into a string by
            // concatenation.
            wishlistBean.product_id = cartProductBean.product_id;
            wishlistBean.item_id = cartProductBean.item_id;
            wishlistBean.name = cartProductBean.name;
            wishlistBean.productPrePriceTotal = cartProductBean.productPrePriceTotal + "";
            wishlistBeanList.add(wishlistBean);
        }

        // Passes this dialog as the listener, with position -1 and the source "Cart".
        CartUtils.addToWishList(context, wishlistBeanList, this, -1,"Cart");
    }

    @Override
    public void onGetWishlistResponse(Wishlist wishlist,int position) {
        CustomProgressDialog.dismiss(customProgressDialog);
    }

    @Override
    public void onAddToWishlistResponse(boolean isAdded, int position) {
        // The items are removed from the cart only when the wishlist add succeeded, so a failed
        // move leaves the cart unchanged.
        if (isAdded) {
            CartUtils.removeFromCart(activity, cartProductList, cartBean, false);
            removeVipGold();
        }
        CustomProgressDialog.dismiss(customProgressDialog);
    }

    @Override
    public void onRemoveToWishlistResponse(boolean isDeleted, int position) {
        CustomProgressDialog.dismiss(customProgressDialog);
    }

    @Override
    public void onWishlistError(int position) {
        CustomProgressDialog.dismiss(customProgressDialog);
    }
}
