/*
 * Binds content_clues_bucks, a LinearLayout section containing a heading, a progress bar, a
 * RecyclerView, a view-more text and two container layouts. Every instance is built through bind,
 * which resolves six child ids in declaration order and throws on the first absent one, so callers
 * can use every field without null checks. The RecyclerView is returned as found; bind does not
 * give it a layout manager or an adapter.
 */
package com.fenvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvovel.R;

public final class ContentCluesBucksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cvCluesBook;

  @NonNull
  public final LinearLayout llCluesBook;

  @NonNull
  public final ProgressBar progressCluesbook;

  @NonNull
  public final RecyclerView rvUserLog;

  @NonNull
  public final TextView tvHeadingCluesbooks;

  @NonNull
  public final TextView tvViewMore;

  private ContentCluesBucksBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cvCluesBook, @NonNull LinearLayout llCluesBook,
      @NonNull ProgressBar progressCluesbook, @NonNull RecyclerView rvUserLog,
      @NonNull TextView tvHeadingCluesbooks, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.cvCluesBook = cvCluesBook;
    this.llCluesBook = llCluesBook;
    this.progressCluesbook = progressCluesbook;
    this.rvUserLog = rvUserLog;
    this.tvHeadingCluesbooks = tvHeadingCluesbooks;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCluesBucksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCluesBucksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. The view is added
    // to parent explicitly afterwards, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.content_clues_bucks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCluesBucksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById infers the RelativeLayout type from the assignment, so a view of another
      // class with id cv_clues_book makes bind throw ClassCastException.
      id = R.id.cv_clues_book;
      RelativeLayout cvCluesBook = rootView.findViewById(id);
      if (cvCluesBook == null) {
        break missingId;
      }

      id = R.id.ll_clues_book;
      LinearLayout llCluesBook = rootView.findViewById(id);
      if (llCluesBook == null) {
        break missingId;
      }

      id = R.id.progress_cluesbook;
      ProgressBar progressCluesbook = rootView.findViewById(id);
      if (progressCluesbook == null) {
        break missingId;
      }

      // rv_user_log must be present even if the list stays empty. A missing id aborts binding for
      // the whole section, including the views already found.
      id = R.id.rv_user_log;
      RecyclerView rvUserLog = rootView.findViewById(id);
      if (rvUserLog == null) {
        break missingId;
      }

      id = R.id.tv_heading_cluesbooks;
      TextView tvHeadingCluesbooks = rootView.findViewById(id);
      if (tvHeadingCluesbooks == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = rootView.findViewById(id);
      if (tvViewMore == null) {
        break missingId;
      }

      return new ContentCluesBucksBinding((LinearLayout) rootView, cvCluesBook, llCluesBook,
          progressCluesbook, rvUserLog, tvHeadingCluesbooks, tvViewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
