package ru.zenrenix.www.core.data.network.attribute

/**
 * The value type of an attribute, by the int the server sends; the names are those of
 * DBAttributeType.
 */
enum class AttributeTypeResponse {
    BOOLEAN,
    NUMBER,
    NUMBER_LIST,
    STRING,
    ENUM,
    DATE_TIME,
    DATE
}
