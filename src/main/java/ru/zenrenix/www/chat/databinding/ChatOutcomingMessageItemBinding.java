/*
 * Wraps an inflated chat_outcoming_message_item layout and keeps typed references to its views. It
 * follows the same inflate-then-bind path as the incoming item, but it has no opponent-name view.
 * Either inflate overload inflates the layout and hands the root to bind. A root that is already
 * inflated can be passed to bind directly.
 */
package ru.zenrenix.www.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenrenix.www.chat.R;

/**
 * Holds the views of chat_outcoming_message_item.
 */
public final class ChatOutcomingMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final ImageView imageSelect;

  private ChatOutcomingMessageItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout messageLayout, @NonNull TextView textMessage, @NonNull TextView textTime, @NonNull ImageView imageStatus, @NonNull ImageView imageSelect) {
    this.rootView = rootView;
    this.messageLayout = messageLayout;
    this.textMessage = textMessage;
    this.textTime = textTime;
    this.imageStatus = imageStatus;
    this.imageSelect = imageSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatOutcomingMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatOutcomingMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.chat_outcoming_message_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The one-argument overload avoids this
      // by passing null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatOutcomingMessageItemBinding bind(@NonNull View rootView) {
    // Each id must be present in the layout with the cast type, and the root must be a
    // LinearLayout, since every lookup result is cast and stored without a check.
    return new ChatOutcomingMessageItemBinding((LinearLayout) rootView,
        (LinearLayout) rootView.findViewById(R.id.message_layout),
        (TextView) rootView.findViewById(R.id.text_message),
        (TextView) rootView.findViewById(R.id.text_time),
        (ImageView) rootView.findViewById(R.id.image_status),
        (ImageView) rootView.findViewById(R.id.image_select));
  }
}
