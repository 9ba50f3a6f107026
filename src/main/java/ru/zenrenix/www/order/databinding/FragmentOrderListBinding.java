/*
 * Holds typed references to the two children of the fragment_order_list layout, a RecyclerView and
 * a TextView, under a FrameLayout root. inflate loads the layout and calls bind. bind finds both
 * children by id and throws with the missing id's resource name if either is absent.
 */
package ru.zenrenix.www.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zenrenix.www.order.R;

public final class FragmentOrderListBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewNoOrders;

  private FragmentOrderListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewNoOrders) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textViewNoOrders = textViewNoOrders;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root, and any attaching is done by
    // addView. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // recycler_view is checked first, so if both children are missing, only recycler_view is
      // named.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_view_no_orders;
      TextView textViewNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoOrders == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when both
      // children exist.
      return new FragmentOrderListBinding((FrameLayout) rootView, recyclerView, textViewNoOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
