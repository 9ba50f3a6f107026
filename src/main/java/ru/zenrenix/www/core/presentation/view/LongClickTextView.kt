package ru.zenrenix.www.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView

/**
 * A menu row's text that acts either on a tap or, once long clicks are enabled, on a long press.
 */
class LongClickTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setLongClickEnabled(isEnabled: Boolean) {
        isLongClickable = isEnabled
    }

    fun setCompoundDrawable(
        @DrawableRes leftDrawable: Int,
        @DrawableRes topDrawable: Int,
        @DrawableRes rightDrawable: Int,
        @DrawableRes bottomDrawable: Int
    ) {
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
    }
}
