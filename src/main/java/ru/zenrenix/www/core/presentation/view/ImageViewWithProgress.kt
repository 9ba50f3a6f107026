/*
 * Wraps one ImageView in a FrameLayout. The image is set by resource id, and long press is
 * switched on the frame itself, not on the inner image.
 */
package ru.zenrenix.www.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * An image button whose long press can be switched on and off.
 */
class ImageViewWithProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView = ImageView(context)

    /**
     * Mirrors the frame's isLongClickable; this only permits long clicks, and a long-click
     * listener is still needed for one to act.
     */
    var isLongClickEnabled: Boolean
        get() = isLongClickable
        set(value) {
            isLongClickable = value
        }

    init {
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setImage(@DrawableRes imageResId: Int) {
        imageView.setImageResource(imageResId)
    }
}
