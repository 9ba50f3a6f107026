/*
 * Four collection kinds for a filter list item; isDefault is true only for DEFAULT.
 */
package ru.zenrenix.www.core.data.orderfiltersdistrs

enum class CollectionType {
    USER,
    SYSTEM,
    DISABLED,
    DEFAULT;

    fun isDefault() = this == DEFAULT
}
