package ru.zenrenix.www.chat.controller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import ru.zenrenix.www.chat.chatlist.domain.ChatMessage
import ru.zenrenix.www.chat.chatlist.domain.ChatOpponent
import ru.zenrenix.www.chat.chatlist.domain.ChatRepository
import ru.zenrenix.www.chat.chatlist.presentation.ChatFragment
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.chat.NotificationChatMessage
import ru.zenrenix.www.core.presentation.chat.NotificationChatOpponent
import ru.zenrenix.www.core.presentation.chat.ParcelableChatOpponent
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController
import ru.zenrenix.www.core.presentation.notification.NotificationDelegate
import ru.zenrenix.www.core.presentation.notification.NotificationType
import ru.zenrenix.www.mainactivity.presentation.MainActivity

/**
 * Keeps the chats gathering from the service's start and tells of each message from the server:
 * an ordered [ChatFragment.BROADCAST_CHAT_ACTION], which the open chat with the same opponent
 * takes; otherwise it reaches this controller's receiver (default priority) as a notification,
 * whose click opens the main screen with that chat.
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
                ?.let { message ->
                    val opponent = when (val from = message.opponent) {
                        is NotificationChatOpponent.Driver -> ParcelableChatOpponent.Driver(from.id, message.title)
                        is NotificationChatOpponent.Client -> ParcelableChatOpponent.Client(from.id, message.title)
                        else -> ParcelableChatOpponent.Operator
                    }
                    // Its own action, so that the system message's click intent keeps its extras.
                    val click = Intent(ChatFragment.BROADCAST_CHAT_ACTION, null, context, MainActivity::class.java)
                        .putExtra(MainActivity.EXTRA_SHOW_CHAT, opponent)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    notificationDelegate.showNotification(NotificationType.CHAT, message.title, message.text, clickIntent = click)
                }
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
        // Robolectric, the host here, gives a receiver the pending result of a broadcast as it comes
        // to it and finishes whichever it holds after its onReceive: two ordered broadcasts waiting at
        // one receiver finished one result twice ("Broadcast already finished") and lost the other.
        // So each goes out in a main-thread turn of its own, queued after the one before reached it.
        chatRepository.observeIncomingMessages()
            .concatMapCompletable { Completable.fromAction { broadcast(it) }.subscribeOn(AndroidSchedulers.mainThread()) }
            .subscribe({}, LogUtils::error)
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
