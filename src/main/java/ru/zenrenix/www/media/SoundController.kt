/*
 * Turns four network streams into sound events and plays each one on the main thread through
 * MediaWrapper. This runs from onCreate until onDestroy disposes the subscription and stops any
 * sound still playing. Errors are logged, and an error in any one stream ends the whole merged
 * subscription.
 */
package ru.zenrenix.www.media

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.alarm.AlarmNetwork
import ru.zenrenix.www.core.data.network.chat.ChatNetwork
import ru.zenrenix.www.core.data.network.chat.ChatResponseOpponent
import ru.zenrenix.www.core.data.network.systemmessage.SystemMessageNetwork
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController
import ru.zenrenix.www.core.presentation.media.MediaWrapper
import ru.zenrenix.www.core.presentation.media.soundeventprovider.SoundEvent

/**
 * Sounds the events of the service's run: another driver's alarm, a system message, a dispatcher's
 * chat message, and the loss of the link to the server once it was up.
 */
class SoundController @Inject constructor(
    private val mediaWrapper: MediaWrapper,
    private val network: Network,
    private val alarmNetwork: AlarmNetwork,
    private val systemMessageNetwork: SystemMessageNetwork,
    private val chatNetwork: ChatNetwork
) : BaseSimpleController() {

    override fun onCreate() {
        super.onCreate()
        // Chat messages sound only when their origin is Operator. For the link,
        // distinctUntilChanged drops repeats and skipWhile drops the false values before the first
        // true, so only a later false sounds. For example, false, true, true, false plays once.
        Observable.merge(
            alarmNetwork.observeDriverAlarm().map { SoundEvent.ALARM },
            systemMessageNetwork.observeMessages().map { SoundEvent.SYSTEM_MESSAGE },
            chatNetwork.observeMessage().filter { it.origin is ChatResponseOpponent.Operator }.map { SoundEvent.MESSAGE },
            network.observeIsConnected().distinctUntilChanged().skipWhile { !it }.filter { !it }.map { SoundEvent.DISCONNECT }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mediaWrapper::playSoundEvent, LogUtils::error)
            .disposeOnDestroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cuts off a sound that is still playing when the controller goes away.
        mediaWrapper.stop()
    }
}
