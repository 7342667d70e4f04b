/*
 * Shows a product's other sellers in a list, lets the user pick one and add that seller's product
 * to the cart or buy it now, and rechecks seller availability for a six-digit pincode. Arguments
 * read in onCreate feed the header and the adapter built in setData. A tap in the list sets
 * selectedProductId, and the add-to-cart and buy-now clicks require it. Both cart actions go
 * through actionAddToCart, and the cart callback reads the isBuyNow flag to decide whether to open
 * the cart screen. onResume hides the support action bar after a short delay while this fragment
 * is the visible one, and onPause shows it again.
 */
package com.fenvovel.fragments;

import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.adapter.MoreSellersAdapter;
import com.fenvovel.bean.PDP.MoreSellersInfoBean;
import com.fenvovel.bean.VolleyResponse;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.cart.CartProductBean;
import com.fenvovel.listener.CustomItemClickListener;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.VolleyListener;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.ProductDetailUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the click listener for its three buttons, and as the cart listener that
 * CartUtils.addToCart calls back with the result or the error.
 */
public class MoreSellersFragment extends Fragment implements View.OnClickListener, GetCartListener{

    private ImageView ivProductImage;
    private TextView tvProductName, tvPrice;
    private RecyclerView recyclerViewMoreSellers;
    private ImageLoader imageLoader;
    private MoreSellersAdapter moreSellersAdapter;
    private String productImageUrl;
    private String[] productPrices, imageUrls;
    private String productName;
    private Button btnCheckDelivery, btnBuyNow, btnAddToCart;
    private EditText etCheckDelivery;
    private ProgressBar pbCheckDelivery;
    private RelativeLayout rlHeaderTopChild;
    private LinearLayout llHeader;
    private String prodMasterId, productId;
    /**
     * True only from a buy-now tap until the cart callback, or until a failure in which no request
     * is sent; onGetCartResponse reads it to decide between staying here and opening the cart.
     */
    private boolean isBuyNow;
    private MoreSellersInfoBean moreSellersInfoBean;
    /**
     * Product id of the seller row tapped last, or empty when the tapped row ended up unselected;
     * the add-to-cart and buy-now clicks go ahead only when Utils.objectValidator accepts it.
     */
    private String selectedProductId;
    /**
     * Comes from the "amount" argument and is 0 when that key is absent; actionAddToCart sends 1
     * in that case.
     */
    private int productQty;
    /**
     * Variant option keys mapped to values, copied into the selected-options JSON that is sent
     * with the cart item.
     */
    private HashMap<String, String> selecetdVariant;
    private CustomProgressDialog mProgress;

    public MoreSellersFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the header data, the seller list bean, the chosen variant and the quantity that
        // the caller passed in the arguments.
        Bundle bundle=getArguments();
        if(Utils.objectValidator(bundle)) {
            productImageUrl=bundle.getString("product_image_url");
            prodMasterId=bundle.getString("prod_master_id");
            productId=bundle.getString("product_id");
            productName=bundle.getString("product_name");
            productPrices=bundle.getStringArray("product_price");
            moreSellersInfoBean=bundle.getParcelable("more_sellers_bean");
            selecetdVariant = (HashMap<String, String>) bundle.getSerializable("variant_hashmap");
            productQty=bundle.getInt("amount");
        }

        // Reset any previous seller selection
        if(moreSellersInfoBean != null && moreSellersInfoBean.listSellerInfo != null) {
            for (MoreSellersInfoBean.Products seller : moreSellersInfoBean.listSellerInfo) {
                // -1 marks a row as not selected; onItemClick treats any other value as the chosen
                // seller.
                seller.selectedSeller=-1;
            }
        }

        // setHasOptionsMenu(true) makes the fragment receive the options-menu callbacks further
        // down.
        imageLoader= VolleySingleton.getInstance(getActivity()).getImageLoader();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setViews must run before setData, because setData writes into the views that setViews
        // looks up.
        View mView=inflater.inflate(R.layout.layout_more_sellers,container,false);
        setViews(mView);
        setData();
        return mView;
    }

    private void setViews(View mView){
        ivProductImage=(ImageView)mView.findViewById(R.id.iv_product_image);
        tvProductName=(TextView)mView.findViewById(R.id.tv_product_name);
        tvPrice=(TextView)mView.findViewById(R.id.tv_price);
        recyclerViewMoreSellers=(RecyclerView)mView.findViewById(R.id.recyclerview_more_sellers);
        btnCheckDelivery=(Button)mView.findViewById(R.id.btn_check_delivery);
        etCheckDelivery=(EditText)mView.findViewById(R.id.et_check_delivery);
        pbCheckDelivery=(ProgressBar)mView.findViewById(R.id.pb_check_delivery);
        rlHeaderTopChild=(RelativeLayout)mView.findViewById(R.id.rl_header_topchild);
        llHeader=(LinearLayout)mView.findViewById(R.id.ll_header_main);
        btnAddToCart=(Button)mView.findViewById(R.id.btn_add_to_cart);
        btnBuyNow=(Button)mView.findViewById(R.id.btn_buynow);
        mView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // The exception is caught so that a tap after the fragment has detached, when
                    // getActivity() can be null, does not crash.
                    getActivity().getSupportFragmentManager().popBackStack();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    private void setData(){
        if(Utils.objectValidator(productImageUrl)) {
            imageLoader.get(productImageUrl, ImageLoader.getImageListener(ivProductImage, R.drawable.loading_icon, R.drawable.loading_icon));
        }
        tvProductName.setText(productName);
        // The first three price strings are parsed to ints and passed with tvPrice for all three
        // price views, so the one view shows the result; the next line clears any strikethrough
        // that setPrice may have put on it.
        Utils.setPrice(getActivity(), Utils.parseInt(productPrices[0]), Utils.parseInt(productPrices[1]), Utils.parseInt(productPrices[2]), tvPrice, tvPrice, tvPrice);
        tvPrice.setPaintFlags(tvPrice.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));

        // The adapter gets the list object held by moreSellersInfoBean, so a position from a click
        // indexes the same rows.
        moreSellersAdapter=new MoreSellersAdapter(getActivity(), moreSellersInfoBean.listSellerInfo);
        recyclerViewMoreSellers.setAdapter(moreSellersAdapter);
        recyclerViewMoreSellers.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreSellersAdapter.setCustomOnClickListener(new CustomItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MoreSellersInfoBean.Products products=moreSellersInfoBean.listSellerInfo.get(position);
                // A row whose selectedSeller is not -1 becomes the chosen product, and any other
                // row clears the choice to empty; notifyDataSetChanged then redraws every row.
                if(products.selectedSeller!=-1) {
                    selectedProductId = products.productId;
                }else{
                    selectedProductId="";
                }
                moreSellersAdapter.notifyDataSetChanged();
            }
        });

        // Prefills the pincode saved by an earlier check. setSelection(length-1) puts the cursor
        // before the last character, for example at index 5 for a six-character pincode.
        String pincode=SharedPrefUtils.getString(getActivity(), Constants.pincodeForZone,"");
        if(Utils.objectValidator(pincode)){
            etCheckDelivery.setText(pincode);
            etCheckDelivery.setSelection(pincode.length()-1);
            btnCheckDelivery.setBackgroundResource(R.drawable.bg_pdp_btn_blue);
        }

        btnCheckDelivery.setOnClickListener(this);
        btnAddToCart.setOnClickListener(this);
        btnBuyNow.setOnClickListener(this);

        etCheckDelivery.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    btnCheckDelivery.setBackgroundResource(R.drawable.bg_pdp_btn_blue);
                }
                // Returning false lets the EditText still handle the touch itself (focus and
                // keyboard) after the button is turned blue.
                return false;
            }
        });
    }


    private void actionAddToCart(String product_id) {
        if (!Utils.checkInternetConnection(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
            // Clearing the flag here means a later plain add-to-cart is not handled as buy-now.
            isBuyNow = false;
        } else {
            try {
                int qty = productQty;
                JSONObject selectedOptions=new JSONObject();
                if(Utils.objectValidator(selecetdVariant)) {
                    // Copies each variant entry into the JSON; if one put fails, only that entry
                    // is left out.
                    Iterator<Map.Entry<String, String>> it = selecetdVariant.entrySet().iterator();
                    while (it.hasNext()) {
                        String key = "", value = "";
                        Map.Entry<String, String> entry = it.next();
                        key = entry.getKey();
                        value = entry.getValue();
                        try {
                            selectedOptions.put(key, value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                CartProductBean bean=new CartProductBean();
                bean.product_id=product_id;
                // A quantity of 0 becomes 1, so the cart never receives 0.
                bean.quantity=qty==0?1:qty;
                bean.selectedOptionsId=selectedOptions;

                // The progress dialog is stored in mProgress so that onGetCartResponse or
                // onGetCartError can dismiss it.
                mProgress = CustomProgressDialog.show(getActivity(), "", "");
                CartUtils.addToCart(getActivity(), MoreSellersFragment.this, bean, null, true, -1, false, 0, "","");
            } catch (Exception e){
                e.printStackTrace();
                isBuyNow = false;
            }
        }
    }


    public void onClick(View v) {
        if(v.getId()==R.id.btn_add_to_cart){
            if(Utils.objectValidator(selectedProductId)) {
                actionAddToCart(selectedProductId);
            }else{
                Toast.makeText(getActivity(),"Please select a seller first",Toast.LENGTH_SHORT).show();
            }
        } else if(v.getId()==R.id.btn_buynow){
            if(Utils.objectValidator(selectedProductId)) {
                actionBuyNow(selectedProductId);
            }else{
                Toast.makeText(getActivity(),"Please select a seller first",Toast.LENGTH_SHORT).show();
            }
        } else if(v.getId()==R.id.btn_check_delivery){
            try {
                String pincode=etCheckDelivery.getText().toString().trim();
                // An empty input and a length other than 6 each get their own toast. Only the
                // length is checked, so "56001" is rejected and any six characters pass.
                if(pincode.equals("")){
                    Toast.makeText(getActivity(), "Please enter the pincode", Toast.LENGTH_SHORT).show();
                }else if(pincode.length()!=6){
                    Toast.makeText(getActivity(),getString(R.string.pin_code_must_be_6_digit),Toast.LENGTH_SHORT).show();
                } else {
                    SharedPreferences sharedPreferences = SharedPrefUtils.getPref(getActivity());
                    SharedPreferences.Editor editor = sharedPreferences.edit();

                    // The pincode is written to the editor before the zone lookup and committed
                    // with apply afterwards; setData uses it to prefill the field next time.
                    editor.putString(Constants.pincodeForZone,pincode);

                    // The button stays hidden behind the spinner until the callback of
                    // checkDeliveryForPincode restores it, or until the catch below restores it.
                    btnCheckDelivery.setVisibility(View.GONE);
                    pbCheckDelivery.setVisibility(View.VISIBLE);

                    Utils.getUserZoneFromPincode(getActivity(), pincode, false, null);
                    editor.apply();
                    checkDeliveryForPincode(pincode);
                }
            }catch (Exception e){
                e.printStackTrace();
                // On any exception the button comes back, so the user can retry.
                btnCheckDelivery.setVisibility(View.VISIBLE);
                pbCheckDelivery.setVisibility(View.GONE);
            }
        }
    }


    private void checkDeliveryForPincode(String pincode){

        // A one-element array lets the anonymous listener store the result. It shadows the field
        // of the same name, so the field is set explicitly on success and onItemClick indexes the
        // same list as the adapter.
        final MoreSellersInfoBean[] moreSellersInfoBean = new MoreSellersInfoBean[1];
        // Without a master id no request is made, and the button is restored at once.
        if(Utils.objectValidator(prodMasterId)) {
            ProductDetailUtils.getInstance(getActivity()).getMoreSellersInfo(prodMasterId, pincode, new VolleyListener() {
                @Override
                public void onResponse(VolleyResponse response) {
                    moreSellersInfoBean[0] = (MoreSellersInfoBean) response;
                    if (Utils.objectValidator(moreSellersInfoBean[0])) {
                        MoreSellersFragment.this.moreSellersInfoBean = moreSellersInfoBean[0];
                        moreSellersAdapter.setList(moreSellersInfoBean[0].listSellerInfo);
                        moreSellersAdapter.notifyDataSetChanged();
                    }
                    // The button returns whether or not the response held a bean; if it held none,
                    // the old list stays.
                    pbCheckDelivery.setVisibility(View.GONE);
                    btnCheckDelivery.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(VolleyError error) {
                    // On a network error the current seller list and the current selection are
                    // kept.
                    pbCheckDelivery.setVisibility(View.GONE);
                    btnCheckDelivery.setVisibility(View.VISIBLE);
                }
            });
        } else {
            pbCheckDelivery.setVisibility(View.GONE);
            btnCheckDelivery.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The flag is set before the cart request is started, and actionAddToCart clears it again if
     * no request is sent.
     */
    private void actionBuyNow(String productId){
        isBuyNow = true;
        actionAddToCart(productId);
    }

    @Override
    public void onGetCartResponse(CartBean cartBean,int position,boolean isFromWishlist,boolean isItemOutStock) {
        // The dialog is dismissed before the flag is checked, so it closes for plain add-to-cart
        // too.
        CustomProgressDialog.dismiss(mProgress);
        if(isBuyNow){
            // The flag is cleared before navigating, so the next cart response is not handled as
            // buy-now.
            isBuyNow=false;
            if (!isItemOutStock) {
                // The action bar is shown before the cart fragment is added, because this fragment
                // keeps it hidden.
                CartFragment mCartFragment = new CartFragment();
                try {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
                ((ShopcluesBaseActivity) getActivity()).addFragment(mCartFragment, "cart");
            }
        }

    }

    public void hideActionBar(){
        // After 20 ms, hides the action bar only if this fragment is then the visible one; the
        // NullPointerException catch covers a detached activity or a missing action bar.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    if (Utils.getCurrentVisibleFragment(getActivity()) instanceof MoreSellersFragment) {
                        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                    }
                }catch (NullPointerException e){
                    e.printStackTrace();
                }

            }
        },20);
    }

    @Override
    public void onGetCartError(int position) {
        CustomProgressDialog.dismiss(mProgress);
        // A failed request ends any pending buy-now, so the next response is not handled as one.
        isBuyNow = false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs 150 ms later and hides the bar only if this fragment is still the visible
        // one, so a screen opened in the meantime keeps its bar.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    if (Utils.getCurrentVisibleFragment(getActivity()) instanceof MoreSellersFragment) {
                        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                    }
                }catch (NullPointerException e){
                    e.printStackTrace();
                }

            }
        }, 150);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Restores the action bar whenever this fragment pauses, for example when the cart screen
        // is opened over it.
        try{
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }
}
