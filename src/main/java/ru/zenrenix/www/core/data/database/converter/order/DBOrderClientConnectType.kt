/*
 * Four kinds of contact with the client, the last being FORBIDDEN.
 */
package ru.zenrenix.www.core.data.database.converter.order

enum class DBOrderClientConnectType {
    CLIENT,
    CALL_CENTER,
    OPERATOR,
    FORBIDDEN
}
