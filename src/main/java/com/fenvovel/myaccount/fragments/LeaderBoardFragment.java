/*
 * Shows a referral leaderboard list with a period picker, the user's rank or a login link, and a
 * refer button. A period chosen in the spinner becomes a one-letter code for getLBData. getLBData
 * asks ReferNEarnUtils for that period's entries and, in the LbdataCommunicator callback, fills
 * the adapter and the rank and subtitle views. Login state is read from shared preferences at
 * setup, in each response and on the refer button, so the views follow a login made in the
 * meantime. The context saved in onAttach is used by every later step, so views are only set up
 * after attach.
 */
package com.fenvovel.myaccount.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.R;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.adapter.myaccount.LBAdapter;
import com.fenvovel.adapter.myaccount.LBSpinner;
import com.fenvovel.bean.myaccount.LBDataBean;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.ReferNEarnUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class LeaderBoardFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    private RecyclerView recyclerView;
    private Context context;
    private TextView rankTextView, loginTextView,subTitleTextView;
    private View rankView,referView;
    private LBAdapter lbAdapter;
    private TextView tvSpinnerItem;
    /**
     * Cached login flag; initViews sets it and each leaderboard response refreshes it from
     * "login_status_new" just before branching on it.
     */
    private  boolean isLoggedIn=false;
    private ProgressBar progressbar;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Maps the shown label to a period code: "Daily" gives "d", "Weekly" "w" and "Monthly"
        // "m", and a label matching none of them falls back to "d". The header text view is
        // updated first so it follows the spinner's choice.
        String selectedValue= parent.getItemAtPosition(position).toString();
        tvSpinnerItem.setText(selectedValue);
        String param="d";
        if (selectedValue.equalsIgnoreCase("Daily")){
            param="d";
        }else if (selectedValue.equalsIgnoreCase("Monthly")){
            param="m";
        }else if (selectedValue.equalsIgnoreCase("Weekly")){
            param="w";
        }
        getLBData(param);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the adapter, preferences and intents; the login click casts it to Activity, so
        // it must be the host activity.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_leader_board, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        rankTextView = view.findViewById(R.id.tv_rank);
        loginTextView = view.findViewById(R.id.tv_login);
        subTitleTextView = view.findViewById(R.id.tv_subtitle);
        rankView = view.findViewById(R.id.rl_rank);
        referView = view.findViewById(R.id.rl_refer);
        progressbar = view.findViewById(R.id.progressbar);
        CommonUtils.setRecyclerViewLayoutManager(context, recyclerView, 2);
        lbAdapter = new LBAdapter(context);
        recyclerView.setAdapter(lbAdapter);
        tvSpinnerItem = view.findViewById(R.id.tv_spinner_item);
        final Spinner spinner = view.findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(this);
        // The order here fixes the spinner positions: position 0 is "Weekly", which is why the
        // label starts on it and the first load asks for "w".
        List spinnerData = new ArrayList();
        spinnerData.add("Weekly");
        spinnerData.add("Daily");
        spinnerData.add("Monthly");
        tvSpinnerItem.setText((String) spinnerData.get(0));
        isLoggedIn = SharedPrefUtils.getBoolean(context, "login_status_new", false);
        loginTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Starts LoginActivity from the host activity with request code 108, the same
                    // code onActivityResult checks before reloading.
                    Intent loginIntent = new Intent(context, LoginActivity.class);
                    loginIntent.putExtra("is_from_register_now_n_earn",true);
                    loginIntent.putExtra("selected_page", "2");
                    ((Activity) context).startActivityForResult(loginIntent, 108);
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        });
        view.findViewById(R.id.iv_dropdown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // The arrow icon opens the spinner's dropdown as if the spinner itself had
                    // been tapped.
                    spinner.performClick();
                }catch (Exception e){
                    Logger.log(e);
                }
            }
        });

        view.findViewById(R.id.btn_refer_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackButton("RFS:Refer Now");
            }
        });
        LBSpinner LBSpinner = new LBSpinner(context,R.layout.lb_spinner, spinnerData);
        LBSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(LBSpinner);
        getLBData("w");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 108 triggers a reload, and it always reloads the
        // weekly board whatever period the spinner shows.
        if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            getLBData("w");
        }
    }

    /**
     * Shows the progress bar, then hands the period code to ReferNEarnUtils with a callback that
     * hides the bar and updates the views. When the list comes back null or empty, only the bar is
     * hidden; the adapter, rank and subtitle keep their previous state.
     */
    public  void getLBData(String type){
        progressbar.setVisibility(View.VISIBLE);
        ReferNEarnUtils.getInstance().getLeaderData(context, type, new LbdataCommunicator() {
            @Override
            public void onResponse(List<LBDataBean> refernEarnDataBeans,String rank) {
                progressbar.setVisibility(View.GONE);
                if (Utils.objectValidator(refernEarnDataBeans) && refernEarnDataBeans.size() > 0) {
                    lbAdapter.setList(refernEarnDataBeans);
                    isLoggedIn= SharedPrefUtils.getBoolean(context, "login_status_new", false);
                    // A rank of "0" means there is no rank to show. A logged-in user gets the
                    // refer block instead of the rank block. A logged-out user gets the rank block
                    // with the login link in place of a number. Any other rank text is shown as is
                    // when logged in; otherwise the login link replaces it.
                    if(rank.equalsIgnoreCase("0")){
                        if(isLoggedIn){
                            rankView.setVisibility(View.GONE);
                            referView.setVisibility(View.VISIBLE);
                            rankTextView.setVisibility(View.VISIBLE);
                            loginTextView.setVisibility(View.GONE);
                        }else{
                            rankView.setVisibility(View.VISIBLE);
                            referView.setVisibility(View.GONE);
                            rankTextView.setVisibility(View.GONE);
                            loginTextView.setVisibility(View.VISIBLE);
                        }
                    }else {
                        rankTextView.setText(rank);
                        rankView.setVisibility(View.VISIBLE);
                        referView.setVisibility(View.GONE);
                        if(isLoggedIn){
                            rankTextView.setVisibility(View.VISIBLE);
                            loginTextView.setVisibility(View.GONE);
                        }else{
                            rankTextView.setVisibility(View.GONE);
                            loginTextView.setVisibility(View.VISIBLE);
                        }
                    }
                    // The inviter amount defaults to 50 when nothing is stored. With 50 the
                    // subtitle is "Get Free ", the rupee symbol string, "50", a space and
                    // CommonUtils' referral text. Zero or a negative amount hides the subtitle.
                    int amount = SharedPrefUtils.getInt(context, "referral_inviter_amount", 50);
                    if (amount > 0) {
                        subTitleTextView.setVisibility(View.VISIBLE);
                        StringBuilder siStringBuilder = new StringBuilder();
                        siStringBuilder.append("Get Free ");
                        siStringBuilder.append(context.getResources().getString(R.string.rupee_symbol));
                        siStringBuilder.append(SharedPrefUtils.getInt(context, "referral_inviter_amount", 50));
                        siStringBuilder.append(" " + CommonUtils.getReferralText(context));
                        subTitleTextView.setText(siStringBuilder.toString());
                    } else {
                        subTitleTextView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Callback from getLeaderData with the entries and the user's rank as text; getLBData calls
     * equalsIgnoreCase on rank, so a non-empty list must come with a non-null rank.
     */
    public interface LbdataCommunicator {

        void onResponse(List<LBDataBean> refernEarnDataBeans,String rank);

    }
    /**
     * Sends the refer action through EventManager under "refer_n_earn_fragment":
     * "getReferralTinyUrl" when logged in, "takeToLogin" otherwise. Each fire is wrapped so a
     * failure is logged and does not reach the click handler.
     */
    private void trackButton(String  buttonNameKey) {
        try {
            Hashtable<String, String> specialEvent = new Hashtable<>();
            specialEvent.put("appattribution", buttonNameKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.checkLoginStatus()) {
            try {
                EventManager.getInstance().fireEvent("refer_n_earn_fragment", "getReferralTinyUrl");
            } catch (Exception e) {
                Logger.log(e);
            }
        } else {
            try {
                EventManager.getInstance().fireEvent("refer_n_earn_fragment", "takeToLogin");
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    /**
     * Reads the stored flag directly rather than the cached isLoggedIn field, so the answer is
     * current at click time.
     */
    public boolean checkLoginStatus() {
        return SharedPrefUtils.getBoolean(context, "login_status_new", false);
    }
}
