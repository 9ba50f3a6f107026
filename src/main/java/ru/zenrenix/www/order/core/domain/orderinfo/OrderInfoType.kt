/*
 * Lists the kinds of order detail that can be requested; OrderInfoState.infoTypes holds a selected
 * list of them.
 */
package ru.zenrenix.www.order.core.domain.orderinfo

enum class OrderInfoType {
    ID,
    CLIENT,
    CLIENT_CALL,
    PAYMENT,
    DISTANCE,
    DISTANCE_WAY,
    START_ADDRESS_DATE,
    ADDRESS,
    SERVICE_CREATOR,
    SMS_STATUS,
    CALL_STATUS,
    COMMENT,
    SPECIAL_EQUIPMENT_TYPE,
    SPECIAL_EQUIPMENT_COMMENT,
    ATTRIBUTES,
    PROPERTIES
}
