/*
 * Gives typed access to the distance TextView of the order_distance layout, whose root is a
 * FrameLayout. Either inflate overload creates the tree and hands it to bind, which can also wrap
 * an existing view. bind returns a binding only if text_distance is found; otherwise it throws a
 * NullPointerException naming the id.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import ru.zenrenix.www.order.R;

public final class OrderDistanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textDistance;

  private OrderDistanceBinding(@NonNull FrameLayout rootView, @NonNull TextView textDistance) {
    this.rootView = rootView;
    this.textDistance = textDistance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so parent only contributes layout parameters. A true
    // argument needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.order_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDistanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_distance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new OrderDistanceBinding((FrameLayout) rootView, textDistance);
    }
    // Only reached after the text_distance lookup fails, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
