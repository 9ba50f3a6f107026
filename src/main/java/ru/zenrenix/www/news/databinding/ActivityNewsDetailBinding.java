/*
 * Inflates the news detail layout and keeps direct references to its root LinearLayout, toolbar,
 * title, text, date and progress bar, each found once by id in bind, so the detail screen can
 * write to them directly. The one-argument inflate gives a view with no parent; the three-argument
 * one can also add it to a parent.
 */
package ru.zenrenix.www.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenrenix.www.news.R;

/**
 * Holds the views of activity_news_detail.
 */
public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textNews;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final ProgressBar progressbar;

  private ActivityNewsDetailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView textTitle, @NonNull TextView textNews, @NonNull TextView textDate, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textTitle = textTitle;
    this.textNews = textNews;
    this.textDate = textDate;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by hand below, so root
    // stays the inflated LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Each cast relies on the layout: an id that is absent yields null from findViewById, and a
    // view of another class makes the cast throw a ClassCastException.
    return new ActivityNewsDetailBinding((LinearLayout) rootView,
        (Toolbar) rootView.findViewById(R.id.toolbar),
        (TextView) rootView.findViewById(R.id.text_title),
        (TextView) rootView.findViewById(R.id.text_news),
        (TextView) rootView.findViewById(R.id.text_date),
        (ProgressBar) rootView.findViewById(R.id.progressbar));
  }
}
