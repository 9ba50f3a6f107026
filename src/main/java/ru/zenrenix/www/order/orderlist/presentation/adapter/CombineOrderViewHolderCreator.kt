/*
 * Creates view holders for combined-order rows and passes along the row click and six accept,
 * queue and take-order callbacks. The creator registers the COMBINE_ORDER ordinal as its view
 * type, together with the item_combine_order layout, so reordering that enum changes the view type
 * these rows use.
 */
package ru.zenrenix.www.order.orderlist.presentation.adapter

import android.view.View
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolderCreator
import ru.zenrenix.www.order.R

class CombineOrderViewHolderCreator(
    private val itemClick: (id: Long) -> Unit,
    private val onAcceptOrderClick: (id: Long, isOffer: Boolean) -> Unit,
    private val onAcceptOrderByTimeClick: (id: Long, isOffer: Boolean) -> Unit,
    private val onInQueueOrderClick: (id: Long, isOffer: Boolean) -> Unit,
    private val onInQueueConfirmClick: (id: Long, isOffer: Boolean) -> Unit,
    private val onGetOrderClick: (id: Long, isOffer: Boolean) -> Unit,
    private val onGetOrderConfirmClick: (id: Long, isOffer: Boolean) -> Unit
) : BaseViewHolderCreator<CombineOrderItem, CombineOrderViewHolder>(
    OrderListItemType.COMBINE_ORDER.ordinal, R.layout.item_combine_order
) {

    /**
     * Arguments are passed by position, so their order must match the holder's constructor. The
     * six action callbacks share one signature, so a swap would still compile.
     */
    override fun createViewHolder(itemView: View): CombineOrderViewHolder = CombineOrderViewHolder(
        itemView,
        itemClick,
        onAcceptOrderClick,
        onAcceptOrderByTimeClick,
        onInQueueOrderClick,
        onInQueueConfirmClick,
        onGetOrderClick,
        onGetOrderConfirmClick
    )
}
