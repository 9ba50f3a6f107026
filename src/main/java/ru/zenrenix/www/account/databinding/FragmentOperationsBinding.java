/*
 * Binds fragment_operations under a LinearLayout root: a toolbar, an accounts RecyclerView, four
 * chips, a progress bar and an operations RecyclerView. Only the three-argument inflate exists
 * here. Callers either supply a parent and an attach flag, or inflate elsewhere and pass the root
 * to bind. bind makes eight lookups by id, one per child field, and casts each one. A view whose
 * class differs from its field's type makes that cast throw ClassCastException.
 */
package ru.zenrenix.www.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.Chip;
import ru.zenrenix.www.account.R;

/**
 * Holds the views of fragment_operations.
 */
public final class FragmentOperationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerAccounts;

  @NonNull
  public final Chip chipDate;

  @NonNull
  public final Chip chipOperationType;

  @NonNull
  public final Chip chipSortType;

  @NonNull
  public final Chip chipResetToDefault;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerOperations;

  /**
   * The constructor is private, so instances come only from bind, which passes the views in the
   * order listed here.
   */
  private FragmentOperationsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull RecyclerView recyclerAccounts, @NonNull Chip chipDate, @NonNull Chip chipOperationType,
      @NonNull Chip chipSortType, @NonNull Chip chipResetToDefault, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerOperations) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerAccounts = recyclerAccounts;
    this.chipDate = chipDate;
    this.chipOperationType = chipOperationType;
    this.chipSortType = chipSortType;
    this.chipResetToDefault = chipResetToDefault;
    this.progressBar = progressBar;
    this.recyclerOperations = recyclerOperations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that root is the layout's own root and not the parent. It
    // is added afterwards only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationsBinding bind(@NonNull View rootView) {
    return new FragmentOperationsBinding((LinearLayout) rootView,
        (Toolbar) rootView.findViewById(R.id.toolbar),
        (RecyclerView) rootView.findViewById(R.id.recycler_accounts),
        (Chip) rootView.findViewById(R.id.chip_date),
        (Chip) rootView.findViewById(R.id.chip_operation_type),
        (Chip) rootView.findViewById(R.id.chip_sort_type),
        (Chip) rootView.findViewById(R.id.chip_reset_to_default),
        (ProgressBar) rootView.findViewById(R.id.progress_bar),
        (RecyclerView) rootView.findViewById(R.id.recycler_operations));
  }
}
