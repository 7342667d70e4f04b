/*
 * Shows the refer-now page: reward texts, the user's referral code or, when logged out, a rate
 * line, plus share and terms buttons whose clicks go to ReferNowFragmentPresenter. onViewCreated
 * builds the presenter and hands it the root view. checkLoginStatus delegates to that presenter,
 * so every login-dependent method needs it set first. showDefaultUI fills the texts from shared
 * preferences and, when logged in, shows the progress bar and asks the presenter for the code.
 * setReferralCode later reads the code from preferences and hides the bar.
 */
package com.fenvovel.myaccount.fragments;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenvovel.R;
import com.fenvovel.contracters.ReferNowFragmentContracter;
import com.fenvovel.presenters.ReferNowFragmentPresenter;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.SharedPrefUtils;

import java.util.Hashtable;

public class ReferNowFragment extends Fragment implements View.OnClickListener, ReferNowFragmentContracter.Views {
    /**
     * Captured in onAttach; used for preferences, resources, the clipboard and toasts, and exposed
     * to the presenter.
     */
    private Context context;
    private TextView tvRefererCB, tvCbFriendGet, tvGetCredit, tvCbUsedMessage;
    private TextView tvReferralCode;
    private ProgressBar progressBar;
    private TextView tvReferralUserMessage, tapToCopy;
    private ReferNowFragmentPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refer_now, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before anything that calls checkLoginStatus, including initViews below,
        // because that method dereferences the presenter.
        presenter = new ReferNowFragmentPresenter(ReferNowFragment.this);
        presenter.initViews(view);
    }

    @Override
    public void onClick(View view) {
        // Every click registered with this listener goes to the presenter, which tells the views
        // apart.
        presenter.onClick(view);
    }

    @Override
    public void initViews(@NonNull View rootView) {

        tvRefererCB = (TextView) rootView.findViewById(R.id.tv_referrer_cb);
        tvReferralCode = (TextView) rootView.findViewById(R.id.tv_referral_code);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
        tvReferralUserMessage = (TextView) rootView.findViewById(R.id.tv_referral_user_message);
        tvCbFriendGet = (TextView) rootView.findViewById(R.id.tv_cb_friends_get);
        tvCbUsedMessage = (TextView) rootView.findViewById(R.id.tv_cb_used_message);
        tapToCopy = (TextView) rootView.findViewById(R.id.tap_to_copy);
        tvGetCredit = rootView.findViewById(R.id.tv_get_credit);
        // Only these two buttons use this fragment as listener; the copy label gets its own
        // handler below.
        rootView.findViewById(R.id.btn_refer_now).setOnClickListener(this);
        rootView.findViewById(R.id.tv_read_terms).setOnClickListener(this);

        // The copy label is offered only to logged-in users, because when logged out the code view
        // holds the rate text, not a code.
        if (checkLoginStatus())
            tapToCopy.setVisibility(View.VISIBLE);
        else
            tapToCopy.setVisibility(View.GONE);

        tapToCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager)
                        context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the code view currently shows, trimmed, under the clip label
                // "Tap to copy".
                ClipData clip = ClipData.newPlainText("Tap to copy", tvReferralCode.getText().toString().trim());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void trackScreen() {
        try {

            Hashtable<String, String> cat = new Hashtable<String, String>();

            cat.put("pageName.page", "Referal Page");
            cat.put("cat.pageType", "Referal Page Viewed");
            cat.put("cat.metaLevProp", "Referal Page");
            cat.put("cat.subLevProp ", "Referal Page");
            cat.put("cat.leafLevProp ", "Referal Page");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean checkLoginStatus() {
        return presenter.checkLoginStatus();
    }

    @Override
    public void showProgressbar() {
        // Null checks cover calls made before initViews has found the bar.
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public Context getContextValue() {
        return context;
    }

    @Override
    public void showDefaultUI() {
        // Falls back to 50 when the preference is missing; e.g. with 50 the header reads "Earn " +
        // rupee_symbol + "50 " + the referral text, and the credit line reads "Get " +
        // rupee_symbol + "50 Bonus".
        int referralInviterAmount = SharedPrefUtils.getInt(context, "referral_inviter_amount", 50);
        // The format string receives the amount first and the referral text second, so its
        // placeholders must keep that order.
        String cbFrirendsGet = String.format(getResources().getString(R.string.when_ur_friend_register), referralInviterAmount, CommonUtils.getReferralText(context));
        tvCbFriendGet.setText(cbFrirendsGet);
        String strCbUsed = String.format(getResources().getString(R.string.cb_can_be_used), CommonUtils.getReferralText(context));
        tvCbUsedMessage.setText(strCbUsed);
        tvRefererCB.setText("Earn " + context.getResources().getString(R.string.rupee_symbol) + referralInviterAmount + " "+CommonUtils.getReferralText(context));
        tvGetCredit.setText("Get " + context.getResources().getString(R.string.rupee_symbol) + referralInviterAmount + " Bonus");
        // Falls back to a fixed default message when the preference is absent.
        String userMessage = SharedPrefUtils.getString(context, "referral_user_message", "Refer your friend to join ShopClues via Whatsapp, SMS, Email etc.");
        tvReferralUserMessage.setText(userMessage);
        // Logged in: the bar stays visible until setReferralCode hides it after the presenter
        // finishes fetching the code.
        if (checkLoginStatus()) {
            showProgressbar();
            presenter.getReferralCode();
        } else {
            // Logged out: shows a one-to-one rate, e.g. "1 " + referral text + "  = " +
            // rupee_symbol + " 1".
            String strReferer = "1 " + CommonUtils.getReferralText(context) + "  = " + context.getResources().getString(R.string.rupee_symbol) + " 1";
            tvReferralCode.setText(strReferer);
        }
    }

    @Override
    public void setReferralCode() {
        // If the fragment is detached, the text is left as it is, but the progress bar is still
        // hidden.
        if (context != null)
            tvReferralCode.setText(SharedPrefUtils.getString(context, "user_referral_code", ""));
        hideProgressBar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Activity.RESULT_OK && resultCode == 108) {
            startActivity(new Intent(context, ReferNEarnFragment.class));
        }
    }
}
