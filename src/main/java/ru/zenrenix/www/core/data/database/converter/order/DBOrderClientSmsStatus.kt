/*
 * Only UNKNOWN exists; OrderConverter stores and reads it by name.
 */
package ru.zenrenix.www.core.data.database.converter.order

enum class DBOrderClientSmsStatus {
    UNKNOWN
}
