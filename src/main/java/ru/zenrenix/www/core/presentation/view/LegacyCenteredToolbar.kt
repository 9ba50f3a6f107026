/*
 * Shows its title in a centred TextView of its own, because setSupportActionbar turns the
 * Toolbar's built-in title off. After setSupportActionbar, this toolbar is the activity's action
 * bar and its navigation arrow sends a back press.
 */
package ru.zenrenix.www.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * The legacy screens' toolbar: its title stands in the middle, and it serves as the activity's
 * action bar with the back arrow.
 */
class LegacyCenteredToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Toolbar(context, attrs) {

    private val titleView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextAppearance(androidx.appcompat.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title)
    }

    init {
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setSupportActionbar(activity: AppCompatActivity) {
        activity.setSupportActionBar(this)
        activity.supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        // The arrow goes through the back-press dispatcher, so its registered callbacks handle the
        // press as they handle a system back.
        setNavigationOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * A String title goes to the centred view; Toolbar's own setTitle(CharSequence) is not
     * overridden.
     */
    fun setTitle(title: String) {
        titleView.text = title
    }

    fun getTitleText(): CharSequence = titleView.text
}
