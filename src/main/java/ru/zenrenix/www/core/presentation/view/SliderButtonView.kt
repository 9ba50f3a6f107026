/*
 * Lays a TextView over a SeekBar. Letting go of the thumb at the end of the track while the view
 * is enabled calls performClick, which runs the listener set by setOnSlideListener. Every release
 * puts the thumb back at the start. The text joins title and subtitle on separate lines, and
 * enabling or disabling the view passes to both children.
 */
package ru.zenrenix.www.core.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView

/**
 * A button that acts (its click listener) once its thumb is slid to the end, so a stray tap does
 * nothing; the thumb goes back when released. The title, with an optional subtitle under it, is
 * shown over the track.
 */
class SliderButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val seekBar = SeekBar(context)
    private val textView = TextView(context)
    private var title: String? = null
    private var subTitle: String? = null

    var text: CharSequence
        get() = textView.text
        set(value) {
            textView.text = value
        }

    var progressColor: Int = 0
        private set

    init {
        textView.gravity = Gravity.CENTER
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Example: with the SeekBar's default max of 100, letting go at 99 does nothing;
                // only 100 counts.
                if (seekBar.progress == seekBar.max && isEnabled) {
                    performClick()
                }
                // The reset runs on every release, whether or not it acted, so the next slide
                // starts from zero.
                seekBar.progress = 0
            }
        })
    }

    /**
     * The listener is stored as the click listener, so performClick from the slide, or any other
     * click call, runs it.
     */
    fun setOnSlideListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }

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
        seekBar.progressTintList = ColorStateList.valueOf(color)
    }

    private fun updateText() {
        // Example: title "Start" with no subtitle shows "Start"; with both set, they show on two
        // lines.
        text = listOfNotNull(title, subTitle).joinToString("\n")
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        seekBar.isEnabled = enabled
        textView.isEnabled = enabled
    }
}
