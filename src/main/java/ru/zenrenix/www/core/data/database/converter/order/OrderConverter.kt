/*
 * Maps five order enums to and from their constant names for Room, and null maps to null in both
 * directions. Reading a name that no constant has makes valueOf throw IllegalArgumentException.
 * Renaming or removing a constant therefore breaks rows already stored, while reordering or
 * appending constants does no harm.
 */
package ru.zenrenix.www.core.data.database.converter.order

import androidx.room.TypeConverter

/**
 * Order enums are stored by constant name, the same text Room writes for a bare enum argument.
 */
class OrderConverter {

    @TypeConverter
    fun dBOrderStateToString(status: DBOrderStatus?): String? = status?.name

    /**
     * Example: "AT_PLACE" reads back as DBOrderStatus.AT_PLACE, but "at_place" throws, because
     * valueOf matches case exactly.
     */
    @TypeConverter
    fun stringToDBOrderState(string: String?): DBOrderStatus? = string?.let { DBOrderStatus.valueOf(it) }

    @TypeConverter
    fun dBOrderClientSmsStatusToString(status: DBOrderClientSmsStatus?): String? = status?.name

    @TypeConverter
    fun stringToDBOrderClientSmsStatus(string: String?): DBOrderClientSmsStatus? =
        string?.let { DBOrderClientSmsStatus.valueOf(it) }

    @TypeConverter
    fun dBOrderClientCallStatusToString(status: DBOrderClientCallStatus?): String? = status?.name

    @TypeConverter
    fun stringToDBOrderClientCallStatus(string: String?): DBOrderClientCallStatus? =
        string?.let { DBOrderClientCallStatus.valueOf(it) }

    @TypeConverter
    fun dBOrderPaymentSystemToString(paymentSystem: DBOrderPaymentSystem?): String? = paymentSystem?.name

    @TypeConverter
    fun stringToDBOrderPaymentSystem(string: String?): DBOrderPaymentSystem? =
        string?.let { DBOrderPaymentSystem.valueOf(it) }

    @TypeConverter
    fun dBOrderCreationWayToString(creationWay: DBOrderCreationWay?): String? = creationWay?.name

    @TypeConverter
    fun stringToDBOrderCreationWay(string: String?): DBOrderCreationWay? =
        string?.let { DBOrderCreationWay.valueOf(it) }
}
