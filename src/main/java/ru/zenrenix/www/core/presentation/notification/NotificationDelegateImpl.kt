/*
 * Builds, shows and cancels the app's message notifications on a single channel, and plays a
 * separate sound through the injected media player when one is given. The constructor creates the
 * channel first, so every later notify call has a channel to post to on Android O and above. The
 * channel itself is silent, so any sound for a notification comes only from the player. Each
 * notification uses its type's id as its notification id, so showNotification and hideNotification
 * both act on one slot per type.
 */
package ru.zenrenix.www.core.presentation.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ru.zenrenix.www.core.R
import ru.zenrenix.www.core.presentation.extensions.toBitmap
import ru.zenrenix.www.core.presentation.media.AudioFocusMediaPlayer
import ru.zenrenix.www.core.presentation.media.MediaItem
import ru.zenrenix.www.core.presentation.media.MediaTrack
import ru.zenrenix.www.core.presentation.media.MediaTrackType

class NotificationDelegateImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val notificationPlayer: AudioFocusMediaPlayer
) : NotificationDelegate {

    /**
     * Resolved once at construction and reused for creating the channel and for reading its
     * importance later.
     */
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // Must run before any notification is posted, since from Android O onward a notification
        // whose channel does not exist is not shown.
        createNotificationChannel()
    }

    override fun showNotification(
        type: NotificationType,
        title: String,
        text: String,
        bigText: String?,
        @DrawableRes largeIcon: Int?,
        soundUri: Uri?,
        clickIntent: Intent?
    ) {
        // Priority and category apply to devices below Android O; from O onward the channel's
        // importance decides how the notification appears.
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.icon1)
            .setContentTitle(title)
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory("msg")
            .setAutoCancel(true)

        if (bigText != null) {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
        }

        if (largeIcon != null) {
            val drawableIcon = ContextCompat.getDrawable(context, largeIcon)
            // If the drawable cannot be resolved, null is passed and the notification gets no
            // large icon.
            builder.setLargeIcon(drawableIcon?.toBitmap())
        }

        val requestCode = 0
        // FLAG_IMMUTABLE exists only from API 23 (M), so older versions get FLAG_UPDATE_CURRENT
        // alone.
        val flag = if (SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        if (clickIntent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, requestCode, clickIntent, flag))
            val dummyIntent = Intent()
            // The full-screen intent is attached only when a click intent is given, and it reuses
            // the same request code and flags.
            builder.setFullScreenIntent(PendingIntent.getActivity(context, requestCode, dummyIntent, flag), true)
        }

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // Because the id comes from the type, showing the same type again replaces the earlier
            // notification instead of adding another one.
            NotificationManagerCompat.from(context).notify(type.id, builder.build())

            // On O and above, sound plays only if the user has not set this channel to
            // IMPORTANCE_NONE and has not turned off notifications for the whole app.
            val notificationEnabled = if (SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID).importance != NotificationManager.IMPORTANCE_NONE &&
                        NotificationManagerCompat.from(context).areNotificationsEnabled()
            } else {
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            }

            if (notificationEnabled && soundUri != null) {
                // Stopping first means a new notification's sound restarts playback instead of
                // overlapping the one still playing.
                if (notificationPlayer.isPlay) notificationPlayer.stop()

                val playerTrack = MediaTrack(
                    MediaTrackType.NOTIFICATION,
                    listOf(MediaItem(soundUri)),
                    AudioManager.STREAM_MUSIC
                )

                notificationPlayer.play(playerTrack)
            }
        }
    }

    override fun hideNotification(type: NotificationType) {
        NotificationManagerCompat.from(context).cancel(type.id)
    }

    private fun createNotificationChannel() {
        if (SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, "MESSAGES", NotificationManager.IMPORTANCE_HIGH).apply {
                description = "News, Chat, FCM messages"
                enableVibration(false)
                enableLights(false)
                // The channel has no sound of its own, which keeps it from doubling the sound that
                // showNotification plays through the player.
                setSound(null, null)
                setShowBadge(false)
            }

            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "NOTIFICATION_CHANNEL_MESSAGES"
    }

}
