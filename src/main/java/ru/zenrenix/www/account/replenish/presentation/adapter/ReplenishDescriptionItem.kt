/*
 * Shows the replenishment terms as a row of the card list, drawn by the holder that this file
 * registers with item_replenish_description.
 */
package ru.zenrenix.www.account.replenish.presentation.adapter

import android.view.View
import ru.zenrenix.www.account.R
import ru.zenrenix.www.account.core.presentation.adapter.BankCardItemType
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolderCreator

/** The server's terms of a replenishment: its minimal sum and a comment. */
data class ReplenishDescriptionItem(
    val minSum: Float,
    val currency: String,
    val comment: String
) : BaseListItem {
    /**
     * Fixed at -1, since the list holds a single description row.
     */
    override val id: Long = -1
    override val typeId: Int = REPLENISH_DESCRIPTION_TYPE
}

/** After the bank card view types. */
val REPLENISH_DESCRIPTION_TYPE = BankCardItemType.values().size

/**
 * Registered under the same type the item reports, so the adapter pairs them.
 */
class ReplenishDescriptionViewHolderCreator :
    BaseViewHolderCreator<ReplenishDescriptionItem, ReplenishDescriptionViewHolder>(
        REPLENISH_DESCRIPTION_TYPE,
        R.layout.item_replenish_description
    ) {
    override fun createViewHolder(itemView: View) = ReplenishDescriptionViewHolder(itemView)
}
