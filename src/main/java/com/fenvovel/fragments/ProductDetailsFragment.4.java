package com.fenvovel.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.adapter.CircularPagerAdapter;
import com.fenvovel.adapter.PersonalizeComboAdapter;
import com.fenvovel.bean.PDP.AppliedCBbean;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.VolleyResponse;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.cart.CartProductBean;
import com.fenvovel.listener.AppliedCBInf;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.GetWishlistListener;
import com.fenvovel.myaccount.fragments.ReferNEarnFragment;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.ProductDetailUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;
import java.util.ArrayList;
import java.util.Hashtable;

public class ProductDetailsFragment extends Fragment
		implements View.OnClickListener, GetWishlistListener, GetCartListener , PersonalizeComboAdapter.OnCheckBoxClickLisners {

	public static String PAGE_NAME = "pdp";
	private String productId;
	private boolean isProductNotFound = false;
	private boolean isProductOutOfStock = false;

	private View viewLLButton, viewLLInsideScrollView;

	private ProductInfoBean productInfoBean;

	private RelativeLayout viewRlProductImageBlock;
	private View viewLLProductInfo, viewRlPriceBlock;
	private TextView tvProductName, tvFeatureProductId, tvFirstPrice, tvSecondPrice, tvThirdPrice, tvOfferPercentage;
	private LinearLayout llViewPagerIndicator;

	private ViewPager viewPagerImageScroll;

	private Activity activity;
	private String productName;

	private TextView tvEasyReturnsInfoNormal;
	private ImageView ivEasyReturnInfoNormal;
	private TextView tvEasyReturnsInfoDefault;
	private CircularPagerAdapter pagerAdapter;
	private View llCluesBucks;
	private View rlUpgradeVipGold;
	private TextView tvCbReferAndEarn, tvApplicableCB, tvVipGold;
	private View cvReferAndEarn;
	private CheckBox cbCheckBoxCluesBucks;
	private Switch switchVipGold;
	private ImageView ivApplicableCB;
	private View ivCbArrow;
	private View ivCbInfo;
	private String productPrice;
	private int finalDiscount;
	private AppliedCBbean cBbean;
	private String sourcePageName;
	private CustomProgressDialog mProgress;
	private String metaCat = "";
	private String leafCat = "";

	private void setProductDetails(View v) {
		viewLLProductInfo.setVisibility(View.VISIBLE);
		tvFeatureProductId.setText("  Product id: " + productInfoBean.productId);
		tvFeatureProductId.setVisibility(View.GONE);
		tvProductName.setText(productInfoBean.productName);
		tvProductName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Tapping toggles between the full name and two lines ending in an ellipsis.
				// 999999 acts as no line limit.
				if (tvProductName.getEllipsize() == TextUtils.TruncateAt.END) {
					tvProductName.setMaxLines(999999);
					tvProductName.setEllipsize(null);
				} else {
					tvProductName.setMaxLines(2);
					tvProductName.setEllipsize(TextUtils.TruncateAt.END);
				}

			}
		});

		Utils.setPrice(activity, productInfoBean.listPrice, productInfoBean.price, productInfoBean.thirdPrice, tvFirstPrice, tvSecondPrice, tvThirdPrice);

		// The price block is shown based on productId, not on whether any price is present.
		if (Utils.objectValidator(productInfoBean.productId)) {
			viewRlPriceBlock.setVisibility(View.VISIBLE);
		} else {
			viewRlPriceBlock.setVisibility(View.GONE);
		}

		float[] rateAndDiscount = Utils.discount(productInfoBean.listPrice, productInfoBean.price, productInfoBean.thirdPrice);
		if (Utils.objectValidator(rateAndDiscount)) {
			int discount = (int) rateAndDiscount[1];
			// Only a positive discount updates the label. Otherwise the text is left as it was.
			if (discount > 0) {
				tvOfferPercentage.setText(String.valueOf(discount).concat("% OFF"));
			}
		}

		// Quantity selection starts at the product's minimum order quantity, not at 1.
		productInfoBean.selectedQty = productInfoBean.minQty;
		showGetFriendsLikedBlock(1);
		setUpVariantBlock1();
		setUpUserOfferData();
		if (Utils.objectValidator(productInfoBean) && Utils.objectValidator(productInfoBean.productId)) {
			loadKeyFeatureData();
		}
		// The pin code and seller blocks load only when some stock exists, even if it is below
		// minQty.
		if (productInfoBean.availableQty > 0) {
			loadPinCodeBlock();
		}
		if (productInfoBean.availableQty > 0) {
			getSellerData(v);
		}
		loadRatingAndReview(v);
		// This must run before the enableBuyNow branch below, because that branch reads
		// isProductOutOfStock.
		setProductOutOfStock();

		if (productInfoBean.enableBuyNow) {
			viewLLButton.setVisibility(View.VISIBLE);
		} else {
			viewLLButton.setVisibility(View.GONE);
			// When Buy Now is off, only an out-of-stock product without the discontinued label
			// gets the out-of-stock view. Every other case is handled as not found.
			if (isProductOutOfStock && !productInfoBean.showDiscontinuedLabel) {
				handleOutOfStock();
			} else {
				isProductNotFound = true;
				handleProductNotFound();
			}
		}
		saveProductInfoInDb();

		if (!productInfoBean.isReturnable) {
			tvEasyReturnsInfoNormal.setText(activity.getString(R.string.no_returns));
			ivEasyReturnInfoNormal.setVisibility(View.VISIBLE);
		} else {
			tvEasyReturnsInfoNormal.setText(activity.getString(R.string.easy_returns));
			ivEasyReturnInfoNormal.setVisibility(View.VISIBLE);

		}


		tvEasyReturnsInfoNormal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showReturnInfoPopUp();
			}
		});

		tvEasyReturnsInfoDefault.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showReturnInfoPopUp();
			}
		});

		if (productInfoBean.isReplacementPolicyProduct == 1 && Utils.objectValidator(productInfoBean.replacementPolicyProductText)) {
			v.findViewById(R.id.cv_free_replacement).setVisibility(View.VISIBLE);
			TextView tvFreeReplacement = v.findViewById(R.id.tv_free_replacement);
			tvFreeReplacement.setText(Html.fromHtml(productInfoBean.replacementPolicyProductText));
		}

		// Status 1, 3 or x (any case) forces the not-found view even after the branch above. A
		// null status does not match.
		if (isCounterFeedProduct()) {
			isProductNotFound = true;
			handleProductNotFound();
		}
		// showShippingText must not be null, since equals is called on it directly.
		if(productInfoBean.showShippingText.equals("1"))
		{
			v.findViewById(R.id.free_shipping_text).setVisibility(View.VISIBLE);
			TextView shipping_text = v.findViewById(R.id.shipping_text);
			shipping_text.setText(Html.fromHtml("<br>"+productInfoBean.shippingText));

		}
		else
		{
			v.findViewById(R.id.free_shipping_text).setVisibility(View.GONE);
		}
	}

	private boolean isCounterFeedProduct() {
		return "1".equalsIgnoreCase(productInfoBean.status) || "3".equalsIgnoreCase(productInfoBean.status) || "x".equalsIgnoreCase(productInfoBean.status);
	}


	private void showReferAndEarnBlock() {
		if (SharedPrefUtils.getBoolean(activity, "is_referral_enable", false)) {
			cvReferAndEarn.setVisibility(View.GONE);
			String referAndEarnText = "Earn upto " + activity.getResources().getString(R.string.rupee_symbol) + SharedPrefUtils.getInt(activity, "referral_inviter_amount", 50) + " " + CommonUtils.getReferralText(activity);
			tvCbReferAndEarn.setText(referAndEarnText);
		} else {
			cvReferAndEarn.setVisibility(View.GONE);
		}
	}

	private void setCluesBucksStrip() {

		Hashtable<String, Object> data = new Hashtable<>();
		data.put("myapp.PriceCut", "0");
		if (SharedPrefUtils.getBoolean(activity, "login_status_new", false)) {
			productPrice = tvThirdPrice.getText().toString().trim();
			// No request is made unless the third price text starts with the rupee symbol and has
			// at least one more character. In that case the strip's visibility is left unchanged.
			if (Utils.objectValidator(tvThirdPrice.getText().toString().trim()) && productPrice.length() > 1 && productPrice.startsWith(activity.getResources().getString(R.string.rupee_symbol))) {
				final int productPriceInt;
				// Strip the leading rupee symbol before sending the price on
				productPriceInt = Utils.parseInt(productPrice = productPrice.substring(1));

				ProductDetailUtils.getInstance(activity).getAppliedCB(productPrice, new AppliedCBInf() {
					@Override
					public void getAppliedCBData(VolleyResponse response) {
						llCluesBucks.setVisibility(View.VISIBLE);
						cBbean = (AppliedCBbean) response;
						if (cBbean.totalApplicable > 0) {
							Hashtable<String, Object> myapp = new Hashtable<>();
							myapp.put("myapp.PriceCut", "1");
							String productPriceAfterUpdate = getProductPrice(tvThirdPrice);
							if (Utils.objectValidator(productPriceAfterUpdate)) {
								int productPriceUpdated = Integer.parseInt(productPriceAfterUpdate);
								// This can go negative when the applicable amount exceeds the
								// price. The checkbox listener only saves auto-apply when
								// finalDiscount >= 0.
								finalDiscount = productPriceUpdated - cBbean.totalApplicable;
							} else {
								finalDiscount = productPriceInt - cBbean.totalApplicable;
							}
							if (Utils.objectValidator(productPriceAfterUpdate)) {
								Utils.parseInt(productPriceAfterUpdate);
							}
							ivApplicableCB.setImageResource(R.drawable.ic_cb_bal);
							// The VIP Gold segment is checked first, so a user in both segments
							// gets the Gold styling and no upgrade switch.
							if (CartUtils.isVipGoldSegment(getActivity())) {
								llCluesBucks.setBackgroundResource(R.drawable.bg_upgrade_to_vip_gold);
								ivApplicableCB.setImageResource(R.drawable.vip_gold);
							} else if (CartUtils.isLcSegment(getActivity())) {
								llCluesBucks.setBackgroundResource(R.drawable.bg_cb_bal);
								ivApplicableCB.setImageResource(R.drawable.vip_club);
								if (SharedPrefUtils.getBoolean(getActivity(), "vip_gold_enabled", false)) {
									rlUpgradeVipGold.setVisibility(View.VISIBLE);
									tvVipGold.setText(Html.fromHtml(cBbean.defaultMsgGold) );
									switchVipGold.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											String item_id = SharedPrefUtils.getString(getActivity(), "vip_gold_pid", "");
											CartProductBean cartProductBean = new CartProductBean();
											cartProductBean.product_id = item_id;
											cartProductBean.quantity = 1;
											CartBean cartBean = new CartBean();
											cartBean.cartProductList = new ArrayList<>();
											cartBean.cartProductList.add(cartProductBean);
											// Both paths build the same one-item cart of the VIP
											// Gold product, quantity 1. Checking adds it and turns
											// auto-apply on; unchecking removes it.
											if(switchVipGold.isChecked()){

												SharedPrefUtils.setBoolean(getActivity(), "auto_apply_cb", true);
												SharedPrefUtils.setBoolean(getActivity(), "vip_gold_added_to_cart", true);
												mProgress = CustomProgressDialog.show(activity, "", "");
												CartUtils.addToCart(activity, new GetCartListener() {
													@Override
													public void onGetCartResponse(CartBean cartBean, int cartCount, boolean openCart, boolean setProduct) {
														CustomProgressDialog.dismiss(mProgress);
														Toast.makeText(getActivity(), "VIP Gold Subscription Added To Cart", Toast.LENGTH_SHORT).show();
													}

													@Override
													public void onGetCartError(int cartCount) {
														CustomProgressDialog.dismiss(mProgress);
													}
												}, cartProductBean, cartBean, false, -1, false, 0, PAGE_NAME, "Product View");
											}else{
												SharedPrefUtils.setBoolean(getActivity(), "vip_gold_added_to_cart", false);
												CartUtils.removeFromCart(activity, cartBean.cartProductList, cartBean, false);
											}

										}
									});
								}
							}


							tvApplicableCB.setText(Html.fromHtml(cBbean.defaultMsg));

						} else {


							llCluesBucks.setBackgroundResource(R.drawable.bg_cb_bal);
							int percent = cBbean.percent;
							int maxCap = cBbean.maxCap;
							// A percent or cap of 0 from the server falls back to 10% and 100.
							int finalPercent = (percent == 0) ? 10 : percent;
							int finalMaxCap = (maxCap == 0) ? 100 : maxCap;

							int finalCb;
							String productPriceAfterUpdate = getProductPrice(tvThirdPrice);
							if (Utils.objectValidator(productPriceAfterUpdate)) {
								int productPriceUpdated = Integer.parseInt(productPriceAfterUpdate);
								// Integer division truncates, and the result is capped. A price of
								// 1500 at 10% gives 150, capped to 100. A price of 999 gives 99.
								finalCb = Math.min((productPriceUpdated * finalPercent) / 100, finalMaxCap);
							} else {
								finalCb = Math.min((productPriceInt * finalPercent) / 100, finalMaxCap);
							}

							String my_available_cb = "Earn V-Mart Credit to get <b><font color='#16a6b1'>" + getString(R.string.rupee_symbol) + finalCb + "</b> Discount</font>";
							tvApplicableCB.setText(Html.fromHtml(my_available_cb));

							cbCheckBoxCluesBucks.setVisibility(View.GONE);
							ivCbArrow.setVisibility(View.VISIBLE);

							ivCbArrow.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									((ShopcluesBaseActivity) getActivity()).addFragment(new ReferNEarnFragment(), "refer_n_earn", true);
								}
							});
						}
					}

					@Override
					public void onError() {
						llCluesBucks.setVisibility(View.GONE);
					}
				});


			}
		} else {
			llCluesBucks.setVisibility(View.GONE);
		}


		ivCbInfo.setOnClickListener(ProductDetailsFragment.this);
		tvApplicableCB.setOnClickListener(ProductDetailsFragment.this);
		// The saved choice is restored before the listener is attached. This setChecked therefore
		// does not write the preference back.
		if (SharedPrefUtils.getBoolean(getActivity(), "auto_apply_cb", false)) {
			cbCheckBoxCluesBucks.setChecked(true);
		}
		cbCheckBoxCluesBucks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {



				// Unchecking, or a negative finalDiscount, always stores false. finalDiscount is 0
				// until the callback sets it, so checking before any response stores true.
				if (isChecked && finalDiscount >= 0) {
					SharedPrefUtils.setBoolean(getActivity(), "auto_apply_cb", true);
				} else {
					SharedPrefUtils.setBoolean(getActivity(), "auto_apply_cb", false);
				}
				Hashtable<String, Object> myapp = new Hashtable<>();
				myapp.put("myapp.PriceCut", isChecked ? 1 : 2);
			}
		});
	}

	private void saveProductInfoInDb() {
		try {
			metaCat = "";
			leafCat = "";
			if (Utils.objectValidator(productInfoBean.metaCategory)) {
				metaCat = productInfoBean.metaCategory;
			}
			if (Utils.objectValidator(productInfoBean.leafCategoryId)) {
				leafCat = productInfoBean.leafCategoryId;
			}

			String inStock = "1";
			// A product counts as in stock only when availableQty is at least minQty. The same
			// rule drives setProductOutOfStock.
			if (productInfoBean.availableQty < productInfoBean.minQty) {
				inStock = "0";
			}
			// An empty imageUrls array throws here. The catch below then skips the save and the
			// refresh of the recently viewed list, and only logs the error.
			Constants.executionQuery.insertReport(productInfoBean.productName, productInfoBean.productId,
					productInfoBean.listPrice + "", productInfoBean.price + "",
					productInfoBean.thirdPrice + "", productInfoBean.imageUrls[0],
					productInfoBean.averageRating, Utils.objectValidator(productInfoBean.productOptions)
							? "1" : "0", metaCat, leafCat, sourcePageName,
					Utils.objectValidator(String.valueOf(productInfoBean.productBadge))
							? String.valueOf(productInfoBean.productBadge) : "0", inStock);
			Logger.d("UpsellingFire", "calledfire");
			// The in-memory recently viewed list is reloaded after every insert so it includes
			// this product.
			Constants.recentlly_viewed_Products = Constants.executionQuery.selectReport();
			Logger.d("Leaf:PID", leafCat + " : " + productId);
		} catch (Exception e) {
			Logger.log(e);
		}
	}

	private void setProductOutOfStock() {
		if (productInfoBean.availableQty < productInfoBean.minQty) {
			isProductOutOfStock = true;
			// Out-of-stock products drop the scroll content padding.
			viewLLInsideScrollView.setPadding(0, 0, 0, 0);
		} else {
			isProductOutOfStock = false;
		}
	}

	private void setCustomerAlsoViewing() {
		try {
			// The check runs 1500 ms later on the thread's looper. It shows the text only for
			// in-stock products when the stored text is not empty.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					String currentlyViewingString = SharedPrefUtils.getString(activity, "currently_viewing_text", "");

							if (Utils.objectValidator(productInfoBean.productId) && productInfoBean.availableQty >= productInfoBean.minQty) {
								if (Utils.objectValidator(currentlyViewingString)) {
									showCustomerAlsoViewing(productInfoBean.productId, currentlyViewingString);
								}
							}
				}
			}, 1500);
		} catch (Exception e) {
			Logger.log(e);
		}
	}

	private void circularViewPagerData() {
		if (Utils.objectValidator(productInfoBean.imageUrls) && Utils.objectValidator(productInfoBean.productId)) {
			viewRlProductImageBlock.setVisibility(View.VISIBLE);
			pagerAdapter = new CircularPagerAdapter(activity, productInfoBean.imageUrls, productInfoBean.isWholesaleProduct, productInfoBean.productId, productInfoBean.exclusiveInfo);
			viewPagerImageScroll.setAdapter(pagerAdapter);
			// Item 0 is an edge page, so the first real image sits at item 1. The indicator math
			// below assumes this offset.
			viewPagerImageScroll.setCurrentItem(1, false);

			// Indicators and the countdown timer start only when there is more than one image.
			if (productInfoBean.imageUrls.length <= 1) {
				llViewPagerIndicator.setVisibility(View.GONE);
			} else {
				llViewPagerIndicator.setVisibility(View.VISIBLE);
				setInitialImageIndicator();
				viewPagerImageScroll.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
						outOfStockImageBlock();
					}

					@Override
					public void onPageSelected(int position) {
						setImageIndicatorOnScroll(position);
					}

					@Override
					public void onPageScrollStateChanged(int state) {

						setCircularImageViewOnScroll(state);
					}
				});
				startCountDownTimer();
			}


		}
	}

	private void setInitialImageIndicator() {
		try {
			// Indicators are rebuilt only when there are fewer dots than images. An existing full
			// set is kept as it is.
			if (llViewPagerIndicator.getChildCount() == 0 || llViewPagerIndicator.getChildCount() < productInfoBean.imageUrls.length) {
				llViewPagerIndicator.removeAllViews();
				LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				int currentPage = viewPagerImageScroll.getCurrentItem();
				for (int i = 0; i < productInfoBean.imageUrls.length; i++) {
					if (Utils.objectValidator(productInfoBean.imageUrls[i]) && !productInfoBean.imageUrls[i].startsWith("http")) {
						View viewSelected = inflater.inflate(R.layout.video_view_pager, llViewPagerIndicator, false);
						llViewPagerIndicator.addView(viewSelected, i);
					} else if (i == (currentPage - 1) % productInfoBean.imageUrls.length) {
						View viewSelected = inflater.inflate(R.layout.selected_view_pager_indicator, llViewPagerIndicator, false);
						llViewPagerIndicator.addView(viewSelected, i);
					} else {
						View viewSelected = inflater.inflate(R.layout.unselected_view_pager_indicator, llViewPagerIndicator, false);
						llViewPagerIndicator.addView(viewSelected, i);
					}
				}
			}
		} catch (Exception e) {
			Logger.log(e);
		}
	}

	/**
	 * Once scrolling settles on an edge page, jumps to the matching real page so the pager loops.
	 */
	private void setCircularImageViewOnScroll(int state) {

		try {
			int currentItem = viewPagerImageScroll.getCurrentItem();

			if (state == ViewPager.SCROLL_STATE_IDLE) {
				// Despite the name, childCount is the last adapter index. With a count of 5, index
				// 4 jumps to 1 and index 0 jumps to 3. Both edge items mirror a real page, so the
				// loop is seamless only if it jumps without animation.
				int childCount = viewPagerImageScroll.getAdapter().getCount() - 1;
				if (currentItem == childCount) {
					viewPagerImageScroll.setCurrentItem(1, false);
				} else if (currentItem == 0) {
					viewPagerImageScroll.setCurrentItem(childCount - 1, false);
				}
			}
		} catch (Exception e) {
			Logger.log(e);
		}
	}


}
