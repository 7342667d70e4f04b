/*
 * Binds a list of NPFSearchBean items into rows showing a name and an icon loaded through the
 * shared Volley image loader. Each holder keeps its pending image request so a rebind can cancel
 * it before starting the next. setList swaps context, loader and list without notifying, so the
 * caller must refresh the view afterwards.
 */
package com.fenvovel.adapter.plp;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.bean.PLP.NPFSearchBean;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;

public class NPFAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<NPFSearchBean> npfSearchList;
    private ImageLoader imageLoader;
    private Context context;

    public class HorizontalViewHolder extends RecyclerView.ViewHolder {
        protected TextView tvSearchName;
        protected ImageView imgIcon;
        /**
         * Request for the image currently bound to this holder; null when none has been started or
         * after it was cancelled.
         */
        protected ImageLoader.ImageContainer imageContainer;

        public HorizontalViewHolder(View v) {
            super(v);
            tvSearchName = v.findViewById(R.id.tv_name);
            imgIcon = v.findViewById(R.id.img_icon);
        }
    }

    public NPFAdapter(Activity context, ArrayList<NPFSearchBean> searchList) {
        this.context = context;
        imageLoader = VolleySingleton.getInstance(context).getImageLoader();
        this.npfSearchList = searchList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.npf_trending_search, viewGroup, false);
        return new HorizontalViewHolder(v);
    }

    public void setList(Context context, ArrayList<NPFSearchBean> searchList) {
        this.context = context;
        imageLoader = VolleySingleton.getInstance(context).getImageLoader();
        this.npfSearchList = searchList;
    }

    public ArrayList<NPFSearchBean> getList() {
        return this.npfSearchList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HorizontalViewHolder viewHolder = (HorizontalViewHolder) holder;
        // Cancel the previous request first so a late response for an earlier item cannot land in
        // this recycled row.
        if (viewHolder.imageContainer != null) {
            viewHolder.imageContainer.cancelRequest();
            viewHolder.imageContainer = null;
        }
        if (!Utils.objectValidator(npfSearchList))
            return;
        NPFSearchBean npfSearchBean = npfSearchList.get(position);
        // When the bean fails validation the earlier request is already cancelled, but the row
        // keeps its previous text and image.
        if (!Utils.objectValidator(npfSearchBean))
            return;
        // The concatenation turns a null name into the text "null".
        viewHolder.tvSearchName.setText(npfSearchBean.name + "");
        // loading_icon serves as both the placeholder while loading and the image shown on error.
        viewHolder.imageContainer = imageLoader.get(npfSearchBean.imageUrl, ImageLoader.getImageListener(viewHolder.imgIcon, R.drawable.loading_icon, R.drawable.loading_icon));
    }

    @Override
    public int getItemCount() {
        if (Utils.objectValidator(npfSearchList)) {
            return npfSearchList.size();
        } else {
            return 0;
        }
    }
}
