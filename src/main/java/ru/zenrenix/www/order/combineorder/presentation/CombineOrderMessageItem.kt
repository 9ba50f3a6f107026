/*
 * Lists message kinds for combined order outcomes: failures and notices.
 */
package ru.zenrenix.www.order.combineorder.presentation

enum class CombineOrderMessageItem {
    ACCEPT_ORDER_FAIL,
    IN_QUEUE_ORDER_FAIL,
    GET_ORDER_FAIL,
    OPERATOR_NOTIFIED,
    COMBINE_ORDER_HAS_FINISHED_AUTOMATICALLY
}
