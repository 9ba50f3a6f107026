/*
 * Fills an order's attribute container with one inflated row per attribute. Each row shows an
 * optional colored short-name chip and a caption made of the attribute name plus a type-specific
 * value in parentheses. The row whose remote id matches the meeting id, when that feature is
 * enabled, is drawn as an underlined blue link that invokes the callback on tap. Every other row
 * gets plain text.
 */
package ru.zenrenix.www.order.core.presentation

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import java.time.format.DateTimeFormatter
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.core.presentation.utils.textColorOnBackgroundColor
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.databinding.OrderAttributeBinding
import ru.zenrenix.www.order.databinding.OrderAttributesBinding

fun OrderAttributesBinding.renderOrderAttributeItems(
    attributes: List<Attribute>,
    meetingAttributeId: Int,
    isMeetingAttributeEnabled: Boolean,
    onMeetingAttributeClick: () -> Unit
) {
    // The formatters are built once per call and shared by every row. The patterns are
    // day-month-year, optionally with hours and minutes, or hours, minutes and seconds.
    val dateFormatter = DateTimeFormatter.ofPattern(DATE_FORMAT)
    val dateTimeFormatter = DateTimeFormatter.ofPattern(DATE_TIME_FORMAT)
    val dateTimeSecondFormatter = DateTimeFormatter.ofPattern(DATE_TIME_SECOND_FORMAT)

    // Clearing first makes repeated calls replace the previous rows instead of appending to them.
    layoutAttributes.removeAllViews()
    // An empty list hides the container and adds no rows.
    layoutAttributes.isVisible = attributes.isNotEmpty()

    attributes.forEach { attribute ->
        val attributeItem =
            OrderAttributeBinding.inflate(LayoutInflater.from(root.context)).apply {
                chipAttributeShortName.apply {
                    // A blank short name hides the chip, but its text and colors are still
                    // assigned.
                    isVisible = attribute.shortName.isNotBlank()
                    text = attribute.shortName
                    // The text color is derived from the chip's background color, so the label is
                    // chosen against the same color the chip is filled with.
                    setTextColor(textColorOnBackgroundColor(attribute.shortNameColor))
                    chipBackgroundColor = ColorStateList.valueOf(attribute.shortNameColor)
                }

                // The when covers every listed subtype, and Boolean attributes add no value, so
                // their caption is the name plus a trailing space. For example, a number attribute
                // named Seats with value 4 gives "Seats (4)".
                val attributeValue = when (attribute) {
                    is Attribute.BooleanAttribute -> ""
                    is Attribute.DateAttribute ->
                        "(${dateFormatter.format(attribute.value)})"

                    is Attribute.DateTimeAttribute -> if (attribute.isShowSeconds) {
                        "(${dateTimeSecondFormatter.format(attribute.value)})"
                    } else {
                        "(${dateTimeFormatter.format(attribute.value)})"
                    }

                    is Attribute.EnumAttribute ->
                        "(${attribute.map[attribute.valueId]})"

                    is Attribute.NumberAttribute -> "(${attribute.value})"

                    is Attribute.NumberListAttribute -> "(${attribute.value})"

                    is Attribute.StringAttribute -> "(${attribute.value})"
                }

                val attributeCaption = "${attribute.name} $attributeValue"

                // The meeting attribute is shown as an underlined clickable link
                if (attribute.remoteId == meetingAttributeId && isMeetingAttributeEnabled) {
                    textAttributeValue.apply {
                        text = SpannableString(attributeCaption).apply {
                            // The underline covers the whole caption, from index 0 to its length.
                            setSpan(UnderlineSpan(), 0, attributeCaption.length, 0)
                        }
                        setTextColor(
                            ContextCompat.getColor(
                                this@renderOrderAttributeItems.root.context,
                                R.color.Blue_1
                            )
                        )
                        setThrottleClickListener {
                            onMeetingAttributeClick.invoke()
                        }
                    }
                } else {
                    // Each row is freshly inflated, so a plain row carries no link color or
                    // listener from an earlier render.
                    textAttributeValue.text = attributeCaption
                }
            }

        // Rows are appended in the order of the list.
        layoutAttributes.addView(attributeItem.root)
    }
}

private const val DATE_FORMAT = "dd.MM.yyyy"
private const val DATE_TIME_FORMAT = "dd.MM.yyyy HH:mm"
private const val DATE_TIME_SECOND_FORMAT = "dd.MM.yyyy HH:mm:ss"
