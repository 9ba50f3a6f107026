/*
 * Turns raw server buffers about QR payments into two cached Rx streams and forwards QR requests
 * to the shared Network. A settings packet sets whether QR payment is used. A QR packet is decoded
 * into a PaymentQrCodeResponse. Both streams skip repeated equal values.
 */
package ru.zenrenix.www.core.data.network.paymentqrcode

import io.reactivex.Observable
import javax.inject.Inject
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.BaseNetwork
import ru.zenrenix.www.core.data.network.OldNetworkSubject
import ru.zenrenix.www.utils.Utils

class PaymentQrCodeNetworkImpl @Inject constructor(
    private val network: Network
) : BaseNetwork(), PaymentQrCodeNetwork {

    private val usePaymentQRSubject = OldNetworkSubject(false)

    private val paymentQrLoadingSubject =
        OldNetworkSubject(PaymentQrCodeResponse())

    override fun observeUsePaymentQRCode(): Observable<Boolean> =
        usePaymentQRSubject.observeValueDistinctUntilChanged()

    override fun observePaymentQrCode(): Observable<PaymentQrCodeResponse> =
        paymentQrLoadingSubject.observeValueDistinctUntilChanged()

    override fun sendPaymentQrCodeReq(orderId: Int) {
        network.sendPaymentQRCodeReq(orderId)
    }

    override fun receivePaymentQRSettings(inBuffer: ByteArray) {
        // Only the first byte counts: exactly 1 means QR payment is used, and any other value
        // means it is not.
        usePaymentQRSubject.onNext(inBuffer[0] == 1.toByte())
    }

    /**
     * Reads the layout int orderId at offset 0, status byte at 4, int string length at 5, then the
     * string from offset 9. For example, a length of 100 reads bytes 9 through 108.
     */
    override fun receivePaymentQRCode(inBuffer: ByteArray) {
        val orderId = Utils.ByteaToInt(inBuffer, 0)
        val status = inBuffer[4]
        val qrBase64String =
            Utils.ByteaToString(inBuffer, 9, Utils.ByteaToInt(inBuffer, 5), network.charsetName)

        paymentQrLoadingSubject.onNext(
            PaymentQrCodeResponse(
                status = status,
                qrCodeBase64 = qrBase64String,
                orderId = orderId
            )
        )
    }

    /**
     * Leaves both subjects as they are, so their last values survive a cache clear.
     */
    override fun clearCache() {}
}
