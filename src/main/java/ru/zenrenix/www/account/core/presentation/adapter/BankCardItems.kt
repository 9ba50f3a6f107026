/*
 * Builds the bank card list from two kinds of row that share the item_bank_card layout. Card rows
 * show the masked card name with a remove action. The single add row reuses the same views to
 * offer adding a card. Each item's typeId is the ordinal of its BankCardItemType, and each creator
 * registers that same ordinal, so each item reaches the holder for its kind. Card and remove
 * clicks report the card's string id, while the add row's click carries nothing.
 */
package ru.zenrenix.www.account.core.presentation.adapter

import android.graphics.Typeface
import android.view.View
import androidx.core.view.isVisible
import ru.zenrenix.www.account.R
import ru.zenrenix.www.account.core.domain.BankCard
import ru.zenrenix.www.account.databinding.ItemBankCardBinding
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolder
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolderCreator

/**
 * The ordinals serve as view types: BANK_CARD is 0 and ADD_BANK_CARD is 1. Reordering these
 * constants changes the items' typeId and the creators' registered types together.
 */
enum class BankCardItemType {
    BANK_CARD,
    ADD_BANK_CARD
}

/** A card to pay with or to; the selected one is shown in bold. */
data class BankCardItem(
    val bankCard: BankCard,
    val isSelected: Boolean
) : BaseListItem {
    /**
     * The list needs a Long id, so the string id's hashCode is widened. For example, a hash of -5
     * becomes -5L.
     */
    override val id: Long = bankCard.id.hashCode().toLong()
    override val typeId: Int = BankCardItemType.BANK_CARD.ordinal
}

/** The row that adds a card. */
object AddBankCardItem : BaseListItem {
    override val id: Long = 0
    override val typeId: Int = BankCardItemType.ADD_BANK_CARD.ordinal
}

class BankCardViewHolderCreator(
    private val onCardClick: (String) -> Unit,
    private val onRemoveCardClick: (String) -> Unit
) : BaseViewHolderCreator<BankCardItem, BankCardViewHolder>(BankCardItemType.BANK_CARD.ordinal, R.layout.item_bank_card) {
    override fun createViewHolder(itemView: View) = BankCardViewHolder(itemView, onCardClick, onRemoveCardClick)
}

class BankCardViewHolder(
    itemView: View,
    private val onCardClick: (String) -> Unit,
    private val onRemoveCardClick: (String) -> Unit
) : BaseViewHolder<BankCardItem>(itemView) {

    private val binding = ItemBankCardBinding.bind(itemView)

    override fun bind(listItem: BankCardItem) {
        binding.textCardName.text = listItem.bankCard.name
        binding.textCardName.typeface = if (listItem.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.textCardName.setThrottleClickListener { onCardClick(listItem.bankCard.id) }
        // The add row hides this same view of the shared layout, so card rows set it visible
        // explicitly instead of relying on the layout's initial state.
        binding.textRemove.isVisible = true
        binding.textRemove.setThrottleClickListener { onRemoveCardClick(listItem.bankCard.id) }
    }
}

class AddBankCardViewHolderCreator(
    private val onAddCardClick: () -> Unit
) : BaseViewHolderCreator<AddBankCardItem, AddBankCardViewHolder>(BankCardItemType.ADD_BANK_CARD.ordinal, R.layout.item_bank_card) {
    override fun createViewHolder(itemView: View) = AddBankCardViewHolder(itemView, onAddCardClick)
}

class AddBankCardViewHolder(
    itemView: View,
    private val onAddCardClick: () -> Unit
) : BaseViewHolder<AddBankCardItem>(itemView) {

    private val binding = ItemBankCardBinding.bind(itemView)

    override fun bind(listItem: AddBankCardItem) {
        binding.textCardName.setText(R.string.add_bank_card)
        // The add row has no card to remove, so the remove action is hidden and only the name text
        // takes clicks.
        binding.textRemove.isVisible = false
        binding.textCardName.setThrottleClickListener { onAddCardClick() }
    }
}
