/*
 * Holds the call-center flag and the dispatcher phone received from the server in
 * OldNetworkSubjects. Each is exposed as a stream that skips repeated values, and start-calling
 * requests go on to Network.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable

import javax.inject.Inject

import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.call.CallNetwork

class CallNetworkImpl @Inject constructor(
    private val network: Network
) : BaseNetwork(), CallNetwork {

    private val useCallCenterSubject = OldNetworkSubject<Boolean>(false)
    private val dispatcherPhoneSubject = OldNetworkSubject<String>("")

    override fun observeUseCallCenter(): Observable<Boolean> =
        useCallCenterSubject.observeValueDistinctUntilChanged()

    override fun observeDispatcherPhone(): Observable<String> =
        dispatcherPhoneSubject.observeValueDistinctUntilChanged()

    override fun startCalling() {
        // Uses Network.getInstance() rather than the injected network.
        Network.getInstance().sendStartCalling()
    }

    override fun receiveCallSettings(inBuffer: ByteArray) {
        // Only byte 0 equal to 1 turns the call center on; any other value turns it off.
        useCallCenterSubject.onNext(inBuffer[0] == 1.toByte())
    }

    override fun receiveDispatcherPhone(phone: String) {
        dispatcherPhoneSubject.onNext(phone)
    }

    override fun clearCache() {}
}
