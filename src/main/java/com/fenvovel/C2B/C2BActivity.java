/*
 * Runs the screen where a user picks a phone brand and model, answers condition questions, gets a
 * resale quote and moves on to login and address entry. onCreate seeds placeholder spinner entries
 * and calls setQuestions once with BRAND_TYPE; its parser fills brands, models, questions and
 * banners into the shared responseBean, and its onResponse builds the spinners and question rows.
 * Choosing a brand fetches that brand's models (MODEL_TYPE), and submitting posts the answers
 * (QUESTION_TYPE), saves the quote in shared preferences, then loads user info through getUserInfo
 * and setProductView. After that the same button leads to openAddress, which shows a terms dialog
 * or starts LoginActivity, and a login event re-enters openAddress. The button's text doubles as
 * the screen's mode, and brandID, modelID, responseBean, mProgress and c2BInfoDatabean are shared
 * by all callbacks.
 */
package com.fenvovel.C2B;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.C2B.Bean.BrandBean;
import com.fenvovel.C2B.Bean.C2BBean;
import com.fenvovel.C2B.Bean.ModelBean;
import com.fenvovel.C2B.adapters.BrandAdapter;
import com.fenvovel.C2B.adapters.ModelAdapter;
import com.fenvovel.R;
import com.fenvovel.activities.AddressBookActivity;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.adapter.C2BBannerAdapter;
import com.fenvovel.bean.C2BFromBean;
import com.fenvovel.bean.C2BInfoDatabean;
import com.fenvovel.bean.QuestionForm;
import com.fenvovel.bean.VolleyResponse;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.eventbus.Observer;
import com.fenvovel.helpers.CircularViewPagerHelper;
import com.fenvovel.listener.VolleyListener;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.C2BUtils;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The submit button's text works as a mode flag: "GET YOUR PRICE" sends the answers for a quote,
 * while "CONTINUE", set by setProductView, hands over to openAddress. Any spinner or radio change
 * sets it back to "GET YOUR PRICE", so a changed choice needs a new quote.
 */
public class C2BActivity extends ShopcluesBaseActivity {
    private View viewMainBannerLayout;
    private ViewPager viewPager;
    private LinearLayout llheader, llPagerIndicator, llquestion, llquestionfrom, llwebview, llProductView;
    private RelativeLayout rlroot;
    private WebView webview;
    public static final String BRAND_TYPE = "1";
    public static final String MODEL_TYPE = "2";
    public static final String QUESTION_TYPE = "3";
    public static final String C2b_LOGIN_UPDATE = "c2blogin";
    /**
     * "-1" is the id of each placeholder spinner entry, so brandID and modelID hold "-1" until a
     * real brand or model is picked; the submit click refuses to quote while either is still "-1".
     */
    private String brandID = "-1";
    private String modelID = "-1";
    /**
     * One instance shared by every request: parseData fills and returns it, so brand, model,
     * question and banner data all live in it and later responses overwrite its lists.
     */
    private C2BBean responseBean = new C2BBean();
    /**
     * Read once in onCreate and sent unchanged in every quote request body.
     */
    private String pincodeForZone;
    private String zoneCode;
    /**
     * A single field for every progress dialog, so each show replaces the reference held by
     * earlier requests.
     */
    private CustomProgressDialog mProgress;
    private TextView btnSubmit;
    /**
     * Scratch field reused by getQuestionData for the question being parsed.
     */
    C2BFromBean c2BFromBean;
    private ScrollView parentScroll;
    /**
     * Null until a quote has come back and getUserInfo has loaded data; openAddress, the login
     * observer and the terms dialog all pass this field along, and the dialog's submit does
     * nothing while it fails Utils.objectValidator.
     */
    private C2BInfoDatabean c2BInfoDatabean;
    /**
     * Registered at the end of onCreate and removed in onDestroy, so its lifetime matches the
     * activity.
     */
    private Observer loginObserver;
    /**
     * Kept so the next banner refresh can detach the old helper before adding a new one.
     */
    private CircularViewPagerHelper bannerPageHelper;

    List<String> strings = new ArrayList<>();

    private static final int REQUEST_CODE_LOGIN = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.changeStatusBarColor(this);
        setContentView(R.layout.activity_c2b);

        // Creates the login-update event that the observer registered at the end of onCreate
        // listens to.
        EventManager.getInstance().createEvent(C2b_LOGIN_UPDATE);

        // Defaults are "" for the pincode and "0000" for the zone when nothing is saved.
        pincodeForZone = SharedPrefUtils.getString(this, Constants.pincodeForZone, "");
        zoneCode = SharedPrefUtils.getString(this, Constants.currentZoneCode, "0000");

        // Replaces the instance made by the field initializer, so every list starts empty apart
        // from the placeholders added just below.
        responseBean = new C2BBean();
        setToolBar("Sell Used Mobile Phones");
        findViewById(R.id.rl_parent_model).setVisibility(View.VISIBLE);
        llheader = (LinearLayout) findViewById(R.id.ll_header_c2b);
        findViewById(R.id.rl_parent_brand).setVisibility(View.VISIBLE);
        webview = (WebView) findViewById(R.id.webv_key_features);
        llProductView = (LinearLayout) findViewById(R.id.product_price_layout);
        viewMainBannerLayout = findViewById(R.id.ll_main);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        llPagerIndicator = (LinearLayout) findViewById(R.id.ll_pager_indicator);
        rlroot = (RelativeLayout) findViewById(R.id.rl_root);
        parentScroll = (ScrollView) findViewById(R.id.scrollview);
        llquestionfrom = (LinearLayout) findViewById(R.id.ll_questionfrom);
        llwebview = (LinearLayout) findViewById(R.id.ll_webview);
        // Placeholder with id "-1" so the spinner shows a prompt and its listener sees "-1" until
        // a real brand arrives.
        BrandBean brandBean = new BrandBean();
        brandBean.id = "-1";
        brandBean.label = "Select Mobile Brand";
        responseBean.brandList.add(brandBean);

        ModelBean modelBean = new ModelBean();
        modelBean.id = "-1";
        modelBean.label = "Select Mobile Model";
        responseBean.modelList.add(modelBean);

        llquestion = (LinearLayout) findViewById(R.id.question_layout);
        // Attaching the adapters also attaches the listeners. A spinner reports its initial
        // position 0, so the brand listener sees "-1" equal to brandID, changes nothing and sends
        // no model request.
        setBrandList(responseBean.brandList);
        setModelsList(responseBean.modelList);
        // This first call fills brands, models, questions and banners together. The placeholders
        // above only cover the time until it returns.
        setQuestions("&type=dropdown", BRAND_TYPE, Request.Method.GET, "");

        btnSubmit = (TextView) findViewById(R.id.tv_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Text "GET YOUR PRICE" means no quote is shown for the current choices; any
                    // other text means the quote is on screen and the next step is the address
                    // flow.
                    if (btnSubmit.getText().toString().equalsIgnoreCase("GET YOUR PRICE")) {
                        // Both spinners must be on real entries; the placeholder "-1" in either
                        // one ends in the toast instead of a request.
                        if (!brandID.equalsIgnoreCase("-1") && !modelID.equalsIgnoreCase("-1")) {
                            JSONObject jsonQuestionObject = new JSONObject();
                            jsonQuestionObject.put("model_id", modelID);
                            jsonQuestionObject.put("pin_code", pincodeForZone);
                            jsonQuestionObject.put("zone", zoneCode);

                            // Every question must be answered. The first unanswered one stops the
                            // click with a toast naming its label; each answered one adds its
                            // answerKey mapped to the chosen option key, e.g. answerKey "a" with
                            // option "k" adds "a":"k" beside model_id, pin_code and zone.
                            for (int i = 0; i < responseBean.questionList.size(); i++) {
                                if (!responseBean.questionList.get(i).isSelected) {
                                    Toast.makeText(C2BActivity.this, "Please answer '" + responseBean.questionList.get(i).label + " '", Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    jsonQuestionObject.put(responseBean.questionList.get(i).answerKey, responseBean.questionList.get(i).selectedValue);
                                }
                            }
                            // A POST, so the JSON object above becomes the request body. An
                            // empty parameter string uses the bare endpoint.
                            setQuestions("", QUESTION_TYPE, Request.Method.POST, jsonQuestionObject.toString().trim());

                        } else
                            Toast.makeText(C2BActivity.this, "Please select valid Brand", Toast.LENGTH_SHORT).show();

                    } else {
                        // Runs only once getUserInfo has stored data; before that the click does
                        // nothing.
                        if (Utils.objectValidator(c2BInfoDatabean))
                            openAddress(c2BInfoDatabean);

                    }
                } catch (Exception e) {
                }
            }
        });
        // Loads the fixed FAQ markup from getFQAHTML directly as data, not from a URL.
        webview.loadData(getFQAHTML(), "text/html; charset=utf-8", "UTF-8");

        // When the login-update event fires, the address flow resumes with whatever
        // c2BInfoDatabean holds at that moment.
        loginObserver = new Observer() {
            @Override
            protected void update(Object object) {
                openAddress(c2BInfoDatabean);
            }
        };
        EventManager.getInstance().addObserver(C2b_LOGIN_UPDATE, loginObserver);
    }

    @Override
    protected void onDestroy() {
        // The observer is removed before the activity is torn down so the event no longer calls
        // back into a destroyed activity.
        EventManager.getInstance().removeObserver(C2b_LOGIN_UPDATE, loginObserver);
        super.onDestroy();
    }

    /**
     * Sends one request to Constants.ApiUrl.RESELL_MOBILE with parammeter appended. methodType
     * picks how the response is parsed and which UI step follows: brand lists, model list or
     * quote. requestType is a Volley method constant, and requestData is sent only for POST. A
     * progress dialog is shown until a response or error arrives.
     */
    public void setQuestions(String parammeter, final String methodType, int requestType, String requestData) {
        mProgress = CustomProgressDialog.show(C2BActivity.this, "", "");

        // One-element array so the anonymous listener can set the flag in parseData and read it in
        // onResponse; it becomes true only when a quote object was received.
        final boolean[] quoteReceived = {false};
        NetworkRequest.ResponseListener responseListener = new NetworkRequest.ResponseListener<C2BBean>() {
            @Override
            public C2BBean parseData(String response) throws JSONException {
                CustomProgressDialog.dismiss(mProgress);
                if (Utils.objectValidator(response)) {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = JsonUtils.getJsonArray("response", jsonObject);
                    if (Utils.objectValidator(jsonArray) && jsonArray.length() > 0) {
                        if (BRAND_TYPE.equalsIgnoreCase(methodType)) {
                            JSONArray jsonArrayData = JsonUtils.getJsonArray("response", jsonObject);
                            // Entries are read by position: index 0 holds brands, 1 models and 2
                            // the questions; any further entries are ignored.
                            for (int j = 0; j < jsonArrayData.length(); j++) {
                                if (j == 0) {
                                    // A fresh list replaces the placeholder list built in
                                    // onCreate.
                                    responseBean.brandList = new ArrayList<>();
                                    JSONArray jsonArray1 = JsonUtils.getJsonArray("response", jsonObject).getJSONObject(j).getJSONArray("data");
                                    for (int i = 0; i < jsonArray1.length(); i++) {
                                        BrandBean brandBean = new BrandBean();
                                        brandBean.id = JsonUtils.getJsonArray("response", jsonObject).getJSONObject(j).getJSONArray("data").getJSONObject(i).getString("id");
                                        brandBean.label = JsonUtils.getJsonArray("response", jsonObject).getJSONObject(j).getJSONArray("data").getJSONObject(i).getString("label");
                                        responseBean.brandList.add(brandBean);
                                    }
                                    // The prompt goes in front at index 0 with id "-1"; for a
                                    // group label "Brand" it reads "Select Brand".
                                    BrandBean brandBean = new BrandBean();
                                    brandBean.id = "-1";
                                    brandBean.label = "Select " + JsonUtils.getJsonArray("response", jsonObject).getJSONObject(j).getString("label");
                                    responseBean.brandList.add(0, brandBean);

                                } else if (j == 1) {
                                    responseBean.modelList = new ArrayList<>();
                                    JSONArray jsonArray2 = JsonUtils.getJsonArray("response", jsonObject).getJSONObject(j).getJSONArray("data");
                                    for (int k = 0; k < jsonArray2.length(); k++) {
                                        ModelBean modelBean = new ModelBean();
                                        modelBean.id = JsonUtils.getJsonArray("response", jsonObject).getJSONObject(j).getJSONArray("data").getJSONObject(k).getString("id");
                                        modelBean.label = JsonUtils.getJsonArray("response", jsonObject).getJSONObject(j).getJSONArray("data").getJSONObject(k).getString("label");
                                        responseBean.modelList.add(modelBean);
                                    }
                                    ModelBean modelBean = new ModelBean();
                                    modelBean.id = "-1";
                                    modelBean.label = "Select " + JsonUtils.getJsonArray("response", jsonObject).getJSONObject(j).getString("label");
                                    responseBean.modelList.add(0, modelBean);
                                } else if (j == 2) {
                                    // Questions are parsed only while the list is empty, so a
                                    // later brand-type response keeps the list that the question
                                    // views and saved answers refer to.
                                    if (responseBean.questionList.isEmpty()) {
                                        JSONObject c2BQuestionInfo = JsonUtils.getJsonArray("response", jsonObject).getJSONObject(j);
                                        // getQuestionData also assigns responseBean.questionList
                                        // itself; the assignment here stores the same list again.
                                        responseBean.questionList = getQuestionData(c2BQuestionInfo, j);
                                        Log.d(getClass().getName(), "responseList  fromBeans==========" + responseBean.questionList.size());
                                    }
                                }
                            }
                        } else if (MODEL_TYPE.equalsIgnoreCase(methodType)) {
                            // A model response carries a single group at index 0, whose "data"
                            // array replaces the whole model list.
                            responseBean.modelList = new ArrayList<>();
                            JSONArray jsonArray1 = JsonUtils.getJsonArray("response", jsonObject).getJSONObject(0).getJSONArray("data");
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                ModelBean modelBean = new ModelBean();
                                modelBean.id = JsonUtils.getJsonArray("response", jsonObject).getJSONObject(0).getJSONArray("data").getJSONObject(i).getString("id");
                                modelBean.label = JsonUtils.getJsonArray("response", jsonObject).getJSONObject(0).getJSONArray("data").getJSONObject(i).getString("label");
                                responseBean.modelList.add(modelBean);
                            }
                            // This prompt is removed again in onResponse before the spinner is
                            // filled.
                            ModelBean modelBean = new ModelBean();
                            modelBean.id = "-1";
                            modelBean.label = "Select " + JsonUtils.getJsonArray("response", jsonObject).getJSONObject(0).getString("label");
                            responseBean.modelList.add(0, modelBean);
                        }
                    } else if (jsonObject.has("response") && jsonObject.get("response") instanceof JSONObject) {
                        if (QUESTION_TYPE.equalsIgnoreCase(methodType)) {
                            JSONObject jsonObject1 = JsonUtils.getJsonObject("response", jsonObject);
                            // Marks that a quote arrived, which is what lets onResponse go on to
                            // getUserInfo.
                            quoteReceived[0] = true;
                            // Saved in shared preferences; setProductView later reads the price
                            // back under the same key.
                            SharedPrefUtils.setString(C2BActivity.this, "resale_selling_price", JsonUtils.getString("selling_price", jsonObject1));
                            SharedPrefUtils.setString(C2BActivity.this, "resale_merchant_id", JsonUtils.getString("merchant_id", jsonObject1));
                            SharedPrefUtils.setString(C2BActivity.this, "resale_info_id", JsonUtils.getString("info_id", jsonObject1));
                        }
                    }
                    // Banner URLs from every response, including model and quote calls, replace
                    // the contents of bannerUrlList.
                    JSONObject jsonObject1 = JsonUtils.getJsonObject("additional_info", jsonObject);
                    if (Utils.objectValidator(jsonObject1)) {
                        JSONArray bannerUrlsJson = JsonUtils.getJsonArray("banner_url", jsonObject1);
                        if (Utils.objectValidator(bannerUrlsJson)) {
                            // The old list is cleared only when the response actually carries a
                            // banner_url array; otherwise the previous banners stay.
                            responseBean.bannerUrlList.clear();
                            for (int j = 0; j < bannerUrlsJson.length(); j++) {
                                C2BBean.BannerUrlBean bannerUrlBean = responseBean.new BannerUrlBean();
                                bannerUrlBean.url = bannerUrlsJson.getString(j);
                                responseBean.bannerUrlList.add(bannerUrlBean);
                            }
                        }
                    }
                }
                // Returns the shared bean even when the response was empty, so onResponse works
                // with whatever state it already held.
                return responseBean;
            }

            @Override
            public void onResponse(C2BBean c2BDataResponse) {
                CustomProgressDialog.dismiss(mProgress);

                // Rebuilds the banner pager on each successful response whose bean and banner list
                // pass Utils.objectValidator.
                if (Utils.objectValidator(c2BDataResponse) && Utils.objectValidator(c2BDataResponse.bannerUrlList))
                    displayTopBannerData(c2BDataResponse.bannerUrlList);

                // Only onCreate sends BRAND_TYPE, so the question rows are built once.
                if (BRAND_TYPE.equalsIgnoreCase(methodType)) {
                    rlroot.setVisibility(View.VISIBLE);
                    setBrandList(c2BDataResponse.brandList);
                    setModelsList(c2BDataResponse.modelList);
                    setQusetionViews();
                } else if (MODEL_TYPE.equalsIgnoreCase(methodType)) {
                    // Drops the prompt added in parseData, so the model spinner lists only real
                    // models and its initial selection sets modelID to the first one.
                    c2BDataResponse.modelList.remove(0);
                    setModelsList(c2BDataResponse.modelList);
                } else if (QUESTION_TYPE.equalsIgnoreCase(methodType) && quoteReceived[0]) {
                    getUserInfo();
                }

            }

            @Override
            public void onError(VolleyError error) {
                // Any network error closes the whole screen, not just the current step.
                CustomProgressDialog.dismiss(mProgress);

                finish();
            }
        };
        // Caching is switched off so each brand, model or quote call reaches the server.
        NetworkRequest mResellRequest = new NetworkRequest<>(this, String.class, responseListener);
        mResellRequest.setRequestMethod(requestType);
        // Only a POST carries a body; GET calls pass their data in parammeter instead.
        if (requestType == Request.Method.POST) {
            mResellRequest.setBody(requestData);
        }
        String requestUrl = Constants.ApiUrl.RESELL_MOBILE + parammeter;
        mResellRequest.setApiCacheAllowed(false);
        mResellRequest.execute(requestUrl);


    }

    /**
     * Uses the "login_status_new" preference to choose: a logged-in user gets the terms dialog,
     * anyone else is sent to LoginActivity with the data parcel and the "is_from_c2b" flag. After
     * login, the event observer or onActivityResult calls this method again.
     */
    void openAddress(C2BInfoDatabean c2BInfoDatabean) {

        if (SharedPrefUtils.getBoolean(this, "login_status_new", false))
            openDialog();
        else {
            Intent intent = new Intent(this, LoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("c2b_product_data", c2BInfoDatabean);
            intent.putExtras(bundle);
            intent.putExtra("is_from_c2b", true);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK restarts the address flow; the request code is not checked.
        if (resultCode == RESULT_OK) {
            openAddress(c2BInfoDatabean);
        }
    }

    /**
     * Loads the user's details after a quote. A result that passes Utils.objectValidator is kept
     * in c2BInfoDatabean and shown through setProductView; otherwise the price block is hidden.
     * The response is cast to C2BInfoDatabean, so it must be of that type.
     */
    void getUserInfo() {
        mProgress = CustomProgressDialog.show(C2BActivity.this, "", "");

        C2BUtils.getInstance().getUserDeatil(this, new VolleyListener() {
            @Override
            public void onResponse(VolleyResponse response) {
                CustomProgressDialog.dismiss(mProgress);
                c2BInfoDatabean = (C2BInfoDatabean) response;
                if (Utils.objectValidator(c2BInfoDatabean))
                    setProductView(c2BInfoDatabean);
                else llProductView.setVisibility(View.GONE);

                CustomProgressDialog.dismiss(mProgress);
            }

            @Override
            public void onError(VolleyError error) {
                CustomProgressDialog.dismiss(mProgress);
            }
        });
    }

    /**
     * Appends one inflated row per question to llquestion. Only "R" questions get their text, two
     * radio buttons and a listener; others are added as the bare layout. Each "R" question needs
     * at least two options, and an exception stops the loop, so later questions get no row.
     */
    private void setQusetionViews() {
        try {

            LayoutInflater inflater = LayoutInflater.from(this);
            for (int i = 0; i < responseBean.questionList.size(); i++) {
                View view = inflater.inflate(R.layout.layout_question_c2b, null);
                C2BFromBean c2bFormBean = responseBean.questionList.get(i);
                if (responseBean.questionList.get(i).optionType.equalsIgnoreCase("R")) {
                    TextView textView = view.findViewById(R.id.tv_question);
                    textView.setText(c2bFormBean.label);
                    RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
                    radioGroup.setTag(i);
                    RadioButton rb1 = view.findViewById(R.id.mode_1);
                    // The option key goes in the tag and its value in the visible text;
                    // setSelectedRadio reads the tag back as the answer sent in the quote.
                    rb1.setTag(responseBean.questionList.get(i).qusestionsList.get(0).getKey());
                    rb1.setText(responseBean.questionList.get(i).qusestionsList.get(0).getValue());
                    RadioButton rb2 = view.findViewById(R.id.mode_2);
                    rb2.setTag(responseBean.questionList.get(i).qusestionsList.get(1).getKey());
                    rb2.setText(responseBean.questionList.get(i).qusestionsList.get(1).getValue());
                    radioGroup.setOnCheckedChangeListener(setSelectedRadio(i));
                }
                llquestion.addView(view);
            }
            Log.d(getClass().getName(), "responseList  setQusetionViews==========" + responseBean.questionList.size());
        } catch (Exception e) {
            Logger.d("Fatta rha hai");
        }

    }

    /**
     * Builds a listener bound to one question index. A check marks that question answered, stores
     * the checked button's tag as its selectedValue and resets the button text, so a changed
     * answer needs a new quote.
     */
    private RadioGroup.OnCheckedChangeListener setSelectedRadio(final int pos) {
        return new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioButtonGroup, int checkedId) {
                try {
                    btnSubmit.setText("GET YOUR PRICE");
                    responseBean.questionList.get(pos).isSelected = true;
                    View radioButton = radioButtonGroup.findViewById(radioButtonGroup.getCheckedRadioButtonId());
                    responseBean.questionList.get(pos).selectedValue = radioButton.getTag().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Fills the brand spinner with dataList and installs its selection listener. The listener
     * reads the same list by position, so the adapter and the lookup always agree.
     */
    private void setBrandList(final ArrayList<BrandBean> dataList) {

        BrandAdapter adapter = new BrandAdapter(C2BActivity.this,
                android.R.layout.simple_spinner_item, dataList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = (Spinner) findViewById(R.id.more_questions_spinner_brand);
        spinner.setAdapter(adapter);

        ((Spinner) findViewById(R.id.more_questions_spinner_brand)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only a different brand resets the model: modelID returns to "-1" and a model
                // prompt is pushed onto the current list, which is shown until the new models
                // arrive.
                if (!brandID.equalsIgnoreCase(dataList.get(i).id)) {
                    brandID = dataList.get(i).id;
                    modelID = "-1";
                    btnSubmit.setText("GET YOUR PRICE");
                    ModelBean modelBean = new ModelBean();
                    modelBean.id = "-1";
                    modelBean.label = "Select Mobile Model";
                    responseBean.modelList.add(0, modelBean);
                    setModelsList(responseBean.modelList);
                }
                // Runs for any real brand; picking the brand prompt clears the model choice
                // without sending a request.
                if (!brandID.equalsIgnoreCase("-1"))
                    setQuestions("&type=dropdown&brand_id=" + brandID, MODEL_TYPE, Request.Method.GET, "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    /**
     * Rebuilds the model spinner from dataList. A changed model resets the button text, and
     * modelID follows every selection, including "-1" when the prompt is picked.
     */
    private void setModelsList(final ArrayList<ModelBean> dataList) {
        ModelAdapter adapter = new ModelAdapter(this,
                android.R.layout.simple_spinner_item, dataList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = (Spinner) findViewById(R.id.more_questions_spinner_model);
        spinner.setAdapter(adapter);
        ((Spinner) findViewById(R.id.more_questions_spinner_model)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (!modelID.equalsIgnoreCase(dataList.get(i).id))
                    btnSubmit.setText("GET YOUR PRICE");

                modelID = dataList.get(i).id;

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        findViewById(R.id.rl_parent_model).setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the header with a price block, hides its detail fields and sets the button to
     * "CONTINUE", so the next click goes to openAddress. It also dismisses the progress dialog
     * from getUserInfo and scrolls toward the price.
     */
    private void setProductView(C2BInfoDatabean c2BInfoDatabean) {
        llProductView.setVisibility(View.VISIBLE);
        llheader.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_header_c2b_product, null);
        TextView textViewPrice = (TextView) view.findViewById(R.id.tv_Price);
        // The price comes from the value saved by parseData, e.g. a stored "1500" shows as "₹
        // 1500/-"; with nothing stored it shows "₹ /-".
        textViewPrice.setText("₹ " + SharedPrefUtils.getString(C2BActivity.this, "resale_selling_price", "") + "/-");
        LinearLayout llFullDetail = view.findViewById(R.id.ll_full_detail);
        TextView textViewHeading = view.findViewById(R.id.tv_heading);
        textViewHeading.setText("Your Mobile Price" + "\n[Money will come in your Bank Account]");
        TextView textViewViewDetail = view.findViewById(R.id.tv_view_detail);
        textViewViewDetail.setVisibility(View.GONE);
        ImageView imageViewArror = view.findViewById(R.id.iv_arrow);
        imageViewArror.setVisibility(View.GONE);
        if (Utils.objectValidator(c2BInfoDatabean)) {
            TextView textViewBrandName = (TextView) view.findViewById(R.id.tv_brand_name);
            textViewBrandName.setVisibility(View.GONE);
            TextView textViewModel = (TextView) view.findViewById(R.id.tv_model);
            textViewModel.setVisibility(View.GONE);
            TextView textViewSwitch = (TextView) view.findViewById(R.id.tv_switch);
            textViewSwitch.setVisibility(View.GONE);
            TextView textViewScreen = (TextView) view.findViewById(R.id.tv_screen);
            textViewScreen.setVisibility(View.GONE);
            TextView textViewScratches = (TextView) view.findViewById(R.id.tv_scratches);
            textViewScratches.setVisibility(View.GONE);
        }
        btnSubmit.setText("CONTINUE");
        llheader.addView(view);
        llheader.setVisibility(View.VISIBLE);

        CustomProgressDialog.dismiss(mProgress);
        scrolltoProductView();
    }

    /**
     * Builds the question list from the "data" array: each entry gives label, answer_key,
     * option_type and an "options" array of key/value pairs. It writes straight into
     * responseBean.questionList, so an exception partway leaves the questions parsed so far in
     * place.
     */
    private ArrayList<C2BFromBean> getQuestionData(JSONObject c2BQuestionInfo, int j) {
        responseBean.questionList = new ArrayList<>();
        try {
            JSONArray jsonArrayQuestion = JsonUtils.getJsonArray("data", c2BQuestionInfo);
            for (int k = 0; k < jsonArrayQuestion.length(); k++) {
                c2BFromBean = new C2BFromBean();
                JSONObject jsonObjectQuestion = jsonArrayQuestion.getJSONObject(k);
                c2BFromBean.label = JsonUtils.getString("label", jsonObjectQuestion);
                c2BFromBean.answerKey = JsonUtils.getString("answer_key", jsonObjectQuestion);
                c2BFromBean.optionType = JsonUtils.getString("option_type", jsonObjectQuestion);
                JSONArray jsonArray = JsonUtils.getJsonArray("options", jsonObjectQuestion);
                c2BFromBean.qusestionsList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject optionJson = jsonArray.getJSONObject(i);
                    QuestionForm questionForm = new QuestionForm();
                    questionForm.setKey(JsonUtils.getString("key", optionJson));
                    questionForm.setValue(JsonUtils.getString("value", optionJson));
                    c2BFromBean.qusestionsList.add(questionForm);
                }
                responseBean.questionList.add(c2BFromBean);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return responseBean.questionList;
    }

    /**
     * Returns the static FAQ block wrapped in a full HTML page with an inline style for font,
     * alignment and word wrapping.
     */
    private String getFQAHTML() {
        String html = " <div class=\"b_section\">\n" +
                "        <div class=\"shd_box\">\n" +
                "            <div class=\"fqa_content\">\n" +
                "                <h2>Sell Old/ Used Mobile Online: FAQs</h2>\n" +
                "                <h3>How can I sell old or used mobile phone at retailhub.example?</h3>\n" +
                "                <div>You can sell your old mobile phone to us and we assure a guaranteed price. You can sell your old mobile in 3 simple steps:\n" +
                "                    <ol>\n" +
                "                        <li>Select the brand and model, and specify mobile’s condition (switches on or not, screen damaged or not) and get the guaranteed price of the mobile.</li>\n" +
                "                        <li>Enter the pick-up address. Our courier will come at this address, inspect the mobile and collect it from you.</li>\n" +
                "                        <li>Enter bank details. Money will be transferred to your account within 2-3 days after the pick-up. <strong>Please note:  your bank details are 100% safe with us and will not be shared with anyone.</strong></li>\n" +
                "                    </ol>\n" +
                "                </div>\n" +
                "                <h3>My mobile phone doesn’t switch on, can I still sell it?</h3>\n" +
                "                <div>Yes!</div>\n" +
                "                <h3>My mobile phone screen is broken/ cracked, can I still sell it!?</h3>\n" +
                "                <div>Yes!</div>\n" +
                "                <h3>Do I need to give original accessories/ mobile box?</h3>\n" +
                "                <div>No.</div>\n" +
                "                <h3>What is guaranteed sale or guaranteed price?</h3>\n" +
                "                <div>Depending upon your mobile’s model and condition, we will give you the best price!</div>\n" +
                "                <h3>Do I need to send the old mobile phone to RetailHub?</h3>\n" +
                "                <div>No.  Our courier will come at your address, inspect the mobile’s conditions that you have mentioned.</div>\n" +
                "                <h3>What should I do before handing over the old mobile phone to courier?</h3>\n" +
                "                <div>\n" +
                "                    <ol>\n" +
                "                        <li>Delete all the personal data / do a factory reset.  We won’t be able to address any request for data retrieval/ deletion once the mobile has been handed over for selling.</li>\n" +
                "                        <li>Unlock the mobile</li>\n" +
                "                    </ol>\n" +
                "                </div>\n" +
                "                <h3>Can I get my old mobile back after handing over to courier?</h3>\n" +
                "                <div> No </div><div> <p></p> </div>\n" +
                "                <div><strong>Selling old/ used mobile phones online is now easy</strong><br><div> <p></p> </div>If you wish to sell old mobile phones then sell them online right now. RetailHub has made it very easy. RetailHub is the best place to sell old / used / broken / damaged screen mobiles in India. Sell any mobile online in Delhi, Mumbai, Bangalore, Pune, Hyderabad, Chennai, Kolkata, or anywhere in India. You are sure to get the best rates when you sell your old mobile phones.</div><div> <p></p> </div>\n" +
                "            </div>\n" +
                "        </div>\n" +
                "    </div>";
        return "<Html><Body>"
                + "<div style=\"float:left;width:100%;height:auto;font: 12px verdana;text-align: left;word-wrap: break-word\">"
                + html + "</div>" + "</Body></Html>";
    }

    /**
     * Sizes the banner pager and installs a fresh adapter and indicator. Height is width / 2.12: a
     * width of 1080 gives 509. The adapter gets the width minus 10dp in pixels, e.g. 1050 at three
     * pixels per dp, giving a height of 495.
     */
    private void displayTopBannerData(ArrayList<C2BBean.BannerUrlBean> bannerUrlList) {


        int screenwidthindp = CommonUtils.getHomePageBlockWidth(this, 1.0F);
        int bannerHeight = (int) (screenwidthindp / 2.12);

        viewMainBannerLayout.setVisibility(View.VISIBLE);

        viewPager.getLayoutParams().width = screenwidthindp;
        viewPager.getLayoutParams().height = bannerHeight;


        Logger.d("screenwidthindp :   height ", String.valueOf(screenwidthindp) + "    :    " + bannerHeight);

        screenwidthindp = screenwidthindp - Utils.getPixelsFromDP(this, 10.0F);

        bannerHeight = (int) (screenwidthindp / 2.12);

        Logger.d("screenwidthindp after padding  :   height ", String.valueOf(screenwidthindp) + "    :    " + bannerHeight);

        final C2BBannerAdapter adapter = new C2BBannerAdapter(this, bannerUrlList, screenwidthindp, bannerHeight);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setClipToPadding(false);

        // Detaches the previous helper so repeated banner refreshes do not stack page listeners.
        if (bannerPageHelper != null)
            viewPager.removeOnPageChangeListener(bannerPageHelper);
        CircularViewPagerHelper helper = new CircularViewPagerHelper(viewPager);
        helper.setOnPageChangeListener(createOnPageChangeListener(bannerUrlList.size()));
        viewPager.addOnPageChangeListener(helper);
        bannerPageHelper = helper;

        // Indicator dots are drawn only for more than one banner, with the first dot marked
        // selected; a single banner leaves the row empty.
        if (llPagerIndicator != null) {
            llPagerIndicator.removeAllViews();
        }
        if (bannerUrlList.size() > 1) {
            for (int i = 0; i < bannerUrlList.size(); i++) {
                if (i == 0) {
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    llPagerIndicator.addView(LayoutInflater.from(this).inflate(R.layout.selected_view_pager_indicator, llPagerIndicator, false), i);
                } else
                    llPagerIndicator.addView(LayoutInflater.from(this).inflate(R.layout.unselected_view_pager_indicator, llPagerIndicator, false), i);
            }
        }

    }

    /**
     * Returns a listener that redraws sizeOfItems dots on each page change, marking only the dot
     * whose index equals the selected page.
     */
    private ViewPager.OnPageChangeListener createOnPageChangeListener(final int sizeOfItems) {
        return new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                llPagerIndicator.removeAllViews();

                for (int k = 0; k < sizeOfItems; k++) {
                    if (k == i) {
                        llPagerIndicator.addView(LayoutInflater.from(C2BActivity.this).inflate(R.layout.selected_view_pager_indicator, llPagerIndicator, false), k);
                    } else
                        llPagerIndicator.addView(LayoutInflater.from(C2BActivity.this).inflate(R.layout.unselected_view_pager_indicator, llPagerIndicator, false), k);
                }
            }

            @Override
            public void onPageScrolled(final int arg0, final float arg1, final int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(final int arg0) {

            }
        };
    }

    /**
     * Scrolls the page to half of the FAQ block's top offset, e.g. a top of 1200 scrolls to y 600,
     * keeping the horizontal position.
     */
    private void scrolltoProductView() {
        if (null != llProductView) {
            try {
                int scrollY = llwebview.getTop() / 2;
                parentScroll.scrollTo(parentScroll.getScrollX(), scrollY);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    /**
     * Shows the terms dialog. Its link opens the terms page in an external browser. Submit does
     * nothing while c2BInfoDatabean fails Utils.objectValidator; otherwise it needs the checkbox
     * ticked, then opens AddressBookActivity with the data parcel and the "is_from_c2b" flag and
     * closes the dialog.
     */
    private void openDialog() {
        // custom dialog
        final AlertDialog.Builder alertDialog =
                new AlertDialog.Builder(C2BActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_c2b, null, false);
        final CheckBox cbTerms = dialogLayout.findViewById(R.id.term_check);
        TextView tvView = dialogLayout.findViewById(R.id.tvview);
        TextView tvSubmit = dialogLayout.findViewById(R.id.tvsubmit);

        tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.openUrlInExternalWeb("https://m.retailhub.example/sell-mobile-t-and-c.html", C2BActivity.this);
            }
        });
        alertDialog.setView(dialogLayout);
        final AlertDialog dialog = alertDialog.create();
        // Back or an outside tap closes the dialog without moving on.
        dialog.setCancelable(true);
        dialog.show();

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.objectValidator(c2BInfoDatabean)) {
                    if (cbTerms.isChecked()) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("c2b_product_data", c2BInfoDatabean);
                        Intent intent = new Intent(C2BActivity.this, AddressBookActivity.class);
                        intent.putExtra("is_from_c2b", true);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        dialog.cancel();
                    } else {
                        Toast.makeText(C2BActivity.this, "Please check Terms & Conditions.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }
}
