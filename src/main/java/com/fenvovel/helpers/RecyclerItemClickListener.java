/*
 * Every touch event the list sees passes through onInterceptTouchEvent, where a GestureDetector
 * judges whether it ends a single tap; only then is the row under the finger looked up and
 * reported, so drags and flings report nothing.
 */
package com.fenvovel.helpers;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns single taps on RecyclerView rows into OnRecyclerItemClickListener.onItemClick calls with
 * the row view and its adapter position. The touch itself is left to the row.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final OnRecyclerItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, OnRecyclerItemClickListener listener) {
        this.listener = listener;
        // Returning true from onSingleTapUp makes gestureDetector.onTouchEvent return true for the
        // up event that ends a tap, which is the signal tested below.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        // The detector is fed only while a row lies under the touch and a listener is set, so a
        // gesture that starts over empty space is never seen in full.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            int position = view.getChildAdapterPosition(childView);
            // Taps on a row without a known adapter position, such as one being removed, are
            // dropped.
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(childView, position);
            }
        }
        // Returning false never claims the gesture, so the list keeps scrolling and the row keeps
        // its own touch handling.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
