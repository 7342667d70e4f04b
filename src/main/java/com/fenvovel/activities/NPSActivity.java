/*
 * Shows a feedback survey for one ordered product. On create it reads the product, order, token
 * and rating extras, fetches rating questions with a GET, and pairs them with dropdown questions
 * read from a bundled asset. Each row's listener writes the user's choice back into
 * npsQuestionsList or moreQuestionsList at the row's position, so the children of each layout and
 * the list entries must stay in the same order. Submitting checks every answer, then POSTs them as
 * JSON; a Survey Added reply, or a fetch that yields no questions, opens the result screen and
 * finishes this one.
 */
package com.fenvovel.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.fenvovel.R;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NPSActivity extends ShopcluesBaseActivity {
    /**
     * Filled by the questions fetch; setSelectedRadio writes selectedLabel into entry i, and
     * submitNPSData reads every entry in list order.
     */
    private ArrayList<NPSQuestionBean> npsQuestionsList = new ArrayList<>();
    /**
     * Dropdown questions rebuilt from the asset by loadJSONFromAsset; setSeletedData stores the
     * chosen option's value in each entry.
     */
    private ArrayList<MoreQuestionsBean> moreQuestionsList = new ArrayList<>();
    /**
     * Hidden by both the success and error callbacks of the questions fetch.
     */
    private ProgressBar progressBar;
    private String productId;
    private String orderId;
    /**
     * Trimmed text of the feedback box, captured on each submit tap just before submitNPSData
     * builds the body.
     */
    private String userFeedback = "";
    /**
     * Holds the string reply of the submit call; it is cleared at the start of each submit so an
     * earlier reply cannot open the thank-you screen.
     */
    private String errorMassage = "";
    private String token;
    /**
     * Taken from the launching intent and sent unchanged as nps_rating; this screen never asks the
     * user for it.
     */
    private String npsRating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.changeStatusBarColor(this);
        setContentView(R.layout.activity_nps);
        setToolBar("Feedback");
        // A missing extra defaults to an empty string, but with no extras at all the four fields
        // stay null, and string concatenation then puts the text null into the request URLs.
        if (getIntent().getExtras() != null) {
            productId = getIntent().getExtras().getString("product_id", "");
            orderId = getIntent().getExtras().getString("order_id", "");
            token = getIntent().getExtras().getString("token", "");
            npsRating = getIntent().getExtras().getString("nps_rating", "");
        }
        // The feedback text is read at tap time, so edits made after a failed check are picked up
        // by the next submit.
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userFeedback = ((EditText) findViewById(R.id.et_user_feedback)).getText().toString().trim();
                submitNPSData();
            }
        });

        // The greeting uses the stored user name, falling back to User when none is stored.
        String userName = SharedPrefUtils.getString(NPSActivity.this, "user_name", "User");

        if (Utils.objectValidator(userName)) {
            ((TextView) findViewById(R.id.tv_key_features)).setText("Hi " + userName + "!");

        }
        // Starts the asynchronous questions fetch; sv_nsp is made visible only in that fetch's
        // success path, once the rows are built.
        setQuestions();
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
    }

    /**
     * Fetches the rating questions with a GET that carries product, order and token as query
     * parameters, then builds both sets of rows.
     */
    public void setQuestions() {
        NetworkRequest.ResponseListener<ArrayList<NPSQuestionBean>> responseListener = new NetworkRequest.ResponseListener<ArrayList<NPSQuestionBean>>() {

            // Resets both lists first, so a repeated fetch never appends to old data. The list
            // returned here is the field itself, which onResponse receives.
            @Override
            public ArrayList<NPSQuestionBean> parseData(String jsonData) throws JSONException {

                JSONObject apiResponse = new JSONObject(jsonData);
                npsQuestionsList = new ArrayList<>();
                moreQuestionsList = new ArrayList<>();

                if (apiResponse.has("response")) {

                    // A non-string response always passes; a string response passes only if it
                    // differs from you already submitted, ignoring case. For example, You Already
                    // Submitted skips parsing, leaves both lists empty and sends onResponse to the
                    // result screen.
                    if (!(apiResponse.get("response") instanceof String) || !(JsonUtils.getString("response", apiResponse).equalsIgnoreCase("you already submitted"))) {
                        JSONArray jsonArray = JsonUtils.getJsonArray("response", apiResponse);
                        if (Utils.objectValidator(jsonArray)) {
                            npsQuestionsList = parseNPSdata(jsonArray);
                        }
                        // The asset dropdowns are loaded whether or not the response array parsed,
                        // replacing moreQuestionsList.
                        loadJSONFromAsset();
                    }
                }

                return npsQuestionsList;
            }

            @Override
            public void onResponse(ArrayList<NPSQuestionBean> npsQuestionsList) {
                progressBar.setVisibility(View.GONE);
                // A question list that fails Utils.objectValidator is treated as feedback already
                // given: the result screen opens and this activity finishes.
                if (Utils.objectValidator(npsQuestionsList)) {
                    setQuestionsView(npsQuestionsList);
                    setMoreQuestionsView();
                    findViewById(R.id.sv_nsp).setVisibility(View.VISIBLE);
                } else {
                    Intent intent = new Intent(NPSActivity.this, SarveyResultAcivity.class);
                    intent.putExtra("message", "You have already submitted feedback");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On a network error the progress bar hides and a toast shows; sv_nsp is not made
                // visible and no retry is made.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(NPSActivity.this, getString(R.string.error_server), Toast.LENGTH_SHORT).show();
            }

        };


        NetworkRequest networkRequest = new NetworkRequest<>(this, String.class, responseListener);
        networkRequest.setRequestMethod(Request.Method.GET);
        networkRequest.execute(Constants.ApiUrl.NPS_QUESTIONS + "&product_id=" + productId + "&order_id=" + orderId + "&token=" + token);
    }

    /**
     * Validates every answer, then POSTs them. The progress dialog is shown first and is dismissed
     * on each early return as well as in both callbacks.
     */
    public void submitNPSData() {

        errorMassage = "";
        CustomProgressDialog progressDialog = CustomProgressDialog.show(NPSActivity.this, "", "");

        NetworkRequest.ResponseListener<ArrayList<NPSQuestionBean>> responseListener = new NetworkRequest.ResponseListener<ArrayList<NPSQuestionBean>>() {

            @Override
            public ArrayList<NPSQuestionBean> parseData(String jsonData) throws JSONException {
                // This local list shadows the field, so the submit reply never replaces the
                // questions on screen.
                ArrayList<NPSQuestionBean> npsQuestionsList = new ArrayList<>();

                if (Utils.objectValidator(jsonData)) {
                    JSONObject apiResponse = new JSONObject(jsonData);
                    // With org.json, get throws JSONException when response is absent. A string
                    // response is the server's status text, kept for onResponse; an array is
                    // parsed into questions instead.
                    if (apiResponse.get("response") instanceof String) {
                        errorMassage = JsonUtils.getString("response", apiResponse);
                    } else {
                        JSONArray jsonArray = JsonUtils.getJsonArray("response", apiResponse);
                        if (Utils.objectValidator(jsonArray)) {
                            npsQuestionsList = parseNPSdata(jsonArray);
                        }
                    }
                }

                return npsQuestionsList;
            }

            @Override
            public void onResponse(ArrayList<NPSQuestionBean> npsQuestionsList) {
                CustomProgressDialog.dismiss(progressDialog);
                // Success needs both an empty parsed list and the text Survey Added, ignoring
                // case; any other reply only closes the dialog and leaves the form open.
                if (!Utils.objectValidator(npsQuestionsList) && "Survey Added".equalsIgnoreCase(errorMassage)) {
                    Intent intent = new Intent(NPSActivity.this, SarveyResultAcivity.class);
                    intent.putExtra("message", "Thanks for your feedback");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(VolleyError error) {
                CustomProgressDialog.dismiss(progressDialog);
                Toast.makeText(NPSActivity.this, getString(R.string.error_server), Toast.LENGTH_SHORT).show();
            }

        };


        NetworkRequest networkRequest = new NetworkRequest<>(this, String.class, responseListener);
        networkRequest.setRequestMethod(Request.Method.POST);
        // The body combines the intent extras, the feedback text and the stored user id; user_id
        // is added only when a stored id passes Utils.objectValidator.
        JSONObject apiJson = new JSONObject();
        try {
            apiJson.put("product_id", productId);
            apiJson.put("order_id", orderId);
            String userId=SharedPrefUtils.getString(NPSActivity.this,"user_id","");
            if(Utils.objectValidator(userId)) {
                apiJson.put("user_id",userId);
            }
            apiJson.put("s_feedback", userFeedback);
            apiJson.put("key", "YOUR_API_KEY");
            apiJson.put("token", token);
            apiJson.put("nps_rating", npsRating);

            JSONObject questionAnswers = new JSONObject();

            // Stops at the first unanswered rating question: it shows the error text, posts the
            // scroll so it runs on a later pass of the UI thread, and outlines that row in red.
            // Child i of question_layout matches entry i because setQuestionsView adds rows in
            // list order.
            for (int i = 0; i < npsQuestionsList.size(); i++) {
                if(!Utils.objectValidator(npsQuestionsList.get(i).selectedLabel)){
                    findViewById(R.id.tv_error_nps).setVisibility(View.VISIBLE);
                    final int localPos = i;
                    findViewById(R.id.sv_nsp).post(new Runnable() {
                        @Override
                        public void run() {
                            ((ScrollView) findViewById(R.id.sv_nsp)).scrollTo(0, ((LinearLayout) findViewById(R.id.question_layout)).getChildAt(localPos).getBottom());
                            ((LinearLayout)findViewById(R.id.question_layout)).getChildAt(localPos).findViewById(R.id.rl_parent).setBackgroundResource(R.drawable.bg_btn_border_red);
                        }
                    });
                    CustomProgressDialog.dismiss(progressDialog);
                    return;
                }
                // Maps question id to the chosen position as text; for example, id 7 answered with
                // the third radio button gives key 7 with value 3.
                questionAnswers.put(npsQuestionsList.get(i).id, npsQuestionsList.get(i).selectedLabel);
            }
            // Dropdown answers go in as top-level body fields named by keyForApi, not inside
            // question. An option whose value is -1 counts as unanswered and stops the submit,
            // scrolling to the end of sv_nsp and outlining that dropdown row in red.
            for (int i= 0;i<moreQuestionsList.size();i++) {
                if("-1".equalsIgnoreCase(moreQuestionsList.get(i).selectedOption)){
                    findViewById(R.id.tv_error_nps).setVisibility(View.VISIBLE);
                    final int localPos = i;
                    findViewById(R.id.sv_nsp).post(new Runnable() {
                        @Override
                        public void run() {
                            ((ScrollView) findViewById(R.id.sv_nsp)).fullScroll(View.FOCUS_DOWN);
                            ((LinearLayout)findViewById(R.id.more_question_layout)).getChildAt(localPos).findViewById(R.id.rl_parent).setBackgroundResource(R.drawable.bg_btn_border_red);
                        }
                    });
                    CustomProgressDialog.dismiss(progressDialog);
                    return;
                }
                apiJson.put(moreQuestionsList.get(i).keyForApi, moreQuestionsList.get(i).selectedOption);
            }
            // The rating answers are attached only after every check has passed.
            apiJson.put("question", questionAnswers);
        }catch (JSONException e){
            // A JSONException is only logged; the request is still sent with the fields put before
            // the error.
            Logger.log(e);
        }
        networkRequest.setBody(apiJson.toString());
        networkRequest.setRequestMethod(Request.Method.POST);
        // Uses the same URL and query parameters as the fetch, with the JSON as the body.
        networkRequest.execute(Constants.ApiUrl.NPS_QUESTIONS + "&product_id=" + productId + "&order_id=" + orderId + "&token=" + token);
    }

    /**
     * Reads NPSQuestion.json from assets, rebuilds moreQuestionsList from it and returns the
     * parsed array, or null when reading fails, in which case the list is left as it was.
     */
    public JSONArray loadJSONFromAsset() {
        String json = null;
        JSONArray jsonArray = null;
        try {
            InputStream is = getAssets().open("NPSQuestion.json");
            // The buffer is sized from available() and filled by a single read before decoding as
            // UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        // The list is reset before parsing; if parsing fails partway, the catch only logs, so the
        // entries added so far remain.
        moreQuestionsList = new ArrayList<>();
        try {
            if (Utils.objectValidator(json)) {
                jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is an object with key_for_api and an arr of options; an
                    // option's key is the text shown in the spinner and its value is what gets
                    // submitted.
                    JSONArray arrayJson = jsonArray.getJSONObject(i).getJSONArray("arr");
                    MoreQuestionsBean questionsBean = new MoreQuestionsBean();
                    questionsBean.keyForApi= JsonUtils.getString("key_for_api",jsonArray.getJSONObject(i));
                    for (int j = 0; j< arrayJson.length();j++){
                        Question question = new Question();
                        question.key=JsonUtils.getString("key",arrayJson.getJSONObject(j));
                        question.value=JsonUtils.getString("value",arrayJson.getJSONObject(j));
                        questionsBean.questionArrayList.add(question);
                    }
                    moreQuestionsList.add(questionsBean);
                }
            }
        } catch(Exception e){
            Logger.log(e);
        }

        return jsonArray;

    }

    /**
     * Inflates one row per question into question_layout in list order, numbering from 1, and
     * binds each radio group's listener to that row's index.
     */
    private void setQuestionsView(ArrayList<NPSQuestionBean> npsQuestionsList) {

        LayoutInflater inflater = LayoutInflater.from(NPSActivity.this);

        for (int i = 0; i < npsQuestionsList.size(); i++) {
            View questionView = inflater.inflate(R.layout.nps_question_layout, null);
            ((TextView) questionView.findViewById(R.id.tv_question)).setText((i + 1) + " : " + npsQuestionsList.get(i).questionnaire);
            ((RadioButton) questionView.findViewById(R.id.mode_1)).setText(npsQuestionsList.get(i).label1);
            ((RadioButton) questionView.findViewById(R.id.mode_2)).setText(npsQuestionsList.get(i).label2);
            ((RadioButton) questionView.findViewById(R.id.mode_3)).setText(npsQuestionsList.get(i).label3);
            ((RadioButton) questionView.findViewById(R.id.mode_4)).setText(npsQuestionsList.get(i).label4);
            ((RadioButton) questionView.findViewById(R.id.mode_5)).setText(npsQuestionsList.get(i).label5);
            ((RadioGroup) questionView.findViewById(R.id.radio_group)).setOnCheckedChangeListener(setSelectedRadio(i));

           ((LinearLayout) findViewById(R.id.question_layout)).addView(questionView);

        }


    }

    /**
     * Inflates one dropdown row per asset question into more_question_layout, in list order, with
     * a listener bound to the row's index.
     */
    private void setMoreQuestionsView() {

        LayoutInflater inflater = LayoutInflater.from(NPSActivity.this);

        for (int i = 0; i < moreQuestionsList.size(); i++) {
            View moreQuestionView = inflater.inflate(R.layout.nps_more_questions_layout, null);
            MyAdapter adapter = new MyAdapter(NPSActivity.this, android.R.layout.simple_spinner_item, moreQuestionsList.get(i).questionArrayList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            ((Spinner) moreQuestionView.findViewById(R.id.more_questions_spinner)).setAdapter(adapter);
            ((Spinner) moreQuestionView.findViewById(R.id.more_questions_spinner)).setOnItemSelectedListener(setSeletedData(i));
            ((LinearLayout) findViewById(R.id.more_question_layout)).addView(moreQuestionView);

        }
    }

    /**
     * Listener for dropdown pos. The selected index i picks that question's option, and its value
     * becomes selectedOption. Any selection hides the error text and resets every dropdown row's
     * border to gray, undoing the red outline from a failed submit.
     */
    private AdapterView.OnItemSelectedListener setSeletedData(final int pos) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                findViewById(R.id.tv_error_nps).setVisibility(View.GONE);
                moreQuestionsList.get(pos).selectedOption=moreQuestionsList.get(pos).questionArrayList.get(i).value;
                for (int j=0;j<moreQuestionsList.size();j++){
                    ((LinearLayout)findViewById(R.id.more_question_layout)).getChildAt(j).findViewById(R.id.rl_parent).setBackgroundResource(R.drawable.bg_border_gray);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    /**
     * One dropdown option: key is displayed and value is submitted.
     */
    class Question {
        String key;
        String value;
    }

    /**
     * One rating question from the server. selectedLabel holds the chosen position, 1 to 5, as
     * text and stays null until a button is checked.
     */
    class NPSQuestionBean {

        String id;
        String questionnaire;
        String label1;
        String label2;
        String label3;
        String label4;
        String label5;
        String selectedLabel;
    }

    /**
     * selectedOption starts null and takes the value of each option the spinner selects.
     */
    class MoreQuestionsBean {
        String keyForApi;
        String selectedOption;
        ArrayList<Question> questionArrayList = new ArrayList<>();
    }

    /**
     * Builds both the closed view and the drop-down rows with a fresh simple dropdown layout on
     * every call, ignoring convertView, and shows the option's key as text.
     */
    public class MyAdapter extends ArrayAdapter {
        ArrayList<Question> questions;

        public MyAdapter(Context context, int textViewResourceId, ArrayList<Question> questions) {
            super(context, textViewResourceId, questions);
            this.questions = questions;
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            TextView question = (TextView) row.findViewById(android.R.id.text1);
            question.setText(questions.get(position).key);
            return row;

        }


        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }


    }

    /**
     * Turns the checked button into a 1-based position by adding one to its child index in the
     * group; for example, the third child gives 3. Any check also hides the error text and resets
     * every rating row's border to gray.
     */
    private RadioGroup.OnCheckedChangeListener setSelectedRadio(final int pos) {
        return new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioButtonGroup, int checkedId) {
                findViewById(R.id.tv_error_nps).setVisibility(View.GONE);
                int checkedItem = radioButtonGroup.indexOfChild(radioButtonGroup.findViewById(radioButtonGroup.getCheckedRadioButtonId()));
                npsQuestionsList.get(pos).selectedLabel = "" + (checkedItem + 1);
                for (int i = 0; i<npsQuestionsList.size();i++){
                    ((LinearLayout)findViewById(R.id.question_layout)).getChildAt(i).findViewById(R.id.rl_parent).setBackgroundResource(R.drawable.bg_border_gray);
                }
            }
        };
    }

    /**
     * Builds one bean per array element. An exception while reading an element is swallowed, so
     * that element is still added with only the fields set before the error.
     */
    private ArrayList<NPSQuestionBean> parseNPSdata(JSONArray jSonArray) {
        ArrayList<NPSQuestionBean> npsQuestionsList = new ArrayList<>();
        for (int i = 0; i < jSonArray.length(); i++) {
            NPSQuestionBean question = new NPSQuestionBean();
            try {
                question.id = JsonUtils.getString("id", JsonUtils.getJsonObject(i, jSonArray));
                question.label1 = JsonUtils.getString("label1", JsonUtils.getJsonObject(i, jSonArray));
                question.label2 = JsonUtils.getString("label2", JsonUtils.getJsonObject(i, jSonArray));
                question.label3 = JsonUtils.getString("label3", JsonUtils.getJsonObject(i, jSonArray));
                question.label4 = JsonUtils.getString("label4", JsonUtils.getJsonObject(i, jSonArray));
                question.label5 = JsonUtils.getString("label5", JsonUtils.getJsonObject(i, jSonArray));
                question.questionnaire = JsonUtils.getString("questionnaire", JsonUtils.getJsonObject(i, jSonArray));
            } catch (Exception e) {

            }

            npsQuestionsList.add(question);
        }

        return npsQuestionsList;
    }


}
