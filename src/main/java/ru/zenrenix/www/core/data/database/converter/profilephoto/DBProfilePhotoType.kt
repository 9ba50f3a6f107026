/*
 * Enum of profile photo types that ProfilePhotoTypeConverter stores in Room by ordinal.
 */
package ru.zenrenix.www.core.data.database.converter.profilephoto

enum class DBProfilePhotoType
