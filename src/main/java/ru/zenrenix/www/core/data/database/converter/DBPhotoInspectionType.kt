/*
 * Stored by ordinal through PhotoInspectionTypeConverter, so PLAN stays 0 and EXPRESS stays 1.
 */
package ru.zenrenix.www.core.data.database.converter

enum class DBPhotoInspectionType {
    PLAN,
    EXPRESS
}
