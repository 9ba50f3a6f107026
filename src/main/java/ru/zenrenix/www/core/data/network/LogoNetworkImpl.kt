/*
 * Requests a logo through Network and publishes the bytes of the answer to observers, starting
 * from an empty array.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import javax.inject.Inject
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.logo.LogoNetwork
import ru.zenrenix.www.utils.Utils.ByteaToInt

class LogoNetworkImpl @Inject constructor(
    private val network: Network
) : BaseNetwork(), LogoNetwork {

    private val logoSubject = NetworkSubject(ByteArray(0))

    /**
     * There is no distinctUntilChanged here, so every received packet reaches observers, even if
     * it repeats the same picture.
     */
    override fun observeLogo(): Observable<ByteArray> = logoSubject.observeValue()

    override fun sendLogoReq() {
        network.sendLogoReq()
    }

    /** i length, then the picture's bytes. */
    override fun receiveLogo(inBuffer: ByteArray) {
        // Bytes 0 to 3 give the picture length; for example, a length of 10 takes bytes 4 to 13.
        val length = ByteaToInt(inBuffer, 0)
        // copyOfRange throws if the buffer holds fewer than 4 + length bytes.
        logoSubject.onNext(inBuffer.copyOfRange(4, 4 + length))
    }
}
