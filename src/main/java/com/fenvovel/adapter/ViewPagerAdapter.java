/*
 * Sets up wrap-around image paging. Real images sit at indices 1..n of pageIDsArray, index 0
 * repeats the last image, and index n+1 repeats the first. getCount reports 1 for a single image,
 * so no padded pages appear, and otherwise the padded count. destroyItem removes the page's view
 * from the ViewPager.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.network.VolleySingleton;

import org.json.JSONObject;

public class ViewPagerAdapter extends PagerAdapter {

	private Activity activity;
	private String[] imageArray;
	private ImageLoader imageLoader;
	private JSONObject productBean_jsonObject;
	private int count = 0;
    private String[] pageIDsArray;
    String is_wholesale_product = "";


	public ViewPagerAdapter(Activity activity, String[] img,
			JSONObject productBean_jsonObject) {
		this.activity = activity;
		this.imageArray = img;
		imageLoader=VolleySingleton.getInstance(activity).getImageLoader();
        this.productBean_jsonObject = productBean_jsonObject;

        // pad both ends with the opposite image for wrap-around paging
        count = imageArray.length == 0 ? 0 : imageArray.length + 2;
        // With three images A, B, C, count is 5 and the array becomes [C, A, B, C, A]; with no
        // images count is 0 and nothing is filled.
        pageIDsArray = new String[count];
        for (int i = 0; i < imageArray.length; i++) {
            pageIDsArray[i + 1] = imageArray[i];
        }
        if (imageArray.length > 0) {
            pageIDsArray[0] = imageArray[imageArray.length - 1];
            pageIDsArray[count - 1] = imageArray[0];
        }
	}

    /**
     * Leaves every field at its default value.
     */
    public ViewPagerAdapter(Context context) {
    }


    @Override
	public int getCount() {
        // A single image skips the padding and shows just one page; zero images give 0 through
        // count.
        if (imageArray.length == 1)
            return 1;
        else
            return count;

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// A page's key object is its view itself, so identity comparison matches them.
		return view == ((object));
	}

    @Override
    public Object instantiateItem(View collection, int position) {
		return null;
        
    }

    /**
     * Assumes the container is a ViewPager and the page object is the View it holds.
     */
    @Override
    public void destroyItem(View collection, int position, Object object) {
        ((ViewPager) collection).removeView((View) object);
    }

   

}
