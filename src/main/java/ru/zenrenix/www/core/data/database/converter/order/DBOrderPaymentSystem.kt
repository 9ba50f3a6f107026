/*
 * Stored by name through OrderConverter, as either UNKNOWN or QR_CODE.
 */
package ru.zenrenix.www.core.data.database.converter.order

enum class DBOrderPaymentSystem {
    UNKNOWN,
    QR_CODE
}
