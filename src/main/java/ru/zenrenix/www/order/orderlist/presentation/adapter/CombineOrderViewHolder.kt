/*
 * Renders one combined-order card in a list and wires its single accent button to one of six order
 * actions. bind stores the item in itemView.tag, and every listener reads that tag when it fires,
 * so the listeners are built once per holder and reused across rebinds. renderAccentButton picks
 * the button label, visibility and listener from the item's category, crew state and pre-order
 * status. The resource flag isUsedDoubleConfirmation decides whether the chosen action runs on a
 * tap or on a long press. renderRequestAcceptedTimer then shows a countdown while a delayed accept
 * request is pending.
 */
package ru.zenrenix.www.order.orderlist.presentation.adapter

import android.view.View
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolder
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.core.domain.OrderCrewState
import ru.zenrenix.www.order.databinding.ItemCombineOrderBinding
import ru.zenrenix.www.order.orderlist.domain.OrderListCategory

class CombineOrderViewHolder(
    itemView: View,
    private val itemClick: (Long) -> Unit,
    private val onAcceptOrderClick: (orderId: Long, isDoubleConfirmationUsed: Boolean) -> Unit,
    private val onAcceptOrderByTimeClick: (orderId: Long, isDoubleConfirmationUsed: Boolean) -> Unit,
    private val onInQueueOrderClick: (orderId: Long, isDoubleConfirmationUsed: Boolean) -> Unit,
    private val onInQueueConfirmClick: (orderId: Long, isDoubleConfirmationUsed: Boolean) -> Unit,
    private val onGetOrderClick: (orderId: Long, isDoubleConfirmationUsed: Boolean) -> Unit,
    private val onGetOrderConfirmClick: (orderId: Long, isDoubleConfirmationUsed: Boolean) -> Unit
) : BaseViewHolder<CombineOrderItem>(itemView) {
    private val binding = ItemCombineOrderBinding.bind(itemView)
    /**
     * Read once per holder. When true, each action is bound to a plain tap; when false, it is
     * bound to a long press. It is also passed through to every action callback.
     */
    private val isUsedDoubleConfirmation =
        itemView.context.resources.getBoolean(R.bool.use_double_confirm_order)

    /**
     * Each listener reads the current item from itemView.tag instead of capturing it, so the same
     * instance serves whichever item is bound. If the tag is not a CombineOrderItem, for example
     * before the first bind, the listener does nothing.
     */
    private val acceptClickListener = View.OnClickListener {
        (itemView.tag as? CombineOrderItem)?.let { listItem ->
            onAcceptOrderClick(
                listItem.id,
                isUsedDoubleConfirmation
            )
        }
    }
    private val acceptLongClickListener = View.OnLongClickListener {
        (itemView.tag as? CombineOrderItem)?.let { listItem ->
            onAcceptOrderClick(
                listItem.id,
                isUsedDoubleConfirmation
            )
        }
        // Returning true consumes the long press, so the view does not also perform a normal click
        // for the same gesture.
        return@OnLongClickListener true
    }
    private val acceptByTimeClickListener = View.OnClickListener {
        (itemView.tag as? CombineOrderItem)?.let { listItem ->
            onAcceptOrderByTimeClick(
                listItem.id,
                isUsedDoubleConfirmation
            )
        }
    }
    private val acceptByTimeLongClickListener = View.OnLongClickListener {
        (itemView.tag as? CombineOrderItem)?.let { listItem ->
            onAcceptOrderByTimeClick(
                listItem.id,
                isUsedDoubleConfirmation
            )
        }
        return@OnLongClickListener true
    }
    private val inQueueClickListener = View.OnClickListener {
        (itemView.tag as? CombineOrderItem)?.let { listItem ->
            onInQueueOrderClick(
                listItem.id,
                isUsedDoubleConfirmation
            )
        }
    }
    private val inQueueLongClickListener = View.OnLongClickListener {
        (itemView.tag as? CombineOrderItem)?.let { listItem ->
            onInQueueOrderClick(
                listItem.id,
                isUsedDoubleConfirmation
            )
        }
        return@OnLongClickListener true
    }
    private val inQueueConfirmClickListener = View.OnClickListener {
        (itemView.tag as? CombineOrderItem)?.let { listItem ->
            onInQueueConfirmClick(
                listItem.id,
                isUsedDoubleConfirmation
            )
        }
    }
    private val inQueueConfirmLongClickListener = View.OnLongClickListener {
        (itemView.tag as? CombineOrderItem)?.let { listItem ->
            onInQueueConfirmClick(
                listItem.id,
                isUsedDoubleConfirmation
            )
        }
        return@OnLongClickListener true
    }
    private val getOrderClickListener = View.OnClickListener {
        (itemView.tag as? CombineOrderItem)?.let { listItem ->
            onGetOrderClick(
                listItem.id,
                isUsedDoubleConfirmation
            )
        }
    }
    private val getOrderLongClickListener = View.OnLongClickListener {
        (itemView.tag as? CombineOrderItem)?.let { listItem ->
            onGetOrderClick(
                listItem.id,
                isUsedDoubleConfirmation
            )
        }
        return@OnLongClickListener true
    }
    private val getOrderConfirmClickListener = View.OnClickListener {
        (itemView.tag as? CombineOrderItem)?.let { listItem ->
            onGetOrderConfirmClick(
                listItem.id,
                isUsedDoubleConfirmation
            )
        }
    }
    private val getOrderConfirmLongClickListener = View.OnLongClickListener {
        (itemView.tag as? CombineOrderItem)?.let { listItem ->
            onGetOrderConfirmClick(
                listItem.id,
                isUsedDoubleConfirmation
            )
        }
        return@OnLongClickListener true
    }

    /**
     * A tap on the whole card opens the order by id through itemClick. This is separate from the
     * accent button, which gets its own listeners in renderAccentButton.
     */
    init {
        itemView.setOnClickListener {
            (itemView.tag as? CombineOrderItem)?.let { listItem -> itemClick(listItem.id) }
        }
    }

    override fun bind(listItem: CombineOrderItem) {
        // The tag is set before anything else, because every listener looks up the bound item
        // through it.
        itemView.tag = listItem

        binding.run {
            renderOrderListCardBackground(root, listItem.orderCategory, listItem.order.isCanGetOrder)
            renderOrderListTopPanel(
                orderTopPanel,
                true,
                String.format("%s (%s)", itemView.context.getString(R.string.combine_order), listItem.combineOrderSize),
                R.color.Green_0,
                R.drawable.ic_combine
            )
            renderOrderListInformationMessage(orderInformationMessage, listItem.orderCategory, listItem.order.isPreOrder, listItem.order.isConfirmedInMyQueue, listItem.order.isConfirmedInMyPre, listItem.isFastConfirmMyPreEnabled)
            renderOrderListDistancePayment(orderDistancePayment, listItem.order)
            renderOrderListAddress(listItem.order.startAddress.isNotEmpty(), addressView, listItem.order.startAddress, listItem.order.stopAddressSize, listItem.order.finishAddress)
            renderOrderListDistanceWay(orderDistanceWay, listItem.order)
            renderOrderListAttributesProperties(chipGroup, listItem.order)
            // The comment appears inline only when the resource says comments are not shown by
            // icon and the comment has non-whitespace text.
            renderOrderListText(!itemView.context.resources.getBoolean(R.bool.show_comment_in_order_list_by_icon) && listItem.order.comment.isNotBlank(), orderComment, listItem.order.comment)
            renderAccentButton(listItem)
            renderRequestAcceptedTimer(listItem)
        }
    }

    private fun renderAccentButton(listItem: CombineOrderItem) {
        // name and isAcceptButtonVisible are assigned exactly once in every when branch. The two
        // listeners start as null and at most one of them is set, so a single action is bound to
        // either tap or long press, never both.
        val name: String?
        var longClickListener: View.OnLongClickListener? = null
        var clickListener: View.OnClickListener? = null
        val isAcceptButtonVisible: Boolean

        when (listItem.orderCategory) {
            OrderListCategory.CategoryMyPre -> {
                // An already confirmed own pre-order gets no button. An unconfirmed one shows the
                // confirm button only when fast confirm is enabled for the item.
                if (listItem.order.isConfirmed) {
                    isAcceptButtonVisible = false
                    name = null
                } else {
                    isAcceptButtonVisible = listItem.isFastConfirmMyPreEnabled
                    name = itemView.context.getString(R.string.s_confirm_order)

                    // The listener choice follows isUsedDoubleConfirmation: tap when it is true,
                    // long press when it is false. The CategoryMyQueue branch writes the same test
                    // the other way round and gets the same result.
                    if (!isUsedDoubleConfirmation) {
                        longClickListener = getOrderConfirmLongClickListener
                    } else {
                        clickListener = getOrderConfirmClickListener
                    }
                }
            }
            OrderListCategory.CategoryFreePre -> {
                isAcceptButtonVisible = listItem.isFastGetOrderEnabled
                name = itemView.context.getString(R.string.accept_pre_order)

                if (!isUsedDoubleConfirmation) {
                    longClickListener = getOrderLongClickListener
                } else {
                    clickListener = getOrderClickListener
                }
            }
            // Unconfirmed orders in the own queue always show the button, unlike the other
            // categories, which depend on an item-level enable flag.
            OrderListCategory.CategoryMyQueue -> {
                if (listItem.order.isConfirmed) {
                    isAcceptButtonVisible = false
                    name = null
                } else {
                    isAcceptButtonVisible = true
                    name = itemView.context.getString(R.string.into_queue)

                    if (isUsedDoubleConfirmation) {
                        clickListener = inQueueConfirmClickListener
                    } else {
                        longClickListener = inQueueConfirmLongClickListener
                    }
                }
            }
            OrderListCategory.CategoryFree, is OrderListCategory.CategoryParking -> {

                // If the driver already has a current order or the crew state is ON_ORDER, a free
                // or parking order can only be put into the queue and not accepted directly.
                if (listItem.isCurrentOrderExist || listItem.crewState == OrderCrewState.ON_ORDER) {
                    isAcceptButtonVisible = listItem.isFastInQueueOrderEnabled
                    name = itemView.context.getString(R.string.into_queue)

                    if (!isUsedDoubleConfirmation) {
                        longClickListener = inQueueLongClickListener
                    } else {
                        clickListener = inQueueClickListener
                    }
                } else {
                    isAcceptButtonVisible = listItem.isFastAcceptOrderEnabled

                    if (listItem.order.isPreOrder) {
                        name = itemView.context.getString(R.string.by_time)

                        if (!isUsedDoubleConfirmation) {
                            longClickListener = acceptByTimeLongClickListener
                        } else {
                            clickListener = acceptByTimeClickListener
                        }
                    } else {
                        // A positive travel time is put into the label, so 7 fills accept_minute
                        // with 7. A value of 0 or below falls back to the plain accept label.
                        if (listItem.order.timeToStartAddress > 0) {
                            name = itemView.context.getString(R.string.accept_minute, listItem.order.timeToStartAddress)
                        } else {
                            name = itemView.context.getString(R.string.s_accept)
                        }

                        if (!isUsedDoubleConfirmation) {
                            longClickListener = acceptLongClickListener
                        } else {
                            clickListener = acceptClickListener
                        }
                    }
                }
            }
            else -> {
                isAcceptButtonVisible = false
                name = null
            }
        }

        binding.buttonAccent.run {
            // With delayed accept, all three conditions must hold. For example, a category that
            // allows the button still hides it once driverSentOrderAcceptRequest is true, or while
            // the order's own isAcceptButtonVisible is false.
            if (listItem.isUseDelayedAccept) {
                visibility = if (isAcceptButtonVisible &&
                                        !listItem.order.driverSentOrderAcceptRequest &&
                                        listItem.order.isAcceptButtonVisible) View.VISIBLE else View.GONE
            } else {
                visibility = if (isAcceptButtonVisible) View.VISIBLE else View.GONE
            }

            text = name
            // Passing null on purpose clears any listener left over from the item this recycled
            // view showed before.
            setOnClickListener(clickListener)
            setOnLongClickListener(longClickListener)
            // Receives true only when a long-press listener was chosen in the when block above.
            setLongClickEnabled(longClickListener != null)
        }
        // The progress bar spins only while no request has been sent and the order does not yet
        // allow its accept button. Without delayed accept, its visibility is not touched here.
        if (listItem.isUseDelayedAccept) {
            binding.progressBar.visibility =
                if (listItem.order.driverSentOrderAcceptRequest ||
                    listItem.order.isAcceptButtonVisible) View.GONE else View.VISIBLE
        }
    }

    private fun renderRequestAcceptedTimer(listItem: CombineOrderItem) = with(listItem) {
        // The timer shows only when delayed accept is used, the request was sent, and a seconds
        // value is present.
        binding.textAcceptRequestTimer.visibility = if (isUseDelayedAccept && order.driverSentOrderAcceptRequest && order.requestAcceptedSeconds.isPresent) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The text is refreshed whenever seconds are present, even if the timer is hidden. When
        // they are absent, the previous text stays but the view is gone.
        if (order.requestAcceptedSeconds.isPresent) binding.textAcceptRequestTimer.text = sec2String(order.requestAcceptedSeconds.get())
    }
}
