/*
 * Photo categories, stored by PhotoTypeConverter as integer codes 0 to 2.
 */
package ru.zenrenix.www.core.data.database.converter

enum class DBPhotoType {
    PHOTO_INSPECTION,
    DRIVER_PHOTO,
    CAR_PHOTO
}
