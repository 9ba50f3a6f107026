/*
 * Wraps the inflated item_balance_management_account layout and holds direct references to its
 * shimmer container and four text views. The two inflate methods build the view tree from the
 * layout resource and pass it to bind. bind looks up every child by ID and either builds the
 * binding or throws, naming the first ID it could not find. Callers that already have a view tree
 * can call bind directly, and getRoot returns the ConstraintLayout that bind received.
 */
package ru.zenrenix.www.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.zenrenix.www.account.R;

public final class ItemBalanceManagementAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textErrorCaption;

  @NonNull
  public final TextView textMenuItem;

  @NonNull
  public final TextView textShimmer;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null before calling it.
   */
  private ItemBalanceManagementAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView textError,
      @NonNull TextView textErrorCaption, @NonNull TextView textMenuItem,
      @NonNull TextView textShimmer) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.textError = textError;
    this.textErrorCaption = textErrorCaption;
    this.textMenuItem = textMenuItem;
    this.textShimmer = textShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceManagementAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceManagementAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use the parent to build the
    // root's layout parameters without adding the root to it. The add happens separately below,
    // and it dereferences parent, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_balance_management_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceManagementAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing view. The lookup order is shimmer layout, error, error caption, menu item, then
    // shimmer text.
    missingId: {
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_error_caption;
      TextView textErrorCaption = ViewBindings.findChildViewById(rootView, id);
      if (textErrorCaption == null) {
        break missingId;
      }

      id = R.id.text_menu_item;
      TextView textMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (textMenuItem == null) {
        break missingId;
      }

      id = R.id.text_shimmer;
      TextView textShimmer = ViewBindings.findChildViewById(rootView, id);
      if (textShimmer == null) {
        break missingId;
      }

      return new ItemBalanceManagementAccountBinding((ConstraintLayout) rootView, shimmerLayout,
          textError, textErrorCaption, textMenuItem, textShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
