/*
 * AsyncTask that downloads search suggestions for an AutoCompleteTextView. doInBackground fetches
 * the URL and stores the body or the error text in fields; onPostExecute, on the UI thread, parses
 * the JSON array into itemsList, binds it to the view and installs a click listener. A click turns
 * the chosen suggestion into a search URL and hands it to PLPNetworkUtils to open a product
 * listing. The fields written in the background are read only after doInBackground returns.
 */
package com.fenvovel.utils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fenvovel.R;
import com.fenvovel.adapter.MyPerformanceArrayAdapter;
import com.fenvovel.bean.PLP.GetProductHelperBean;
import com.fenvovel.bean.SearchSuggestionItemDetail;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;

public class LongOperation extends AsyncTask<String, Void, Void> {
	/**
	 * The client's connection manager is shut down after the first request, so an instance
	 * performs only one download.
	 */
	private final HttpClient Client = new DefaultHttpClient();
	private String Content;
	private String Error = null;
	private View mView;
	private Activity fragmentActivity;

	private ArrayList<SearchSuggestionItemDetail> itemsList;

	/**
	 * v must be an AutoCompleteTextView, because onPostExecute casts mView to it and to EditText.
	 */
	public LongOperation(View v, Activity fragment, Fragment frag,
			String catName) {
		this.mView = v;
		this.fragmentActivity = fragment;
	}

	protected Void doInBackground(String... urls) {
		try {

			// Only the first URL is used. BasicResponseHandler returns the body as a string and
			// throws for an HTTP status of 300 or above, which lands in the catch as an error
			// message.
			HttpGet httpget = new HttpGet(urls[0]);

			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			Content = Client.execute(httpget, responseHandler);

		} catch (ClientProtocolException e) {
			Error = e.getMessage();
		} catch (IOException e) {
			Error = e.getMessage();
		} finally {
			Client.getConnectionManager().shutdown();
		}
		return null;
	}

	protected void onPostExecute(Void unused) {

		final AutoCompleteTextView autoCompleteTextViewlistView = (AutoCompleteTextView) mView;
		itemsList = new ArrayList<SearchSuggestionItemDetail>();

		// On a network failure the view gets an empty adapter, which clears old suggestions, and
		// the error text is shown in a toast.
		if (Error != null) {

			ArrayAdapter<SearchSuggestionItemDetail> adapter = new ArrayAdapter<SearchSuggestionItemDetail>(
					fragmentActivity, android.R.layout.simple_list_item_1,
					itemsList);
			autoCompleteTextViewlistView.setAdapter(adapter);
			Toast.makeText(fragmentActivity, Error, Toast.LENGTH_LONG).show();

		} else {
			try {

				JSONArray jsonResponse = new JSONArray(Content);
				String id;
				for (int i = 0; i < jsonResponse.length(); i++) {
					try {

						// A missing or unreadable id becomes the empty string, and that later
						// decides whether &cid= is appended to the search URL.
						try {
							if (jsonResponse.getJSONObject(i).has("id")) {
								id = jsonResponse.getJSONObject(i).getString("id");
							} else {
								id = "";
							}
						} catch (Exception e) {
							e.printStackTrace();
							id = "";
						}
						SearchSuggestionItemDetail itemDetail = new SearchSuggestionItemDetail();

						itemDetail.id = (id);
						// A missing value or label throws JSONException, and only that entry is
						// skipped; replaceFirst removes the first pair of zero-width spaces.
						itemDetail.value = jsonResponse.getJSONObject(i)
								.getString("value")
								.replaceFirst("\u200B\u200B", "");

						// Labels without an id get the same zero-width-space stripping as value;
						// labels with an id are trimmed instead.
						if (id.equalsIgnoreCase("")) {
							itemDetail.name = jsonResponse.getJSONObject(i)
									.getString("label")
									.replaceFirst("\u200B\u200B", "");
						} else {
							itemDetail.name = jsonResponse.getJSONObject(i)
									.getString("label").trim();
						}
						itemsList.add(itemDetail);

					} catch (JSONException e) {
						e.printStackTrace();

					}
				}
				
			} catch (Exception e) {
				e.printStackTrace();

			}
			try {

				// The custom adapter replaces the list even if parsing failed part-way, so it
				// shows whatever entries were collected.
				MyPerformanceArrayAdapter adapter = new MyPerformanceArrayAdapter(
						fragmentActivity, itemsList, (EditText) mView);
				autoCompleteTextViewlistView.setAdapter(adapter);
				adapter.notifyDataSetChanged();

				autoCompleteTextViewlistView
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> adapter,
									View v, int position, long arg3) {

								try {

									// Guards against a position beyond the list this listener was
									// built with.
									if ( position >= itemsList.size()) {

										return;
									}
                                    String  previous_marker_text = itemsList
                                            .get(position).value;

                                    autoCompleteTextViewlistView
                                            .setText("");

									if (!Utils
											.checkInternetConnection(fragmentActivity)) {
										Toast.makeText(fragmentActivity,
												fragmentActivity.getString(R.string.error_network_issue),
												1).show();
										return;
									}
									String selected_value = itemsList
											.get(position).value;
									if (selected_value.length() > 0) {
										String encoded_value = null;
										String product_url = null;
										try {

											String cid = itemsList
													.get(position).id;
											// Example: value 'red shoes' with id '12' encodes to
											// 'red+shoes&cid=12'; with an empty id it is just
											// 'red+shoes'.
											if (cid
													.equalsIgnoreCase("")) {
												encoded_value = URLEncoder
														.encode(previous_marker_text,
																"UTF-8");

											} else {
												encoded_value = URLEncoder
														.encode(previous_marker_text,
																"UTF-8")
														+ "&cid="
														+ itemsList
																.get(position).id;
												// cat id
											}
										} catch (Exception e1) {
											e1.printStackTrace();
										}

										try {

											// The final URL is Constants.SEARCH_URL, then the
											// encoded query, then '&z=' and the value from
											// Utils.getZettataValue.
											product_url = Constants.SEARCH_URL
													+ encoded_value + "&z="+Utils.getZettataValue(fragmentActivity);

										} catch (Exception e) {
											e.printStackTrace();
										}
										// The bean tells PLPNetworkUtils to open a new listing for
										// a search, carrying the raw suggestion text and its
										// position in the list.
										GetProductHelperBean getProductHelperBean = new GetProductHelperBean();
										getProductHelperBean.baseUrlType = "search";
										getProductHelperBean.baseUrl = product_url;
										getProductHelperBean.isOpenNewPLP = true;
										getProductHelperBean.extraVal = selected_value;
										getProductHelperBean.autoSuggestPosition = position;

										PLPNetworkUtils.getInstance(fragmentActivity).getProduct(fragmentActivity, getProductHelperBean,null);
										if (null != autoCompleteTextViewlistView) {
											InputMethodManager imm = (InputMethodManager) fragmentActivity
													.getSystemService(Context.INPUT_METHOD_SERVICE);
											imm.hideSoftInputFromWindow(
													autoCompleteTextViewlistView
															.getWindowToken(), 0);
										}
									}

									try {

										// The clicked position is saved under the preference key
										// "-1"; failures are only logged, so the click still
										// completes.
										SharedPrefUtils.setInt(fragmentActivity,
												"-1",
												position);
									} catch (Exception e) {
										Logger.log(e);
									}

								} catch (Exception e) {
									Logger.log(e);
								}
							}

						});

			} catch (Exception e) {
				Logger.log(e);
			}

		}

	}
}
