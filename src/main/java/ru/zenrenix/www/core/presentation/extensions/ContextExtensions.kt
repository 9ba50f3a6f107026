/*
 * Shows a toast with the given text, either for the long duration or for one the caller passes.
 */
package ru.zenrenix.www.core.presentation.extensions

import android.content.Context
import android.widget.Toast

fun Context.showToastLong(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}

fun Context.showCustomToast(text: String, duration: Int) {
    Toast.makeText(this, text, duration).show()
}
