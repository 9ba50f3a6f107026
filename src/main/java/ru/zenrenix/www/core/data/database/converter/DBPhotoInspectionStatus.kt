/*
 * Stored by ordinal through PhotoInspectionStatusConverter, so the order of constants must stay
 * fixed.
 */
package ru.zenrenix.www.core.data.database.converter

enum class DBPhotoInspectionStatus {
    WAITING_PHOTO,
    ERROR,
    WAITING_SEND,
    SENDING,
    SENT
}
