/*
 * Shows and hides notifications keyed by NotificationType; callers give the title and text and may
 * add a big text, a large icon, a sound and a tap intent.
 */
package ru.zenrenix.www.core.presentation.notification

import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes

interface NotificationDelegate {
    fun showNotification(
        type: NotificationType,
        title: String,
        text: String,
        bigText: String? = null,
        @DrawableRes largeIcon: Int? = null,
        soundUri: Uri? = null,
        clickIntent: Intent? = null
    )

    fun hideNotification(type: NotificationType)
}
