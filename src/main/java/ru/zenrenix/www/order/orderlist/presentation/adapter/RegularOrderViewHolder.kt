/*
 * Binds one RegularOrderItem into an order-list card and attaches one accent button to the order
 * action that fits the item's category and state. bind stores the item in itemView.tag, calls the
 * shared render helpers for each part of the card, then picks the button's text, visibility and
 * listener, and finally updates the accept-request timer. Every listener, including the whole-card
 * click set in init, reads the item back from the tag, so listeners built once per holder act on
 * whichever item was bound last. A boolean resource read at construction decides whether actions
 * fire on a plain click or only on a long press, and that flag is also passed to every action
 * callback.
 */
package ru.zenrenix.www.order.orderlist.presentation.adapter

import android.view.View

import java.time.format.DateTimeFormatter

import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolder
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.core.domain.OrderCrewState
import ru.zenrenix.www.order.databinding.ItemRegularOrderBinding
import ru.zenrenix.www.order.orderlist.domain.OrderListCategory

/**
 * Performs no order actions itself; each callback receives the bound item's id, and the action
 * callbacks also receive the holder's double-confirmation flag.
 */
class RegularOrderViewHolder(
    itemView: View,
    private val itemClick: (orderId: Long) -> Unit,
    private val onAcceptOrderClick: (orderId: Long, isUsedDoubleConfirmation: Boolean) -> Unit,
    private val onAcceptOrderByTimeClick: (orderId: Long, isUsedDoubleConfirmation: Boolean) -> Unit,
    private val onInQueueOrderClick: (orderId: Long, isUsedDoubleConfirmation: Boolean) -> Unit,
    private val onInQueueConfirmClick: (orderId: Long, isUsedDoubleConfirmation: Boolean) -> Unit,
    private val onGetOrderClick: (orderId: Long, isUsedDoubleConfirmation: Boolean) -> Unit,
    private val onGetOrderConfirmClick: (orderId: Long, isUsedDoubleConfirmation: Boolean) -> Unit
) : BaseViewHolder<RegularOrderItem>(itemView) {

    private val binding = ItemRegularOrderBinding.bind(itemView)

    /**
     * Read once per holder. When true, each action is attached as a plain click listener with no
     * long-click listener; when false, only a long-click listener is attached.
     */
    private val isUsedDoubleConfirmation = itemView.context.resources.getBoolean(
        R.bool.use_double_confirm_order
    )

    /**
     * Gives two-digit hour and minute followed by two-digit day, month and year, for the top
     * panel's start time.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("HH:mm dd.MM.yy")

    init {
        // The item is read from the tag instead of being captured, because the holder is reused
        // for other items; before the first bind the tag is not a RegularOrderItem and the click
        // is ignored.
        itemView.setOnClickListener {
            val listItem = itemView.tag as? RegularOrderItem
            listItem?.let { itemClick.invoke(it.id) }
        }
    }

    override fun bind(listItem: RegularOrderItem) {
        // Must be set on every bind so the card click and all button listeners target this item
        // and not one bound earlier.
        itemView.tag = listItem

        // The card background depends on the list category and on whether the order can still be
        // taken.
        renderOrderListCardBackground(
            binding.root,
            listItem.orderCategory,
            listItem.order.isCanGetOrder
        )

        renderOrderListTopPanel(
            binding.orderTopPanel,
            listItem.order.isPreOrder,
            dateFormatter.format(listItem.order.startAddressDate),
            R.color.Orange_0,
            R.drawable.ic_clock_2
        )

        renderOrderListInformationMessage(
            binding.orderInformationMessage,
            listItem.orderCategory,
            listItem.order.isPreOrder,
            listItem.order.isConfirmedInMyQueue,
            listItem.order.isConfirmedInMyPre,
            listItem.isFastConfirmMyPreEnabled
        )

        renderOrderListDistancePayment(binding.orderDistancePayment, listItem.order)

        // The first argument gates the address block, so an order with an empty start address gets
        // no address shown.
        renderOrderListAddress(
            listItem.order.startAddress.isNotEmpty(),
            binding.addressView,
            listItem.order.startAddress,
            listItem.order.stopAddressSize,
            listItem.order.finishAddress
        )

        renderOrderListDistanceWay(binding.orderDistanceWay, listItem.order)

        renderOrderListAttributesProperties(binding.chipGroup, listItem.order)

        // The resource is read on every bind; the comment text is shown only when comments are not
        // configured to appear as an icon and the comment has non-whitespace content.
        renderOrderListText(
            !itemView.context.resources.getBoolean(R.bool.show_comment_in_order_list_by_icon)
                && listItem.order.comment.isNotBlank(),
            binding.orderComment,
            listItem.order.comment
        )

        renderAccentButton(listItem)

        renderRequestAcceptedTimer(listItem)
    }

    /**
     * Chooses four values in one when and applies them afterwards. Every branch assigns each val
     * exactly once, and whenever text is set exactly one of the two listeners is non-null.
     * isButtonEnabled is never applied as the view's enabled state; it only feeds the visibility
     * decision below, so a disabled button is hidden rather than greyed out.
     */
    private fun renderAccentButton(listItem: RegularOrderItem) {
        val buttonText: String?
        val clickListener: View.OnClickListener?
        val longClickListener: View.OnLongClickListener?
        val isButtonEnabled: Boolean

        when (listItem.orderCategory) {
            OrderListCategory.CategoryMyPre -> {
                // Branches are checked in order: a confirmed order gets no button; with fast
                // confirm on, the confirm button shows; otherwise text and listener are still set
                // but the button ends up hidden.
                when {
                    listItem.order.isConfirmed -> {
                        buttonText = null
                        clickListener = null
                        longClickListener = null
                        isButtonEnabled = false
                    }
                    listItem.isFastConfirmMyPreEnabled -> {
                        buttonText = itemView.context.getString(R.string.s_confirm_order)
                        if (isUsedDoubleConfirmation) {
                            clickListener = getOrderConfirmClickListener
                            longClickListener = null
                        } else {
                            longClickListener = getOrderConfirmLongClickListener
                            clickListener = null
                        }
                        isButtonEnabled = true
                    }
                    else -> {
                        buttonText = itemView.context.getString(R.string.s_confirm_order)
                        if (isUsedDoubleConfirmation) {
                            clickListener = getOrderConfirmClickListener
                            longClickListener = null
                        } else {
                            longClickListener = getOrderConfirmLongClickListener
                            clickListener = null
                        }
                        isButtonEnabled = false
                    }
                }
            }
            // Checked in priority order: an existing current order or ON_ORDER crew state wins
            // over pre-order, which wins over travel time. For example, a non-pre order with
            // timeToStartAddress 7 gets accept_minute formatted with 7, while 0 or a negative
            // value falls through to the plain accept text.
            OrderListCategory.CategoryFree, is OrderListCategory.CategoryParking -> {
                when {
                    listItem.isCurrentOrderExist
                        || listItem.crewState == OrderCrewState.ON_ORDER -> {
                        buttonText = itemView.context.getString(R.string.into_queue)
                        if (isUsedDoubleConfirmation) {
                            clickListener = inQueueClickListener
                            longClickListener = null
                        } else {
                            longClickListener = inQueueLongClickListener
                            clickListener = null
                        }
                        isButtonEnabled = listItem.isFastInQueueOrderEnabled
                    }
                    listItem.order.isPreOrder -> {
                        buttonText = itemView.context.getString(R.string.by_time)
                        if (isUsedDoubleConfirmation) {
                            clickListener = acceptByTimeClickListener
                            longClickListener = null
                        } else {
                            longClickListener = acceptByTimeLongClickListener
                            clickListener = null
                        }
                        isButtonEnabled = listItem.isFastAcceptOrderEnabled
                    }
                    listItem.order.timeToStartAddress > 0 -> {
                        buttonText = itemView.context.getString(
                            R.string.accept_minute,
                            listItem.order.timeToStartAddress
                        )
                        if (isUsedDoubleConfirmation) {
                            clickListener = acceptClickListener
                            longClickListener = null
                        } else {
                            longClickListener = acceptLongClickListener
                            clickListener = null
                        }
                        isButtonEnabled = listItem.isFastAcceptOrderEnabled
                    }
                    else -> {
                        buttonText = itemView.context.getString(R.string.s_accept)
                        if (isUsedDoubleConfirmation) {
                            clickListener = acceptClickListener
                            longClickListener = null
                        } else {
                            longClickListener = acceptLongClickListener
                            clickListener = null
                        }
                        isButtonEnabled = listItem.isFastAcceptOrderEnabled
                    }
                }
            }
            // Free pre-orders always get the same text; whether the button shows depends only on
            // isFastGetOrderEnabled and the delayed-accept checks.
            OrderListCategory.CategoryFreePre -> {
                buttonText = itemView.context.getString(R.string.accept_pre_order)
                if (isUsedDoubleConfirmation) {
                    clickListener = getOrderClickListener
                    longClickListener = null
                } else {
                    longClickListener = getOrderLongClickListener
                    clickListener = null
                }
                isButtonEnabled = listItem.isFastGetOrderEnabled
            }
            // An unconfirmed order in the driver's own queue always gets a visible queue button,
            // since isButtonEnabled is true unless delayed accept hides it.
            OrderListCategory.CategoryMyQueue -> {
                if (listItem.order.isConfirmed) {
                    buttonText = null
                    clickListener = null
                    longClickListener = null
                    isButtonEnabled = false
                } else {
                    buttonText = itemView.context.getString(R.string.into_queue)
                    if (isUsedDoubleConfirmation) {
                        clickListener = inQueueConfirmClickListener
                        longClickListener = null
                    } else {
                        longClickListener = inQueueConfirmLongClickListener
                        clickListener = null
                    }
                    isButtonEnabled = true
                }
            }
            else -> {
                // Any other category leaves the button without text or listeners, and it is
                // hidden.
                buttonText = null
                clickListener = null
                longClickListener = null
                isButtonEnabled = false
            }
        }

        binding.buttonAccent.apply {
            // With delayed accept, all three conditions must hold. For example, enabled true,
            // request not sent but isAcceptButtonVisible false gives GONE, and the progress bar
            // below then becomes visible instead.
            visibility = if (listItem.isUseDelayedAccept) {
                //прячем кнопку, когда пользователь уже отправил запрос
                val isVisible = isButtonEnabled && !listItem.order.driverSentOrderAcceptRequest
                    && listItem.order.isAcceptButtonVisible
                if (isVisible) View.VISIBLE else View.GONE
            } else {
                if (isButtonEnabled) View.VISIBLE else View.GONE
            }

            text = buttonText
            // Both setters run on every bind, so listeners from an earlier item are replaced or
            // cleared with null.
            setOnClickListener(clickListener)
            setOnLongClickListener(longClickListener)
            // Long clicks are switched on only when a long-click listener was chosen, which
            // happens only when double confirmation is off.
            setLongClickEnabled(longClickListener != null)
        }

        // Shows the progress bar in the state where no request has been sent yet but the accept
        // button is withheld. When delayed accept is off, the bar's visibility is not touched
        // here.
        if (listItem.isUseDelayedAccept) {
            binding.progressBar.visibility = if (
                !listItem.order.driverSentOrderAcceptRequest && !listItem.order.isAcceptButtonVisible
            ) View.VISIBLE else View.GONE
        }
    }

    /**
     * The timer shows only under delayed accept, after the request was sent, and when seconds are
     * present.
     */
    private fun renderRequestAcceptedTimer(listItem: RegularOrderItem) {
        binding.textAcceptRequestTimer.visibility = if (listItem.isUseDelayedAccept
            && listItem.order.driverSentOrderAcceptRequest
            && listItem.order.requestAcceptedSeconds.isPresent
        ) View.VISIBLE else View.GONE

        // The text is refreshed whenever seconds are present, even when the timer is hidden;
        // without seconds the previous text is kept.
        if (listItem.order.requestAcceptedSeconds.isPresent)
            binding.textAcceptRequestTimer.text = sec2String(listItem.order.requestAcceptedSeconds.get())
    }


    /**
     * Listener fields are created once per holder and shared across binds; like the card click,
     * each reads the current item from the tag and does nothing if it is missing.
     */
    private val acceptClickListener = View.OnClickListener {
        val listItem = itemView.tag as? RegularOrderItem
        listItem?.let { onAcceptOrderClick.invoke(it.id, isUsedDoubleConfirmation) }
    }

    /**
     * Returns true so the long press is consumed and no normal click follows from it.
     */
    private val acceptLongClickListener = View.OnLongClickListener {
        val listItem = itemView.tag as? RegularOrderItem
        listItem?.let { onAcceptOrderClick.invoke(it.id, isUsedDoubleConfirmation) }
        true
    }

    /**
     * Used for free or parking pre-orders when no current order exists and the crew is not on an
     * order.
     */
    private val acceptByTimeClickListener = View.OnClickListener {
        val listItem = itemView.tag as? RegularOrderItem
        listItem?.let { onAcceptOrderByTimeClick.invoke(it.id, isUsedDoubleConfirmation) }
    }

    private val acceptByTimeLongClickListener = View.OnLongClickListener {
        val listItem = itemView.tag as? RegularOrderItem
        listItem?.let { onAcceptOrderByTimeClick.invoke(it.id, isUsedDoubleConfirmation) }
        true
    }

    /**
     * Used in the free and parking categories when a current order exists or the crew is ON_ORDER.
     */
    private val inQueueClickListener = View.OnClickListener {
        val listItem = itemView.tag as? RegularOrderItem
        listItem?.let { onInQueueOrderClick.invoke(it.id, isUsedDoubleConfirmation) }
    }

    private val inQueueLongClickListener = View.OnLongClickListener {
        val listItem = itemView.tag as? RegularOrderItem
        listItem?.let { onInQueueOrderClick.invoke(it.id, isUsedDoubleConfirmation) }
        true
    }

    /**
     * Used only for unconfirmed orders in the driver's own queue.
     */
    private val inQueueConfirmClickListener = View.OnClickListener {
        val listItem = itemView.tag as? RegularOrderItem
        listItem?.let { onInQueueConfirmClick.invoke(it.id, isUsedDoubleConfirmation) }
    }

    private val inQueueConfirmLongClickListener = View.OnLongClickListener {
        val listItem = itemView.tag as? RegularOrderItem
        listItem?.let { onInQueueConfirmClick.invoke(it.id, isUsedDoubleConfirmation) }
        true
    }

    /**
     * Used only for the free pre-order category.
     */
    private val getOrderClickListener = View.OnClickListener {
        val listItem = itemView.tag as? RegularOrderItem
        listItem?.let { onGetOrderClick.invoke(it.id, isUsedDoubleConfirmation) }
    }

    private val getOrderLongClickListener = View.OnLongClickListener {
        val listItem = itemView.tag as? RegularOrderItem
        listItem?.let {
            onGetOrderClick.invoke(it.id, isUsedDoubleConfirmation)
        }
        true
    }

    /**
     * Used only for unconfirmed orders in the driver's own pre-order category.
     */
    private val getOrderConfirmClickListener = View.OnClickListener {
        val listItem = itemView.tag as? RegularOrderItem
        listItem?.let { onGetOrderConfirmClick.invoke(it.id, isUsedDoubleConfirmation) }
    }

    private val getOrderConfirmLongClickListener = View.OnLongClickListener {
        val listItem = itemView.tag as? RegularOrderItem
        listItem?.let { onGetOrderConfirmClick.invoke(it.id, isUsedDoubleConfirmation) }
        true
    }
}
