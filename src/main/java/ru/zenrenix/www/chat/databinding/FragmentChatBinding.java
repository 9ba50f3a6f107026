/*
 * Wraps the inflated fragment_chat screen layout and keeps typed references to its toolbar,
 * message list, input field and the three buttons of the message panel. A fragment normally calls
 * inflate with its container and false, then returns getRoot as its view. bind serves a root that
 * is already inflated. Both paths build the instance through the private constructor, so the
 * fields are set once and never change.
 */
package ru.zenrenix.www.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenrenix.www.chat.R;

/**
 * Holds the views of fragment_chat.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Button buttonTemplate;

  @NonNull
  public final Button buttonLocation;

  @NonNull
  public final Button buttonSendMessage;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final LinearLayout messagePanel;

  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerview, @NonNull Button buttonTemplate, @NonNull Button buttonLocation, @NonNull Button buttonSendMessage, @NonNull EditText editTextMessage, @NonNull LinearLayout messagePanel) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerview = recyclerview;
    this.buttonTemplate = buttonTemplate;
    this.buttonLocation = buttonLocation;
    this.buttonSendMessage = buttonSendMessage;
    this.editTextMessage = editTextMessage;
    this.messagePanel = messagePanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the container supply layout params while the
    // fragment machinery adds the view itself.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      // Only reached when the caller asks to attach, and that needs a non-null parent. The
      // one-argument overload passes null and false, so it never reaches here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Every id must exist in fragment_chat with the cast type, including the AppCompat Toolbar and
    // the AndroidX RecyclerView, and the root must be a LinearLayout; otherwise a cast fails.
    return new FragmentChatBinding((LinearLayout) rootView,
        (Toolbar) rootView.findViewById(R.id.toolbar),
        (RecyclerView) rootView.findViewById(R.id.recyclerview),
        (Button) rootView.findViewById(R.id.button_template),
        (Button) rootView.findViewById(R.id.button_location),
        (Button) rootView.findViewById(R.id.button_send_message),
        (EditText) rootView.findViewById(R.id.edit_text_message),
        (LinearLayout) rootView.findViewById(R.id.message_panel));
  }
}
