/*
 * Shows one account operation as a row of a multi-holder list. OperationItem wraps the server's
 * operation and gives it a list id. The creator builds holders for view type 0 from
 * item_operation. Each holder binds the time, source and signed sum, and passes the whole
 * operation to the click callback.
 */
package ru.zenrenix.www.account.operations.presentation.adapter

import android.view.View
import androidx.core.content.ContextCompat
import java.time.format.DateTimeFormatter
import ru.zenrenix.www.account.R
import ru.zenrenix.www.account.databinding.ItemOperationBinding
import ru.zenrenix.www.core.data.network.account.AccountOperationResponse
import ru.zenrenix.www.core.data.network.account.AccountOperationTypeResponse
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolder
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolderCreator

data class OperationItem(
    val operation: AccountOperationResponse
) : BaseListItem {
    /**
     * The list id is the operation's own id converted with toLong(), so rows are told apart by it.
     */
    override val id: Long = operation.id.toLong()
    /**
     * Must equal the 0 given to OperationViewHolderCreator, which is how the adapter pairs item
     * and holder.
     */
    override val typeId: Int = 0
}

class OperationViewHolderCreator(
    private val onOperationClick: (AccountOperationResponse) -> Unit
) : BaseViewHolderCreator<OperationItem, OperationViewHolder>(0, R.layout.item_operation) {
    override fun createViewHolder(itemView: View) = OperationViewHolder(itemView, onOperationClick)
}

/**
 * The operation's time, its source and its sum: a replenishment with a plus in green, a
 * withdrawal with a minus in red.
 */
class OperationViewHolder(
    itemView: View,
    private val onOperationClick: (AccountOperationResponse) -> Unit
) : BaseViewHolder<OperationItem>(itemView) {

    private val binding = ItemOperationBinding.bind(itemView)

    override fun bind(listItem: OperationItem) {
        val operation = listItem.operation
        val isReplenish = operation.type == AccountOperationTypeResponse.REPLENISH
        // Only hours and minutes in 24-hour form, e.g. 14:05; the date itself is not shown in the
        // row.
        binding.textTime.text = operation.date.format(DateTimeFormatter.ofPattern("HH:mm"))
        binding.textSource.text = operation.source
        // Sign, then the sum to two places: a replenishment of 150.5 shows as +150.50 and any
        // other type as −150.50, with a typographic minus; String.format uses the default locale,
        // so the decimal mark may be a comma.
        binding.textSum.text = "${if (isReplenish) "+" else "−"}${"%.2f".format(operation.sum)}"
        binding.textSum.setTextColor(
            ContextCompat.getColor(itemView.context, if (isReplenish) R.color.Green_0 else R.color.Red_0)
        )
        // Set again on every bind, so a recycled holder reports the operation it shows now.
        itemView.setThrottleClickListener { onOperationClick(operation) }
    }
}
