package ru.zenrenix.www.systemmessage.controller

import android.content.Context
import android.content.Intent
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.zenrenix.www.R
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.controller.ServiceController
import ru.zenrenix.www.core.presentation.notification.NotificationDelegate
import ru.zenrenix.www.core.presentation.notification.NotificationType
import ru.zenrenix.www.mainactivity.presentation.MainActivity

/**
 * Runs the [SystemMessageController] with the service and shows each message it has for the
 * driver as a notification; its click opens the main screen with the system messages.
 */
class SystemMessageNotificationController @Inject constructor(
    @ApplicationContext private val context: Context,
    private val systemMessageController: SystemMessageController,
    private val notificationDelegate: NotificationDelegate
) : ServiceController {

    private var starting: Disposable? = null

    private var disposable: Disposable? = null

    override fun onCreate() {
        // The controller reads the driver's row from the database as it starts: off the main thread.
        starting = Completable.fromAction(systemMessageController::onCreate)
            .subscribeOn(Schedulers.io())
            .subscribe({}, LogUtils::error)
        disposable = systemMessageController.observeNotification().subscribe({ message ->
            notificationDelegate.showNotification(
                NotificationType.SYSTEM_MESSAGE,
                context.getString(R.string.system_message_title),
                message.text,
                bigText = message.text,
                clickIntent = Intent(context, MainActivity::class.java)
                    .putExtra(MainActivity.EXTRA_SHOW_CATEGORY_MESSAGES, true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }, LogUtils::error)
    }

    override fun onDestroy() {
        starting?.dispose()
        disposable?.dispose()
        systemMessageController.onDestroy()
    }
}
