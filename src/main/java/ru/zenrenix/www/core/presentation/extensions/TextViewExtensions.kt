/*
 * Turns phone numbers, web addresses, locations and email addresses in a TextView's text into
 * clickable links. Each renderer scans the given text, sets the result as the view's text, and
 * acts on a click through a callback. renderLinks runs the phone pass on its argument. Each later
 * pass then reads back the view's current text, so the order of the calls matters. Every pass
 * except location also sets LinkMovementMethod so that taps on link spans are delivered.
 */
package ru.zenrenix.www.core.presentation.extensions

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import dagger.hilt.android.EntryPointAccessors

import ru.zenrenix.www.core.R
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.AppProvider
import ru.zenrenix.www.core.presentation.textlink.OnLocationLinkClickListener
import ru.zenrenix.www.core.presentation.textlink.renderEmailLinks
import ru.zenrenix.www.core.presentation.textlink.renderLocationLinks
import ru.zenrenix.www.core.presentation.textlink.renderPhoneLinks
import ru.zenrenix.www.core.presentation.textlink.renderWebLinks
import ru.zenrenix.www.core.presentation.utils.getTmdPhoneForCalling

/**
 * Only the phone step receives charSequence. The web, location and email steps take the view's
 * text, which holds whatever the step before it set. isClickable does not reach the location step,
 * whose clicks depend only on locationListener.
 */
fun TextView.renderLinks(charSequence: CharSequence, isClickable: Boolean = true, locationListener: OnLocationLinkClickListener? = null) {
    renderLinksPhone(charSequence, isClickable)
    renderLinksWeb(text, isClickable)
    renderLinksLocation(text, locationListener)
    renderLinksEmail(text, isClickable)
}

fun TextView.renderLinksPhone(charSequence: CharSequence, isClickable: Boolean) {
    val linksText = charSequence.renderPhoneLinks { phone ->
            if (isClickable) {
                // If the integer resource cannot be read, the error is logged and phone type 0 is
                // used.
                val phoneType = try {
                    resources.getInteger(R.integer.phone_plus_prefix_type)
                } catch (ex: Exception) {
                    LogUtils.error(ex)
                    0
                }
                // The language preference is uppercased before it is passed to
                // getTmdPhoneForCalling.
                val currentLang = EntryPointAccessors.fromApplication(context, AppProvider::class.java)
                    .appPreference.lang.uppercase()
                val tmdPhoneForCalling = phone.getTmdPhoneForCalling(phoneType, currentLang)
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$tmdPhoneForCalling")
                // NEW_TASK lets startActivity work when the view's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // A failure, such as no app that handles the intent, is logged and the click does
                // nothing else.
                try {
                    context.startActivity(intent)
                } catch (e: Throwable) {
                    LogUtils.error(e)
                }
            }
        }
    text = linksText
    // Without this movement method, ClickableSpans in a TextView do not get clicks.
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.renderLinksWeb(charSequence: CharSequence, isClickable: Boolean) {
    val linksText = charSequence.renderWebLinks { url ->
        if (isClickable) {
            val webLink = if (!url.trim().startsWith("http://", true) && !url.trim().startsWith("https://", true))
                "http://${url.trim()}" else url

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(webLink)
            try {
                context.startActivity(intent)
            } catch (e: Throwable) {
                LogUtils.error(e)
            }
        }
    }
    text = linksText
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.renderLinksLocation(
    charSequence: CharSequence,
    listener: OnLocationLinkClickListener? = null
) {
    // checkNotNull throws IllegalStateException if the drawable cannot be loaded. The bounds are
    // set so the icon is drawn at its own size.
    val drawable = checkNotNull(ContextCompat.getDrawable(context, R.drawable.ic_map_point_picker))
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val linksText = drawable.renderLocationLinks(charSequence) { location ->
        listener?.onLocationClick(location)
    }
    // This step sets no movement method and relies on an earlier step having set one. With a null
    // listener, clicks are ignored.
    text = linksText
}

fun TextView.renderLinksEmail(
    charSequence: CharSequence,
    isClickable: Boolean
) {
    val linksText = charSequence.renderEmailLinks { email ->
        if (isClickable) {
            val intent = Intent(Intent.ACTION_SENDTO)
            // Uri.encode escapes reserved characters in the address before it is appended after
            // "mailto:".
            intent.data = Uri.parse("mailto:${Uri.encode(email)}")
            try {
                context.startActivity(intent)
            } catch (e: Throwable) {
                LogUtils.error(e)
            }
        }
    }
    text = linksText
    movementMethod = LinkMovementMethod.getInstance()
}
