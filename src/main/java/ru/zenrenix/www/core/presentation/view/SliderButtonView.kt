package ru.zenrenix.www.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The order's main action: a title with an optional subtitle under it; a tap acts.
 */
class SliderButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    private var title: String? = null
    private var subTitle: String? = null

    var progressColor: Int = 0
        private set

    fun setTitle(title: String?) {
        this.title = title
        updateText()
    }

    fun setSubTitle(subTitle: String?) {
        this.subTitle = subTitle
        updateText()
    }

    fun setProgressColor(color: Int) {
        progressColor = color
    }

    private fun updateText() {
        text = listOfNotNull(title, subTitle).joinToString("\n")
    }
}
