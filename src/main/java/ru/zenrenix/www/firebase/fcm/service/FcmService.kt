/*
 * Turns each incoming push message into a one-time WorkManager job carrying the message's data
 * map. FcmWorker does the parsing and shows the notification.
 */
package ru.zenrenix.www.firebase.fcm.service

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.zenrenix.www.firebase.fcm.service.worker.FcmWorker

/**
 * Receives the push messages and hands each one's data to [FcmWorker], which shows it.
 */
@AndroidEntryPoint(FirebaseMessagingService::class)
class FcmService : Hilt_FcmService() {

    @Inject
    lateinit var workManager: WorkManager

    override fun onMessageReceived(message: RemoteMessage) {
        // The string data map is copied into a map typed for Data.Builder.putAll. WorkManager's
        // Data has a size limit, so an oversized payload makes build throw.
        val request = OneTimeWorkRequest.Builder(FcmWorker::class.java)
            .setInputData(Data.Builder().putAll(message.data.toMap<String, Any>()).build())
            .build()
        workManager.enqueue(request)
    }
}
