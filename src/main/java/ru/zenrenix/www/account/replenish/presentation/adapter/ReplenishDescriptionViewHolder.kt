/*
 * Fills one replenishment description row from its item: a minimum-sum line and a comment line,
 * each hidden when its value is absent, so a reused holder is fully reset by every bind.
 */
package ru.zenrenix.www.account.replenish.presentation.adapter

import android.text.Html
import android.view.View
import ru.zenrenix.www.account.R
import ru.zenrenix.www.account.databinding.ItemReplenishDescriptionBinding
import ru.zenrenix.www.core.presentation.extensions.renderLinks
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolder

class ReplenishDescriptionViewHolder(itemView: View):  BaseViewHolder<ReplenishDescriptionItem>(itemView) {

    private val binding = ItemReplenishDescriptionBinding.bind(itemView)

    override fun bind(listItem: ReplenishDescriptionItem) {
        renderMinSum(listItem)
        renderComment(listItem)
    }

    private fun renderMinSum(listItem: ReplenishDescriptionItem) {
        with(binding) {
            // The amount is rounded to two decimals using the default locale's separator and
            // joined to the currency by a non-breaking space, so 150.0 shows as 150.00 with the
            // currency kept on the same line; the filled resource string is then read as HTML.
            textMinSum.text = Html.fromHtml(itemView.resources.getString(R.string.min_replenishment_sum, String.format("%.2f", listItem.minSum) + "\u00A0" + listItem.currency))
            // Text is set even when hidden; a zero or negative sum hides the line.
            textMinSum.visibility = if (listItem.minSum > 0) View.VISIBLE else View.GONE
        }
    }

    private fun renderComment(listItem: ReplenishDescriptionItem) {
        with(binding) {
            textComment.renderLinks(listItem.comment)
            textComment.visibility = if (listItem.comment.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
