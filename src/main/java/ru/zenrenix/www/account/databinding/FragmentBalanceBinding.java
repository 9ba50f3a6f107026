/*
 * Binds fragment_balance: a toolbar and two RecyclerViews, one for accounts and one for management
 * entries, under a LinearLayout root. Inflation always ends in bind. bind only looks up and casts
 * the views, so adapters and layout managers are left to the caller.
 */
package ru.zenrenix.www.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.zenrenix.www.account.R;

/**
 * Holds the views of fragment_balance.
 */
public final class FragmentBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerAccounts;

  @NonNull
  public final RecyclerView recyclerManagement;

  private FragmentBalanceBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerAccounts, @NonNull RecyclerView recyclerManagement) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerAccounts = recyclerAccounts;
    this.recyclerManagement = recyclerManagement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return the parent instead of the inflated view.
    // So the view is inflated detached and added by hand, which keeps root the layout's own root
    // for bind.
    View root = inflater.inflate(R.layout.fragment_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceBinding bind(@NonNull View rootView) {
    return new FragmentBalanceBinding((LinearLayout) rootView,
        (Toolbar) rootView.findViewById(R.id.toolbar),
        (RecyclerView) rootView.findViewById(R.id.recycler_accounts),
        (RecyclerView) rootView.findViewById(R.id.recycler_management));
  }
}
