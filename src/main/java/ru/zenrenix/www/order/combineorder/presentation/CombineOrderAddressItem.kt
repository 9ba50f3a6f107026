/*
 * Models the rows of a combined order's address list. Each row is a start, stop or finish address,
 * may be tied to an order part and its number, and carries flags for the driver actions enabled at
 * that kind of address.
 */
package ru.zenrenix.www.order.combineorder.presentation

import ru.zenrenix.www.order.combineorder.domain.CombineOrderPart

/**
 * Because the class is sealed, a when over these rows can cover exactly the three kinds below
 * without an else branch.
 */
sealed class CombineOrderAddressItem {
    abstract val address: String
    abstract val orderPartNumber: Int?
    abstract val orderPart: CombineOrderPart?

    data class StartAddressItem(
        override val address: String,
        override val orderPartNumber: Int?,
        override val orderPart: CombineOrderPart?,
        val isMoveToAddressEnabled: Boolean,
        val isAtPlaceEnabled: Boolean
    ) : CombineOrderAddressItem()

    data class StopAddressItem(
        override val address: String,
        override val orderPartNumber: Int?,
        override val orderPart: CombineOrderPart?,
        val isStopCheckedEnabled: Boolean
    ) : CombineOrderAddressItem()

    data class FinishAddressItem(
        override val address: String,
        override val orderPartNumber: Int?,
        override val orderPart: CombineOrderPart?,
        val isFinishEnabled: Boolean
    ) : CombineOrderAddressItem()

}
