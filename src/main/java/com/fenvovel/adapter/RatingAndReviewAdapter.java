/*
 * Feeds a RecyclerView with an optional summary header followed by one row per review. When
 * showHeader is set, adapter position 0 is the header and every later position is shifted down by
 * one to index reviewList; getItemCount and onBindViewHolder both depend on that shift. The header
 * reads the shared RatingAndReviewBean to animate the average-rating circle and five per-star
 * bars, each scaled against the largest star count. It also forwards sort and filter taps to an
 * OnItemClickListener. Review rows show the rating, title, a message that toggles a "Read More"
 * truncation on tap, a formatted date and a verified-buyer badge.
 */
package com.fenvovel.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.R;
import com.fenvovel.bean.RatingAndReviewBean;
import com.fenvovel.utils.CircleAngleAnimation;
import com.fenvovel.utils.LinearAnimation;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.RatingCircle;
import com.fenvovel.view.Ratingbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for the header's sort, filter and write-a-review rows, so one
 * onClick method handles all three by view id.
 */
public class RatingAndReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    // IF the view under inflation and population is header or Item
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private Context context;
    /**
     * Starts empty and is appended to by the constructor and the three-argument setList, so
     * repeated calls add reviews rather than replace them.
     */
    private List<RatingAndReviewBean.AllReviews> reviewList = new ArrayList<>();
    /**
     * Drives both the extra slot in getItemCount and the minus-one shift in onBindViewHolder; the
     * two must agree or every review row is off by one.
     */
    private boolean showHeader = true;
    /**
     * Supplies the header's average, per-star counts and totals; the header is only filled when
     * this passes Utils.objectValidator.
     */
    private RatingAndReviewBean reviewBean;

    public RatingAndReviewAdapter(Context context, List<RatingAndReviewBean.AllReviews> ratingAndReviewlist, boolean showHeader) {

        // A null list leaves the adapter empty instead of failing in addAll.
        if (ratingAndReviewlist != null) {
            this.reviewList.addAll(ratingAndReviewlist);
        }
        this.context = context;
        this.reviewBean = reviewBean;
        this.showHeader = showHeader;
    }

    /**
     * Appends to the current reviews, so passing the same page twice shows those reviews twice; no
     * notify call is made here, so the caller refreshes the view.
     */
    public void setList(RatingAndReviewBean ratingAndReviewBean, List<RatingAndReviewBean.AllReviews> allReviewList, boolean show) {
        if (allReviewList != null)
            this.reviewList.addAll(allReviewList);
        this.reviewBean = ratingAndReviewBean;
        this.showHeader = show;
    }


    /**
     * Replaces the list with the given reference rather than copying it, so later changes the
     * caller makes to that list are seen here, and a null argument makes getItemCount return 0.
     */
    public void setList(RatingAndReviewBean ratingAndReviewBean, List<RatingAndReviewBean.AllReviews> allReviewList, boolean show, boolean listNew) {
        this.reviewList = allReviewList;
        this.reviewBean = ratingAndReviewBean;
        this.showHeader = show;
    }

    OnItemClickListener onItemClickListener;

    /**
     * Implemented by the hosting screen to react to taps on the header's sort and filter rows.
     */
    public interface OnItemClickListener {
        void applySorting();

        void applyFilters();
    }

    /**
     * Replaces any earlier listener; onClick reads the field at tap time, so it can be set after
     * binding.
     */
    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {
        onItemClickListener = mOnItemClickListener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logger.d("Test123", "RatingAndReviewAdapter onCreateViewHolder View Type = " + viewType);
        // Only the header and item types are built; any other type, or an inflation failure caught
        // below, returns null.
        try {
            if (viewType == TYPE_HEADER) {
                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rating_and_review_header, parent, false);
                RatingHeaderViewHolder viewHolder = new RatingHeaderViewHolder(layoutView);
                return viewHolder;
            } else if (viewType == TYPE_ITEM) {
                View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rating_and_review_item, parent, false);
                ReviewRatingViewHolder viewHolder = new ReviewRatingViewHolder(layoutView);
                return viewHolder;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.log("RatingAndReviewAdapter onCreateViewHolder View Type = " + viewType);
        }
        return null;
    }

    // Inner class to create header view
    private class RatingHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvRating, tvFiveStar, tvFiveStarCount, tvFourStarCount, tvThreeStarCount, tvTwoStarCount, tvOneStarCount, tvRatingCounts, tvReviewCounts;
        private Ratingbar rbFivestar, rbFourstar, rbThreestar, rbTwostar, rbOnestar, rbFivestarDefault, rbFourstarDefault, rbThreestarDefault, rbTwostarDefault, rbOnestarDefault;
        private View ratingDivider, rlMainRatingBlock;
        private RatingCircle ratingCircle;
        private RatingBar rbRatings;
        private LinearLayout llCircleBar, llSort, llFilter, llWriteAReview;

        /**
         * Looks up every header view once per holder so that each bind can reuse them.
         */
        public RatingHeaderViewHolder(View v) {
            super(v);
            rlMainRatingBlock = v.findViewById(R.id.rl_main_rating_block);
            tvRating = (TextView) v.findViewById(R.id.tv_circle_rating);
            llCircleBar = (LinearLayout) v.findViewById(R.id.ll_ratingblock);
            ratingCircle = (RatingCircle) v.findViewById(R.id.rc_outercircle);
            // The default bars are the full-length tracks; the bars looked up next are drawn over
            // them at a length proportional to each star count.
            rbFivestarDefault = (Ratingbar) v.findViewById(R.id.rb_fivestar_default);
            rbFourstarDefault = (Ratingbar) v.findViewById(R.id.rb_fourstar_default);
            rbThreestarDefault = (Ratingbar) v.findViewById(R.id.rb_threestar_default);
            rbTwostarDefault = (Ratingbar) v.findViewById(R.id.rb_twostar_default);
            rbOnestarDefault = (Ratingbar) v.findViewById(R.id.rb_onestar_default);

            rbFivestar = (Ratingbar) v.findViewById(R.id.rb_fivestar);
            rbFourstar = (Ratingbar) v.findViewById(R.id.rb_fourstar);
            rbThreestar = (Ratingbar) v.findViewById(R.id.rb_threestar);
            rbTwostar = (Ratingbar) v.findViewById(R.id.rb_twostar);
            rbOnestar = (Ratingbar) v.findViewById(R.id.rb_onestar);
            tvFiveStarCount = (TextView) v.findViewById(R.id.tv_fivestarcount);
            tvFourStarCount = (TextView) v.findViewById(R.id.tv_fourstarcount);
            tvThreeStarCount = (TextView) v.findViewById(R.id.tv_threestarcount);
            tvTwoStarCount = (TextView) v.findViewById(R.id.tv_twostarcount);
            tvOneStarCount = (TextView) v.findViewById(R.id.tv_onestarcount);
            tvFiveStar = (TextView) v.findViewById(R.id.tv_fivestar);
            tvRatingCounts = (TextView) v.findViewById(R.id.tv_rating_counts);
            ratingDivider = v.findViewById(R.id.rating_divider);

            tvReviewCounts = (TextView) v.findViewById(R.id.tv_review_counts);
            llSort = (LinearLayout) v.findViewById(R.id.ll_sort);
            llFilter = (LinearLayout) v.findViewById(R.id.ll_filter);

            llWriteAReview = (LinearLayout) v.findViewById(R.id.ll_write_a_review);

            rbRatings = (RatingBar) v.findViewById(R.id.seller_ratings);
        }
    }

    // Inner class to create Item view
    private class ReviewRatingViewHolder extends RecyclerView.ViewHolder {

        private View viewDivider;
        private TextView tvRating, tvReviewDescription, tvUsername, tvReviewTitle2, tvDate, tvReviewTitle;
        private LinearLayout llVerifiedBuyer;

        /**
         * Caches the review row's views; tvUsername and tvReviewTitle2 are only hidden or cleared
         * during binding.
         */
        public ReviewRatingViewHolder(View v) {
            super(v);
            tvRating = (TextView) v.findViewById(R.id.tv_rating);
            tvReviewTitle = (TextView) v.findViewById(R.id.tv_review_title);
            tvReviewTitle2 = (TextView) v.findViewById(R.id.tv_review_title2);
            tvReviewDescription = (TextView) v.findViewById(R.id.tv_review_description);
            tvUsername = (TextView) v.findViewById(R.id.tv_username);
            tvDate = (TextView) v.findViewById(R.id.tv_date_time);
            llVerifiedBuyer = (LinearLayout) v.findViewById(R.id.ll_verified_buyer);
            viewDivider = v.findViewById(R.id.divider_bottom);
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {


        // Converts the adapter position to a list index: with a header, position 1 maps to
        // reviewList index 0, and the header itself gets -1, which is only logged.
        int position = pos;
        if (showHeader)
            position = position - 1;

        if (holder instanceof RatingHeaderViewHolder) {
            final RatingHeaderViewHolder viewHolderHeader = (RatingHeaderViewHolder) holder;


            viewHolderHeader.rlMainRatingBlock.setVisibility(View.VISIBLE);
            // Full pixel width of the five-star bar as measured by layout; before the first
            // measure pass Android reports 0, which makes every bar length 0.
            float ratingSubbarwidth = viewHolderHeader.rbFivestar.getMeasuredWidth();
            if (Utils.objectValidator(reviewBean)) {

                // Calculating angle of batch to be displayed according to the rating value
                int sweepAngle = (int) (reviewBean.averageRating * 72);
                // Five stars times 72 gives 360 degrees, so an average of 4.5 becomes 324 degrees
                // and the circle animates to that arc over 1.5 seconds.
                CircleAngleAnimation animation = new CircleAngleAnimation(viewHolderHeader.ratingCircle, sweepAngle);
                animation.setDuration(1500);
                viewHolderHeader.ratingCircle.startAnimation(animation);

                viewHolderHeader.tvRating.setText(Utils.getRating(reviewBean.averageRating));

                // Keys are star values "1" to "5"; other keys are skipped by the loop below, and a
                // missing key leaves that row's count and bar as they were.
                HashMap<String, Integer> map = reviewBean.detailRating;

                // Computed once, before the loop below, from the bean's full rating map.
                int maxRatingCount = returnMaxRatingCount();

                // Iterates over a fresh copy so the removals below cannot alter
                // reviewBean.detailRating, which returnMaxRatingCount reads from the bean itself.
                Iterator it = new HashMap<>(map).entrySet().iterator();

                // Sets each track to the full measured width before the coloured bars animate over
                // them.
                viewHolderHeader.rbFivestarDefault.setProgress(ratingSubbarwidth);
                viewHolderHeader.rbFivestarDefault.requestLayout();

                viewHolderHeader.rbFourstarDefault.setProgress(ratingSubbarwidth);
                viewHolderHeader.rbFourstarDefault.requestLayout();

                viewHolderHeader.rbThreestarDefault.setProgress(ratingSubbarwidth);
                viewHolderHeader.rbThreestarDefault.requestLayout();

                viewHolderHeader.rbTwostarDefault.setProgress(ratingSubbarwidth);
                viewHolderHeader.rbTwostarDefault.requestLayout();

                viewHolderHeader.rbOnestarDefault.setProgress(ratingSubbarwidth);
                viewHolderHeader.rbOnestarDefault.requestLayout();

                // Each entry sets its row's count label and animates its coloured bar to the
                // length from returnBarProgress; keys are matched through toString, so Integer or
                // String keys both match.
                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();
                    if (pair.getKey().toString().equalsIgnoreCase("1")) {

                        viewHolderHeader.tvOneStarCount.setText(pair.getValue() + "");
                        LinearAnimation an = new LinearAnimation(viewHolderHeader.rbOnestar, returnBarProgress(maxRatingCount, pair.getValue(), ratingSubbarwidth));
                        an.setDuration(1500);
                        viewHolderHeader.rbOnestar.startAnimation(an);

                    } else if (pair.getKey().toString().equalsIgnoreCase("2")) {

                        viewHolderHeader.tvTwoStarCount.setText(pair.getValue() + "");
                        LinearAnimation an = new LinearAnimation(viewHolderHeader.rbTwostar, returnBarProgress(maxRatingCount, pair.getValue(), ratingSubbarwidth));
                        an.setDuration(1500);
                        viewHolderHeader.rbTwostar.startAnimation(an);

                    } else if (pair.getKey().toString().equalsIgnoreCase("3")) {

                        viewHolderHeader.tvThreeStarCount.setText(pair.getValue() + "");
                        LinearAnimation an = new LinearAnimation(viewHolderHeader.rbThreestar, returnBarProgress(maxRatingCount, pair.getValue(), ratingSubbarwidth));
                        an.setDuration(1500);
                        viewHolderHeader.rbThreestar.startAnimation(an);

                    } else if (pair.getKey().toString().equalsIgnoreCase("4")) {
                        viewHolderHeader.tvFourStarCount.setText(pair.getValue() + "");
                        LinearAnimation an = new LinearAnimation(viewHolderHeader.rbFourstar, returnBarProgress(maxRatingCount, pair.getValue(), ratingSubbarwidth));
                        an.setDuration(1500);
                        viewHolderHeader.rbFourstar.startAnimation(an);

                    } else if (pair.getKey().toString().equalsIgnoreCase("5")) {
                        viewHolderHeader.tvFiveStarCount.setText(pair.getValue() + "");
                        LinearAnimation an = new LinearAnimation(viewHolderHeader.rbFivestar, returnBarProgress(maxRatingCount, pair.getValue(), ratingSubbarwidth));
                        an.setDuration(1500);
                        viewHolderHeader.rbFivestar.startAnimation(an);

                    }
                    it.remove(); // drops the entry from the local copy of the rating map
                }
                // The ratings total and its divider are shown or hidden together; the review count
                // keeps its previous text if totalReviews fails validation.
                if (Utils.objectValidator(reviewBean.totalRatings)) {
                    viewHolderHeader.tvRatingCounts.setText(reviewBean.totalRatings + " Ratings");
                    viewHolderHeader.ratingDivider.setVisibility(View.VISIBLE);
                } else {
                    viewHolderHeader.ratingDivider.setVisibility(View.GONE);
                }

                if (Utils.objectValidator(reviewBean.totalReviews)) {
                    viewHolderHeader.tvReviewCounts.setText(reviewBean.totalReviews + " Reviews");
                }

            }

            // Sets the small star widget separately and falls back to zero stars if setting the
            // rating throws.
            try {
                if (Utils.objectValidator(reviewBean))
                    ((RatingHeaderViewHolder) holder).rbRatings.setRating(reviewBean.averageRating);
            } catch (Exception ex) {
                viewHolderHeader.rbRatings.setRating(0);
                ex.printStackTrace();
            }

            // All three rows route to this adapter's onClick, which picks the action by view id.
            viewHolderHeader.llSort.setOnClickListener(this);
            viewHolderHeader.llFilter.setOnClickListener(this);
            viewHolderHeader.llWriteAReview.setOnClickListener(this);

            Logger.d("Test12345", "Position = " + position);
        } else if (holder instanceof ReviewRatingViewHolder) {

            Logger.d("Test12345", "Holder Position = " + position);

            // The last review hides its bottom divider; the explicit VISIBLE branch restores it on
            // recycled holders.
            if (position == reviewList.size() - 1) {
                ((ReviewRatingViewHolder) holder).viewDivider.setVisibility(View.GONE);
            } else {
                ((ReviewRatingViewHolder) holder).viewDivider.setVisibility(View.VISIBLE);
            }
            // This local shadows the reviewBean field, so from here on the name refers to the
            // single review, not the summary bean.
            final RatingAndReviewBean.AllReviews reviewBean = reviewList.get(position);
            if (Utils.objectValidator(reviewBean)) {
                if (Utils.objectValidator(reviewBean.ratingValue)) {
                    ((ReviewRatingViewHolder) holder).tvRating.setText(reviewBean.ratingValue);
                }

                // A missing title both hides the view and clears its text, so a recycled row shows
                // no stale title.
                if (Utils.objectValidator(reviewBean.name)) {
                    ((ReviewRatingViewHolder) holder).tvReviewTitle.setText(reviewBean.name);
                    ((ReviewRatingViewHolder) holder).tvReviewTitle.setVisibility(View.VISIBLE);
                } else {
                    ((ReviewRatingViewHolder) holder).tvReviewTitle.setText("");
                    ((ReviewRatingViewHolder) holder).tvReviewTitle.setVisibility(View.GONE);
                }

                ((ReviewRatingViewHolder) holder).tvReviewTitle2.setText("");


                if (Utils.objectValidator(reviewBean.message)) {
                    ((ReviewRatingViewHolder) holder).tvReviewDescription.setText(reviewBean.message);
                }

                ((ReviewRatingViewHolder) holder).tvReviewDescription.setText(reviewBean.message);

                // Only when the layout truncates with an end ellipsis is the description tagged as
                // collapsed and cut to 150 characters with a Read More suffix.
                if (((ReviewRatingViewHolder) holder).tvReviewDescription.getEllipsize() == TextUtils.TruncateAt.END) {
                    ((ReviewRatingViewHolder) holder).tvReviewDescription.setTag("TruncateAtEnd");
                    addReadMore(((ReviewRatingViewHolder) holder).tvReviewDescription);
                }

                // Captured so the click listener can fetch the full message for this row later.
                final int finalPosition = position;
                ((ReviewRatingViewHolder) holder).tvReviewDescription.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The tag records the state: TruncateAtEnd means collapsed, so a tap
                        // expands to the full message and clears the tag; any other tag collapses
                        // back to four lines and re-adds the suffix.
                        if (v.getTag().toString().equalsIgnoreCase("TruncateAtEnd")) {
                            TextView tvReadMore = ((TextView) v);

                            // A very large line limit with no ellipsis lets a message of any
                            // length show in full.
                            tvReadMore.setMaxLines(999999);
                            tvReadMore.setEllipsize(null);
                            tvReadMore.setText(reviewList.get(finalPosition).message);
                            v.setTag("");
                        } else {
                            TextView tvReadMore = ((TextView) v);
                            tvReadMore.setMaxLines(4);
                            tvReadMore.setEllipsize(TextUtils.TruncateAt.END);
                            addReadMore(tvReadMore);
                            v.setTag("TruncateAtEnd");
                        }

                    }
                });

                ((ReviewRatingViewHolder) holder).tvUsername.setVisibility(View.GONE);

                // A null timestamp leaves tvDate's text and visibility as they were on the
                // recycled row.
                if (reviewBean.timestamp != null) {
                    if (Utils.objectValidator(reviewBean.timestamp)) {
                        // The timestamp is in seconds and is multiplied by 1000 for Date; for
                        // example, "90" becomes 90000 ms.
                        long dateLong = Long.parseLong(reviewBean.timestamp) * 1000;
                        ((ReviewRatingViewHolder) holder).tvDate.setText(getDate(dateLong));
                        ((ReviewRatingViewHolder) holder).tvDate.setVisibility(View.VISIBLE);
                    } else {
                        ((ReviewRatingViewHolder) holder).tvDate.setVisibility(View.GONE);
                    }
                }
                // Only the value "0", compared without case, hides the verified-buyer badge; every
                // other value shows it.
                if (reviewBean.isCertifiedBuyer.equalsIgnoreCase("0")) {
                    ((ReviewRatingViewHolder) holder).llVerifiedBuyer.setVisibility(View.GONE);
                } else {
                    ((ReviewRatingViewHolder) holder).llVerifiedBuyer.setVisibility(View.VISIBLE);
                }

            }


        }
    }

    /**
     * Formats epoch milliseconds as day, short month name and year in the default locale, and
     * returns an empty string if formatting throws.
     */
    private String getDate(long timeStamp) {

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");

            Date netDate = (new Date(timeStamp));

            return sdf.format(netDate);
        } catch (Exception ex) {
            return "";
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0, and only while the header is enabled, is the header; every other
        // position is a review row.
        if (isPositionHeader(position) && showHeader)
            return TYPE_HEADER;

        return TYPE_ITEM;
    }

    private boolean isPositionFooter(int position) {
        return reviewList != null && position == reviewList.size();
    }

    private boolean isPositionHeader(int position) {
        return reviewList != null && position == 0;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header when it is shown, so 10 reviews give 11 positions; a null
        // list gives 0.
        if (reviewList != null) {
            if (showHeader) {
                return reviewList.size() + 1;
            } else {
                return reviewList.size();
            }

        } else {
            Logger.d("Test123", "List Size 0");
            return 0;
        }
    }

    @Override
    public void onClick(View v) {

        // Taps that arrive before a listener is set are ignored.
        if (!Utils.objectValidator(onItemClickListener))
            return;

        // Only the sort and filter rows dispatch; any other id, including the write-a-review
        // row's, reaches the default branch.
        switch (v.getId()) {
            case R.id.ll_sort:
                onItemClickListener.applySorting();
                break;

            case R.id.ll_filter:
                onItemClickListener.applyFilters();

                break;

            default:
                break;
        }

    }


    /**
     * Scans every value of detailRating and keeps the largest parsed count; for example,
     * {"5":40,"4":10} gives 40, and an empty map gives 0.
     */
    private int returnMaxRatingCount() {

        int maxRatingCount = 0;
        Iterator it = reviewBean.detailRating.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            if (maxRatingCount < Utils.parseInt(pair.getValue().toString())) {
                maxRatingCount = Utils.parseInt(pair.getValue().toString());
            }
        }
        return maxRatingCount;

    }

    /**
     * Scales a count to a bar length as count/max of the full width; the multiply and divide by
     * 100 cancel out. With max 40, count 10 and width 200, 10/40 = 0.25 gives 50. When every count
     * is 0, 0/0 is NaN and the int cast yields 0.
     */
    private int returnBarProgress(int maxCount, Object currentCount, float ratingSubBarWidth) {

        float temp = Utils.parseFloat(currentCount.toString());

        temp = temp / (float) maxCount;
        temp = temp * 100f;
        temp = temp / 100f;
        temp = temp * ratingSubBarWidth;
        return (int) temp;
    }

    /**
     * Keeps the first 150 characters and appends the 13-character " ...Read More", colouring only
     * that suffix, so a 200-character message becomes 163 characters with the span from 150 to
     * 163. Text of 150 characters or fewer is left as it is.
     */
    private void addReadMore(TextView tvReadMore) {
        try {
            // The cast needs plain String text; if the text is already a Spannable, the
            // ClassCastException is caught and the view keeps its current text.
            String text = (String) tvReadMore.getText();
            String readMore = "";
            if (text.length() > 150) {

                readMore = text.substring(0, 150);
                readMore = readMore + " ...Read More";
                Spannable spannable = new SpannableString(readMore);
                spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.teal_primary)), readMore.length() - 13, readMore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvReadMore.setText(spannable);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
