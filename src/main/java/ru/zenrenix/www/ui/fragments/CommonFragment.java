/*
 * Helpers for the subclass's own layout. Each one looks up a view by id under getView() and does
 * nothing when there is no view yet, no view any more, or no view with that id.
 */
package ru.zenrenix.www.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

/**
 * Base of the legacy fragments of the ui package: helpers over the views of their layout.
 */
public abstract class CommonFragment extends Fragment {

    protected void setViewVisibility(View view, boolean visible) {
        if (view != null) {
            // GONE, not INVISIBLE, so a hidden row takes no space in its layout.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void setViewVisibility(@IdRes int id, boolean visible) {
        if (getView() != null) {
            setViewVisibility(getView().findViewById(id), visible);
        }
    }

    protected void setViewEnabled(@IdRes int id, boolean enabled) {
        View view = getView() != null ? getView().findViewById(id) : null;
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    protected void setTextInTextView(@IdRes int id, String text) {
        // The id must name a TextView or one of its subclasses, because the lookup result is taken
        // as one.
        TextView view = getView() != null ? getView().findViewById(id) : null;
        if (view != null) {
            view.setText(text);
        }
    }
}
