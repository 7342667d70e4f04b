/*
 * Walks a view tree depth-first, each parent before its children, and skips any view that is not
 * VISIBLE together with its whole subtree. all gathers matches in that order, first takes the
 * earliest, and text finds a TextView whose text equals the string.
 */
package com.fenvovel.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Finds shown views in a view tree, as a user sees them. */
final class Views {

    private Views() {
    }

    static List<View> all(View root, Predicate<View> test) {
        List<View> out = new ArrayList<>();
        collect(root, test, out);
        return out;
    }

    static View first(View root, Predicate<View> test) {
        List<View> found = all(root, test);
        return found.isEmpty() ? null : found.get(0);
    }

    static TextView text(View root, String text) {
        return (TextView) first(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    static boolean shows(View v) {
        return v != null && v.isShown();
    }

    private static void collect(View v, Predicate<View> test, List<View> out) {
        // A GONE or INVISIBLE parent hides its children too, so the walk stops here without
        // testing them.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (test.test(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), test, out);
            }
        }
    }
}
