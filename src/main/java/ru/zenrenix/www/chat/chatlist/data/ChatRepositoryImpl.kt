/*
 * Holds all chat messages of this run in memory and feeds them to the screens and to
 * notifications. Every change goes through the synchronized update, which builds a new list from
 * the current one and pushes it into a behavior subject, so each observer gets the latest list at
 * once. Server messages are appended, acknowledged as delivered, and passed to the incoming stream
 * or held until it has a subscriber. Outgoing messages are appended undelivered under a fresh guid
 * and marked delivered when the server confirms that guid.
 */
package ru.zenrenix.www.chat.chatlist.data

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton
import ru.zenrenix.www.chat.chatlist.domain.ChatMessage
import ru.zenrenix.www.chat.chatlist.domain.ChatOpponent
import ru.zenrenix.www.chat.chatlist.domain.ChatRepository
import ru.zenrenix.www.chat.chatlist.domain.isOf
import ru.zenrenix.www.core.data.network.chat.ChatMessageResponse
import ru.zenrenix.www.core.data.network.chat.ChatNetwork
import ru.zenrenix.www.core.data.network.chat.ChatResponseOpponent
import ru.zenrenix.www.core.domain.LogUtils

/**
 * The chats of this run: the server's messages as they come and the driver's own, each confirmed
 * by the server with its id.
 */
@Singleton
class ChatRepositoryImpl @Inject constructor(
    private val chatNetwork: ChatNetwork
) : ChatRepository {

    private companion object {
        // Receiver kinds of a sent message (Commands.CHAT_MESSAGE_SEND).
        const val KIND_OPERATOR = 1
        const val KIND_DRIVERS = 2
        const val KIND_DRIVER = 3
        const val KIND_CLIENT = 4
    }

    /**
     * Local ids start at 1 and are shared by incoming and outgoing messages, so selection and
     * deletion can key on them. remoteId holds the server's own number.
     */
    private val nextId = AtomicLong(1)

    /**
     * Starts with an empty list, so a new observer of observeMessages gets a value at once.
     */
    private val messagesSubject = BehaviorSubject.createDefault(emptyList<ChatMessage>())

    private val incomingSubject = PublishSubject.create<ChatMessage>()

    /** Messages that came while no one observed them, for the next observer. */
    private val unheard = mutableListOf<ChatMessage>()

    private val messages: List<ChatMessage>
        get() = messagesSubject.value.orEmpty()

    init {
        // Subscribed in the constructor, so messages gather from the moment the repository is
        // first created.
        chatNetwork.observeMessage().subscribe(::onMessage, LogUtils::error)
        chatNetwork.observeConfirmationOfDeliveringMessage().subscribe({ confirmation ->
            update { list ->
                list.map {
                    // Only outgoing messages carry a guid; incoming ones have an empty one.
                    if (it.guid == confirmation.guid) it.copy(remoteId = confirmation.id, isDelivered = true) else it
                }
            }
        }, LogUtils::error)
    }

    override fun observeMessages(): Observable<List<ChatMessage>> = messagesSubject.hide()

    override fun observeIncomingMessages(): Observable<ChatMessage> = Observable.create { emitter ->
        synchronized(unheard) {
            unheard.forEach(emitter::onNext)
            unheard.clear()
            emitter.setDisposable(incomingSubject.subscribe(emitter::onNext))
        }
    }

    override fun sendMessage(opponent: ChatOpponent, text: String) {
        val guid = UUID.randomUUID().toString()
        // Driver chats send the driver's id string as the code and client chats send the client id
        // as text. The operator and all-drivers chats send an empty code.
        val (kind, code) = when (opponent) {
            ChatOpponent.Operator -> KIND_OPERATOR to ""
            ChatOpponent.Drivers -> KIND_DRIVERS to ""
            is ChatOpponent.Driver -> KIND_DRIVER to opponent.id
            is ChatOpponent.Client -> KIND_CLIENT to opponent.id.toString()
        }
        // Added before sending, so the message shows at once as undelivered. The confirmation
        // later finds it by guid.
        update {
            it + ChatMessage(nextId.getAndIncrement(), 0, guid, opponent, null, text, LocalDateTime.now(),
                isIncoming = false, isDelivered = false, isRead = false)
        }
        // Only client chats pass an order id; every other chat passes 0.
        chatNetwork.sendMessage(guid, kind, code, "", (opponent as? ChatOpponent.Client)?.orderId ?: 0, text)
    }

    override fun deleteMessages(ids: Set<Long>) {
        // Ids missing from the list are ignored, and the server is told nothing.
        update { list -> list.filterNot { it.id in ids } }
    }

    override fun readMessages(opponent: ChatOpponent) {
        val unread = messages.filter { it.isIncoming && !it.isRead && it.isOf(opponent) }
        // The early return ends a loop: the model calls this on every list change, marking
        // messages read emits a new list, and the next call then finds nothing unread.
        if (unread.isEmpty()) return
        update { list -> list.map { if (it in unread) it.copy(isRead = true) else it } }
        // Only the highest remote id is sent; for example, unread remote ids 7, 9 and 8 send 9.
        chatNetwork.sendMessagesStatusIsRead(unread.maxOf { it.remoteId })
    }

    private fun onMessage(response: ChatMessageResponse) {
        // A driver's id is filled with his name, since that is all the response gives. isOf
        // matches drivers by id or name, so his chat still finds these messages.
        val (opponent, name) = when (val origin = response.origin) {
            is ChatResponseOpponent.Operator -> ChatOpponent.Operator to origin.name
            is ChatResponseOpponent.Driver -> ChatOpponent.Driver(origin.name, origin.name) to origin.name
            is ChatResponseOpponent.Client -> ChatOpponent.Client(origin.id, origin.name) to origin.name
        }
        val message = ChatMessage(nextId.getAndIncrement(), response.id, "", opponent, name, response.text,
            LocalDateTime.now(), isIncoming = true, isDelivered = true, isRead = false)
        update { it + message }
        // Delivery is acknowledged right after the message is stored, whether or not a screen is
        // open.
        chatNetwork.sendMessagesStatusIsDelivered(response.id)
        synchronized(unheard) {
            // With no subscriber the message is held for the next one, since the publish subject
            // would drop it.
            if (incomingSubject.hasObservers()) incomingSubject.onNext(message) else unheard += message
        }
    }

    /**
     * Synchronized so two changes from different threads cannot both build on the same old list
     * and lose one edit.
     */
    @Synchronized
    private fun update(change: (List<ChatMessage>) -> List<ChatMessage>) {
        messagesSubject.onNext(change(messages))
    }
}
