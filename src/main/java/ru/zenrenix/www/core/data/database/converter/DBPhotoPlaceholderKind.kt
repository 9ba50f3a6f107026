/*
 * Photo placeholder positions, stored by PhotoPlaceholderKindConverter as codes 0 to 5.
 */
package ru.zenrenix.www.core.data.database.converter

enum class DBPhotoPlaceholderKind {
    UNKNOWN,
    FORWARD,
    BEHIND,
    LEFT,
    RIGHT,
    DRIVER,
    ;
}
