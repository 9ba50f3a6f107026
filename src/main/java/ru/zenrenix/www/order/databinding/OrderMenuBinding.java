/*
 * Wraps the order_menu layout, whose root is a LinearLayout that serves as the menu container
 * itself, with no child lookup. The inflate overloads inflate it, optionally add it to a parent,
 * and pass the root to bind. Bind checks it for null and casts it, so getRoot and layoutMenu are
 * the same view.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import ru.zenrenix.www.order.R;

public final class OrderMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMenu;

  private OrderMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutMenu) {
    this.rootView = rootView;
    this.layoutMenu = layoutMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderMenuBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException named rootView, before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout layoutMenu = (LinearLayout) rootView;

    return new OrderMenuBinding((LinearLayout) rootView, layoutMenu);
  }
}
