/*
 * Listens for system messages from the network and, for each one, stores it for the current user,
 * reports it delivered and then offers it as a notification. The listening starts in onCreate and
 * is disposed with the controller, and the first error is logged and ends it. notificationSubject
 * holds at most one pending notification. observeNotification hands that notification out and then
 * clears it, so the subject does not replay it to later subscribers.
 */
package ru.zenrenix.www.systemmessage.controller

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.time.LocalDateTime
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.dao.systemmessage.SystemMessageDao
import ru.zenrenix.www.core.data.database.entity.systemmessage.SystemIncomingMessageEntity
import ru.zenrenix.www.core.data.network.systemmessage.SystemMessageNetwork
import ru.zenrenix.www.core.data.network.systemmessage.SystemMessageResponse
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController
import ru.zenrenix.www.core.presentation.notification.NotificationSource
import ru.zenrenix.www.core.presentation.systemmessages.NotificationSystemMessage

class SystemMessageController @Inject constructor(
    private val systemMessageDao: SystemMessageDao,
    private val systemMessageNetwork: SystemMessageNetwork,
) : BaseSimpleController(), NotificationSource<NotificationSystemMessage> {

    /**
     * Optional stands in for "no notification" because RxJava 2 subjects reject null values, and
     * the subject starts empty, so a new observer gets nothing until a message has been stored.
     */
    private val notificationSubject = BehaviorSubject.createDefault<Optional<NotificationSystemMessage>>(Optional.empty())

    override fun onCreate() {
        // The user id is read once here, so every message from this subscription is stored under
        // the user who was current when the controller was created.
        observeMessages(getUser().id)
                .subscribeBy(
                        onError = LogUtils::error
                )
                .disposeOnDestroy()
    }

    override fun observeNotification(): Observable<NotificationSystemMessage> {
        // Emitting empty right after a value means a later subscriber to this BehaviorSubject gets
        // the empty value, which the filter drops, instead of the same notification again.
        return notificationSubject
                .filter { it.isPresent }
                .map { it.get() }
                .doOnNext { notificationSubject.onNext(Optional.empty()) }
    }

    /**
     * The result comes from a Completable, so it emits no items, only completion or an error; a
     * failed insert or delivery report ends the whole stream and later messages are not handled.
     */
    private fun observeMessages(userId: Long): Observable<SystemMessageResponse> {
        // Per message, one after the other as they came: store it, then report it delivered, then
        // notify. Delivery is reported only after the insert completes, and a failed insert or report
        // skips both later steps.
        return systemMessageNetwork.observeMessages()
                .concatMapCompletable { systemMessage ->
                    systemMessageDao.insertIncomingMessage(systemMessage.toSystemIncomingMessageEntity(userId))
                            .andThen(
                                    Completable.fromAction { systemMessageNetwork.sendMessagesStatusIsDelivered(systemMessage.id) }
                            )
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete { notificationSubject.onNext(Optional.of(systemMessage.toNotificationSystemMessage())) }
                }
                .toObservable()
    }
}

/**
 * The time is set when the message is stored on the device, not taken from the response, and every
 * stored message starts unread.
 */
private fun SystemMessageResponse.toSystemIncomingMessageEntity(userId: Long): SystemIncomingMessageEntity {
    return SystemIncomingMessageEntity(
            time = LocalDateTime.now(),
            text = text,
            isRead = false,
            messageId = id,
            systemMessagesUserId = userId
    )
}

private fun SystemMessageResponse.toNotificationSystemMessage(): NotificationSystemMessage {
    return NotificationSystemMessage(text)
}
