/*
 * Binds the item_alarm layout, whose root is itself a LongClickTextView, so rootView and
 * buttonAlarm end up as the same object and no child lookup is needed. inflate builds the view and
 * bind wraps it.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenrenix.www.core.presentation.view.LongClickTextView;
import ru.zenrenix.www.order.R;

public final class ItemAlarmBinding implements ViewBinding {
  @NonNull
  private final LongClickTextView rootView;

  @NonNull
  public final LongClickTextView buttonAlarm;

  private ItemAlarmBinding(@NonNull LongClickTextView rootView,
      @NonNull LongClickTextView buttonAlarm) {
    this.rootView = rootView;
    this.buttonAlarm = buttonAlarm;
  }

  @Override
  @NonNull
  public LongClickTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null argument is rejected here with
    // a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button itself; the cast throws ClassCastException if the view passed in is
    // not a LongClickTextView.
    LongClickTextView buttonAlarm = (LongClickTextView) rootView;

    return new ItemAlarmBinding((LongClickTextView) rootView, buttonAlarm);
  }
}
