/*
 * Shows the user's referred friends: balance and used totals with a RecyclerView list, or an
 * empty-state panel when logged out, on error or without a usable context.
 * YourFriendReferredPresenter is created in onViewCreated and receives the root view, and clicks
 * on the four wired views are forwarded to it. showDefaultUI checks login through the presenter,
 * sets the title, shows the progress bar and asks the presenter for the list. showFriendsListData
 * then fills the totals and list and switches to the list panel.
 */
package com.fenvovel.myaccount.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.R;
import com.fenvovel.adapter.ReferFriendListAdapter;
import com.fenvovel.bean.ReferralFriendsBean;
import com.fenvovel.contracters.YourFriendReferredContracter;
import com.fenvovel.presenters.YourFriendReferredPresenter;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Logger;

import java.util.Hashtable;

public class YourFriendsReferredFragment extends Fragment implements View.OnClickListener, YourFriendReferredContracter.Views {
    private TextView tvBalanceCbValue, tvUsedCbValue, tvTitle;
    /**
     * Two mutually exclusive panels; showEmptyFriendView always makes exactly one of them visible.
     */
    private View viewFlFriendsList, viewFlEmptyList;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    private Context context;
    private YourFriendReferredPresenter presenter;

    public YourFriendsReferredFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_your_friends_referred, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new YourFriendReferredPresenter(this);
        presenter.initViews(view);
    }

    @Override
    public void onClick(View view) {
        presenter.onClick(view);
    }

    @Override
    public void initViews(@NonNull View rootView) {
        tvBalanceCbValue = (TextView) rootView.findViewById(R.id.tv_balance_cb_value);
        tvUsedCbValue = (TextView) rootView.findViewById(R.id.tv_used_cb_value);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        viewFlEmptyList = rootView.findViewById(R.id.fl_empty_list);
        viewFlFriendsList = rootView.findViewById(R.id.fl_friend_list);
        // All four clickable views share this fragment as listener, and onClick forwards them to
        // the presenter.
        rootView.findViewById(R.id.btn_refernow).setOnClickListener(this);
        rootView.findViewById(R.id.rl_main).setOnClickListener(this);
        rootView.findViewById(R.id.btn_refer_more).setOnClickListener(this);
        rootView.findViewById(R.id.btn_shop_now).setOnClickListener(this);
        tvTitle = rootView.findViewById(R.id.tv_title);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);
    }

    @Override
    public void showDefaultUI() {
        // Creates the presenter if onViewCreated has not done so yet, since checkLoginStatus below
        // dereferences it.
        if (presenter == null)
            presenter = new YourFriendReferredPresenter(this);
        if (checkLoginStatus()) {
            Spannable superscriptSpan = new SpannableString("Total CluesBucks+ Earned");
            // Index 16 to 17 covers the "+" after "CluesBucks" ("Total " is 6 characters and
            // "CluesBucks" 10), so only that character is raised.
            superscriptSpan.setSpan(new SuperscriptSpan(), 16, 17, Spannable.SPAN_MARK_MARK);
            tvTitle.setText(superscriptSpan);
            getReferredFriendList();
        } else {
            // Logged out: the list is never requested, and the empty panel is shown instead.
            showEmptyFriendView(true);
        }
    }

    @Override
    public void getReferredFriendList() {
        // The bar is shown before the request so it is visible while the presenter loads the list.
        setProgressDialog();
        presenter.getReferredFriendList();
    }

    @Override
    public void setProgressDialog() {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgressDialog() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyFriendView(boolean showEmptyView) {
        // Exceptions, such as the panels still being null before initViews, are logged instead of
        // thrown.
        try {
            if (showEmptyView) {
                viewFlFriendsList.setVisibility(View.GONE);
                viewFlEmptyList.setVisibility(View.VISIBLE);
            } else {
                viewFlFriendsList.setVisibility(View.VISIBLE);
                viewFlEmptyList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    @Override
    public void showFriendsListData(ReferralFriendsBean list) {
        // Without a context, the rupee symbol cannot be resolved, so the empty panel is shown
        // instead.
        if (context != null) {
            try {

                // set the CBCoin Balance
                tvBalanceCbValue.setText(Html.fromHtml(context.getString(R.string.rupee_symbol) + list.totalCbBalance + " CB+"));
                // Html.fromHtml lets the rupee_symbol string carry HTML markup or entities; e.g. a
                // balance of 20 shows the symbol followed by "20 CB+".
                tvUsedCbValue.setText(Html.fromHtml(context.getString(R.string.rupee_symbol) + list.totalCbUsed + " CB+"));

                // set the adapter
                CommonUtils.setRecyclerViewLayoutManager(context, recyclerView, 2);
                // The adapter is rebuilt on every call from the bean's friendsDetailList,
                // replacing any earlier list.
                ReferFriendListAdapter adapter = new ReferFriendListAdapter(list.friendsDetailList);
                recyclerView.hasFixedSize();
                recyclerView.setAdapter(adapter);
                // The list panel is shown only after both totals and the adapter are set without
                // error.
                showEmptyFriendView(false);
            } catch (Exception e) {
                // Any failure, including a null list bean, falls back to the empty panel rather
                // than leaving a half-filled list.
                Logger.log(e);
                showEmptyFriendView(true);
            }
        } else {
            showEmptyFriendView(true);
        }
    }

    @Override
    public void trackScreen() {
        try {

            Hashtable<String, String> cat = new Hashtable<String, String>();

            cat.put("cat.metaLevProp", "RFS:Screen");
            cat.put("cat.subLevProp ", "RFS:Screen");
            cat.put("cat.leafLevProp ", "RFS:Screen");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean checkLoginStatus() {
        // Throws if the presenter has not been created; showDefaultUI guards against that, but
        // other callers must run after onViewCreated.
        return presenter.checkLoginStatus();
    }

    @Override
    public Context getContextValue() {
        return context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
