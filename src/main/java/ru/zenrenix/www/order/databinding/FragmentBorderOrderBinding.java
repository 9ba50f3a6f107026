/*
 * Gives typed access to the single button of the fragment_border_order layout, whose root is a
 * FrameLayout. inflate builds the view tree and hands it to bind. bind looks up button_border and
 * either builds the instance or throws a NullPointerException naming that id.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import ru.zenrenix.www.order.R;

public final class FragmentBorderOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonBorder;

  private FragmentBorderOrderBinding(@NonNull FrameLayout rootView, @NonNull Button buttonBorder) {
    this.rootView = rootView;
    this.buttonBorder = buttonBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBorderOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBorderOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, parent only lends layout parameters. The explicit addView below does the
    // attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_border_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBorderOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_border;
      Button buttonBorder = ViewBindings.findChildViewById(rootView, id);
      if (buttonBorder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentBorderOrderBinding((FrameLayout) rootView, buttonBorder);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
