package ru.zenrenix.www.core.data.database.dao.attribute

/**
 * Number values come either as Double or, from older callers, as Float; the Double wins.
 */
internal fun getDoubleValue(doubleValue: Double?, floatValue: Float?): Double? =
    doubleValue ?: floatValue?.toDouble()
