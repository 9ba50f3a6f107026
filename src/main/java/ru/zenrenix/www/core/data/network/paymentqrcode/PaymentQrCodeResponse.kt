/*
 * Holds an order's payment QR code as Base64 text, together with a raw status byte.
 */
package ru.zenrenix.www.core.data.network.paymentqrcode

data class PaymentQrCodeResponse(
    val status: Byte = 0,
    val qrCodeBase64: String = "",
    val orderId: Int = 0
)
