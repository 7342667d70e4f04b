package com.fenvovel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.bean.ImageBean;
import com.fenvovel.bean.cart.CartProductBean;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Logger;

import java.util.List;

/**
 * The Class MoveToWishlistAdapter.
 *
 */
public class MoveToWishlistAdapter extends RecyclerView.Adapter<MoveToWishlistAdapter.ItemViewHolder> {

	private static final String TAG = "MoveToWishlistAdapter";

	private Context mContext;
	private List<CartProductBean> mProductBeanList;
	private ImageLoader imageLoader;
	OnItemClickListener onItemClickListener;

	/**
	 * Instantiates a new move to wishlist adapter.
	 * 
	 * @param context
	 *            the context
	 * @param cartProductList
	 *            the cart product list
	 */
	public MoveToWishlistAdapter(Context context,
                                 List<CartProductBean> cartProductList) {
		// The list is held by reference, not copied.
		this.mProductBeanList = cartProductList;
		this.mContext = context;
		// The image loader comes from the shared Volley singleton.
		imageLoader = VolleySingleton.getInstance(context).getImageLoader();
	}

	/**
	 * Sets the list.
	 * 
	 * @param productList
	 *            the new list
	 */
	public void setList(List<CartProductBean> productList) {
		// This does not notify the adapter, so the caller must refresh the view after replacing
		// the list.
		this.mProductBeanList = productList;
	}

	@Override
	public MoveToWishlistAdapter.ItemViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.dialog_movetowishlist_row, parent, false);
		return new ItemViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(MoveToWishlistAdapter.ItemViewHolder holder,
			int position) {
		// A null list yields no rows through getItemCount, so this is only reached with a non-null
		// list.
		CartProductBean product = mProductBeanList.get(position);

		if (product.iconImageList != null && product != null) {
			try {
				if (product.iconImageList != null
						&& product.iconImageList.size() > 0) {
					// Only the first icon image of the product is loaded.
					ImageBean imgBean = product.iconImageList.get(0);
					if (imgBean != null) {
						// The loading icon is used both as the placeholder and as the error image.
						imageLoader.get(imgBean.iconImagePath,
								ImageLoader.getImageListener(
										holder.itemImage,
										R.drawable.loading_icon,
										R.drawable.loading_icon));
					}
				}
			} catch (Exception e) {
				// A failure here is only logged. The name and variant are still bound below.
				Logger.log(e);
			}
		}

		holder.itemName.setText(product.name);
		holder.tvVariantInfo.setText(product.selectedOptions);

	}

	/**
	 * Sets the on item click listener.
	 * 
	 * @param mOnItemClickListener
	 *            the new on item click listener
	 */
	public void setOnItemClickListener(
			final OnItemClickListener mOnItemClickListener) {
		this.onItemClickListener = mOnItemClickListener;
	}

	@Override
	public int getItemCount() {
		// A null list is treated as empty.
		return mProductBeanList == null ? 0 : mProductBeanList.size();
	}

	/**
	 * The Class ItemViewHolder.
	 */
	public class ItemViewHolder extends RecyclerView.ViewHolder {

		/** The item image. */
		protected ImageView itemImage;

		/** The item name. */
		protected TextView itemName;

		protected TextView tvVariantInfo;

		/**
		 * Instantiates a new item view holder.
		 * 
		 * @param itemView
		 *            the item view
		 */
		public ItemViewHolder(View itemView) {
			super(itemView);

			itemImage = (ImageView) itemView.findViewById(R.id.img_item_image);
			itemName = (TextView) itemView.findViewById(R.id.txt_item_name);
			tvVariantInfo = (TextView) itemView
					.findViewById(R.id.txt_item_variant);
		}
	}

	/**
	 * The listener interface for actions on the listed cart items.
	 */
	public interface OnItemClickListener {

		/**
		 * Move to wishlist.
		 * 
		 * @param productBeanList
		 *            the product bean list
		 */
		public void moveToWishlist(List<CartProductBean> productBeanList);

		/**
		 * Removes the item.
		 * 
		 * @param productBeanList
		 *            the product bean list
		 */
		public void removeItem(List<CartProductBean> productBeanList);

	}
}
