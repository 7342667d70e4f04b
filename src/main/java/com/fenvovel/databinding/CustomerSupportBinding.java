/*
 * Binds the customer_support layout to typed fields. The root is a ScrollView holding three
 * Spinners, eight TextViews listed by name plus tv1 to tv3, one EditText, one ProgressBar, five
 * LinearLayouts, one RelativeLayout and four plain Views. Control flows from either inflate
 * overload into bind, which runs all twenty-five lookups in a fixed order. bind reaches the
 * private constructor only when every lookup returns a view. The resulting object just holds
 * references and adds no behavior beyond getRoot.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class CustomerSupportBinding implements ViewBinding {
  /**
   * The exact view bind was given, narrowed to ScrollView, and the value getRoot returns.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Spinner childIssue;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutCustomerComment;

  @NonNull
  public final EditText message;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final LinearLayout productReviewLayout;

  @NonNull
  public final RelativeLayout rlWhatsWrong;

  @NonNull
  public final Spinner selectIssue;

  @NonNull
  public final TextView status;

  @NonNull
  public final Spinner subIssue;

  @NonNull
  public final TextView submit;

  @NonNull
  public final LinearLayout ticketsLay;

  @NonNull
  public final LinearLayout ticketsList;

  @NonNull
  public final View triangle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvWhatsWrong;

  @NonNull
  public final View vSpnrBg;

  @NonNull
  public final View vSpnrBg2;

  @NonNull
  public final View vSpnrBg3;

  /**
   * The constructor has twenty-five view parameters plus the root, all passed positionally from
   * bind. Several share a type, such as the three Spinners and four Views, so keep both lists in
   * the same order when editing.
   */
  private CustomerSupportBinding(@NonNull ScrollView rootView, @NonNull Spinner childIssue,
      @NonNull TextView date, @NonNull LinearLayout layoutComment,
      @NonNull LinearLayout layoutCustomerComment, @NonNull EditText message,
      @NonNull TextView name, @NonNull TextView orderName, @NonNull ProgressBar pbLoading,
      @NonNull LinearLayout productReviewLayout, @NonNull RelativeLayout rlWhatsWrong,
      @NonNull Spinner selectIssue, @NonNull TextView status, @NonNull Spinner subIssue,
      @NonNull TextView submit, @NonNull LinearLayout ticketsLay, @NonNull LinearLayout ticketsList,
      @NonNull View triangle, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvWhatsWrong, @NonNull View vSpnrBg,
      @NonNull View vSpnrBg2, @NonNull View vSpnrBg3) {
    this.rootView = rootView;
    this.childIssue = childIssue;
    this.date = date;
    this.layoutComment = layoutComment;
    this.layoutCustomerComment = layoutCustomerComment;
    this.message = message;
    this.name = name;
    this.orderName = orderName;
    this.pbLoading = pbLoading;
    this.productReviewLayout = productReviewLayout;
    this.rlWhatsWrong = rlWhatsWrong;
    this.selectIssue = selectIssue;
    this.status = status;
    this.subIssue = subIssue;
    this.submit = submit;
    this.ticketsLay = ticketsLay;
    this.ticketsList = ticketsList;
    this.triangle = triangle;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvOrderNumber = tvOrderNumber;
    this.tvWhatsWrong = tvWhatsWrong;
    this.vSpnrBg = vSpnrBg;
    this.vSpnrBg2 = vSpnrBg2;
    this.vSpnrBg3 = vSpnrBg3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the caller must place
    // getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's own root, which bind needs. A non-null
    // parent only supplies matching layout params.
    View root = inflater.inflate(R.layout.customer_support, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent has to be non-null, because addView is called on it
      // unguarded.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSupportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup below writes id before calling findViewById, so a break leaves id on the view
    // that failed. The views after it in the list are never searched.
    missingId: {
      id = R.id.child_issue;
      Spinner childIssue = rootView.findViewById(id);
      if (childIssue == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = rootView.findViewById(id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_customer_comment;
      LinearLayout layoutCustomerComment = rootView.findViewById(id);
      if (layoutCustomerComment == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order_name;
      TextView orderName = rootView.findViewById(id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.product_review_layout;
      LinearLayout productReviewLayout = rootView.findViewById(id);
      if (productReviewLayout == null) {
        break missingId;
      }

      id = R.id.rl_whatsWrong;
      RelativeLayout rlWhatsWrong = rootView.findViewById(id);
      if (rlWhatsWrong == null) {
        break missingId;
      }

      id = R.id.select_issue;
      Spinner selectIssue = rootView.findViewById(id);
      if (selectIssue == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.sub_issue;
      Spinner subIssue = rootView.findViewById(id);
      if (subIssue == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tickets_lay;
      LinearLayout ticketsLay = rootView.findViewById(id);
      if (ticketsLay == null) {
        break missingId;
      }

      id = R.id.tickets_list;
      LinearLayout ticketsList = rootView.findViewById(id);
      if (ticketsList == null) {
        break missingId;
      }

      // Declared as plain View, so callers get no subtype methods. Any view class in the layout
      // satisfies this lookup.
      id = R.id.triangle;
      View triangle = rootView.findViewById(id);
      if (triangle == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_orderNumber;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_whatsWrong;
      TextView tvWhatsWrong = rootView.findViewById(id);
      if (tvWhatsWrong == null) {
        break missingId;
      }

      // v_spnrBg, v_spnrBg2 and v_spnrBg3 are checked in that order. If all three were absent, the
      // error would name only v_spnrBg.
      id = R.id.v_spnrBg;
      View vSpnrBg = rootView.findViewById(id);
      if (vSpnrBg == null) {
        break missingId;
      }

      id = R.id.v_spnrBg2;
      View vSpnrBg2 = rootView.findViewById(id);
      if (vSpnrBg2 == null) {
        break missingId;
      }

      id = R.id.v_spnrBg3;
      View vSpnrBg3 = rootView.findViewById(id);
      if (vSpnrBg3 == null) {
        break missingId;
      }

      // The ScrollView cast is applied only after all twenty-five lookups pass. A different root
      // type surfaces as ClassCastException, not as a missing-view error.
      return new CustomerSupportBinding((ScrollView) rootView, childIssue, date, layoutComment,
          layoutCustomerComment, message, name, orderName, pbLoading, productReviewLayout,
          rlWhatsWrong, selectIssue, status, subIssue, submit, ticketsLay, ticketsList, triangle,
          tv1, tv2, tv3, tvOrderNumber, tvWhatsWrong, vSpnrBg, vSpnrBg2, vSpnrBg3);
    }
    // getResourceName converts the failed id into the full package, type and entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree lacking pb_loading fails after seven successful lookups, and the message
    // ends with the resource name for pb_loading.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
