/*
 * Closed set of order menu entries, so a when over them can cover every case without an else
 * branch.
 */
package ru.zenrenix.www.order.core.presentation

sealed class OrderMenuItem {
    object Navigator : OrderMenuItem()
    object CallOperator : OrderMenuItem()
    data class Alarm(val isLongClickable: Boolean) : OrderMenuItem()
    object ClientNotOut : OrderMenuItem()
    object RefuseOrder : OrderMenuItem()
    object Taximeter : OrderMenuItem()
    /**
     * Equality compares the action lambda by reference, so two buttons with the same name and flag
     * but separate lambdas are unequal.
     */
    data class TariffScriptButton(
        val name: String,
        val isLongClickable: Boolean,
        val action: () -> Unit
    ) : OrderMenuItem()
}
