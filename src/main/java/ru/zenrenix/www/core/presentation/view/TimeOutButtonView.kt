package ru.zenrenix.www.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button that counts down the seconds given to it, shown after its text.
 */
class TimeOutButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    private val label: CharSequence = text
    private var secondsLeft = 0L

    private val tick = object : Runnable {
        override fun run() {
            text = if (secondsLeft > 0) "$label ($secondsLeft)" else label
            if (secondsLeft-- > 0) postDelayed(this, 1000)
        }
    }

    fun startTimeout(seconds: Long) {
        removeCallbacks(tick)
        secondsLeft = seconds
        tick.run()
    }

    fun cancelTimeout() {
        removeCallbacks(tick)
        text = label
    }
}
