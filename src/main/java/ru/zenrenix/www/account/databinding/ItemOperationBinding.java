/*
 * Binds item_operation, a LinearLayout row of time, source and sum texts. Only bind is offered, so
 * whoever creates the row inflates item_operation itself and passes its root here. bind casts that
 * root and finds the three texts by id.
 */
package ru.zenrenix.www.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.zenrenix.www.account.R;

/**
 * Holds the views of item_operation.
 */
public final class ItemOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final TextView textSum;

  private ItemOperationBinding(@NonNull LinearLayout rootView, @NonNull TextView textTime, @NonNull TextView textSource, @NonNull TextView textSum) {
    this.rootView = rootView;
    this.textTime = textTime;
    this.textSource = textSource;
    this.textSum = textSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The given view must be the row's LinearLayout root, or the cast fails.
   */
  @NonNull
  public static ItemOperationBinding bind(@NonNull View rootView) {
    return new ItemOperationBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.text_time),
        (TextView) rootView.findViewById(R.id.text_source),
        (TextView) rootView.findViewById(R.id.text_sum));
  }
}
