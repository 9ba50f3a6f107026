/*
 * Makes the first occurrence of a substring of the TextView's current text clickable. The text is
 * replaced with a spannable copy carrying the span, and LinkMovementMethod is set so taps reach
 * it.
 */
package ru.zenrenix.www.core.presentation.extensions

import android.graphics.Typeface
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

fun TextView.renderLinkPart(link: String, listener: View.OnClickListener, isMaterialTheme: Boolean = false) {
    val spannableString = SpannableString(text)
    val span: ClickableSpan = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
            // Without the material theme, only the underline is added and the text keeps its own
            // color. With it, the link is bold and also gets the default link drawing.
            if (isMaterialTheme) {
                ds.typeface = Typeface.DEFAULT_BOLD
                super.updateDrawState(ds)
            }
        }

        override fun onClick(view: View) {
            val _text = (view as TextView).text
            // Moves the selection to the start so the tapped link does not stay highlighted.
            Selection.setSelection(_text as Spannable, 0)
            view.invalidate()
            listener.onClick(view)
        }
    }
    // Matching is case-sensitive and finds only the first occurrence. When the link is not found,
    // the view is left unchanged.
    val startIndex = text.toString().indexOf(link, 0, false)
    if (startIndex >= 0) {
        spannableString.setSpan(span, startIndex, startIndex + link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        movementMethod = LinkMovementMethod.getInstance()
        setText(spannableString, TextView.BufferType.SPANNABLE)
    }
}
