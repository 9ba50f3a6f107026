package ru.zenrenix.www.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton

fun interface TimeOutButtonViewListener {
    fun onTimeOut()
}

/**
 * A button with a countdown: its title shows the seconds left, and the listener is told when
 * they run out. Times are in seconds; a total of zero or less starts no countdown.
 */
class TimeOutButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    private var title: CharSequence = text
    private var secondsLeft = 0L
    private var listener: TimeOutButtonViewListener? = null

    var isTimeOutActive: Boolean = false
        private set

    private val tick = object : Runnable {
        override fun run() {
            secondsLeft--
            if (secondsLeft <= 0) {
                isTimeOutActive = false
                text = title
                listener?.onTimeOut()
            } else {
                text = "$title (${secondsLeft})"
                postDelayed(this, 1000)
            }
        }
    }

    fun setTitle(title: String) {
        this.title = title
        text = title
    }

    fun setBackgroundProgress(@DrawableRes drawableRes: Int) {
        setBackgroundResource(drawableRes)
    }

    /**
     * [currentTime] is the seconds already gone of [totalTime].
     */
    fun startTimeOut(totalTime: Long, currentTime: Long, listener: TimeOutButtonViewListener) {
        removeCallbacks(tick)
        this.listener = listener
        secondsLeft = totalTime - currentTime + 1
        isTimeOutActive = totalTime > 0
        if (isTimeOutActive) tick.run()
    }

    fun cancelTimeOut() {
        removeCallbacks(tick)
        isTimeOutActive = false
        text = title
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        isTimeOutActive = false
        super.onDetachedFromWindow()
    }
}
