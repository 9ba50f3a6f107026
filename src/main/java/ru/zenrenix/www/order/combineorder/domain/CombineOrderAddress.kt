/*
 * Tags each route address by its role as start, stop or finish, so a when over the sealed class
 * must handle all three; every variant carries the address text plus a nullable part number and
 * part.
 */
package ru.zenrenix.www.order.combineorder.domain

sealed class CombineOrderAddress {

    abstract val address: String
    /**
     * Nothing here ties the part number to the part, so either may be null while the other is set.
     */
    abstract val orderPartNumber: Int?
    abstract val orderPart: CombineOrderPart?

    data class StartAddress(
        override val address: String,
        override val orderPartNumber: Int?,
        override val orderPart: CombineOrderPart?,
    ) : CombineOrderAddress()

    data class StopAddress(
        override val address: String,
        override val orderPartNumber: Int?,
        override val orderPart: CombineOrderPart?,
    ) : CombineOrderAddress()

    data class FinishAddress(
        override val address: String,
        override val orderPartNumber: Int?,
        override val orderPart: CombineOrderPart?,
    ) : CombineOrderAddress()
}
