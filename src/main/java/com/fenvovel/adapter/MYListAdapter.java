/*
 * Backs several kinds of list rows from one adapter, with the integer "priority" passed to a
 * constructor choosing both the row layout and how each row is bound. Each constructor fills one
 * data source: plain labels with optional icons, labels shown as-is, brand records, or cart
 * products together with the cart JSON. getCount reads whichever source is set, getView inflates a
 * layout once per row and caches its child views in a ViewHolder stored as the view tag, then
 * binds data for the current position. Cart product rows combine the product bean, the cart's
 * coupon data, shared preferences and a shared neighbourhood map, and their neighbourhood label
 * routes clicks to this adapter's onClick, which opens a dialog.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.bean.FactoryCategoryBean;
import com.fenvovel.bean.ProductBean;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MYListAdapter extends BaseAdapter implements View.OnClickListener {
	private boolean isPaymentOptionCOD;

	private Activity activity = null;
	private ArrayList<String> arrays = null;
	private ArrayList<ProductBean> product_arrays = null;
	private ArrayList<String> quentity = null;
	private ArrayList<FactoryCategoryBean> brand = null;
	private ArrayList<String> product_keys;
	/**
	 * Selects layout and binding in getView. It must match the constructor used: 1 and 6 read both
	 * the labels and image_id, 2, 3, 4 and 7 read the labels, 8 reads the second constructor's
	 * list, 9 the brand list, and 5 the products and cart.
	 */
	private int priority = 0;
	private String user_id = "";
	private String ttl = "";
	private String token = "";
	private String tandc_one, tandc_two;
	private Fragment fragment = null;

	private LayoutInflater inflater = null;

	ImageLoader imageLoader;

	/**
	 * Drawable resource ids read at the same index as the label list; used only by priorities 1
	 * and 6, so it needs at least as many entries as there are labels.
	 */
	private int[] image_id = null;
	/**
	 * Cart JSON read by priority 5 rows: "coupons" is keyed by coupon code, and "products" is
	 * keyed by each bean's cart id and holds prices and coupon flags.
	 */
	private JSONObject temp_cart = null;

	public MYListAdapter(Activity activity, ArrayList<String> text,
			int[] images, int site) {
		this.activity = activity;
		this.arrays = text;
		this.image_id = images;
		this.priority = site;
		imageLoader = VolleySingleton.getInstance(activity).getImageLoader();
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public MYListAdapter(Activity activity, ArrayList<String> text, int site) {
		this.activity = activity;
		this.quentity = text;

		this.priority = site;
		imageLoader = VolleySingleton.getInstance(activity).getImageLoader();
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public MYListAdapter(int site, Activity context,
			ArrayList<FactoryCategoryBean> array) {
		this.activity = context;
		this.brand = array;
		this.priority = site;
		imageLoader = VolleySingleton.getInstance(activity).getImageLoader();
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Priority 5 rows: the products, and the cart whose "coupons" and "products" (keyed by cart
	 * id) give each row its coupon state.
	 */
	public MYListAdapter(Activity activity, ArrayList<ProductBean> products,
			JSONObject cart, int site) {
		this.activity = activity;
		this.product_arrays = products;
		this.temp_cart = cart;
		this.priority = site;
		imageLoader = VolleySingleton.getInstance(activity).getImageLoader();
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Returns the size of the first list that is set, checked in the order labels, products,
	 * brands, then the second constructor's list; at least one of them must be non-null.
	 */
	@Override
	public int getCount() {
		if (arrays != null) {
			return arrays.size();
		} else if (product_arrays != null) {
			return product_arrays.size();
		} else if (brand != null) {
			return brand.size();
		} 
		else {
			return quentity.size();
		}
	}

	/**
	 * Reads only the product list, so it returns a product only when the product constructor was
	 * used; getView calls it for priority 5 alone.
	 */
	@Override
	public ProductBean getItem(int position) {
		return product_arrays.get(position);
	}

	/**
	 * Every row reports id 0, so row ids cannot tell items apart.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Builds a row for any priority. A new row is inflated and its views cached in the tag; a
	 * recycled row only has its holder read back, so the binding below must reset any state an
	 * earlier position left on it.
	 */
	@Override
	public View getView(final int position, View signleRow, ViewGroup parent) {

		ViewHolder holder = null;
		if (signleRow == null) {

			// Priorities 1, 2, 3 and 6 have no branch here and share the home row layout inflated
			// at the end; 7 and 8 share the sort layout.
			if (priority == 4) {
				signleRow = inflater.inflate(R.layout.payment_option_list, null);
				holder = new ViewHolder();
				holder.text = (TextView) signleRow
						.findViewById(R.id.PaymentListItem);
				// The inflated background is kept so a reused row can restore it.
				holder.textBackground = holder.text.getBackground();
				signleRow.setTag(holder);

			} else if (priority == 5) {
				signleRow = inflater
						.inflate(R.layout.products_purchased_list, null);
				holder = new ViewHolder();
				holder.image_on_left = (ImageView) signleRow
						.findViewById(R.id.item_image);
				holder.image_on_right = (ImageView) signleRow
						.findViewById(R.id.CancelButton);
				holder.text = (TextView) signleRow
						.findViewById(R.id.ProductName);
				holder.quantity = (TextView) signleRow
						.findViewById(R.id.ProductQuantity);
				holder.cost = (TextView) signleRow.findViewById(R.id.SumTotal);
				holder.DecreaseQuantity = (ImageView) signleRow
						.findViewById(R.id.DecreaseQuantity);
				holder.InreaseQuantity = (ImageView) signleRow
						.findViewById(R.id.InreaseQuantity);
				holder.coupon_code = (TextView) signleRow
						.findViewById(R.id.coupon_code);
				holder.variants = (TextView) signleRow
						.findViewById(R.id.variants);
				holder.cod = (TextView) signleRow.findViewById(R.id.cod);
				holder.applyButton = (TextView) signleRow
						.findViewById(R.id.applyButton);
				holder.SumTotal_lay = (RelativeLayout) signleRow
						.findViewById(R.id.SumTotal_lay);
				holder.copyCouponCode = (TextView) signleRow
						.findViewById(R.id.copy_coupon_code);

				holder.finalsubtotal = (TextView) signleRow
						.findViewById(R.id.finalsubtotal);
				holder.couponTandC = (TextView) signleRow
						.findViewById(R.id.coupon_tandc);
				holder.couponRemove = (TextView) signleRow
						.findViewById(R.id.coupon_cod_remove);
				holder.couponTandCMSG = (TextView) signleRow
						.findViewById(R.id.coupon_tandc_msg);
				holder.priceText = (TextView) signleRow
						.findViewById(R.id.price);

				holder.warning = (TextView) signleRow
						.findViewById(R.id.warning_text);

				/*Merchants Neighbourhood*/
                holder.imgview_merchantNeighbourhoodProduct = (ImageView) signleRow.findViewById(R.id.imgview_merchantNeighbourhoodProduct);
                holder.tv_merchantNeighbourhoodProduct =(TextView) signleRow.findViewById(R.id.tv_merchantNeighbourhoodProduct);

				// Shrinks the coupon, price and total texts to 12sp on screens below density 2.0,
				// for example a density of 1.5; the change is made once at inflation and persists
				// on reuse.
				try {
					float density = activity.getResources()
							.getDisplayMetrics().density;
					if (density < 2.0f) {
						((TextView) (signleRow
								.findViewById(R.id.copy_coupon_code)))
										.setTextSize(TypedValue.COMPLEX_UNIT_SP,12.0f);
						holder.applyButton.setTextSize(
								TypedValue.COMPLEX_UNIT_SP, 12.0f);
						holder.coupon_code.setTextSize(
								TypedValue.COMPLEX_UNIT_SP, 12.0f);
						holder.cost.setTextSize(TypedValue.COMPLEX_UNIT_SP,
								12.0f);
						holder.finalsubtotal.setTextSize(
								TypedValue.COMPLEX_UNIT_SP, 12.0f);
						holder.priceText.setTextSize(
								TypedValue.COMPLEX_UNIT_SP, 12.0f);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The background is kept as a constant state so each later restore can create a
				// fresh drawable rather than reattach the same instance.
				Drawable rowBg = signleRow.getBackground();
				holder.rowBackground = rowBg == null ? null : rowBg.getConstantState();
				signleRow.setTag(holder);
			} else if (priority == 7) {
				signleRow = inflater.inflate(R.layout.row_list_on_sort, null);
				holder = new ViewHolder();

				holder.image_on_left = (ImageView) signleRow
						.findViewById(R.id.leftimage);
				holder.text = (TextView) signleRow.findViewById(R.id.text);
				holder.image_on_right = (ImageView) signleRow
						.findViewById(R.id.rightimage);
				signleRow.setTag(holder);

			} else if (priority == 8) {
				signleRow = inflater.inflate(R.layout.row_list_on_sort, null);
				holder = new ViewHolder();

				holder.image_on_left = (ImageView) signleRow
						.findViewById(R.id.leftimage);
				holder.text = (TextView) signleRow.findViewById(R.id.text);
				holder.image_on_right = (ImageView) signleRow
						.findViewById(R.id.rightimage);

				signleRow.setTag(holder);
			}else if(priority == 9){
				signleRow = inflater.inflate(R.layout.row_list_factory_brand, null);
				holder = new ViewHolder();

				holder.image_on_left = (ImageView) signleRow
						.findViewById(R.id.leftimage);
				holder.text = (TextView) signleRow.findViewById(R.id.text);
				holder.image_on_right = (ImageView) signleRow
						.findViewById(R.id.rightimage);

				holder.description=(TextView)signleRow.findViewById(R.id.description);
				signleRow.setTag(holder);

			}


			else
			{
				signleRow = inflater.inflate(R.layout.row_list_on_home, null);
				holder = new ViewHolder();

				holder.image_on_left = (ImageView) signleRow
						.findViewById(R.id.leftimage);
				holder.text = (TextView) signleRow.findViewById(R.id.text);
				holder.image_on_right = (ImageView) signleRow
						.findViewById(R.id.rightimage);
				signleRow.setTag(holder);
			}

		} else {
			holder = (ViewHolder) signleRow.getTag();
		}
		// Any exception while binding is printed and the partly bound row is still returned.
		try 
		{
			if (priority == 1) {

				holder.image_on_left.setImageResource(image_id[position]);
				holder.text.setText(arrays.get(position));

				holder.image_on_right.setImageResource(R.drawable.arrow);

			} else if (priority == 2) {

				holder.text.setText(arrays.get(position));
				// Indents the label by 20 dp converted to pixels and hides the left icon, leaving
				// only text and a gray arrow.
				holder.text.setPadding(
						Utils.getDipsFromPixel(activity, 20), 5, 0, 5);

				holder.image_on_right.setImageResource(R.drawable.ic_category_rightarrow_gray);
				holder.image_on_left.setVisibility(ImageView.GONE);
			} 
			else if (priority == 3) {
				holder.text.setPadding(0, 10, 0, 10);
				holder.text.setTextColor(Color.parseColor("#1a1c1e"));
				holder.text.setText(arrays.get(position));

				holder.image_on_right.setImageResource(R.drawable.arrow);
				holder.image_on_right.setPadding(0, 0, 5, 0);
			} 
			else if (priority == 4) 
			{
				holder.text.setText(arrays.get(position));
				// Only the fifth entry, index 4, gets the selected strip; every other row gets
				// back the background saved at inflation, so a recycled row does not keep the
				// highlight.
				if (position == 4) {
					holder.text
							.setBackgroundResource(R.drawable.credit_card_strip_selected);
				} else {
					holder.text.setBackgroundDrawable(holder.textBackground);
				}
			}

			else if (priority == 5) 
			{

				// Shows every control again first, because a recycled row may have been bound to a
				// not-serviceable product that hid them.
				holder.warning.setVisibility(View.GONE);
				holder.applyButton.setVisibility(View.VISIBLE);
				holder.image_on_right.setVisibility(View.VISIBLE);
				holder.couponTandC.setVisibility(View.VISIBLE);
				holder.coupon_code.setVisibility(View.VISIBLE);
				holder.copyCouponCode.setVisibility(View.VISIBLE);
				signleRow.findViewById(R.id.QuntityPlusMinus).setVisibility(View.VISIBLE);
				// Stays 0 when the bean's amount cannot be parsed, and that 0 is what the quantity
				// text shows.
				int qtyValue = 0;
				ProductBean tempBean = getItem(position);
				try {
					qtyValue = Utils.parseInt(tempBean.getAmount());
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					// A coupon code counts as present only when its trimmed value is neither empty
					// nor the text "null", ignoring case.
					if (!tempBean.getCoupon_code().trim().equalsIgnoreCase("") && !tempBean.getCoupon_code().trim().equalsIgnoreCase("null")
							) {

						holder.coupon_code.setText(tempBean.getCoupon_code().trim());
						holder.applyButton
								.setBackgroundResource(R.drawable.apply_coupon_border_box);
						holder.SumTotal_lay.setVisibility(View.VISIBLE);
						holder.applyButton.setVisibility(View.VISIBLE);
						holder.copyCouponCode.setVisibility(View.VISIBLE);
						holder.copyCouponCode.setText(" COUPON ");
						try {
							String discount = "";
							// When the cart has no "coupons" entry, the coupon is shown as not
							// applied.
							if (temp_cart.has("coupons")
									&& temp_cart.getJSONObject("coupons").has(tempBean.getCoupon_code().trim())) {
									// An applied coupon strikes through the row total and colors
									// it black.
									holder.cost.setPaintFlags(holder.cost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
									holder.cost.setTextColor(Color.parseColor("#000000"));
									if(temp_cart.getJSONObject("products").getJSONObject(tempBean.getCart_id()).has("discount")){
										// A discount is taken only when the cart product has a
										// nonzero "discount" and its base price differs from its
										// display price; it is the bean's price minus the display
										// price, e.g. price 500 and display price 450 give 50.
										if (temp_cart.getJSONObject("products").getJSONObject(tempBean.getCart_id()).getInt("discount") != 0 
												&& temp_cart.getJSONObject("products").getJSONObject(tempBean.getCart_id()).getInt("base_price") 
												!= temp_cart.getJSONObject("products").getJSONObject(tempBean.getCart_id()).getInt("display_price")) {

											int discount1 = Utils.parseInt(tempBean.getPrice())
													- temp_cart.getJSONObject("products").getJSONObject(tempBean.getCart_id()).getInt("display_price");


											discount = "" + discount1;
										}
									}


									holder.copyCouponCode.setText("\u2713 Applied");
									holder.copyCouponCode.setTextColor(activity
											.getResources().getColor(R.color.white));
									holder.copyCouponCode
											.setBackgroundColor(activity
													.getResources().getColor(
															R.color.GREEN));
									holder.couponRemove
											.setVisibility(View.VISIBLE);
									holder.applyButton.setVisibility(View.GONE);
									// The final subtotal is price times amount minus discount
									// times amount; for price 500, display price 450 and amount 2
									// it shows Rs.900. With no discount the subtotal is blank.
									if (!discount.equalsIgnoreCase(""))
										holder.finalsubtotal.setText("Rs."
												+ (Utils.parseInt(tempBean
														.getPrice()) * Utils
														.parseInt(tempBean
																.getAmount()) - Utils
														.parseInt(discount)
														* Utils.parseInt(tempBean.getAmount())));
									else
										holder.finalsubtotal.setText("");

								} else {

									// Coupon present but not in the cart's "coupons": shows the
									// apply button with green COUPON styling, removes the
									// strike-through and restores the reddish total color.
									holder.coupon_code.setText(tempBean.getCoupon_code().trim());
									holder.copyCouponCode.setText("COUPON");
									holder.copyCouponCode.setTextColor(activity
											.getResources()
											.getColor(R.color.GREEN));
									holder.copyCouponCode
											.setBackgroundResource(R.drawable.shape_green);
									holder.applyButton.setText(activity
											.getResources().getString(
													R.string.Apply_Coupon));
									holder.finalsubtotal.setText("");
									holder.cost.setPaintFlags(0);
									holder.cost.setTextColor(Color.parseColor("#B03E16"));
									holder.applyButton
											.setVisibility(View.VISIBLE);
									holder.couponRemove
											.setVisibility(View.GONE);

								}
						} catch (Exception e) {
							// A missing cart entry or key lands here, leaving the coupon views as
							// set before the failure.
							e.printStackTrace();
						}

					} else {
						// No coupon: hides the coupon area, apply button and remove link, and
						// clears the strike-through so a reused row does not keep it.
						holder.coupon_code.setText("");
						holder.applyButton.setBackgroundDrawable(null);

						holder.SumTotal_lay.setVisibility(View.GONE);
						holder.applyButton.setVisibility(View.GONE);
						holder.copyCouponCode.setText("");
						holder.copyCouponCode.setVisibility(View.GONE);
						holder.couponRemove.setVisibility(View.GONE);
						holder.finalsubtotal.setText("");
						holder.cost.setPaintFlags(0);
						holder.cost.setTextColor(Color.parseColor("#B03E16"));
					}
				} catch (Exception e1) {
					try {
						e1.printStackTrace();


					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				try {
					// Only the exact value "N" shows the cash-on-delivery notice; any other value
					// hides it.
					if (tempBean.getIs_cod().equals("N")) {
						holder.cod.setVisibility(View.VISIBLE);
						holder.cod.setText("COD is not available on this item");
					} else {
						holder.cod.setVisibility(View.GONE);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}


				// Joins each option as name, two spaces and value, separated by commas, then drops
				// the final comma; options Size M and Color Red give "Size  M,Color  Red", in the
				// map's iteration order.
				Map<String, String> mhm = tempBean.getProduct_optionsName();
				Set set = mhm.keySet();
				Iterator it = set.iterator();
				String options_value = "";
				while (it.hasNext()) {
					String key = (String) it.next();

					options_value += key + "  " + mhm.get(key) + ",";
				}
				if (!options_value.equalsIgnoreCase("")) {

					holder.variants.setVisibility(TextView.VISIBLE);
					options_value = options_value.substring( 0, options_value.lastIndexOf(","));
					holder.variants.setText(options_value);

				} else {
					holder.variants.setVisibility(TextView.GONE);
				}

				/*Merchant Neighbourhood*/
				holder.tv_merchantNeighbourhoodProduct.setOnClickListener(this);
				String ProductName="";

				// When the neighbourhood setting is off, ProductName stays empty, so the product
				// name text is cleared.
				if(SharedPrefUtils.getBoolean(activity, "configShowMapNeighborhood", false))// for merchant neighbourhood
				{
					// Marketplace neighbourhood products show the runner icon and the distance in
					// the name; others depend on the shared neighbourhood map.
					if(tempBean.getValid_neighbourhood_marketplace()!=null && tempBean.getValid_neighbourhood_marketplace().equals("1"))// marketplce products neighourhood
					{
						holder.imgview_merchantNeighbourhoodProduct.setVisibility(View.VISIBLE);
						holder.imgview_merchantNeighbourhoodProduct.setImageResource(R.drawable.runnung_man_icn_orrange);
						holder.tv_merchantNeighbourhoodProduct.setVisibility(View.GONE);

						// Rounds the distance to two decimals, e.g. 3.14159 becomes 314 after
						// scaling and 3.14 after dividing.
						double answer=Math.round(tempBean.getNeighbourhood_distance()*100) / 100.0;
						String distance=String.valueOf(answer);
						ProductName=tempBean.getProduct()+"("+distance+" km)";

					}
					else//if site products neighourhood
					{
						holder.imgview_merchantNeighbourhoodProduct.setVisibility(View.GONE);
						// The map links product ids to a flag; the label and distance are shown
						// only when the product's id is present and mapped to true, and an empty
						// or null map shows the plain name.
						if(Constants.hashmap_neighbourhoodCartData !=null && Constants.hashmap_neighbourhoodCartData.size()>0)
						{
							if(Constants.hashmap_neighbourhoodCartData.containsKey(tempBean.getProduct_id()))
							{
								if(Constants.hashmap_neighbourhoodCartData.get(tempBean.getProduct_id()))
								{
									holder.tv_merchantNeighbourhoodProduct.setVisibility(View.VISIBLE);
									double answer=Math.round(tempBean.getNeighbourhood_distance()*100) / 100.0;
									String distance=String.valueOf(answer);
									ProductName=tempBean.getProduct()+"("+distance+" km)";

								}
								else
								{
									holder.tv_merchantNeighbourhoodProduct.setVisibility(View.GONE);
									ProductName=tempBean.getProduct();

								}
							}
							else
							{
								holder.tv_merchantNeighbourhoodProduct.setVisibility(View.GONE);
								ProductName=tempBean.getProduct();
							}

						}
						else
						{
							holder.tv_merchantNeighbourhoodProduct.setVisibility(View.GONE);
							ProductName=tempBean.getProduct();
						}

					}
				}
				else
				{
					ProductName="";

				}
				/* end of  Merchant Neighbourhood*/
				holder.text.setText(ProductName);

				holder.quantity.setText("" + qtyValue);

				// Row total is the bean's price parsed as a float times the parsed amount, e.g.
				// "499.5" and 2 give 999.0, then passed through the shared price formatter.
				holder.cost.setText("Rs."
						+ Utils.priceFormatter("" + (Float.parseFloat(tempBean.getPrice()) * Utils.parseInt(tempBean.getAmount()))));


				// With a single product in the list, the remove button is hidden for that row.
				if (product_arrays.size() == 1) {
					holder.image_on_right.setVisibility(View.GONE);


				}



				String url = tempBean.getImage_url().toString().trim();
				tempBean.getCoupon_on_cod().equalsIgnoreCase("Y");
				// The same loading icon serves as both the placeholder and the error image while
				// the product picture is fetched.
				imageLoader.get(url, ImageLoader.getImageListener(holder.image_on_left, R.drawable.loading_icon,
						R.drawable.loading_icon));
					/** if is_servicable == 0 then VIEW is gray **/
					if (tempBean.getIs_servicable().equals("0"))
					{
				// A product whose serviceable flag is "0" is grayed out: its listeners are
				// cleared, coupon and quantity controls and prices hidden, and the warning shown
				// in their place.
				signleRow.setBackgroundColor(activity
						.getResources().getColor(R.color.bg_light));					

				holder.InreaseQuantity.setOnClickListener(null);
				holder.DecreaseQuantity.setOnClickListener(null);
				holder.image_on_right.setOnClickListener(null);
				holder.applyButton.setOnClickListener(null);
				holder.couponTandC.setOnClickListener(null);

				holder.applyButton.setVisibility(View.GONE);
				holder.image_on_right.setVisibility(View.GONE);
				holder.couponTandC.setVisibility(View.GONE);
				holder.coupon_code.setVisibility(View.GONE);
				holder.copyCouponCode.setVisibility(View.GONE);	

				signleRow.findViewById(R.id.QuntityPlusMinus).setVisibility(
						View.GONE);

				holder.warning.setVisibility(View.VISIBLE);

				holder.priceText.setVisibility(View.GONE);
				holder.cost.setVisibility(View.GONE);
				holder.finalsubtotal.setVisibility(View.GONE);
				holder.text.setPadding(0, 5, 0, 0);

				holder.warning
				.setText("This product is not serviceable at your pin-code, Not included in total.");

			}else
			{
				// Clears the padding, gray background and hidden price views a recycled
				// not-serviceable row may carry.
				holder.text.setPadding(0, 0, 0, 0);
				// Restores the background saved at inflation, or none if the layout had none.
				signleRow.setBackgroundDrawable(holder.rowBackground == null ? null
						: holder.rowBackground.newDrawable());
				holder.priceText.setVisibility(View.VISIBLE);
				holder.cost.setVisibility(View.VISIBLE);
				holder.finalsubtotal.setVisibility(View.VISIBLE);
			}

			// The coupon terms message is hidden on every bind of a cart row.
			holder.couponTandCMSG.setVisibility(View.GONE);

		}
			else if (priority == 6) {

				// Same data as priority 1 but with a 15 dp left indent on the label.
				holder.image_on_left.setImageResource(image_id[position]);
				holder.text.setText(arrays.get(position));
				holder.text.setPadding(
						Utils.getDipsFromPixel(activity, 15), 0, 0, 0);
				holder.image_on_right.setImageResource(R.drawable.arrow);
			} else if (priority == 7) {

				String text = arrays.get(position);
				holder.text.setText(text);

				// The icon is picked by matching the label, ignoring case; "New Arrival" and
				// "What's New" share one icon, and any other label gets the default.
				if (text.equalsIgnoreCase("Price Low to High")) {
					holder.image_on_left
					.setBackgroundResource(R.drawable.icon_sort_plh);

				} else if (text.equalsIgnoreCase("Price High to Low")) {
					holder.image_on_left
					.setBackgroundResource(R.drawable.icon_sort_phl);

				} else if (text.equalsIgnoreCase("Popularity")) {
					holder.image_on_left
					.setBackgroundResource(R.drawable.icon_sort_popular);

				} else if (text.equalsIgnoreCase("Discount")) {

					holder.image_on_left
					.setBackgroundResource(R.drawable.icon_sort_discount);
				} else if (text.equalsIgnoreCase("New Arrival")) {

					holder.image_on_left
					.setBackgroundResource(R.drawable.icon_sort_newarrival);
				} else if (text.equalsIgnoreCase("What's New")) {
					holder.image_on_left
					.setBackgroundResource(R.drawable.icon_sort_newarrival);
				}

				else {
					holder.image_on_left
					.setBackgroundResource(R.drawable.cat_default_black);

				}
			} else if (priority == 8) {

				// Shows the second constructor's string as it stands; the icons in the sort layout
				// are left untouched.
				holder.text.setText(""
						+ quentity.get(position));

			}
			else if (priority == 9) {

				// Only an image value starting with "http" is loaded; otherwise the icon is made
				// invisible, keeping its space so names stay aligned.
				if(brand.get(position).getImage().startsWith("http"))
				{
					holder.image_on_left.setVisibility(View.VISIBLE);

					imageLoader.get(brand.get(position).getImage(), ImageLoader.getImageListener(holder.image_on_left,R.drawable.loading_icon, R.drawable.loading_icon));
				}
				else
				{
					holder.image_on_left.setVisibility(View.INVISIBLE);
				}

				holder.text.setText(""+brand.get(position).getName());

				// The description line is shown only when the text is not empty and is hidden
				// otherwise, so a reused row does not keep an old description.
				if(!brand.get(position).getDescription().equals("")) {
					holder.description.setVisibility(View.VISIBLE);
					holder.description.setText(brand.get(position).getDescription());
				}
				else {
					holder.description.setVisibility(View.GONE);
				}
			}
		} 
		catch (Exception e) {
			e.printStackTrace();

		}

		return signleRow;
	}
	/**
	 * Replaces the brand list and redraws; getCount uses it only when neither the label list nor
	 * the product list is set.
	 */
	public void getList(ArrayList<FactoryCategoryBean> favBean) {
		this.brand = favBean;
		notifyDataSetChanged();
	}
	/**
	 * Caches the child views of one inflated row, plus the backgrounds saved at inflation; which
	 * fields are filled depends on the priority's layout, and the rest stay null.
	 */
	private class ViewHolder {
		TextView text;
		TextView quantity;
		TextView cost;
		TextView variants;
		ImageView image_on_left;
		ImageView image_on_right;
		ImageView InreaseQuantity;
		ImageView DecreaseQuantity;
		TextView coupon_code;
		TextView applyButton;
		TextView copyCouponCode;
		TextView finalsubtotal;
		TextView couponTandC;
		TextView cod;
		TextView warning;
		TextView couponTandCMSG;
		TextView priceText;
		RelativeLayout SumTotal_lay;
		TextView couponRemove;
		TextView description;
		Drawable textBackground;
		Drawable.ConstantState rowBackground;

		/*Merchant Neighbourhood*/
        ImageView imgview_merchantNeighbourhoodProduct;
        TextView tv_merchantNeighbourhoodProduct;

	}

	/**
	 * Builds coupon terms from the cart product under the given key, joined with <br> separators.
	 * With coupon_on_cod "N" and coupon_once_per_user "Y" it returns the deal line, the not-on-COD
	 * line and the once-per-user line; if the product cannot be found it returns an empty string.
	 */
	private String getCouponTnC(String p_key) {
		String tandc = "";

		try {
			JSONObject tempObj = temp_cart.getJSONObject("products").getJSONObject(p_key);

			try {
				try {
					if (tempObj.getString("coupon_on_cod").equalsIgnoreCase("Y")) 
					{
						tandc_one = "";
					} 
					else 
					{
						tandc_one = "*Coupon NOT applicable on COD";
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				if (tempObj.getString("coupon_once_per_user").equalsIgnoreCase("N")) 
				{
					tandc_two = "";
				} 
				else 
				{
					// The once-per-user line gets a leading <br> only when a COD line precedes it,
					// so the text never holds two breaks in a row.
					if(tandc_one.equalsIgnoreCase("")){
						tandc_two = "*Coupon applicable once per user";
					}else{
						tandc_two = "<br>*Coupon applicable once per user";
					}

				}

			} catch (JSONException e) {

				e.printStackTrace();
			}
			tandc = "*Use coupon code to get the deal price<br>"+ tandc_one + tandc_two;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return tandc;
	}
	/**
	 * Handles clicks from the neighbourhood label set in getView; any other view is ignored.
	 */
	@Override
	public void onClick(View v) 
	{
		switch (v.getId())
		{
		case R.id.tv_merchantNeighbourhoodProduct:
			// The message embeds the neighbourhood promotion text read from shared preferences,
			// which is empty when unset.
			String message="Since you have changed address "+SharedPrefUtils.getString(activity, "configNeighourhoodPromotionText", "")+" not applicable";

			// The dialog cannot be dismissed by back or outside touches, only by its OK button,
			// which cancels it.
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage(message).setCancelable(false)
			.setNegativeButton("OK", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
			break;

		default:
			break;
		}
	}

}
