/*
 * Gives typed access to the parts of the order_client layout under a LinearLayout root: a phone
 * image, a chat FrameLayout and six text views. The text views hold the client comment, name,
 * passenger, rating, type and unread message count. inflate creates the tree and passes it to
 * bind, which resolves all eight ids one after another. bind then passes them to the private
 * constructor, so every field of a returned instance refers to a view that was found. The first id
 * missing aborts the lookups and throws a NullPointerException naming it.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import ru.zenrenix.www.order.R;

public final class OrderClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePhone;

  /**
   * Typed as a FrameLayout, so this is a container rather than a leaf view, and textUnreadMessages
   * is a separate view under its own id.
   */
  @NonNull
  public final FrameLayout layoutChat;

  @NonNull
  public final TextView textClientComment;

  @NonNull
  public final TextView textClientName;

  @NonNull
  public final TextView textClientPassenger;

  @NonNull
  public final TextView textClientRating;

  @NonNull
  public final TextView textClientType;

  @NonNull
  public final TextView textUnreadMessages;

  private OrderClientBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagePhone, @NonNull FrameLayout layoutChat, @NonNull TextView textClientComment, @NonNull TextView textClientName, @NonNull TextView textClientPassenger, @NonNull TextView textClientRating, @NonNull TextView textClientType, @NonNull TextView textUnreadMessages) {
    this.rootView = rootView;
    this.imagePhone = imagePhone;
    this.layoutChat = layoutChat;
    this.textClientComment = textClientComment;
    this.textClientName = textClientName;
    this.textClientPassenger = textClientPassenger;
    this.textClientRating = textClientRating;
    this.textClientType = textClientType;
    this.textUnreadMessages = textUnreadMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here because attachToParent is false. The root is
    // attached just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderClientBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: image_phone, layout_chat, then the six text ids. For example, if
    // both text_client_name and text_unread_messages are missing, only text_client_name is
    // reported, because the block breaks at the first null.
    missingId: {
      id = R.id.image_phone;
      ImageView imagePhone = ViewBindings.findChildViewById(rootView, id);
      if (imagePhone == null) {
        break missingId;
      }

      id = R.id.layout_chat;
      FrameLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.text_client_comment;
      TextView textClientComment = ViewBindings.findChildViewById(rootView, id);
      if (textClientComment == null) {
        break missingId;
      }

      id = R.id.text_client_name;
      TextView textClientName = ViewBindings.findChildViewById(rootView, id);
      if (textClientName == null) {
        break missingId;
      }

      id = R.id.text_client_passenger;
      TextView textClientPassenger = ViewBindings.findChildViewById(rootView, id);
      if (textClientPassenger == null) {
        break missingId;
      }

      id = R.id.text_client_rating;
      TextView textClientRating = ViewBindings.findChildViewById(rootView, id);
      if (textClientRating == null) {
        break missingId;
      }

      id = R.id.text_client_type;
      TextView textClientType = ViewBindings.findChildViewById(rootView, id);
      if (textClientType == null) {
        break missingId;
      }

      id = R.id.text_unread_messages;
      TextView textUnreadMessages = ViewBindings.findChildViewById(rootView, id);
      if (textUnreadMessages == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new OrderClientBinding((LinearLayout) rootView, imagePhone, layoutChat, textClientComment, textClientName, textClientPassenger, textClientRating, textClientType, textUnreadMessages);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
