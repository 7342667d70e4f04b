/*
 * Shows a list of questions, one row per NPFSearchBean, each row displaying the bean's name.
 * setList replaces the context, image loader and list together but does not notify the
 * RecyclerView, so the caller must do that. getList returns the adapter's own list object. Binding
 * and counting both go through Utils.objectValidator: an invalid list gives zero rows, and an
 * invalid entry leaves its row's text as it was.
 */
package com.fenvovel.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.R;
import com.fenvovel.bean.PLP.NPFSearchBean;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;

public class NPSAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ImageLoader imageLoader;
    private Context context;
    private ArrayList<NPFSearchBean> npfSearchList;

    /**
     * The ImageLoader comes from the shared VolleySingleton for this context.
     */
    public NPSAdapter(Activity context, ArrayList<NPFSearchBean> npfSearchList) {
        this.context = context;

        imageLoader = VolleySingleton.getInstance(context).getImageLoader();
        this.npfSearchList = npfSearchList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.nps_question_layout, viewGroup, false);
        NPSAdapter.ViewHolder viewHolder = new NPSAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    public void setList(Context context, ArrayList<NPFSearchBean> npfSearchList) {
        this.context = context;

        imageLoader = VolleySingleton.getInstance(context).getImageLoader();
        this.npfSearchList = npfSearchList;
    }

    public ArrayList<NPFSearchBean> getList() {
        return npfSearchList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's own
        // ViewHolder type.
        final NPSAdapter.ViewHolder holder = (NPSAdapter.ViewHolder) viewHolder;

        if (!Utils.objectValidator(npfSearchList)) {
            return;
        }
        // The early return on an invalid entry skips setText, so a recycled row keeps the earlier
        // question's text.
        final NPFSearchBean nPFSearchBean = npfSearchList.get(position);
        if (!Utils.objectValidator(nPFSearchBean)) {
            return;
        }

        holder.tvQuestion.setText("" + nPFSearchBean.name);

    }

    @Override
    public int getItemCount() {
        if (Utils.objectValidator(npfSearchList))
            return npfSearchList.size();
        else return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        protected TextView tvQuestion;

        public ViewHolder(View itemView) {
            super(itemView);
            tvQuestion = (TextView) itemView.findViewById(R.id.tv_question);
        }
    }

}
