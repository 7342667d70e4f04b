package com.fenvovel.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.adapter.PersonalizeComboAdapter;
import com.fenvovel.bean.PDP.FriendsLikesInviteCartInfo;
import com.fenvovel.bean.PDP.ProductInfoBean;
import com.fenvovel.bean.VolleyResponse;
import com.fenvovel.helpers.NetworkHelper;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.listener.GetFriendsLikesListner;
import com.fenvovel.listener.GetWishlistListener;
import com.fenvovel.listener.VolleyListener;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.ProductDetailUtils;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Pattern;

public class ProductDetailsFragment extends Fragment implements View.OnClickListener, GetWishlistListener,
        GetCartListener, PersonalizeComboAdapter.OnCheckBoxClickLisners {
  // Views
  private TextView tvDefaultDeliveryDate;
  private Button btnInviteNow;
  private ScrollView nestedScrollView;
  // Bean object for product detail
  private ProductInfoBean productInfoBean;
  private ProgressBar pbPdp;
  private ImageView ivWishlist;
  // Activity object
  private Activity activity;
  private String productId;
  // Product name read from the arguments bundle
  private String productName;
  private View viewRlFeatureIcon;

  // progress dialog
  private CustomProgressDialog mProgress;
  private FriendsLikesInviteCartInfo friendsLikesInviteCartInfo;
  private LinearLayout viewGetFriendLikesLayout;
  private View viewRlInviteFriends;
  private View viewRlInviteNow;
  private View viewLLLikedNow;
  private Button btnLikeNow;
  private TextView tvLikedCountMessage;
  private TextView btnBuyNow;
  private TextView tvGetFriendsLikesMessage;
  private TextView tvGetLikedCountTimerValue;
  private TextView tvGetFriendsLikesTimerTitle;
  private TextView tvGetFriendsLikesTimerMessage;
  private TextView tvGetFriendsLikesTitle;
  private ImageView ivLikeFloat;
  private TextView tvThirdPrice;

  // Timer for like
  private CounterClass counterClassInviterTimer;
  private CounterClass counterClassBuyerTimer;

  private TextView tvProductName;

  /**
   * Closes any HomeActivity dialog, reads product id and name from the arguments, then loads the
   * product. Without an id it shows a toast and pops this fragment.
   */
  private void setUpBeforeNetworkCall(View v) {
    try {
      if (activity instanceof HomeActivity) {
        ((HomeActivity) activity).closeDialog();
      }
    } catch (Exception e) {
      Logger.log(e);
    }
    // Get bundle from arguments
    Bundle bundle = getArguments();
    // Get data from bundle to set product id and its name
    if (bundle != null) {
      productId = bundle.getString("product_id");
      try {
        // Sponsor tracking fires only for a loaded, non in-house product with a non-empty target
        // URL. Tracking failures are logged and do not stop setup.
        if (productInfoBean != null && !productInfoBean.showInHouseAdzone && !bundle.getString("product_target_url", "").equalsIgnoreCase("")) {
          NetworkHelper.getInstance(activity).trackSponsorProduct(bundle.getString("product_target_url", ""), activity, true);
        }
      } catch (Exception e) {
        Logger.log(e);
      }
      productName = bundle.getString("product_name", "");
      tvProductName.setText(productName);
    }
    // To get product info if product id is available
    if (Utils.objectValidator(productId)) {
      loadProductInfo(v);
    } else {
      Toast.makeText(activity, activity.getResources().getString(R.string.no_product_found), Toast.LENGTH_SHORT).show();
      ((HomeActivity) activity).popFragment();
    }
  }

  /**
   * Used to get product info if internet is available
   */
  private void loadProductInfo(final View v) {
    // Without a connection the request is not sent and the progress bar stays as it is.
    if (!Utils.checkInternetConnection(activity))
    {
      Toast.makeText(activity, activity.getResources().getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
      return;
    }
    ProductDetailUtils.getInstance(activity).getProductInfo(productId, new VolleyListener() {
      /**
       * Success response from api calling.
       *
       * @param response
       */
      @Override
      public void onResponse(VolleyResponse response) {
        // The response can arrive after the fragment is detached. Touching views or resources then
        // would fail, so the result is dropped.
        if (isAdded()) {
          productInfoBean = (ProductInfoBean) response;
          if (pbPdp != null && pbPdp.isShown()) {
            pbPdp.setVisibility(View.GONE);
          }
          if (Utils.objectValidator(productInfoBean)) {
            try {
              // A bean without a productId is logged as no longer available, but the page is still
              // filled from it.
              if (productInfoBean.productId == null) {
                String apiUrl = Constants.PRODUCTS_INFO + "&product_id=" + productId;
                Utils.setLogger(getActivity(), "product_detail", "products_info", 200, "Product No More Available", apiUrl, "", "", "INFO", "Invalid product id", productId);
              }
            } catch (Exception e) {
              Logger.log(e);
            }
            // to set product details value
            setProductInfoValues(v);

            trackProductDetailFragmentState();

            // Records MFC products in the shared Constants set, which other screens can read.
            if (Utils.objectValidator(productInfoBean.productId) && productInfoBean.isMFCProduct) {
              Constants.mfcProducts.add(productInfoBean.productId);
            }
          } else {
            String apiUrl = Constants.PRODUCTS_INFO + "&product_id=" + productId;
            Utils.setLogger(getActivity(), "product_detail", "products_info", 200, "Product Not Found", apiUrl, "", "", "INFO", "Product data not found", productId);

            Toast toast = Toast.makeText(activity, "Product information not found, try again.", Toast.LENGTH_LONG);
            toast.show();
          }
        }
      }

      /**
       * Error responce from api calling.
       *
       * @param error
       */
      @Override
      public void onError(VolleyError error) {
        Toast.makeText(activity, activity.getResources().getString(R.string.error_server), Toast.LENGTH_LONG).show();
        Logger.log("Error in Loading Product Id" + productId);
      }
    });
  }

  /**
   * Used to set after product success to show product data
   *
   * @param view
   */
  private void setProductInfoValues(View view) {

    if (Utils.objectValidator(productInfoBean.deliveryDays)) {
      tvDefaultDeliveryDate.setText("• " + productInfoBean.deliveryDays);
    }
    setRecommendationProductOnOOS();

    circularViewPagerData();

    // set previously saved wishlist data
    try {
      // The wishlist icon reflects the shared Constants.wishlistIdList, so it matches what other
      // screens have saved.
      if (Utils.objectValidator(productInfoBean.productId) && Constants.wishlistIdList.contains(productInfoBean.productId)) {
        ivWishlist.setImageResource(R.drawable.ic_wishlist_selected);
      } else {
        ivWishlist.setImageResource(R.drawable.ic_wishlist_unselected);
      }
    } catch (Exception e) {
      Logger.log(e);
    }

    // The content scroll view is revealed only after product data has been applied.
    nestedScrollView.setVisibility(View.VISIBLE);
    if (Utils.objectValidator(productInfoBean.productId)) {
      viewRlFeatureIcon.setVisibility(View.VISIBLE);
    } else {
      viewRlFeatureIcon.setVisibility(View.GONE);
    }
    setProductDetails(view);
  }

  private void showGetFriendsLikedBlock(final int type) {

    // Only products flagged with showInviteButton == 1 query the friends-likes service. All others
    // hide the block and the floating like icon.
    if (productInfoBean.showInviteButton == 1) {
      ProductDetailUtils.getInstance(activity).getInviteCartInfoData(activity, productInfoBean.productId, new GetFriendsLikesListner() {

        @Override
        public void response(FriendsLikesInviteCartInfo friendsLikesInviteCartInfo) {
          CustomProgressDialog.dismiss(mProgress);
          ProductDetailsFragment.this.friendsLikesInviteCartInfo = friendsLikesInviteCartInfo;
          showUserLayoutOfFriendsLike(friendsLikesInviteCartInfo, type);
        }

        @Override
        public void onGetError(VolleyError error) {
          viewGetFriendLikesLayout.setVisibility(View.GONE);
          ivLikeFloat.setVisibility(View.GONE);
          CustomProgressDialog.dismiss(mProgress);
        }
      });
    } else {
      viewGetFriendLikesLayout.setVisibility(View.GONE);
      ivLikeFloat.setVisibility(View.GONE);
    }
  }

  private void showUserLayoutOfFriendsLike(FriendsLikesInviteCartInfo friendsLikesInviteCartInfo, final int type) {
    // type 2 opens the invite message, type 3 starts the phone verification check
    CustomProgressDialog.dismiss(mProgress);
    // A null response leaves the like block exactly as it was.
    if (friendsLikesInviteCartInfo == null) {
      return;
    }
    // Running timers are cancelled before new ones may be started, so a repeated response does not
    // leave two countdowns writing to the same views.
    clearAllTimers();
    if (Utils.objectValidator(friendsLikesInviteCartInfo)) {
      if (friendsLikesInviteCartInfo.displayFeature == 1) {
        if (Utils.objectValidator(friendsLikesInviteCartInfo.messageObject) && !friendsLikesInviteCartInfo.messageObject.isEmpty()) {

          if (friendsLikesInviteCartInfo.messageObject.containsKey("1")) {
            if (Utils.objectValidator(friendsLikesInviteCartInfo.messageObject.get("1"))) {
              tvGetFriendsLikesTitle.setText(Html.fromHtml(friendsLikesInviteCartInfo.messageObject.get("1")));
            }
          }
          setDisplayMessageGetLike(friendsLikesInviteCartInfo);

          if (friendsLikesInviteCartInfo.messageObject.containsKey("3")) {
            if (Utils.objectValidator(friendsLikesInviteCartInfo.messageObject.get("3"))) {
              tvLikedCountMessage.setText(Html.fromHtml(friendsLikesInviteCartInfo.likesCount + " " + friendsLikesInviteCartInfo.messageObject.get("3")));
            }
          }

          if (friendsLikesInviteCartInfo.messageObject.containsKey("4")) {
            if (Utils.objectValidator(friendsLikesInviteCartInfo.messageObject.get("4"))) {
              // split() takes a regex, so the bare "|" must be quoted. Otherwise it matches the
              // empty string and breaks the text into single characters. Example: "Ends in|02:00"
              // becomes a title and a timer value. Three or more parts leave both views unchanged.
              String arrMessage[] = friendsLikesInviteCartInfo.messageObject.get("4").split(Pattern.quote("|"));
              if (arrMessage.length == 1) {
                tvGetFriendsLikesTimerTitle.setText(Html.fromHtml(arrMessage[0]));
              } else if (arrMessage.length == 2) {
                tvGetFriendsLikesTimerTitle.setText(Html.fromHtml(arrMessage[0]));
                tvGetLikedCountTimerValue.setText(Html.fromHtml(arrMessage[1]));
              }
            }
          }

        }
        viewGetFriendLikesLayout.setVisibility(View.VISIBLE);
        // logic for show like icon button to scroll down on get likes block
        if (SharedPrefUtils.getString(activity, "liker_user_id", "").isEmpty()) {
          ivLikeFloat.setVisibility(View.VISIBLE);
          ivLikeFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              try {
                HashMap<String, String> hashMap = new HashMap<>();

                hashMap.put("appattribution", "PDP|Click|LikeFloat");
                // Scrolls so the like block sits one block-height below the top of the scroll
                // view.
                nestedScrollView.scrollTo(nestedScrollView.getScrollX(), viewGetFriendLikesLayout.getTop() - viewGetFriendLikesLayout.getHeight());
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          });
        } else {
          ivLikeFloat.setVisibility(View.GONE);
        }
        if (Utils.objectValidator(friendsLikesInviteCartInfo.noOfLikesRequired)) {
          // The like block stays visible while the required count is at least the current like
          // count. Beyond that the whole block is hidden.
          if (Integer.parseInt(friendsLikesInviteCartInfo.noOfLikesRequired) >= friendsLikesInviteCartInfo.likesCount) {
            viewLLLikedNow.setVisibility(View.GONE);
            viewRlInviteFriends.setVisibility(View.VISIBLE);
            btnInviteNow.setVisibility(View.VISIBLE);
            tvGetLikedCountTimerValue.setVisibility(View.GONE);
            btnLikeNow.setVisibility(View.GONE);
            if (friendsLikesInviteCartInfo.showLikeButton != 1 && SharedPrefUtils.getString(activity, "liker_user_id", "").isEmpty()) {
              // show inviter block
              showFriendsLikeInviterView(this.friendsLikesInviteCartInfo);
            } else {
              // If the stored liker is the logged-in user, they have already liked, so they get
              // the inviter view instead of the Like button.
              if (SharedPrefUtils.getString(activity, "liker_user_id", "").equalsIgnoreCase(SharedPrefUtils.getString(activity, "user_id", ""))) {
                // show inviter block if user already liked after clicking like button.
                showFriendsLikeInviterView(this.friendsLikesInviteCartInfo);
              } else {
                //show combined view where user can click buy now button or like button.
                btnLikeNow.setVisibility(View.VISIBLE);
                viewLLLikedNow.setVisibility(View.GONE);
                viewRlInviteFriends.setVisibility(View.GONE);
                btnInviteNow.setVisibility(View.GONE);
                tvGetLikedCountTimerValue.setVisibility(View.GONE);
              }
            }
            // The type 2 and type 3 follow-up actions run only for users who are not the stored
            // liker.
            if (!SharedPrefUtils.getString(activity, "liker_user_id", "").equalsIgnoreCase(SharedPrefUtils.getString(activity, "user_id", ""))) {
              if (type == 2) {
                long currentDate = new Date().getTime();
                long expireInviteTime = 0;
                if (Utils.objectValidator(friendsLikesInviteCartInfo.shareExpiryTime)) {
                  // Expiry times arrive in seconds and are compared with epoch milliseconds.
                  // Example: an expiry 100 s after now gives 100000 ms.
                  expireInviteTime = Long.parseLong(friendsLikesInviteCartInfo.shareExpiryTime) * 1000 - currentDate;
                }
                // With no shareExpiryTime the value stays 0 and still passes, so the invite
                // message is fetched. Only an already expired share window is skipped.
                if (expireInviteTime >= 0) {
                  mProgress = CustomProgressDialog.show(activity);
                  getLikesInviteNowMessage();
                }
              } else if (type == 3) {
                checkForUserPhoneVerification();
              }
            }

          } else {
            viewGetFriendLikesLayout.setVisibility(View.GONE);
            ivLikeFloat.setVisibility(View.GONE);
          }

        }

      } else {
        viewGetFriendLikesLayout.setVisibility(View.GONE);
        ivLikeFloat.setVisibility(View.GONE);
      }
    } else {
      viewGetFriendLikesLayout.setVisibility(View.GONE);
      ivLikeFloat.setVisibility(View.GONE);
    }
  }

  /**
   * Returns the price as a string, discounted when a timer is visible, for use in the
   * {final_price} message.
   */
  private String setBuyNowButtonPrice(String amountToSubtract) {
    // totalPrice product price
    String price = getProductPrice(tvThirdPrice);
    // The discount is shown only while a like timer view is visible. Otherwise the plain label is
    // set and the price comes back unchanged.
    if (tvGetFriendsLikesTimerMessage.getVisibility() == View.VISIBLE || tvGetLikedCountTimerValue.getVisibility() == View.VISIBLE) {
      try {
        int intPrice = Utils.parseInt(price);
        if (Utils.objectValidator(amountToSubtract)) {
          int amtSubTrToSet = 0;
          // The like discount is capped at maxDiscountPrice. Example: price 500, 3 likes × 20 =
          // 60, cap 50 gives 450. A non-numeric amount throws, and the catch then leaves the
          // button text alone and returns the undiscounted price.
          if (Integer.parseInt(amountToSubtract) < friendsLikesInviteCartInfo.maxDiscountPrice) {
            amtSubTrToSet = Integer.parseInt(amountToSubtract);
          } else {
            amtSubTrToSet = friendsLikesInviteCartInfo.maxDiscountPrice;
          }
          intPrice = intPrice - amtSubTrToSet;
        }
        // set zero if amount not greater than 0
        if (intPrice < 0) {
          intPrice = 0;
        }
        price = String.valueOf(intPrice);
        btnBuyNow.setText("BUY NOW FOR " + getString(R.string.rupee_symbol) + price);

      } catch (Exception e) {
        Logger.log(e);
      }

    } else {
      btnBuyNow.setText("BUY NOw");
    }

    return price;
  }

  private void showFriendsLikeInviterView(final FriendsLikesInviteCartInfo friendsLikesInviteCartInfo) {
    if (friendsLikesInviteCartInfo == null) {
      return;
    }
    viewLLLikedNow.setVisibility(View.GONE);
    viewRlInviteFriends.setVisibility(View.VISIBLE);
    btnInviteNow.setVisibility(View.VISIBLE);
    tvGetLikedCountTimerValue.setVisibility(View.GONE);
    btnLikeNow.setVisibility(View.GONE);
    if (friendsLikesInviteCartInfo.likesCount > 0) {
      tvLikedCountMessage.setText(String.valueOf(friendsLikesInviteCartInfo.likesCount).concat(" Friends Liked"));
    } else {
      tvLikedCountMessage.setText("1 Like = " + getString(R.string.rupee_symbol) + String.valueOf(friendsLikesInviteCartInfo.discountPerLike) +
          " (earn upto " + getString(R.string.rupee_symbol) + String.valueOf(friendsLikesInviteCartInfo.maxDiscountPrice) + ")");
    }

    long expireInviteTime = 0;

    if (Utils.objectValidator(friendsLikesInviteCartInfo.shareExpiryTime)) {

      // The inviter countdown runs only while likes are still short of the required count.
      // Reaching it hides the invite button.
      if (Integer.parseInt(friendsLikesInviteCartInfo.noOfLikesRequired) > friendsLikesInviteCartInfo.likesCount) {
        try {
          // calculate remaining time by subtracting current time with expire time
          long currentDate = new Date().getTime();
          expireInviteTime = Long.parseLong(friendsLikesInviteCartInfo.shareExpiryTime) * 1000 - currentDate;

          if (expireInviteTime > 0) {
            tvGetFriendsLikesTimerTitle.setVisibility(View.VISIBLE);
            tvGetFriendsLikesTimerMessage.setVisibility(View.VISIBLE);
            // Counts down the remaining invite time, ticking every 1000 ms.
            counterClassInviterTimer = new CounterClass(2, expireInviteTime, 1000,
                tvGetFriendsLikesTimerMessage, tvGetFriendsLikesTimerTitle);
            counterClassInviterTimer.start();

          } else {
            tvGetFriendsLikesTimerTitle.setVisibility(View.GONE);
            tvGetFriendsLikesTimerMessage.setVisibility(View.GONE);
            btnInviteNow.setVisibility(View.GONE);
          }

        } catch (Exception e) {
          Logger.log(e);
        }
      } else {
        tvGetFriendsLikesTimerTitle.setVisibility(View.GONE);
        tvGetFriendsLikesTimerMessage.setVisibility(View.GONE);
        btnInviteNow.setVisibility(View.GONE);
      }
    }
    // expireInviteTime stays 0 when there is no share expiry or enough likes are in. That is the
    // condition under which showBuyNowTimer starts the coupon countdown.
    showBuyNowTimer(expireInviteTime, friendsLikesInviteCartInfo);
  }

  private void showBuyNowTimer(long expireInviteTime, FriendsLikesInviteCartInfo friendsLikesInviteCartInfo) {
    if (friendsLikesInviteCartInfo == null) {
      return;
    }
    long expireCouponTime = 0;
    // The coupon timer starts only once the invite window is closed or absent, so the two
    // countdowns never start in the same call.
    if (Utils.objectValidator(friendsLikesInviteCartInfo.couponExpiryTime) && expireInviteTime <= 0) {
      //showing add like timer to user after user clicks add like button.
      if (this.friendsLikesInviteCartInfo.likesCount > 0) {
        try {
          long currentDate = new Date().getTime();
          expireCouponTime = Long.parseLong(friendsLikesInviteCartInfo.couponExpiryTime) * 1000 - currentDate;
          if (expireCouponTime > 0) {
            // Counts down the remaining coupon time into the liked-count timer view.
            counterClassBuyerTimer = new CounterClass(1, expireCouponTime, 1000, tvGetLikedCountTimerValue);
            counterClassBuyerTimer.start();

            //showing buy coupon timer
            viewRlInviteNow.setVisibility(View.VISIBLE);
            // The Buy Now timer replaces the invite button while the coupon is live.
            if (btnInviteNow.getVisibility() == View.VISIBLE) {
              btnInviteNow.setVisibility(View.GONE);
            }

          } else {
            viewRlInviteNow.setVisibility(View.GONE);
            btnBuyNow.setText("Buy Now");
          }

        } catch (Exception e) {
          Logger.log(e);
        }
      } else {
        // With no likes and no open invite window, there is nothing to offer, so the like block is
        // hidden.
        viewGetFriendLikesLayout.setVisibility(View.GONE);
        ivLikeFloat.setVisibility(View.GONE);
        btnBuyNow.setText("Buy Now");
      }

    }

    String liker_user_id = SharedPrefUtils.getString(activity, "liker_user_id", "");

    //check for first time user who already has no products of same id in cart
    if (SharedPrefUtils.getString(activity, "liker_pid", "").isEmpty() && liker_user_id.isEmpty()) {
      // calculate total price(lowest price) and set buy now button value.
      setBuyNowButtonPrice(String.valueOf(friendsLikesInviteCartInfo.likesCount * friendsLikesInviteCartInfo.discountPerLike));

      // set the display message of getting likes.
      setDisplayMessageGetLike(this.friendsLikesInviteCartInfo);
    } else {
      btnBuyNow.setText("Buy Now");
    }

  }

  private void setDisplayMessageGetLike(FriendsLikesInviteCartInfo friendsLikesInviteCartInfo) {
    if (friendsLikesInviteCartInfo == null) {
      return;
    }
    long expireInviteTime = 0;
    // Reads the expiry from the field, which callers have already set to the same object they pass
    // in.
    if (Utils.objectValidator(this.friendsLikesInviteCartInfo.shareExpiryTime)) {
      long currentDate = new Date().getTime();
      expireInviteTime = Long.parseLong(this.friendsLikesInviteCartInfo.shareExpiryTime) * 1000 - currentDate;
    }

    if (Utils.objectValidator(friendsLikesInviteCartInfo.messageObject) && friendsLikesInviteCartInfo.messageObject.containsKey("2")
        && Utils.objectValidator(friendsLikesInviteCartInfo.messageObject.get("2"))) {
      // Part 0 is shown while the invite window is open and part 1 once it has expired or has no
      // expiry. A single-part message is used in both cases. Example: "Get likes|Buy now at
      // {final_price}".
      String arrMessage[] = friendsLikesInviteCartInfo.messageObject.get("2").split(Pattern.quote("|"));
      String msgToSet = "";
      if (Utils.objectValidator(arrMessage)) {
        if (expireInviteTime <= 0) {
          if (arrMessage.length == 1) {
            msgToSet = arrMessage[0];
          } else if (arrMessage.length > 1) {
            msgToSet = arrMessage[1];
          }
        } else {
          msgToSet = arrMessage[0];
        }

        if (msgToSet.contains("{final_price}")) {
          // put the discounted buy now price into the message
          int likeDiscountPrice = friendsLikesInviteCartInfo.likesCount * friendsLikesInviteCartInfo.discountPerLike;
          // setBuyNowButtonPrice also rewrites the Buy Now button text, so filling this
          // placeholder updates the button as a side effect.
          msgToSet = msgToSet.replace("{final_price}", setBuyNowButtonPrice(String.valueOf(likeDiscountPrice)));
        }
        tvGetFriendsLikesMessage.setText(Html.fromHtml(msgToSet));
      }
    }
  }

}
