/*
 * Shows the user's wishlist in a two-column grid and loads it one page at a time. onCreateView
 * asks CartUtils for the first page, or shows the empty view when there is no connection. Each
 * reply arrives in onGetWishlistResponse, which passes the items to WishlistAdapter. The loading
 * flag gates the scroll listener: reaching the bottom with no request pending moves startLimit
 * forward by OFFSET and asks for the next page, and onWishlistError moves it back. Tapping the
 * empty view returns to the home screen.
 */
package com.fenvovel.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.adapter.WishlistAdapter;
import com.fenvovel.analytics.AdWordsRemarketingTracker;
import com.fenvovel.bean.EmptyViewBean;
import com.fenvovel.bean.cart.Wishlist;
import com.fenvovel.helpers.SimpleDividerItemDecoration;
import com.fenvovel.listener.GetWishlistListener;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class WishlistFragment extends Fragment implements View.OnClickListener, GetWishlistListener {

    private WishlistAdapter wishlistAdapter;
    private Activity mActivity;
    private RecyclerView rvList;
    private boolean loading = false;// to check whether wishlist is paginating or not
    /**
     * Start position of the last requested page. It begins at 0 and moves by OFFSET, e.g. 0, 10,
     * 20.
     */
    private int startLimit = 0;
    /**
     * Page size sent with every request.
     */
    private int OFFSET = 10;
    private View viewEmptyView;
    private ImageView ivIconEmptyView;
    private TextView tvMessageEmptyView, tvTryAgainEmptyView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof Activity) {
                this.mActivity = (Activity) context;
            }
        } catch (Exception e) {
            Logger.log("Error in Wishlist onAttach");
            Logger.log(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_wishlist, container, false);
        setViews(v);
        try {
            if (Utils.checkInternetConnection(mActivity))
                CartUtils.getWishlist(getActivity(), this, -1, startLimit, OFFSET);
            else
                showEmptyView(true);
        } catch (Exception e) {
            Logger.log(e);
        }

        // Set after the first request so the scroll listener does not ask for another page before
        // the reply. When there is no connection it stays true, so scrolling sends nothing.
        loading=true;
        return v;
    }

    private void setViews(View v) {
        rvList = (RecyclerView) v.findViewById(R.id.rv_list);
        rvList.addItemDecoration(new SimpleDividerItemDecoration(mActivity));
        wishlistAdapter = new WishlistAdapter(mActivity,new ArrayList<>(), this);
        final GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        rvList.setLayoutManager(manager);
        if (rvList.getItemDecorationCount() == 0)
            rvList.addItemDecoration(new SimpleDividerItemDecoration(mActivity));
        // Ad rows span both grid columns, and every other view type takes one of the two.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                int spanCount = 1;
                // view types 3 to 6 take the full row
                if (wishlistAdapter.getItemViewType(i) == WishlistAdapter.TYPE_ADS_1 ||
                        wishlistAdapter.getItemViewType(i) == WishlistAdapter.TYPE_ADS_2 ||
                        wishlistAdapter.getItemViewType(i) == WishlistAdapter.TYPE_ADS_3 ||
                        wishlistAdapter.getItemViewType(i) == WishlistAdapter.TYPE_ADS_4
                        ) {
                    spanCount = 2;
                } else {
                    spanCount = 1;
                }
                return spanCount;
            }
        });
        rvList.setAdapter(wishlistAdapter);
        handleScrollStates();
        viewEmptyView = v.findViewById(R.id.ll_empty);
        ivIconEmptyView = (ImageView) v.findViewById(R.id.iv_icon_empty_view);
        tvMessageEmptyView = (TextView) v.findViewById(R.id.tv_message_empty_view);
        tvTryAgainEmptyView = (TextView) v.findViewById(R.id.tv_try_again_empty_view);
        viewEmptyView.setOnClickListener(this);
    }

    @Override
    public void onGetWishlistResponse(Wishlist wishlist, int cartCount) {
        try{
            loading = false;
            // A non-empty page shows the list and passes its items to the adapter. The redraw is
            // skipped while the RecyclerView is mid-layout or the fragment is not added.
            if (Utils.objectValidator(wishlist) && Utils.objectValidator(wishlist.wishlistList)) {
                showEmptyView(false);
                wishlistAdapter.updateList(mActivity, wishlist.wishlistList, wishlist.hasPromotion);
                if (rvList != null && !rvList.isComputingLayout() && isAdded()) {
                    wishlistAdapter.notifyDataSetChanged();
                }
            } else if(!Utils.objectValidator(wishlistAdapter.getList())){
                showEmptyView(true);
            }else {
                // An empty reply after earlier items marks the end of the list. Leaving loading
                // true stops the scroll listener from asking again.
                loading = true;
            }
            // Only the first page tells the host HomeActivity to update its wishlist. The cast
            // fails for any other host, and the catch below absorbs it.
            if(startLimit==0){
                ((HomeActivity)getActivity()).updateWishlist();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onAddToWishlistResponse(boolean isAdded, int cartCount) {

    }

    @Override
    public void onRemoveToWishlistResponse(boolean isRemoved, int cartCount) {
        // Passes the new count to the adapter and redraws every row.
        wishlistAdapter.setList(mActivity,cartCount);
        wishlistAdapter.notifyDataSetChanged();
    }

    public void updateWishlist() {

    }

    @Override
    public void onWishlistError(int cartCount) {
        // Clears the gate so the next scroll to the bottom sends another request. startLimit is
        // stepped back so that request asks for the failed page again.
        if (loading)
            startLimit -= OFFSET;
        loading = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_empty:
                try {
                    ((HomeActivity)mActivity).logoClick();
                } catch (Exception e) {
                    Logger.log(e);
                }
                break;
        }
    }

    /**
     * Switches between the empty view and the list. The empty view's icon and texts come from
     * CommonUtils.getEmptyViewData and are left unchanged when it returns null.
     */
    public void showEmptyView(boolean status) {
        if (status) {
            viewEmptyView.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
            EmptyViewBean emptyViewBean = CommonUtils.getEmptyViewData(mActivity);
            if (emptyViewBean != null) {
                ivIconEmptyView.setImageResource(emptyViewBean.getImageResource());
                tvMessageEmptyView.setText(emptyViewBean.getTextName());
                tvTryAgainEmptyView.setText(emptyViewBean.getButtonName());
                tvTryAgainEmptyView.setVisibility(View.VISIBLE);
            }
        } else {
            viewEmptyView.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            Hashtable params = new Hashtable();
            params.put("pageName.page", "Home:My Account:Wishlist");
            params.put("cat.metaLevProp", "My Account: Wishlist");
            params.put("cat.subLevProp", "Wishlist");
            params.put("cat.leafLevProp", "Wishlist");
            params.put("cat.pageType", "Wishlist");
            // Each resume sends one remarketing event with the action type "Favaourites".
            sendAdWordsRemarketingReport("Favaourites");
            Logger.log("Favourites list icon tapped");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void sendAdWordsRemarketingReport(String category) {
        Map<String, Object> data = new HashMap<>();
        data.put("action_type", category);
        AdWordsRemarketingTracker.getAdWordsRemarketingTracker(getActivity()).reportWithConversionId(data);
    }

    private void handleScrollStates() {
        /** attaching scroll listener to recyclerview*/
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(1) returning false means the list cannot move further down,
                // so the bottom has been reached.
                if (!recyclerView.canScrollVertically(1)) {
                    if (!loading) {
                        loading = true;
                        // For example, after the first page at 0, this requests startLimit 10 with
                        // page size 10.
                        startLimit += OFFSET;
                        CartUtils.getWishlist(getActivity(), WishlistFragment.this, -1, startLimit, OFFSET);
                    }
                }
            }
        });
    }
}
