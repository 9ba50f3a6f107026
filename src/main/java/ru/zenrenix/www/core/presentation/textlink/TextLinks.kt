package ru.zenrenix.www.core.presentation.textlink

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.Patterns
import android.view.View
import java.util.regex.Pattern
import ru.zenrenix.www.core.domain.location.LatLng

/**
 * Called with the point of a location link in a text.
 */
fun interface OnLocationLinkClickListener {
    fun onLocationClick(latLng: LatLng)
}

/** A location as the chat sends it: ###{"coords":[55.75124,37.61842]}### */
private val LOCATION_PATTERN: Pattern =
    Pattern.compile("###\\{\"coords\":\\[(-?\\d+(?:\\.\\d+)?),(-?\\d+(?:\\.\\d+)?)]}###")

private val PHONE_PATTERN: Pattern = Pattern.compile("\\+?\\d[\\d\\s()-]{5,}\\d")

fun CharSequence.renderPhoneLinks(onClick: (String) -> Unit): CharSequence =
    linkMatches(PHONE_PATTERN, onClick)

fun CharSequence.renderWebLinks(onClick: (String) -> Unit): CharSequence =
    linkMatches(Patterns.WEB_URL, onClick, skipEmails = true)

fun CharSequence.renderEmailLinks(onClick: (String) -> Unit): CharSequence =
    linkMatches(Patterns.EMAIL_ADDRESS, onClick)

/**
 * Puts this drawable in place of each location in [charSequence]; a tap on it gives the point.
 */
fun Drawable.renderLocationLinks(charSequence: CharSequence, onClick: (LatLng) -> Unit): CharSequence {
    val builder = SpannableStringBuilder(charSequence)
    val matcher = LOCATION_PATTERN.matcher(charSequence)
    val matches = mutableListOf<Triple<Int, Int, LatLng>>()
    while (matcher.find()) {
        val latLng = LatLng(matcher.group(1)!!.toDouble(), matcher.group(2)!!.toDouble())
        matches.add(Triple(matcher.start(), matcher.end(), latLng))
    }
    matches.asReversed().forEach { (start, end, latLng) ->
        builder.setSpan(ImageSpan(this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(latLng)
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}

private fun CharSequence.linkMatches(
    pattern: Pattern,
    onClick: (String) -> Unit,
    skipEmails: Boolean = false
): CharSequence {
    val builder = SpannableStringBuilder(this)
    val matcher = pattern.matcher(this)
    while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()
        // Location links are drawn as an image and an address's host is no web link of its own.
        if (builder.getSpans(start, end, ImageSpan::class.java).isNotEmpty()) continue
        if (skipEmails && (start > 0 && this[start - 1] == '@' || end < length && this[end] == '@')) continue
        val link = matcher.group()
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(link)
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}
