/*
 * Binds one NewsItem to a list row. bind runs the five render steps and attaches a throttled click
 * listener that passes the item to the callback. Holders are recycled, so each step sets both
 * branches, such as tint or clear and shown or hidden, and no state from a previous item carries
 * over.
 */
package ru.zenrenix.www.news.newslist.presentation.adapter

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import java.time.format.DateTimeFormatter
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolder
import ru.zenrenix.www.news.R
import ru.zenrenix.www.news.databinding.NewsItemBinding

class NewsViewHolder(
    itemView: View,
    private val itemClickListener: (NewsItem) -> Unit
) : BaseViewHolder<NewsItem>(itemView) {
    /**
     * Rows show only the date, without the time used on the detail screen.
     */
    private val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    private val binding = NewsItemBinding.bind(itemView)

    override fun bind(listItem: NewsItem) {
        renderNewsIcon(listItem)
        renderNewsTitle(listItem)
        renderNewsIsRead(listItem)
        renderNewsText(listItem)
        renderNewsTime(listItem)
        // The listener is replaced on every bind, so a click reports the item currently bound
        // rather than the first one this holder displayed.
        itemView.setThrottleClickListener { itemClickListener(listItem) }
    }

    private fun renderNewsIcon(listItem: NewsItem) {
        binding.imageNews.apply {
            if (listItem.isImportant) {
                // SRC_ATOP tints only the icon's drawn pixels, so the shape is kept and turns red.
                setColorFilter(
                    ContextCompat.getColor(itemView.context, R.color.red),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                // Clearing is needed because a recycled holder may still carry the red tint.
                clearColorFilter()
            }
            setImageResource(R.drawable.ic_news)
        }
    }

    private fun renderNewsTitle(listItem: NewsItem) {
        binding.textTitle.text = listItem.title
    }

    private fun renderNewsIsRead(listItem: NewsItem) {
        binding.textIsRead.text = "!"
        // The "!" marker is shown only for unread items.
        binding.textIsRead.isVisible = !listItem.isRead
    }

    private fun renderNewsText(listItem: NewsItem) {
        binding.textNews.text = listItem.text
        // A null text hides the view (GONE), so the row collapses instead of leaving a blank line.
        binding.textNews.isVisible = listItem.text != null
    }

    private fun renderNewsTime(listItem: NewsItem) {
        binding.textTime.text = listItem.date?.format(dateTimeFormatter)
        binding.textTime.isVisible = listItem.date != null
    }
}
