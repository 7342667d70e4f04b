package com.fenvovel.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.adapter.ComboViewAdapter;
import com.fenvovel.adapter.PersonalizeComboAdapter;
import com.fenvovel.adapter.PersonalizeProductAdapter;
import com.fenvovel.adapter.PersonalizeUpSellingAdapter;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.PLP.BadgesInfo;
import com.fenvovel.bean.PersonalizeParentBean;
import com.fenvovel.bean.PersonalizeProductBean;
import com.fenvovel.bean.PersonalizeTrackerBean;
import com.fenvovel.bean.PersonalizeUpSellParentBean;
import com.fenvovel.bean.PersonalizeUpSellResBean;
import com.fenvovel.helpers.SimpleDividerItemDecoration;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.GetWishlistListener;
import com.fenvovel.listener.PersonalizeListener;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.PersonalizeProductsUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This fragment shows a product's details. The onClick(ArrayList) overload receives checkbox
 * changes from the combo list.
 */
public class ProductDetailsFragment extends Fragment implements View.OnClickListener, GetWishlistListener, GetCartListener, PersonalizeComboAdapter.OnCheckBoxClickLisners {

    private ProductInfoBean productInfoBean;
    private Activity activity;
    private boolean isWarrentyAdd;
    private TextView tvTotalPrice, tvThirdPrice;
    private LinearLayout llPersonalisedBlock, llComboBlock, llUpsellingBlock, llBadgesInfoBlock;
    private ComboViewAdapter comboViewAdapter;
    private List<PersonalizeProductBean> comboTotalList;
    private String metaCat="";
    private String productName,productId;
    private AlertDialog exwardialog;


    /**
     * Builds a share intent for this product. Each field is guarded separately, so a missing value
     * drops only that part and the chooser still opens.
     */
    private void shareProduct() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        String subject = null;
        try {
            subject = productInfoBean.socialShareMsg;
        } catch (Exception e) {
            e.printStackTrace();
        }
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            // The share text is the name, the price shown in tvThirdPrice, a newline and the
            // product link. If building it throws, the intent carries no text.
            i.putExtra(Intent.EXTRA_TEXT, productInfoBean.productName + " For ₹" + getProductPrice(tvThirdPrice) + "\n" + productInfoBean.websiteLink);
        } catch (Exception e) {
            Logger.log(e);
        }

        try {
            String url = "";
            try {
                url = productInfoBean.imageUrls[0];
            } catch (Exception e) {
                Logger.log(e);
            }
            VolleySingleton.getInstance(activity).getImageLoader().get(url, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        Bitmap bitmap = response.getBitmap();
                        File photo = new File(activity.getExternalCacheDir() + "/product.jpg");
                        Utils.copy(bitmap, photo);
                        // The authority passed to getUriForFile must match a FileProvider declared
                        // for the app, or the call throws and the share goes out without an image.
                        // The outer catch absorbs that.
                        Uri tempImagePathUri = FileProvider.getUriForFile(activity, "com.shopclues.fileprovider", new File(activity.getExternalCacheDir() + "/product.jpg"));
                        if (tempImagePathUri != null) {
                            i.putExtra(Intent.EXTRA_STREAM, tempImagePathUri);
                        }
                        i.setType("image/jpg");
                        // Lets the receiving app read the content URI of the cached image.
                        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        String str = null;
                        try {
                            String averageRating = productInfoBean.averageRating;
                            float rating = Utils.parseFloat(averageRating);
                            String rating_unicode = Utils.getRatingInUnicode(rating);
                            // Puts the rating text in front of the share text already in the
                            // intent. If anything here fails, the text is kept unchanged.
                            str = rating_unicode + i.getExtras().getString(Intent.EXTRA_TEXT);
                        } catch (Exception e) {
                            str = i.getExtras().getString(Intent.EXTRA_TEXT);
                        }
                        i.putExtra(Intent.EXTRA_TEXT, str);
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                }
            });
        } catch (Exception e) {
            Logger.log(e);
        }
        startActivity(Intent.createChooser(i, "Share via"));
    }


    private void showPromoStripBlock() {
        // The strip is shown only when metaCat is set and appears in the comma-separated
        // "meta_cat_pdp_strip" pref.
        if (Utils.objectValidator(metaCat)) {
            String category = SharedPrefUtils.getString(activity, "meta_cat_pdp_strip", "");
            String[] catArray;
            if (Utils.objectValidator(category)) {
                catArray = category.split(",");
                boolean isCatAllowed = false;
                for (int i = 0; i < catArray.length; i++) {
                    // Entries are trimmed but compared case-sensitively. For example, a pref of
                    // "12, 34" matches a metaCat of "34".
                    if (catArray[i].trim().equals(metaCat)) {
                        isCatAllowed = true;
                        break;
                    }
                }
                if (isCatAllowed) {
                    setStripBlock();
                }
            }
        }

    }

    private void showUpSellingBlock() {
        // Runs only when the PDP personalization flag is set. The request takes an array holding
        // just the current product id.
        if (SharedPrefUtils.getBoolean(activity, "pers_enable_PDP_android", false)) {
            String[] productId = new String[]{this.productId};
            PersonalizeProductsUtils.getInstance().personalizeUpSellingRequest(activity, productId, new PersonalizeListener<PersonalizeUpSellParentBean>() {
                @Override
                public void loadPersonalizeBlock(PersonalizeUpSellParentBean personalizeParentBean) {
                    if (Utils.objectValidator(personalizeParentBean) && Utils.objectValidator(personalizeParentBean.upSellingResBeanList)) {
                        displayUpSellingBlock(personalizeParentBean);
                    }
                }
            });
        }

    }

    private void showPersonalisedBlock() {
        PersonalizeProductsUtils.getInstance().personalizeNetworkRequest(activity, productId, "PDP", new PersonalizeListener<PersonalizeParentBean>() {
            @Override
            public void loadPersonalizeBlock(PersonalizeParentBean personalizeBlock) {
                // The combo flag is read when the response arrives and chooses the combo layout
                // over the plain recommendation list.
                if (SharedPrefUtils.getBoolean(activity, "is_combo_enable", false)) {
                    displayComboPersonalizeBlock(personalizeBlock);

                } else {
                    displayPersonalisedBlock(personalizeBlock);
                }
            }

        });
    }

    private void displayPersonalisedBlock(PersonalizeParentBean personalizeParentBean) {
        if (Utils.objectValidator(personalizeParentBean) && Utils.objectValidator(personalizeParentBean.getPersonalizeProductBeanArrayList())) {
            final View view = activity.getLayoutInflater().inflate(R.layout.layout_pdp_recommendation_oos, null);
            final RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
            TextView tvHeader = view.findViewById(R.id.tv_header);
            tvHeader.setText(personalizeParentBean.getBlockTitle());
            // Each call appends another view and never clears the container, so repeated responses
            // stack blocks.
            llPersonalisedBlock.addView(view);
            llPersonalisedBlock.setVisibility(View.VISIBLE);
            PersonalizeTrackerBean personalizeTrackerBean = getTrakerBean(productId, "ALSO_BOUGHT", "PDP");
            PersonalizeProductAdapter recyclerViewAdapter = new PersonalizeProductAdapter(getActivity(), personalizeParentBean, personalizeTrackerBean);
            CommonUtils.setRecyclerViewLayoutManager(activity, recyclerView, LinearLayoutManager.VERTICAL);
            recyclerView.setAdapter(recyclerViewAdapter);
        }
    }


    private void displayComboPersonalizeBlock(PersonalizeParentBean personalizeParentBean) {
        if (Utils.objectValidator(personalizeParentBean) && Utils.objectValidator(personalizeParentBean.getPersonalizeProductBeanArrayList())) {
            try {
                if (Utils.objectValidator(personalizeParentBean) && Utils.objectValidator(personalizeParentBean.getPersonalizeProductBeanArrayList())) {
                    final View comboView = activity.getLayoutInflater().inflate(R.layout.layout_pdp_combo_block, null);
                    final RecyclerView recyclerView = comboView.findViewById(R.id.recyclerview);
                    TextView tvHeader = comboView.findViewById(R.id.tv_header);
                    TextView tvPrice = comboView.findViewById(R.id.tv_product_price);
                    // Copies whatever tvThirdPrice shows at this moment, so the main price must
                    // already be set when the response arrives.
                    tvPrice.setText(tvThirdPrice.getText());
                    TextView productName = comboView.findViewById(R.id.tv_product_name);
                    // tvTotalPrice is assigned only here. onClick(ArrayList) and the total below
                    // both write to it, so the checkbox callback needs this block to have been
                    // built first.
                    tvTotalPrice = comboView.findViewById(R.id.tv_totalprice);
                    LinearLayout btn_combo = comboView.findViewById(R.id.btn_combo);
                    final ImageView ivProductImage = comboView.findViewById(R.id.img_product_image);
                    tvHeader.setText(activity.getResources().getString(R.string.frequently_bought_together));
                    productName.setText(productInfoBean.productName);
                    String imageurl = "";
                    try {
                        imageurl = productInfoBean.imageUrls[0];
                    } catch (Exception e) {
                        imageurl = "";
                    }

                    VolleySingleton.getInstance(activity).getImageLoader().get(imageurl, new ImageLoader.ImageListener() {
                        @Override
                        public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
                            ivProductImage.setImageBitmap(response.getBitmap());

                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Logger.log(error);
                        }
                    });

                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    llComboBlock.addView(comboView);
                    llComboBlock.setVisibility(View.VISIBLE);
                    PersonalizeTrackerBean personalizeTrackerBean = getTrakerBean(productId, "ALSO_BOUGHT", "PDP");
                    PersonalizeComboAdapter recyclerViewAdapter = new PersonalizeComboAdapter(activity, personalizeParentBean, personalizeTrackerBean);
                    CommonUtils.setRecyclerViewLayoutManager(activity, recyclerView, LinearLayoutManager.VERTICAL);
                    recyclerViewAdapter.registerLisner(this);
                    recyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity));
                    recyclerView.setAdapter(recyclerViewAdapter);

                    RecyclerView recyclerViewCombo = comboView.findViewById(R.id.recycler_view_combo);
                    CommonUtils.setRecyclerViewLayoutManager(activity, recyclerViewCombo, LinearLayoutManager.VERTICAL);

                    ArrayList<PersonalizeProductBean> parentProduct = getParentProduct();
                    // The combo list starts with the current product from getParentProduct, then
                    // adds the first recommended product, so the combo adapter begins with two
                    // items. The same list instance is also handed to the recommendation adapter.
                    parentProduct.add(personalizeParentBean.getPersonalizeProductBeanArrayList().get(0));

                    comboViewAdapter = new ComboViewAdapter(activity, parentProduct);
                    recyclerViewCombo.setAdapter(comboViewAdapter);
                    recyclerViewAdapter.addParentProduct(parentProduct);
                    btn_combo.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Buying the combo clears the warranty choice and takes the combo list
                            // as it stands at the time of the click.
                            isWarrentyAdd = false;
                            comboTotalList = comboViewAdapter.getComboList();
                            actionBuyNow(productInfoBean.productId);
                        }
                    });


                }
                // This shows the starting total for the initial items. Any exception above leaves
                // views that were already added in place.
                tvTotalPrice.setText("Total Price ₹ " + comboViewAdapter.getTotalPrice());
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    private void displayUpSellingBlock(PersonalizeUpSellParentBean personalizeUpSellingParentBean) {
        // Only the first up-sell response entry is used.
        if (Utils.objectValidator(personalizeUpSellingParentBean.upSellingResBeanList.get(0)) && Utils.objectValidator(personalizeUpSellingParentBean.upSellingResBeanList.get(0).personalizeProductBeanList)) {
            try {
                if (Utils.objectValidator(personalizeUpSellingParentBean.upSellingResBeanList) && Utils.objectValidator(personalizeUpSellingParentBean.upSellingResBeanList.get(0))) {
                    final View view = activity.getLayoutInflater().inflate(R.layout.layout_pdp_recommendation_oos, null);
                    final RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
                    TextView tvHeader = view.findViewById(R.id.tv_header);
                    tvHeader.setText(activity.getResources().getString(R.string.also_viewed_block_title));
                    llUpsellingBlock.addView(view);
                    llUpsellingBlock.setVisibility(View.VISIBLE);
                    PersonalizeTrackerBean personalizeTrackerBean = getTrakerBean(productId, "ALSO_VIEWED", "PDP");
                    PersonalizeUpSellResBean upSellResBean = personalizeUpSellingParentBean.upSellingResBeanList.get(0);
                    PersonalizeUpSellingAdapter personalizeUpSellingAdapter = new PersonalizeUpSellingAdapter(activity, upSellResBean, personalizeTrackerBean);
                    CommonUtils.setRecyclerViewLayoutManager(activity, recyclerView, LinearLayoutManager.VERTICAL);
                    recyclerView.setAdapter(personalizeUpSellingAdapter);
                }
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    /**
     * The property becomes the tracker's blockName, e.g. ("123", "ALSO_BOUGHT", "PDP") for the
     * combo and list blocks.
     */
    private PersonalizeTrackerBean getTrakerBean(String productId, String property, String pageName) {
        PersonalizeTrackerBean personalizeTrackerBean = new PersonalizeTrackerBean();
        try {
            personalizeTrackerBean.blockProductId = productId;
            personalizeTrackerBean.pageName = pageName;
            personalizeTrackerBean.blockName = property;
        } catch (Exception e) {
            Logger.log(e);
        }
        return personalizeTrackerBean;
    }


    private void setUpBageInfoBlock() {
        // The badge block is built only when the flag is set and badges exist; otherwise the
        // container is hidden. It is cleared first so that a rebuild does not duplicate badges.
        if (SharedPrefUtils.getBoolean(activity, "show_international_info", false) && Utils.objectValidator(productInfoBean.badgesInfoList)) {
            llBadgesInfoBlock.removeAllViews();
            boolean isBageAdd = false;
            for (int i = 0; i < productInfoBean.badgesInfoList.size(); i++) {
                if (Utils.objectValidator(productInfoBean.badgesInfoList.get(i).text1)) {
                    // This is set before inflation, so a badge whose view fails to build still
                    // makes the container visible.
                    isBageAdd = true;
                    try {
                        BadgesInfo badgesInfo = productInfoBean.badgesInfoList.get(i);
                        final View badgeView = activity.getLayoutInflater().inflate(R.layout.layout_badges_info_block, null);
                        final View relativeLayout = badgeView.findViewById(R.id.rl_badge_block);
                        final ImageView iconImageView = badgeView.findViewById(R.id.iv_badge_icon);
                        final ImageView imgArrow = badgeView.findViewById(R.id.img_badge_arrow);
                        final TextView tvBadgeinfo = badgeView.findViewById(R.id.tv_badge_text);
                        if(Utils.objectValidator(badgesInfo)){
                            int id = getImageResourceId(badgesInfo.imageIdentifier);
                            iconImageView.setImageResource(id);
                        }
                        tvBadgeinfo.setText(productInfoBean.badgesInfoList.get(i).text1);
                        tvBadgeinfo.setMaxLines(1);
                        relativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A maxLines of 1 marks the collapsed state and 999 acts as
                                // unlimited. Each tap flips between the two and swaps the arrow
                                // icon to match.
                                if (tvBadgeinfo.getMaxLines() == 1) {
                                    imgArrow.setImageResource(R.drawable.ic_up_arrow);
                                    tvBadgeinfo.setMaxLines(999);
                                } else {
                                    imgArrow.setImageResource(R.drawable.ic_down_arrow);
                                    tvBadgeinfo.setMaxLines(1);
                                }
                            }
                        });
                        llBadgesInfoBlock.addView(badgeView);
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
            }
            if (isBageAdd) {
                llBadgesInfoBlock.setVisibility(View.VISIBLE);
            }
        } else {
            llBadgesInfoBlock.setVisibility(View.GONE);
        }
    }


    /**
     * Only "I_MOB", in any letter case, maps to the imported icon. Every other value, including
     * null, gets the refurbished icon.
     */
    private int getImageResourceId(String imageText){
        int resourceId=R.drawable.ic_pdp_refurbished;
        if("I_MOB".equalsIgnoreCase(imageText)){
            resourceId=R.drawable.ic_pdp_imported;
        } else if("RFB".equalsIgnoreCase(imageText)){
            // refurbished icon is already the default
        }
        return resourceId;
    }

    /**
     * Builds a new one-item list for the current product. sellingPrice takes listPrice, price
     * takes price, and secondPrice takes thirdPrice. finalPrice is derived from all three.
     * fullImageUrl stays "" when there is no first image.
     */
    private ArrayList<PersonalizeProductBean> getParentProduct() {
        ArrayList<PersonalizeProductBean> productList = new ArrayList<>();
        PersonalizeProductBean personalizeProductBean = new PersonalizeProductBean();
        personalizeProductBean.productId = productInfoBean.productId;
        personalizeProductBean.productName = productInfoBean.productName;
        personalizeProductBean.sellingPrice = String.valueOf(productInfoBean.listPrice);
        personalizeProductBean.price = String.valueOf(productInfoBean.price);
        personalizeProductBean.secondPrice = String.valueOf(productInfoBean.thirdPrice);
        personalizeProductBean.finalPrice = Utils.getFinalPrice(productInfoBean.listPrice, productInfoBean.price, productInfoBean.thirdPrice);
        String fullImageUrl = "";
        try {
            fullImageUrl = productInfoBean.imageUrls[0];
        } catch (Exception e) {
            //ignore
        }
        personalizeProductBean.fullImageUrl = String.valueOf(fullImageUrl);
        productList.add(personalizeProductBean);
        return productList;
    }

    /**
     * Sums each combo item's price as a whole number, e.g. "499" and "1299" give "Total Price
     * 1798". A decimal, empty or null price makes parseInt throw. Returns "" when no combo block
     * exists.
     */
    private String getTotalPrice() {
        if (comboViewAdapter != null) {
            List<PersonalizeProductBean> prodctList = comboViewAdapter.getComboList();
            int totalPrice = 0;
            for (int i = 0; i < prodctList.size(); i++) {
                totalPrice += Integer.parseInt(prodctList.get(i).price);
            }
            return "Total Price " + String.valueOf(totalPrice);
        }
        return "";
    }

    /**
     * This is the combo checkbox callback. It passes the checked items to the combo adapter and
     * refreshes the displayed total.
     */
    @Override
    public void onClick(ArrayList<PersonalizeProductBean> checkedBeanList) {
        comboViewAdapter.addCheckedProduct(checkedBeanList);
        tvTotalPrice.setText("Total Price ₹ " + comboViewAdapter.getTotalPrice());
    }

    /**
     * Each call creates a new 3000 ms timer with 1000 ms ticks. Only an eligible call starts it.
     * When it finishes, it closes the dialog if that is still showing and then adds the current
     * product to the cart.
     */
    private void autoAddtoCart(boolean isEligibile) {
        try {
            final CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 2999 ms left shows as 2.
                    Toast.makeText(activity, "seconds remaining: " + millisUntilFinished / 1000, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinish() {
                    Toast.makeText(activity, "3sec complete", Toast.LENGTH_SHORT).show();
                    if (exwardialog != null && exwardialog.isShowing()) {
                        exwardialog.dismiss();
                    }
                    actionAddToCart(productId);
                }

            };
            if (isEligibile) {
                countDownTimer.start();
            } else {
                countDownTimer.cancel();
            }
        } catch (Exception e) {

        }
    }
}
