/*
 * Drives an Android CountDownTimer that writes the remaining time into a TextView as HH:MM:SS and
 * hides the view when the count ends. Static helpers turn an end date string into milliseconds
 * left, which callers pass to the constructor. startTimer then decides, from a display flag and
 * the initial duration, whether to show the view and start ticking or hide it.
 */
package com.fenvovel.utils;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Counts down the remaining time and shows it in a TextView
 */

public class CountDownTimerUtils extends CountDownTimer {

    /**
     * Initial duration only; ticks do not update it, so startTimer checks the value given at
     * construction.
     */
    private long lTimeLeft;
    private TextView tvTimerTextView;

    public CountDownTimerUtils(long millisInFuture, long countDownInterval, TextView tvTimerTextView) {
        super(millisInFuture, countDownInterval);
        this.tvTimerTextView = tvTimerTextView;
        this.lTimeLeft = millisInFuture;

        // Durations of one second or less hide the view at once.
        if (null != tvTimerTextView && millisInFuture <= 1 * 1000) {
            tvTimerTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Dates converted into millis
     */
    public static long dateToMillis(String date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            Date date1 = sdf.parse(date);
            return date1.getTime();
        } catch (Exception e) {
            Logger.log(e);
            return 0;
        }
    }

    /**
     * Calculate the timeLeft
     */
    public static long calulateTimeLeft(String enddate) {
        // Null or empty gives 0; an unparseable date gives 0 minus now, a large negative value. An
        // end one hour ahead gives about 3,600,000.
        long timeLeft = 0;
        if (enddate != null && enddate.length() > 0) {
            long endTime = dateToMillis(enddate);
            long currentTime = System.currentTimeMillis();
            timeLeft = endTime - currentTime;
        }
        return timeLeft;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String sTimerText = millisToTimer(millisUntilFinished);
        if (tvTimerTextView != null) {
            tvTimerTextView.setText(sTimerText);
        }
    }

    @Override
    public void onFinish() {
        try {
            // No null check here; a null TextView throws and the exception is only logged.
            tvTimerTextView.setVisibility(View.GONE);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    private String millisToTimer(long millis) {

        // Minutes and seconds are the remainders after whole hours and minutes: 3,725,000 ms gives
        // 01:02:05. Hours are not capped, so 90,000,000 ms shows 25:00:00.
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );

    }

    public void startTimer(String displayFlag, int resId) {
        // Starts only when the flag is "Y" ignoring case and more than one second was given;
        // otherwise the view is hidden.
        if (null != displayFlag && displayFlag.equalsIgnoreCase("Y") && lTimeLeft > 1 * 1000) {
            tvTimerTextView.setVisibility(View.VISIBLE);
            start(); // start timer
        } else {
            tvTimerTextView.setVisibility(View.GONE);
        }
    }

}
