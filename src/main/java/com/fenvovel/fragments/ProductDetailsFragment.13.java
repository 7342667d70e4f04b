package com.fenvovel.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.fenvovel.activities.VideoViewActivity;
import com.fenvovel.adapter.CircularPagerAdapter;
import com.fenvovel.adapter.PersonalizeComboAdapter;
import com.fenvovel.bean.PDP.FriendsLikesInviteCartInfo;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.cart.Wishlist;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.GetWishlistListener;
import com.fenvovel.listener.NetworkRequestListener;
import com.fenvovel.listener.PDPInviteNowListner;
import com.fenvovel.network.VolleySingleton;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.ProductDetailUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONObject;


/**
 * Wraps the product page. The image pager auto-scrolls, an optional video is fetched, and several
 * CounterClass countdowns drive the like, invite and buy messages.
 */
@SuppressWarnings({"deprecation", "UnusedDeclaration"})
public class ProductDetailsFragment extends Fragment implements View.OnClickListener, GetWishlistListener,
        GetCartListener, PersonalizeComboAdapter.OnCheckBoxClickLisners {

  // This is static, so every instance of this fragment shares it. startCountDownTimer resets it to
  // 0 so that the first tick lands on page 1.
  private static int IMAGE_SCROLL_INDEX = 0;
  private Activity activity;
  private CustomProgressDialog mProgress;
  private ViewPager viewPagerImageScroll;
  private TextView tvReviewDivider;
  private View videoReviewRivider;
  private LinearLayout llVideoReview, llViewPagerIndicator;
  private Button btnInviteNow;
  private CountDownTimer countDownTimer;
  private String productId;
  private CounterClass counterClassBuyerTimer, counterClassInviterTimer, counterClassMakeUserInviter;
  private ProductInfoBean productInfoBean;
  private ImageView ivYoutube;
  private ScrollView nestedScrollView;
  private CircularPagerAdapter pagerAdapter;
  private FriendsLikesInviteCartInfo friendsLikesInviteCartInfo;


  // Fetches the product's video. Type "G" adds the video into the image pager, and type "R" shows
  // a review teaser. Every other outcome hides the review block.
  private void setVideos() {
    ProductDetailUtils.getInstance(activity).getVideos(getActivity(), productId,
            new NetworkRequestListener<String>() {

              @Override
              public void onResponse(String response, int STATUS) {
                try {
                  String videoLink = "";
                  String videoType = "";
                  if (Utils.objectValidator(response) && !"failure".equalsIgnoreCase(response)) {
                    try {
                      JSONObject mainObject = new JSONObject(response);
                      int errorCode = JsonUtils.getInt("status", mainObject);
                      // The request only counts as a success when status is 0 and the message
                      // matches "sucess", ignoring case.
                      if (errorCode == 0 && "sucess".equalsIgnoreCase(JsonUtils.getString("message", mainObject))) {
                        JSONArray dataArray = JsonUtils.getJsonArray("data", mainObject);
                        JSONObject mObj = JsonUtils.getJsonObject(dataArray, 0);
                        videoLink = JsonUtils.getString(0, JsonUtils.getJsonArray("url", mObj));
                        videoType = JsonUtils.getString("type", mObj); //video type
                      }
                    } catch (Exception e) {
                      Logger.log(e);
                    }
                    final String ytCode = CommonUtils.extractYTId(videoLink);
                    /**Check for any video , if found that add to imageUrls Array in position 1(zero position for main image)**/
                    if (Utils.objectValidator(videoType) && videoType.equalsIgnoreCase("G")) {
                      String[] tempArray = new String[productInfoBean.imageUrls.length];
                      String[] tempArr = productInfoBean.imageUrls;
                      // The video id is inserted at index 1 and every later image moves up by one.
                      // For example, [a, b, c] becomes [a, yt, b, c]. This needs at least one
                      // existing image, because tempArr[0] is read.
                      productInfoBean.imageUrls = new String[tempArr.length + 1];
                      productInfoBean.imageUrls[0] = tempArr[0];
                      productInfoBean.imageUrls[1] = ytCode;
                      int i = 2;
                      while (i < productInfoBean.imageUrls.length) {
                        productInfoBean.imageUrls[i] = tempArr[i - 1];
                        i++;
                      }
                      // The indicator dots are cleared before the pager is rebuilt, so the old
                      // dots are not stacked with the new ones.
                      llViewPagerIndicator.removeAllViews();
                      circularViewPagerData();
                    }
                    /**Check for REVIEW video, if found show the TEASER**/
                    if (Utils.objectValidator(videoType) && videoType.equalsIgnoreCase("R")) {
                      // The review block only becomes visible once the YouTube thumbnail has
                      // loaded. If the load fails, it is logged and the block keeps its current
                      // visibility.
                      VolleySingleton.getInstance(activity).getImageLoader().get("https://img.youtube.com/vi/" + ytCode + "/0.jpg",
                              new ImageLoader.ImageListener() {

                                @Override
                                public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                                  ivYoutube.setImageBitmap(response.getBitmap());
                                  llVideoReview.setVisibility(View.VISIBLE);
                                  videoReviewRivider.setVisibility(View.VISIBLE);
                                  tvReviewDivider.setVisibility(View.VISIBLE);
                                  tvReviewDivider.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {

                                      // Keeps the current horizontal offset and scrolls vertically
                                      // to the review block's top plus one screen height.
                                      nestedScrollView.scrollTo(nestedScrollView.getScrollX(),
                                              llVideoReview.getTop() + CommonUtils.getScreenHeightDimension(activity));
                                    }
                                  });
                                  ivYoutube.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                      Intent videoIntent = new Intent(getActivity(), VideoViewActivity.class);
                                      videoIntent.putExtra("yt_code", ytCode);
                                      getActivity().startActivity(videoIntent);
                                    }
                                  });
                                }

                                @Override
                                public void onErrorResponse(VolleyError arg0) {
                                  Logger.log(arg0);
                                }
                              });
                    } else {
                      llVideoReview.setVisibility(View.GONE);
                    }
                  } else {
                    llVideoReview.setVisibility(View.GONE);
                  }
                } catch (Exception e) {
                  llVideoReview.setVisibility(View.GONE);
                }
              }
            });
  }

  // Requests the invite text, then opens a WhatsApp share intent with that text and also saves the
  // product to the wishlist.
  private void getLikesInviteNowMessage() {
    ProductDetailUtils.getInstance(activity).getFriendsLikeInviteNowText(activity, productInfoBean.productId,
            new PDPInviteNowListner() {

              @Override
              public void response(String response) {
                // The progress dialog is dismissed on every path, both success and error.
                CustomProgressDialog.dismiss(mProgress);
                if (Utils.objectValidator(response)) {
                  try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, response);
                    sendIntent.setType("text/plain");
                    // The intent is limited to the WhatsApp package, so resolveActivity below
                    // returns null when WhatsApp is not installed.
                    sendIntent.setPackage("com.whatsapp");
                    VolleySingleton.getInstance(activity).getImageLoader().get(
                            "https://images.store.example/images/ui/cashback/cashback.png",
                            new ImageLoader.ImageListener() {
                              @Override
                              public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                                try {
                                  if (Utils.objectValidator(response)) {
                                    File image = new File(activity.getExternalCacheDir() + "/product_whatsapp.jpg");
                                    Utils.copy(response.getBitmap(), image);
                                    Uri fileUri =
                                            FileProvider.getUriForFile(activity, "com.shopclues.fileprovider",
                                                    new File(activity.getExternalCacheDir() + "/product_whatsapp.jpg"));
                                    if (fileUri != null) {
                                      sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                                    }
                                    // When the image is attached, the MIME type switches to
                                    // image/jpg. The read grant lets the receiving app open the
                                    // content URI.
                                    sendIntent.setType("image/jpg");
                                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                  }
                                } catch (IOException e) {

                                } catch (Exception e) {
                                  Logger.log(e);
                                }
                              }

                              @Override
                              public void onErrorResponse(VolleyError error) {

                              }
                            });

                    if (sendIntent.resolveActivity(activity.getPackageManager()) != null) {
                      // Result code 114 is how onActivityResult recognises the return from this
                      // share.
                      activity.startActivityForResult(sendIntent, 114);
                    } else {
                      Toast.makeText(activity, "Whatsapp not  installed!", Toast.LENGTH_SHORT).show();
                    }
                    // This runs after every share attempt, whether or not WhatsApp was found.
                    addWishList(false);
                  } catch (Exception e) {
                    Logger.log(e);
                    Toast.makeText(activity, "Whatsapp sharing failed!", Toast.LENGTH_SHORT).show();
                  }
                } else {
                  Toast.makeText(activity, "Oop's something went wrong,try again!", Toast.LENGTH_SHORT).show();
                }
              }

              @Override
              public void onGetError(VolleyError error) {
                CustomProgressDialog.dismiss(mProgress);
                if (error != null) {
                  Logger.log(error.getMessage());
                }
              }
            });

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Timers are stopped here so that no later tick or finish touches views that have been
    // destroyed.
    clearAllTimers();
    CommonUtils.resetLikerDetails(activity);
  }

  private void clearAllTimers() {
    if (counterClassBuyerTimer != null) {
      // onFinish is called by hand because CountDownTimer.cancel does not call it. This still runs
      // each timer's teardown.
      counterClassBuyerTimer.onFinish();
      counterClassBuyerTimer.cancel();
      counterClassBuyerTimer = null;
    }
    if (counterClassInviterTimer != null) {
      counterClassInviterTimer.onFinish();
      counterClassInviterTimer.cancel();
      counterClassInviterTimer = null;
    }
    if (counterClassMakeUserInviter != null) {
      // Only cancelled. Its onFinish would open a progress dialog and request friends-like info,
      // which must not happen while the view is being destroyed.
      counterClassMakeUserInviter.cancel();
      counterClassMakeUserInviter = null;
    }
  }


  private void similarClick(View view) {

  }

  private void refreshCluesBuckStripData() {
  }

  @Override
  public void onGetWishlistResponse(Wishlist cart, int position) {
  }

  /**
   * Auto-scrolls the image pager every five seconds, cycling through the images three times.
   **/
  private void startCountDownTimer() {
    IMAGE_SCROLL_INDEX = 0;
    // Two adapter pages are left out, so the auto-scroll cycles through indices 1 to
    // totalImagesCount.
    final int totalImagesCount = pagerAdapter.getCount() - 2;
    // The total time is three full passes plus one extra interval. For example, 4 images give 4 *
    // 5000 * 3 + 5000 = 65000 ms, with one tick every 5000 ms.
    countDownTimer = new CountDownTimer((totalImagesCount * (5 * 1000) * 3) + (5 * 1000), 5 * 1000) {

      @Override
      public void onTick(long arg0) {
        IMAGE_SCROLL_INDEX = IMAGE_SCROLL_INDEX + 1;
        // Wraps back to page 1 instead of 0. If totalImagesCount is 0, every tick lands on 1.
        if (IMAGE_SCROLL_INDEX > totalImagesCount) {
          IMAGE_SCROLL_INDEX = 1;
        }
        if (viewPagerImageScroll != null) {
          viewPagerImageScroll.setCurrentItem(IMAGE_SCROLL_INDEX, false);
        }
      }

      @Override
      public void onFinish() {
        if (viewPagerImageScroll != null) {
          // When the timer ends, the pager settles back on page 1.
          viewPagerImageScroll.setCurrentItem(1, false);
        }

      }
    }.start();

  }

  @Override
  public void onStop() {
    super.onStop();
    // Auto-scroll stops whenever the fragment is no longer visible.
    cancelCountDownTimer();
  }

  private void cancelCountDownTimer() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  // A countdown whose type (a TIMER_TYPE value) decides what each tick shows and what happens when
  // it ends.
  private class CounterClass extends CountDownTimer {

    private int type;
    private TextView tvTimerMessage, tvTimerTitle;
    private SpannableStringBuilder ssBuilder;
    private String timerText = "";

    CounterClass(int type, long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.type = type;
    }

    CounterClass(int type, long millisInFuture, long countDownInterval, TextView tvTimerMessage) {
      super(millisInFuture, countDownInterval);
      this.type = type;
      this.tvTimerMessage = tvTimerMessage;
      // The label is captured once. Each tick then rebuilds the text as label plus time, instead
      // of adding onto the text already shown.
      this.timerText = tvTimerMessage.getText().toString();
      try {
        if (tvTimerMessage.getVisibility() == View.GONE) {
          tvTimerMessage.setVisibility(View.VISIBLE);
        }

        ssBuilder = new SpannableStringBuilder();
      } catch (Exception e) {
        Logger.log(e);
      }
    }

    CounterClass(int type, long millisInFuture, long countDownInterval, TextView tvTimerMessage, TextView tvTimerTitle) {
      super(millisInFuture, countDownInterval);
      try {
        this.tvTimerMessage = tvTimerMessage;
        this.tvTimerTitle = tvTimerTitle;
        this.type = type;
        if (tvTimerMessage.getVisibility() == View.GONE) {
          tvTimerMessage.setVisibility(View.VISIBLE);
        }
        if (tvTimerTitle.getVisibility() == View.GONE) {
          tvTimerTitle.setVisibility(View.VISIBLE);
        }

        ssBuilder = new SpannableStringBuilder();
      } catch (Exception e) {
        Logger.log(e);
      }
    }

    @Override
    public void onFinish() {
      // The inviter timer shows nothing while it runs. When it ends, it resets the liker details
      // and requests friends-like info again.
      if (TIMER_TYPE.MAKE_USER_INVITER == type) {
        try {
          CommonUtils.resetLikerDetails(activity);
          mProgress = CustomProgressDialog.show(activity);
          showGetFriendsLikedBlock(INVITE_NOW.GET_FRIENDS_LIKE_INFO);
        } catch (Exception e) {
          Logger.log(e);
        }
      } else if (TIMER_TYPE.BUY_TIMER == type) {
        if (tvTimerMessage != null) {
          try {
            tvTimerMessage.setVisibility(View.GONE);
          } catch (Exception e) {
            Logger.log(e);
          }
        }
      } else {

        if (tvTimerMessage != null) {
          try {
            tvTimerMessage.setVisibility(View.GONE);
          } catch (Exception e) {
            Logger.log(e);
          }
        }
        if (tvTimerTitle != null) {
          try {
            tvTimerTitle.setVisibility(View.GONE);
          } catch (Exception e) {
            Logger.log(e);
          }
        }
        if (btnInviteNow != null) {
          try {
            btnInviteNow.setVisibility(View.GONE);
          } catch (Exception e) {
            Logger.log(e);
          }
        }
        showBuyNowTimer(0, friendsLikesInviteCartInfo);
      }

    }

    @Override
    public void onTick(long millisUntilFinished) {
      // MAKE_USER_INVITER timers show nothing on each tick.
      if (TIMER_TYPE.MAKE_USER_INVITER != type) {
        try {
          // Hours wrap every 24 hours, minutes every 60 and seconds every 60. For example, 3725000
          // ms is shown as 01:02:05, and 25 hours is shown as 01.
          String hms = String.format("%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % TimeUnit.DAYS.toHours
                  (1));
          String ms =
                  String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes
                          (1));
          String ss =
                  String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds
                          (1));
          String timerValue = "";
          if (TIMER_TYPE.BUY_TIMER == type) {
            timerValue = this.timerText.concat(" ").concat(hms).concat(":").concat(ms).concat(":").concat(ss);
            ssBuilder.clear();
            ssBuilder.append(timerValue);
            // The label is drawn in white and only the time digits are drawn in the yellow colour.
            ssBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, this.timerText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#fad733")), this.timerText.length(),
                    timerValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

          } else if (TIMER_TYPE.LIKE_TIMER == type) {
            timerValue = hms.concat(" : ").concat(ms).concat(" : ").concat(ss);
            ssBuilder.clear();
            ssBuilder.append(timerValue);
            ssBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#fad733")), 0, timerValue.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

          }
          tvTimerMessage.setText(ssBuilder);
        } catch (Exception e) {
          if (tvTimerMessage != null) {
            tvTimerMessage.setVisibility(View.GONE);
          }
          if (tvTimerTitle != null) {
            tvTimerTitle.setVisibility(View.GONE);
          }
          Logger.log(e);
        }
      }
    }
  }

  // The int values match what CounterClass.type is compared against, so they must stay distinct.
  private interface TIMER_TYPE {
    int BUY_TIMER = 1;
    int LIKE_TIMER = 2;
    int MAKE_USER_INVITER = 3;
  }

  private interface INVITE_NOW {
    int GET_FRIENDS_LIKE_INFO = 1;
    int GET_INVITE_TEXT_INFO = 2;
    int GET_FRIENDS_LIKE_NOW_INFO = 3;
  }

}
