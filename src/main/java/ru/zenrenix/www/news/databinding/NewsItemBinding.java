/*
 * Inflates one news row and keeps direct references to its root LinearLayout, image, title, read
 * mark, text and time, found once by id in bind, so each row's views are filled without looking
 * them up again. The one-argument inflate gives a view with no parent; the three-argument one can
 * also attach it.
 */
package ru.zenrenix.www.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenrenix.www.news.R;

/**
 * Holds the views of news_item.
 */
public final class NewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageNews;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textIsRead;

  @NonNull
  public final TextView textNews;

  @NonNull
  public final TextView textTime;

  private NewsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageNews, @NonNull TextView textTitle, @NonNull TextView textIsRead, @NonNull TextView textNews, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageNews = imageNews;
    this.textTitle = textTitle;
    this.textIsRead = textIsRead;
    this.textNews = textNews;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself rather than the parent, which is
    // what bind needs as its LinearLayout root.
    View root = inflater.inflate(R.layout.news_item, parent, false);
    if (attachToParent) {
      // Attaching needs a parent; a null parent with attachToParent true throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBinding bind(@NonNull View rootView) {
    // An id missing from the layout gives null from findViewById, and a view of another class
    // makes its cast throw a ClassCastException.
    return new NewsItemBinding((LinearLayout) rootView,
        (ImageView) rootView.findViewById(R.id.image_news),
        (TextView) rootView.findViewById(R.id.text_title),
        (TextView) rootView.findViewById(R.id.text_is_read),
        (TextView) rootView.findViewById(R.id.text_news),
        (TextView) rootView.findViewById(R.id.text_time));
  }
}
