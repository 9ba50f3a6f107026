/*
 * Builds an editable form of attributes in a LinearLayout and reads the values back.
 * renderAttributes adds one row per attribute in list order, and readAttributes maps the same list
 * back by child index. Both must get the same list in the same order, with no other children added
 * between the calls. Text that cannot be read falls back to the attribute's current value instead
 * of throwing.
 */
package ru.zenrenix.www.candidate

import android.text.InputType
import android.widget.CheckBox
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.time.LocalDate
import java.time.LocalDateTime
import ru.zenrenix.www.core.domain.attributes.Attribute

/**
 * Shows each attribute as a row to edit: a check box for a boolean, else a text field under the
 * attribute's name (an enum by its value's name, a date as yyyy-MM-dd).
 */
fun LinearLayout.renderAttributes(attributes: List<Attribute>) {
    // Clears earlier rows so child indices start at zero and line up with the list; otherwise a
    // second render would shift every row readAttributes looks up.
    removeAllViews()
    attributes.forEach { attribute ->
        addView(
            if (attribute is Attribute.BooleanAttribute) {
                CheckBox(context).apply {
                    text = attribute.name
                    isChecked = attribute.value
                }
            } else {
                TextInputLayout(context).apply {
                    hint = attribute.name
                    // Adding the edit text to a TextInputLayout makes it that layout's editText,
                    // which is what readAttributes reads back.
                    addView(TextInputEditText(context).apply {
                        setText(attribute.text())
                        if (attribute is Attribute.NumberAttribute || attribute is Attribute.NumberListAttribute) {
                            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                        }
                    })
                }
            }
        )
    }
}

/**
 * The attributes with the values of their rows; a value that does not read keeps the old one.
 */
fun LinearLayout.readAttributes(attributes: List<Attribute>): List<Attribute> =
    attributes.mapIndexed { index, attribute ->
        val row = getChildAt(index)
        // A CheckBox row has no editText, so it yields an empty string; other rows yield their
        // trimmed text, e.g. " 12.5 " becomes "12.5".
        val text = (row as? TextInputLayout)?.editText?.text?.toString().orEmpty().trim()
        with(attribute) {
            // Each branch keeps the metadata and replaces only the value. A number row with "abc"
            // keeps its old value. A number-list row with "3" gives 3.0 only if 3.0 is in
            // numberList. A string with stringMaxLength 5 and "abcdefg" keeps "abcde", and a max
            // of 0 keeps the whole text. An enum row with an unknown name keeps valueId.
            when (this) {
                is Attribute.BooleanAttribute ->
                    Attribute.BooleanAttribute(id, remoteId, name, shortName, shortNameColor, (row as CheckBox).isChecked)
                is Attribute.NumberAttribute -> Attribute.NumberAttribute(
                    id, remoteId, name, shortName, shortNameColor,
                    numberFractionLength, numberStep, numberMinValue, numberMaxValue, text.toDoubleOrNull() ?: value
                )
                is Attribute.NumberListAttribute -> Attribute.NumberListAttribute(
                    id, remoteId, name, shortName, shortNameColor, numberList,
                    text.toDoubleOrNull()?.takeIf { it in numberList } ?: value
                )
                is Attribute.StringAttribute -> Attribute.StringAttribute(
                    id, remoteId, name, shortName, shortNameColor, stringMaxLength,
                    if (stringMaxLength > 0) text.take(stringMaxLength) else text
                )
                is Attribute.EnumAttribute -> Attribute.EnumAttribute(
                    id, remoteId, name, shortName, shortNameColor, enumList,
                    enumList.entries.firstOrNull { it.value == text }?.key ?: valueId
                )
                is Attribute.DateTimeAttribute -> Attribute.DateTimeAttribute(
                    id, remoteId, name, shortName, shortNameColor, dateIsShowSeconds,
                    runCatching { LocalDateTime.parse(text) }.getOrDefault(value)
                )
                is Attribute.DateAttribute -> Attribute.DateAttribute(
                    id, remoteId, name, shortName, shortNameColor,
                    runCatching { LocalDate.parse(text) }.getOrDefault(value)
                )
            }
        }
    }

/**
 * The text put into a row: an enum shows the name stored under valueId, or nothing if enumList has
 * no such key, and dates use their ISO toString, the same form readAttributes parses back.
 */
private fun Attribute.text(): String = when (this) {
    is Attribute.BooleanAttribute -> value.toString()
    is Attribute.NumberAttribute -> value.toString()
    is Attribute.NumberListAttribute -> value.toString()
    is Attribute.StringAttribute -> value
    is Attribute.EnumAttribute -> enumList[valueId].orEmpty()
    is Attribute.DateTimeAttribute -> value.toString()
    is Attribute.DateAttribute -> value.toString()
}
