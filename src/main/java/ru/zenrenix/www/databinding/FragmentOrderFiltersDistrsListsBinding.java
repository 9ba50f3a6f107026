/*
 * Inflates or wraps the fragment_order_filters_distrs_lists layout and keeps typed references to
 * its title, item list and add button under a LinearLayout root. The one-argument inflate passes a
 * null parent and false. The three-argument one inflates without attaching and adds the root
 * itself if asked. Both then rely on bind to look up each child by id.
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
 * Holds the views of fragment_order_filters_distrs_lists.
 */
public final class FragmentOrderFiltersDistrsListsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ListView listItems;

  @NonNull
  public final Button buttonAdd;

  private FragmentOrderFiltersDistrsListsBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle, @NonNull ListView listItems, @NonNull Button buttonAdd) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.listItems = listItems;
    this.buttonAdd = buttonAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderFiltersDistrsListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so a given parent only supplies layout params. The root is added
   * only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentOrderFiltersDistrsListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_filters_distrs_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderFiltersDistrsListsBinding bind(@NonNull View rootView) {
    // Each child is found by id under the root and cast: textTitle to TextView, listItems to
    // ListView, buttonAdd to Button. A mismatch throws ClassCastException.
    return new FragmentOrderFiltersDistrsListsBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.textTitle),
        (ListView) rootView.findViewById(R.id.listItems),
        (Button) rootView.findViewById(R.id.buttonAdd));
  }
}
