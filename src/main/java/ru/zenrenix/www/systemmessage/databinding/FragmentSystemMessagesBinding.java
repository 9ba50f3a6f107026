/*
 * Holds the root LinearLayout, the RecyclerView and the empty-list TextView of
 * fragment_system_messages, each looked up by id once, so callers reach them as fields. Both
 * inflate methods build the view tree and pass it to bind. bind casts the root and finds the two
 * children, and called alone it wraps a view inflated elsewhere.
 */
package ru.zenrenix.www.systemmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.zenrenix.www.R;

/**
 * Holds the views of fragment_system_messages.
 */
public final class FragmentSystemMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textEmpty;

  private FragmentSystemMessagesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerview, @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for its layout params and never attaches the view itself.
   * addView attaches it only when asked, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentSystemMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_system_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemMessagesBinding bind(@NonNull View rootView) {
    return new FragmentSystemMessagesBinding((LinearLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.recyclerview),
        (TextView) rootView.findViewById(R.id.text_empty));
  }
}
