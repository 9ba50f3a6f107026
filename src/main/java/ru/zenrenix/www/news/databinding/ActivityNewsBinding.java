/*
 * Inflates the news list layout and keeps direct references to its root LinearLayout, toolbar,
 * list, empty-list text and progress bar, found once by id in bind, so the screen reaches them
 * without looking them up again. The one-argument inflate gives a view with no parent; the
 * three-argument one can also attach it.
 */
package ru.zenrenix.www.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenrenix.www.news.R;

/**
 * Holds the views of activity_news.
 */
public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textEmptyNews;

  @NonNull
  public final ProgressBar progressbar;

  private ActivityNewsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerview, @NonNull TextView textEmptyNews, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerview = recyclerview;
    this.textEmptyNews = textEmptyNews;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the view is added by hand below, so root is always the inflated
    // layout itself, which bind needs as its LinearLayout.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      // A parent must be given when attachToParent is true; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // findViewById returns null for an id that is not in the layout, and a view of another type
    // makes its cast throw a ClassCastException.
    return new ActivityNewsBinding((LinearLayout) rootView,
        (Toolbar) rootView.findViewById(R.id.toolbar),
        (RecyclerView) rootView.findViewById(R.id.recyclerview),
        (TextView) rootView.findViewById(R.id.text_empty_news),
        (ProgressBar) rootView.findViewById(R.id.progressbar));
  }
}
