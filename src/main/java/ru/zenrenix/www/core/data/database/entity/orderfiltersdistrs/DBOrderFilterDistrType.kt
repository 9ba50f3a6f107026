package ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs

/**
 * Callers pass ordinal, so the order is FILTER 0, DISTRIB 1, NULL 2.
 */
enum class DBOrderFilterDistrType {
    FILTER,
    DISTRIB,
    NULL
}
