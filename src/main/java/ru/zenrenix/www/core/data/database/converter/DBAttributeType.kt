/*
 * Stored by ordinal through AttributeTypeConverter, so new constants go last and existing ones
 * must never be reordered.
 */
package ru.zenrenix.www.core.data.database.converter

enum class DBAttributeType {
    BOOLEAN,
    NUMBER,
    NUMBER_LIST,
    STRING,
    ENUM,
    DATE_TIME,
    DATE
}
