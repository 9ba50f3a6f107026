/*
 * Wraps one row of the system message list: a LinearLayout root with the message text and its
 * time, each found by id once in bind. inflate builds the row and hands it to bind, and bind alone
 * wraps a row that was inflated elsewhere.
 */
package ru.zenrenix.www.systemmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenrenix.www.R;

/**
 * Holds the views of item_system_message.
 */
public final class ItemSystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTime;

  private ItemSystemMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView textMessage, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.textMessage = textMessage;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout that holds both ids, because the casts and lookups are taken
   * as they come and never checked here.
   */
  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View rootView) {
    return new ItemSystemMessageBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.text_message),
        (TextView) rootView.findViewById(R.id.text_time));
  }
}
