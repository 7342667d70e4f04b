/*
 * Builds the referral screen: a ViewPager whose only page added here is a ReferNowFragment, driven
 * by a ReferNEarnFragmentPresenter that calls back through the Views contract. onViewCreated
 * creates the presenter and passes it the root view. initViews must store the ViewPager before
 * setViewPager builds the adapter and registers a LOGOUT observer. That observer, and an activity
 * result with request code 108 and RESULT_OK, both reset whichever child pages are non-null.
 * onDestroyView removes the observer and tells the presenter to clear its references.
 */
package com.fenvovel.myaccount.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenvovel.R;
import com.fenvovel.adapter.CustomViewPagerAdapter;
import com.fenvovel.contracters.ReferNEarnFragmentContracter;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.eventbus.Observer;
import com.fenvovel.presenters.ReferNEarnFragmentPresenter;
import com.fenvovel.utils.Logger;
import com.fenvovel.view.CustomProgressDialog;

public class ReferNEarnFragment extends Fragment implements ReferNEarnFragmentContracter.Views {
    private ViewPager viewPager;
    /**
     * Set in onAttach; handed to the presenter through getContextValue and used to show the
     * progress dialog.
     */
    private Context context;
    private LeaderBoardFragment leaderboardFragment;
    private ReferNEarnFragmentPresenter presenter;
    private ReferNowFragment referNowFragment;
    private YourFriendsReferredFragment yourFriendsReferredFragment;
    /**
     * Holds the dialog opened by setProgressDialog so that dismissProgressDialog can close that
     * same instance.
     */
    private CustomProgressDialog customProgressDialog;
    /**
     * Kept in a field because removeObserver in onDestroyView needs the same instance that was
     * added.
     */
    private Observer logoutObserver;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both events are registered on every create and stay registered. onDestroyView removes
        // only this fragment's observers, so another refer page's observers keep working.
        EventManager.getInstance().createEvent("refer_n_earn_fragment");
        EventManager.getInstance().createEvent("LOGOUT");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refer_n_earn, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is created only here, so getReferralTinyUrl, takeToLogin and
        // registerObserver must not run before onViewCreated or they fail on a null presenter.
        presenter = new ReferNEarnFragmentPresenter(ReferNEarnFragment.this);
        presenter.initViews(view);
    }

    @Override
    public void initViews(@NonNull View rootView) {
        viewPager = rootView.findViewById(R.id.viewpager);
    }

    @Override
    public void setViewPager() {
        // Needs initViews to have run first; otherwise viewPager is null and setAdapter throws.
        setupViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        CustomViewPagerAdapter adapter = new CustomViewPagerAdapter(getChildFragmentManager());
        referNowFragment = new ReferNowFragment();
        adapter.addFragment(referNowFragment, "REFER & EARN");
        viewPager.setAdapter(adapter);
        // The observer is kept so that onDestroyView can remove it.
        EventManager.getInstance().addObserver("LOGOUT", logoutObserver = new Observer() {
            @Override
            protected void update(Object data) {
                // A failure is only logged, so it does not escape into the event dispatch, but the
                // pages after the failing one are not reset.
                try {
                    if (leaderboardFragment != null)
                        leaderboardFragment.getLBData("w");
                    if (referNowFragment != null)
                        referNowFragment.showDefaultUI();
                    if (yourFriendsReferredFragment != null)
                        yourFriendsReferredFragment.showDefaultUI();
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        });
    }

    @Override
    public void getReferralTinyUrl() {
        // The dialog is shown before the presenter request, and dismissProgressDialog is the
        // matching call that closes it.
        setProgressDialog();
        presenter.getReferralTinyUrl();
    }

    @Override
    public void shareReferralPlaystoreTinyUrl(String tinyUrl) {
        // Unlike the other delegating methods, this one tolerates being called before the
        // presenter exists.
        if (presenter != null) {
            presenter.shareReferralPlaystoreTinyUrl(tinyUrl);
        }
    }

    @Override
    public void takeToLogin() {
        presenter.takeToLogin();
    }

    @Override
    public void registerObserver() {
        presenter.registerObserver();
    }

    @Override
    public Context getContextValue() {
        return context;
    }

    @Override
    public void setProgressDialog() {
        customProgressDialog = CustomProgressDialog.show(context);
    }

    @Override
    public void dismissProgressDialog() {
        CustomProgressDialog.dismiss(customProgressDialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same reset as the LOGOUT observer, run only when request code 108 comes back with
        // RESULT_OK.
        if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            if (leaderboardFragment != null)
                leaderboardFragment.getLBData("w");
            if (referNowFragment != null)
                referNowFragment.showDefaultUI();
            if (yourFriendsReferredFragment != null)
                yourFriendsReferredFragment.showDefaultUI();
        }
    }

    /**
     * Event object names whose values match the presenter methods getReferralTinyUrl and
     * takeToLogin.
     */
    public interface EVENT_OBJ_NAME {
        String GET_TINY_URL = "getReferralTinyUrl";
        String TAKE_TO_LOGIN = "takeToLogin";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the observer stops LOGOUT events from reaching pages whose views are gone; the
        // event itself stays registered.
        EventManager.getInstance().removeObserver("LOGOUT", logoutObserver);
        presenter.clearAllRefrences();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
