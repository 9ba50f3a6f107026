/*
 * Inflates or wraps the fragment_order_filters_distrs_edit layout and keeps typed references to
 * its title, content list and save button under a LinearLayout root. The methods form one path.
 * The one-argument inflate passes a null parent and false. The other inflates without attaching,
 * then bind finds each child by id.
 */
package ru.zenrenix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenrenix.www.R;

/**
 * Holds the views of fragment_order_filters_distrs_edit.
 */
public final class FragmentOrderFiltersDistrsEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ListView listContent;

  @NonNull
  public final Button buttonSave;

  private FragmentOrderFiltersDistrsEditBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle, @NonNull ListView listContent, @NonNull Button buttonSave) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.listContent = listContent;
    this.buttonSave = buttonSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderFiltersDistrsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root to parent, so parent must then be non-null. With false, a
   * given parent only shapes the root's layout params.
   */
  @NonNull
  public static FragmentOrderFiltersDistrsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_filters_distrs_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderFiltersDistrsEditBinding bind(@NonNull View rootView) {
    // The casts follow the layout: textTitle must be a TextView, listContent a ListView and
    // buttonSave a Button, else the cast throws ClassCastException.
    return new FragmentOrderFiltersDistrsEditBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.textTitle),
        (ListView) rootView.findViewById(R.id.listContent),
        (Button) rootView.findViewById(R.id.buttonSave));
  }
}
