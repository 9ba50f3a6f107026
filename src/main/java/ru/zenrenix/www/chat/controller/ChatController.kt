package ru.zenrenix.www.chat.controller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import ru.zenrenix.www.chat.chatlist.domain.ChatMessage
import ru.zenrenix.www.chat.chatlist.domain.ChatOpponent
import ru.zenrenix.www.chat.chatlist.domain.ChatRepository
import ru.zenrenix.www.chat.chatlist.presentation.ChatFragment
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.chat.NotificationChatMessage
import ru.zenrenix.www.core.presentation.chat.NotificationChatOpponent
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController
import ru.zenrenix.www.core.presentation.notification.NotificationDelegate
import ru.zenrenix.www.core.presentation.notification.NotificationType

/**
 * Keeps the chats gathering from the service's start and tells of each message from the server:
 * an ordered [ChatFragment.BROADCAST_CHAT_ACTION], which the open chat with the same opponent
 * takes; otherwise it reaches this controller's receiver (default priority) as a notification.
 */
class ChatController @Inject constructor(
    @ApplicationContext private val context: Context,
    private val chatRepository: ChatRepository,
    private val notificationDelegate: NotificationDelegate
) : BaseSimpleController() {

    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.extras
                ?.getBundle(ChatFragment.BROADCAST_CHAT_ARGUMENT + "bundle")
                ?.getParcelable<NotificationChatMessage>(ChatFragment.BROADCAST_CHAT_ARGUMENT)
                ?.let { notificationDelegate.showNotification(NotificationType.CHAT, it.title, it.text) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        ContextCompat.registerReceiver(
            context,
            notificationReceiver,
            IntentFilter(ChatFragment.BROADCAST_CHAT_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        chatRepository.observeIncomingMessages()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::broadcast, LogUtils::error)
            .disposeOnDestroy()
    }

    override fun onDestroy() {
        context.unregisterReceiver(notificationReceiver)
        super.onDestroy()
    }

    private fun broadcast(message: ChatMessage) {
        val opponent = when (val origin = message.opponent) {
            is ChatOpponent.Client -> NotificationChatOpponent.Client(origin.id)
            is ChatOpponent.Driver -> NotificationChatOpponent.Driver(origin.id)
            else -> NotificationChatOpponent.Operator
        }
        val notification = NotificationChatMessage(opponent, message.senderName.orEmpty(), message.text)
        val intent = Intent(ChatFragment.BROADCAST_CHAT_ACTION)
            .setPackage(context.packageName)
            .putExtra(
                ChatFragment.BROADCAST_CHAT_ARGUMENT + "bundle",
                bundleOf(ChatFragment.BROADCAST_CHAT_ARGUMENT to notification)
            )
        context.sendOrderedBroadcast(intent, null)
    }
}
