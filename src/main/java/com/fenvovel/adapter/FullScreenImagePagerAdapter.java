/*
 * Pages through full-screen media where each entry is either an image URL or, when it does not
 * start with "http", a YouTube video code. A video entry is shown as a thumbnail that opens
 * VideoViewActivity. The constructor builds pageIDsArray with a padded copy at each end,
 * instantiateItem inflates and adds one page for a position in that array, and destroyItem removes
 * the page again.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.activities.VideoViewActivity;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class FullScreenImagePagerAdapter extends PagerAdapter {

	/**
	 * Length of pageIDsArray, or 0 when no images were given, in which case pageIDsArray stays
	 * null.
	 */
	private int count = 0;
	private Activity activity;
	private ImageLoader imageLoader;
	private String[] imageArray;
	private String[] pageIDsArray;

	public FullScreenImagePagerAdapter(Activity act, String[] imagesArray) {
		activity = act;
		imageArray = imagesArray;

		imageLoader = VolleySingleton.getInstance(activity).getImageLoader();
		int imageCount = (imageArray == null) ? 0 : imageArray.length;
		if (imageCount > 0) {

			// Pad both ends (last image first, first image last) for wrap-around paging
			count = imageCount + 2;
			// For images A, B and C the array becomes C, A, B, C, A, so count is 5.
			pageIDsArray = new String[count];

			for (int i = 0; i < imageCount; i++) {
				pageIDsArray[i + 1] = imageArray[i];
			}

			pageIDsArray[0] = imageArray[imageCount - 1];
			pageIDsArray[count - 1] = imageArray[0];

		}
	}

	@Override
	public int getCount() {

		// A single image reports one page, so the padded copies are never reached. Index 0 still
		// holds that image, because both padding slots copy it.
		if (imageArray != null && imageArray.length == 1)
			return 1;
		return count;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		return view == object;
	}

	@Override
	public Object instantiateItem(View collection, int position) {

		View view = null ;
		view = activity.getLayoutInflater().inflate(
				R.layout.item_full_screen_activity, null);

		final ImageView imageZoom = (ImageView) view
				.findViewById(R.id.article_image_zoom);
		
		RelativeLayout videoLayout = (RelativeLayout)view.findViewById(R.id.rl_videolayout) ;
		ImageView youtubeImage = (ImageView) view.findViewById(R.id.im_youtube);
		// Each call inflates a new page with no recycling, and positions index pageIDsArray
		// including its padded ends.
		if (Utils.objectValidator(pageIDsArray[position])){
			imageLoader.get(pageIDsArray[position], ImageLoader.getImageListener(
					imageZoom, R.drawable.loading_icon,
					R.drawable.loading_icon));
		}

		// Entries that are not URLs are YouTube video codes
		if(Utils.objectValidator(pageIDsArray[position]) && !pageIDsArray[position].startsWith("http"))
		{
			// The video layout replaces the zoom image, and the thumbnail URL is built from the
			// video code.
			videoLayout.setVisibility(View.VISIBLE);
			imageZoom.setVisibility(View.GONE);
			final String ytCode = pageIDsArray[position];
			String imageUrl = "https://img.youtube.com/vi/"+ytCode+"/0.jpg";
			imageLoader.get(imageUrl, ImageLoader.getImageListener(
					youtubeImage, R.drawable.loading_icon,
					R.drawable.loading_icon));

			youtubeImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						Map<String, String> trackOmnitureDataMap = new HashMap<>();
						trackOmnitureDataMap.put("appattribution", "PDP|Click|VideoImageGallery|Fullscreen");

					}
					catch (Exception ex) {
						ex.printStackTrace();
					}
					Intent intent = new Intent(activity, VideoViewActivity.class);

					// The video code reaches VideoViewActivity through the "yt_code" extra.
					intent.putExtra("yt_code", ytCode);
					activity.startActivity(intent);
				}
			});
		}
		else
		{
			videoLayout.setVisibility(View.GONE);
			imageZoom.setVisibility(View.VISIBLE);
		}

		((ViewPager) collection).addView(view);

		return view;

	}

	@Override
	public void destroyItem(View collection, int position, Object view) {
		((ViewPager) collection).removeView((View) view);

	}

	@Override
	public Parcelable saveState() {

		// Returning null means the adapter saves no state.
		return null;
	}

}
