/*
 * Whether QR payment is in use, and the QR code requested for an order, each come in through a
 * receiver and out through a stream.
 */
package ru.zenrenix.www.core.data.network.paymentqrcode

import io.reactivex.Observable

interface PaymentQrCodeNetwork {
    fun observeUsePaymentQRCode(): Observable<Boolean>
    fun observePaymentQrCode(): Observable<PaymentQrCodeResponse>
    fun sendPaymentQrCodeReq(orderId: Int)
    fun receivePaymentQRSettings(inBuffer: ByteArray)
    fun receivePaymentQRCode(inBuffer: ByteArray)
}
