package ru.zenrenix.www.firebase.fcm.service.worker

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import ru.zenrenix.www.core.presentation.notification.NotificationDelegate
import ru.zenrenix.www.core.presentation.notification.NotificationType
import ru.zenrenix.www.firebase.fcm.NotificationFcmMessage
import ru.zenrenix.www.news.newslist.presentation.NewsActivity

/**
 * Shows the push message of its input data as a notification (a news one opens the news list);
 * a message that does not map (a field its type needs is missing, or the news date does not
 * parse) fails the work.
 */
class FcmWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FcmWorkerEntryPoint {
        fun notificationDelegate(): NotificationDelegate
    }

    override fun doWork(): Result {
        val message = inputData.toFcmServiceMessage(applicationContext)
            ?.toNotificationFcmMessage(applicationContext)
            ?: return Result.failure()
        val notificationDelegate = EntryPointAccessors
            .fromApplication(applicationContext, FcmWorkerEntryPoint::class.java)
            .notificationDelegate()
        when (message) {
            is NotificationFcmMessage.NotificationFcmMessageNews -> notificationDelegate.showNotification(
                NotificationType.NEWS,
                message.categoryTitle,
                message.title,
                bigText = message.text,
                clickIntent = Intent(applicationContext, NewsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            is NotificationFcmMessage.NotificationFcmMessageChat ->
                notificationDelegate.showNotification(NotificationType.CHAT, message.title, message.text)
            is NotificationFcmMessage.NotificationFcmMessageUnknown ->
                notificationDelegate.showNotification(NotificationType.FCM, message.title, message.text)
        }
        return Result.success()
    }
}
