/*
 * Inflates a RecyclerView footer row and switches it between a loading state and a text state.
 * setLoading toggles between the progress bar and the fixed "no more" text at size 10, while
 * setEmpty always hides the progress bar and shows a caller-chosen message at size 14. Both
 * setters look up the same two child ids, so the inflated layout must contain them.
 */
package com.jalsania.hushuo.widgets.loadmore;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.widgets.recyclerView.LoadMoreViewProvider;

/**
 * Footer view for load-more lists: shows a progress bar while loading, otherwise a hint text.
 */
public class LoadMoreViewProviderImpl implements LoadMoreViewProvider {

  public LoadMoreViewProviderImpl() {
  }

  @NonNull
  @Override
  public View createView(@NonNull ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed so
    // the row's layout params resolve against it.
    return inflater.inflate(R.layout.view_load_more, parent, false);
  }

  @Override
  public void setLoading(RecyclerView.ViewHolder holder, boolean show) {
    View itemView = holder.itemView;
    View progressView = itemView.findViewById(R.id.progressBar);
    // INVISIBLE rather than GONE keeps the view's space, so the footer does not change height
    // between states.
    progressView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    AppCompatTextView noMoreView = (AppCompatTextView) itemView.findViewById(R.id.textViewNoMore);
    // Text and size are set again on every call because setEmpty may have changed both on the same
    // row.
    noMoreView.setText(R.string.no_more);
    noMoreView.setTextSize(10);
    noMoreView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
  }

  @Override
  public void setEmpty(View itemView, @StringRes int notFoundText) {
    View progressView = itemView.findViewById(R.id.progressBar);
    progressView.setVisibility(View.INVISIBLE);
    AppCompatTextView noMoreView = (AppCompatTextView) itemView.findViewById(R.id.textViewNoMore);
    noMoreView.setText(notFoundText);
    noMoreView.setTextSize(14);
    noMoreView.setVisibility(View.VISIBLE);
  }
}
