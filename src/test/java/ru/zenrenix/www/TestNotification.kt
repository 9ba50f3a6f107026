package ru.zenrenix.www

import android.app.NotificationManager
import android.content.Intent
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.zenrenix.www.core.presentation.notification.NotificationType

/** Fires the click of the app's notification of [type], once it shows, and gives the activity intent it started. */
fun clickNotification(type: NotificationType): Intent {
    val application = RuntimeEnvironment.getApplication()
    val manager = shadowOf(application.getSystemService(NotificationManager::class.java))
    assertTrue("no $type notification", waitFor { manager.getNotification(type.id) != null })
    manager.getNotification(type.id).contentIntent.send()
    return shadowOf(application).nextStartedActivity
}
