/*
 * Holds a format that joins two strings, with the second in parentheses.
 */
@file:JvmName("CombineOrderViewHolderKt")

package ru.zenrenix.www.order.orderlist.presentation.adapter

private const val COMBINE_ORDER_FORMAT = "%s (%s)"
