package ru.zenrenix.www.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button that acts either on a tap or, once long clicks are enabled, on a long press.
 */
class LongClickButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    fun setLongClickEnabled(isEnabled: Boolean) {
        isLongClickable = isEnabled
    }
}
