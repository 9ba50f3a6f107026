package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrenix.www.order.R;

public final class OrderServiceCreatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textServiceCreator;

  private OrderServiceCreatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textServiceCreator) {
    this.rootView = rootView;
    this.textServiceCreator = textServiceCreator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderServiceCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create the root's layout params. The optional attach
    // happens separately and requires parent to be non-null.
    View root = inflater.inflate(R.layout.order_service_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderServiceCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to apply to, and the root is
    // left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderServiceCreatorBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a failure reports the missing one
    int id;
    missingId: {
      id = R.id.text_service_creator;
      TextView textServiceCreator = ViewBindings.findChildViewById(rootView, id);
      if (textServiceCreator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with any other root type throws
      // ClassCastException.
      return new OrderServiceCreatorBinding((LinearLayout) rootView, textServiceCreator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
