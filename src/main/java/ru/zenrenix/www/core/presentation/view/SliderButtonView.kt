package ru.zenrenix.www.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView

/**
 * A button that acts once its thumb is slid to the end, so a stray tap does nothing; the thumb
 * goes back when released. The text is shown over the track.
 */
class SliderButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val seekBar = SeekBar(context)
    private val textView = TextView(context)
    private var onSlide: () -> Unit = {}

    var text: CharSequence
        get() = textView.text
        set(value) {
            textView.text = value
        }

    init {
        textView.gravity = Gravity.CENTER
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (seekBar.progress == seekBar.max && isEnabled) {
                    onSlide()
                }
                seekBar.progress = 0
            }
        })
    }

    fun setOnSlideListener(listener: () -> Unit) {
        onSlide = listener
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        seekBar.isEnabled = enabled
        textView.isEnabled = enabled
    }
}
