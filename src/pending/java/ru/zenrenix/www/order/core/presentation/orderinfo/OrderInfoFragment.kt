package ru.zenrenix.www.order.core.presentation.orderinfo

/**
 * Day-first, 24-hour clock; every field is zero-padded to fixed width.
 */
private const val DATE_TIME_FORMAT = "dd.MM.yyyy HH:mm"
