package ru.zenrenix.www.order.combineorder.presentation

/**
 * HH gives 24-hour time; yy gives a two-digit year.
 */
private const val DATE_FORMAT = "HH:mm dd.MM.yy"
