/*
 * Builds a screen of product categories from a map of category name to product list, passed in the
 * fragment arguments under "data". For each category, addMyViews adds a titled block with a
 * horizontally scrolling row of inflated product cards between a previous arrow panel and a next
 * arrow panel, whose listeners page the row by one view width using a per-row index. Each card's
 * ViewHolder tag records its category key and list position, so the shared onClickListener can
 * find the bean again and open its detail page when a connection is available. Product images are
 * fetched afterwards by one BitmapWorkerTask per row, which downloads in the background and sets
 * bitmaps on the UI thread. The map must be set in onCreate, or restored, before onActivityCreated
 * builds the views.
 */
package com.fenvovel.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fenvovel.R;
import com.fenvovel.analytics.GoogleTracker;
import com.fenvovel.bean.TopSellerBean;
import com.fenvovel.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class TopSellerFragment extends Fragment {
    /**
     * Host activity kept for creating views, reading the intent extras, opening product pages and
     * showing toasts; it is set in onAttach before onCreate runs.
     */
    private Activity mActivity;
    /**
     * Category name to products in that category; it stays null until onCreate reads the
     * arguments.
     */
    private HashMap<String, ArrayList<TopSellerBean>> topSellerMap = null;
    /**
     * Not used by the category rows; each row keeps its own page index, starting at 0.
     */
    static int  scrollIndex=1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @SuppressWarnings("unused")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // When the intent extras pass Utils.objectValidator, all of them are copied into the saved
        // state, so after re-creation onActivityCreated reads its "data" entry from there.
        if (Utils.objectValidator(mActivity.getIntent().getExtras())) {
            outState.putAll(mActivity.getIntent().getExtras());
        }

    }

    /**
     * Empty Constructor. Is needed.
     */
    public TopSellerFragment() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast of the "data" argument; if the arguments are absent, getArguments()
        // returns null and this line throws, and if the key is missing, the map stays null.
        topSellerMap = (HashMap<String, ArrayList<TopSellerBean>>) getArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.top_seller, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // On re-creation, the map from the arguments is replaced by the saved state's "data"
        // entry, which holds whatever the activity's intent extras had under that key when state
        // was saved.
        if (savedInstanceState != null) {
            topSellerMap = (HashMap<String, ArrayList<TopSellerBean>>) savedInstanceState.getSerializable("data");
        }

        // Any exception while building views, such as a null map, is printed and swallowed,
        // leaving whatever category blocks were already added.
        try {
            displayListView();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
	 * Displays views on the screen
	 */
    public void displayListView() {
        // getView() is non-null here only because onCreateView has already returned the inflated
        // top_seller layout; R.id.main must be a LinearLayout in it.
        LinearLayout mainilLayout = (LinearLayout) getView()
                .findViewById(R.id.main);
        addMyViews(mainilLayout);
    }

    @SuppressWarnings("deprecation")
    private void addMyViews(LinearLayout mainLayout) {
        Activity activity = this.mActivity;
        LinearLayout.LayoutParams param_category;
        // HashMap iteration order is unspecified, so category blocks need not appear in the order
        // the map was filled.
        for (String key : topSellerMap.keySet()) {

            // Creating Layout to Display Top Sellers
            LinearLayout categoryLayout = new LinearLayout(activity);
            categoryLayout.setOrientation(LinearLayout.VERTICAL);
            categoryLayout
                    .setBackgroundResource(R.drawable.white_border_clues_bucks);
            mainLayout.addView(categoryLayout); // Add Main Layout to Primary
            // Layout

            // Creating Heading Layout
            RelativeLayout headingLayout = new RelativeLayout(activity);
            headingLayout.setBackgroundColor(Color.parseColor("#0292c2"));

            // Creating Heading View
            TextView category_title = new TextView(activity);
            category_title.setText(key);
            RelativeLayout.LayoutParams params_category_title = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The value -1 equals RelativeLayout.TRUE, so the title is centered inside the
            // heading.
            params_category_title.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

            int padding_left = Utils.getDipsFromPixel(activity, 10);
            int padding_right = Utils.getDipsFromPixel(activity, 10);
            // Both values end up as the title's top and bottom margins, whatever their names say.
            params_category_title.setMargins(0, padding_left, 0, padding_right);
            category_title.setLayoutParams(params_category_title);
            category_title.setTextSize(16);
            category_title.setTextColor(Color.WHITE);

            headingLayout.addView(category_title);

            categoryLayout.addView(headingLayout); // Adding Heading View to
            // Main Layout.

            // Creating Body Layout, to contain Products per row
            param_category = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout rowLayout = new RelativeLayout(activity);
            rowLayout.setLayoutParams(param_category);
            categoryLayout.addView(rowLayout);

            // Creating Arrow Layout
            int imageHeight = Utils.getDipsFromPixel(activity, 240);
            RelativeLayout.LayoutParams Params_previous = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, imageHeight);
            Params_previous.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                    RelativeLayout.TRUE);
            RelativeLayout previous = new RelativeLayout(activity);
            // Fixed ids let the scroll view's LEFT_OF and RIGHT_OF rules point at the arrow
            // panels; every row reuses 199 and 299, and each RelativeLayout resolves these rules
            // among its own children.
            previous.setId(199);
            previous.setLayoutParams(Params_previous);
            rowLayout.addView(previous);
            ImageView previousIamge = new ImageView(activity);
            RelativeLayout.LayoutParams Params_previous_iamge = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            Params_previous_iamge.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            previousIamge.setLayoutParams(Params_previous_iamge);
            previousIamge.setImageResource(R.drawable.arow__previous);
            previous.addView(previousIamge);

            RelativeLayout.LayoutParams Params_Next = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, imageHeight);
            Params_Next.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                    RelativeLayout.TRUE);
            RelativeLayout next = new RelativeLayout(activity);
            next.setId(299);
            next.setLayoutParams(Params_Next);
            rowLayout.addView(next);
            ImageView nextImage = new ImageView(activity);
            RelativeLayout.LayoutParams Params_next_iamge = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            Params_next_iamge.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            nextImage.setLayoutParams(Params_next_iamge);
            nextImage.setImageResource(R.drawable.arow_next_selected);
            next.addView(nextImage);

            //Creating Scroll view
            RelativeLayout.LayoutParams param_scroll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            int PaddingScroll = Utils.getDipsFromPixel(activity, 10);
            param_scroll.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            // Together with RIGHT_OF below, this squeezes the scroll view into the space between
            // the two arrow panels.
            param_scroll.addRule(RelativeLayout.LEFT_OF, next.getId());
            param_scroll.addRule(RelativeLayout.RIGHT_OF, previous.getId());
            param_scroll.setMargins(0, PaddingScroll, 0, PaddingScroll);

            final HorizontalScrollView scrollView = new HorizontalScrollView(activity);
            scrollView.setLayoutParams(param_scroll);
            // The arrows are the only visible navigation; swiping still scrolls but does not
            // update the row's page index.
            scrollView.setHorizontalScrollBarEnabled(false);
            rowLayout.addView(scrollView);

            // Creating Products Layout to contain Products per category
            RelativeLayout.LayoutParams param_products = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            param_products.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            param_products.addRule(RelativeLayout.LEFT_OF, next.getId());
            param_products.addRule(RelativeLayout.RIGHT_OF, previous.getId());

            final LinearLayout products = new LinearLayout(activity);
            products.setOrientation(LinearLayout.HORIZONTAL);
            products.setLayoutParams(param_products);
            scrollView.addView(products);


            final LinearLayout.LayoutParams param_product = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Right margin that separates neighbouring cards; the last card is added without it.
            param_product.setMargins(0, 0, Utils.getDipsFromPixel(activity, 10), 0);

            final ArrayList<TopSellerBean> topseller_list = topSellerMap.get(key);
            ArrayList<ImageView> imageViewList = new ArrayList<ImageView>();

            for (int i = 0; i < topseller_list.size(); i++) {
                TopSellerBean bean = topseller_list.get(i);
                // Inflated with a null parent, so the item layout's root layout params are dropped
                // and the card gets param_product, or LinearLayout defaults, when added below.
                View product = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.top_sellers_item, null);
                ViewHolder holder = new ViewHolder();
                holder.product_image = (ImageView) product.findViewById(R.id.product_image);
                holder.margin_off = (TextView) product.findViewById(R.id.margin_off);
                holder.rightimage = (RelativeLayout) product.findViewById(R.id.rightimage);
                holder.ratings = (RatingBar)product.findViewById(R.id.ratings);
                holder.product_name = (TextView) product.findViewById(R.id.product_name);
                holder.mrptext = (TextView) product.findViewById(R.id.mrptext);
                // OR-ing the flag adds strike-through to the list-price text while keeping its
                // existing paint flags.
                holder.mrptext.setPaintFlags(holder.mrptext.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.current_price = (TextView) product.findViewById(R.id.current_price);
                holder.product_name.setText(bean.getProduct());

                float listPrice = Utils.parseFloat(bean.getList_price());
                float price = Utils.parseFloat(bean.getPrice());
                float thirdPrice = Utils.parseFloat(bean.getThird_price());

                float[] discount = Utils.discount(listPrice, price, thirdPrice);
                // The int cast truncates, so a discount value of 33.9 shows as "33% off".
                holder.margin_off.setText(((int) discount[1]) + "% off");

                // Prices are truncated to int before formatting, so a price of 499.99 is passed as
                // 499.
                Utils.discountSetting(((int) listPrice),((int) price),
                        (int)thirdPrice, holder.mrptext, holder.current_price);
                // The category key and index let the shared click listener find this card's bean
                // in topSellerMap again.
                holder.setkey(key);
                holder.setposition(i);
                product.setTag(holder);
                product.setOnClickListener(onClickListener);

                // The last card is added without the margin params, so the row ends without a
                // trailing gap.
                if (i == (topseller_list.size() - 1)) {
                    products.addView(product);
                } else {
                    products.addView(product, param_product);
                }
                // The image views are collected in the same order as topseller_list;
                // BitmapWorkerTask pairs bitmap i with view i by that index.
                imageViewList.add(holder.product_image);
            }

            // One task per category row; the string argument is never read by doInBackground.
            BitmapWorkerTask task = new BitmapWorkerTask(topseller_list, imageViewList);
            task.execute("");

            // A one-element array lets both anonymous listeners change this row's page index,
            // since captured locals must be effectively final; each row gets its own array, so
            // rows page independently.
            final int[] rowScrollIndex = {0};
            previous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Already on the first page, so the click does nothing and the index never
                    // goes below 0.
                    if (rowScrollIndex[0] <= 0) {
                        return;
                    }
                    rowScrollIndex[0] -= 1;
                    // A page starts at index times the visible width; with a 600 px view and the
                    // index going from 2 to 1, the row scrolls to x = 600.
                    scrollView.scrollTo(scrollView.getWidth() * rowScrollIndex[0], 0);

                }
            });

            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stops once the page start reaches the content width. With a 600 px view and
                    // 1500 px of products, index goes 0 to 1 to 2 to 3 (scrollTo 1800, clamped to
                    // the end), then stops.
                    if ((scrollView.getWidth() * rowScrollIndex[0]) >= products.getWidth()) {
                        return;
                    }
                    rowScrollIndex[0] += 1;
                    scrollView.scrollTo(scrollView.getWidth() * rowScrollIndex[0], 0);

                }
            });

        }

    }

    /**
     * Holds a card's child views, looked up once at inflation, plus the category key and position
     * that identify its bean for clicks.
     */
    private class ViewHolder {
        ImageView product_image;
        TextView margin_off;
        RelativeLayout rightimage;
		RatingBar ratings;
		TextView   product_name;
		TextView   mrptext;
		TextView   current_price;
        private String key;
        private int position;


        public void setkey(String key) {
            this.key = key;
        }

        public String getkey() {
            return key;
        }
        public void setposition(int position){
            this.position = position;
        }

        public int getposition(){
            return position;
        }

    }

    /**
     * Downloads one row's product images off the UI thread, then assigns them to the row's image
     * views in onPostExecute.
     */
    class BitmapWorkerTask extends AsyncTask<String, Void, Void> {

        /**
         * Weak references, so a pending download does not keep the cards' image views from being
         * garbage collected after the screen goes away.
         */
        ArrayList<WeakReference<ImageView>> imageViewReferenceList = new ArrayList<WeakReference<ImageView>>();
        ArrayList<TopSellerBean> topseller_list = null;

        // decoded bitmap data
        ArrayList<Bitmap> bitmapList = new ArrayList<Bitmap>();

        /**
         * imageViewList must have at least as many entries as topseller_list; addMyViews supplies
         * exactly one view per bean.
         */
        public BitmapWorkerTask(ArrayList<TopSellerBean> topseller_list, ArrayList<ImageView> imageViewList) {
            // Use a WeakReference to ensure the ImageView can be garbage
            // collected
            this.topseller_list = topseller_list;

            for (int i = 0; i < topseller_list.size(); i++) {
                imageViewReferenceList.add(new WeakReference<ImageView>(imageViewList.get(i)));
            }
        }

        // Decode image in background.
        @Override
        protected Void doInBackground(String... params) {
            // Images download one after another in list order; a malformed URL adds null, and a
            // failed download or decode returns null, so entry i still belongs to image view i.
            for (int i = 0; i < topseller_list.size(); i++) {
                URL newurl;
                try {
                    newurl = new URL(topseller_list.get(i).getImage_path());
                    bitmapList.add(decodeSampledBitmapFromResource(newurl));
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    // keep bitmaps aligned with their image views
                    bitmapList.add(null);
                }
            }
            return null;
        }

        // Once complete, see if ImageView is still around and set bitmap.
        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread. A null bitmap leaves the card's layout image in place, and
            // views already collected are skipped.
            for (int i = 0; i < bitmapList.size(); i++) {
                if (imageViewReferenceList != null && bitmapList.get(i) != null) {
                    // get() returns null once the ImageView has been collected.
                    final ImageView imageView = imageViewReferenceList.get(i).get();
                    if (imageView != null) {
                        imageView.setImageBitmap(bitmapList.get(i));
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Opens the URL, decodes the whole stream with BitmapFactory and returns null when the
     * connection or read throws an IOException, or when the data is not a decodable image.
     */
    public static Bitmap decodeSampledBitmapFromResource(URL url) {

        InputStream in = null;
        try {
            in = url.openConnection().getInputStream();
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the stream after a successful decode as well, before the
            // bitmap is returned; a failure while closing is only printed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * This field initializer runs when the fragment is constructed, so the single listener exists
     * before addMyViews attaches it to every card.
     */
    View.OnClickListener onClickListener=new View.OnClickListener(){

        @Override
        public void onClick(View view) {
            if(Utils.checkInternetConnection(mActivity)) {
                ViewHolder holder = (ViewHolder)view.getTag();
                // Looks the bean up by the key and position stored in the card's tag, which relies
                // on topSellerMap still holding the same lists as when the cards were built.
                TopSellerBean bean = topSellerMap.get(holder.getkey()).get(holder.getposition());
                // Passes the product id and name, an empty string and the source label "TopSeller"
                // to Utils.openProductDetail.
                Utils.openProductDetail(mActivity, bean.getProduct_id(), bean.getProduct(), "", "TopSeller");
            }else{
                // Without a connection, the click only shows the network error toast and opens
                // nothing.
                Toast.makeText(mActivity, getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Tracking failures are swallowed so that starting the screen never fails because of
            // analytics.
            GoogleTracker.trackScreen(mActivity, "TopSeller");
        } catch (Exception e) {

        }
    }
}
