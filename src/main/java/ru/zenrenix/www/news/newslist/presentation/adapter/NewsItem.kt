/*
 * Describes one row of the news list and the creator that builds its view holder from the
 * news_item layout, handing the click callback to each holder.
 */
package ru.zenrenix.www.news.newslist.presentation.adapter

import android.view.View
import java.time.LocalDateTime
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolderCreator
import ru.zenrenix.www.news.R

/**
 * This value is both the item's typeId and the creator's first argument, so changing one without
 * the other separates the item from its creator.
 */
private const val NEWS_ITEM = 0

/** A row of the news list; [text] is null when the item has none. */
data class NewsItem(
    override val id: Long,
    val isImportant: Boolean,
    val title: String,
    val isRead: Boolean,
    val text: String?,
    val date: LocalDateTime?
) : BaseListItem {
    override val typeId: Int = NEWS_ITEM
}

class NewsViewHolderCreator(
    private val onItemClick: (NewsItem) -> Unit
) : BaseViewHolderCreator<NewsItem, NewsViewHolder>(NEWS_ITEM, R.layout.news_item) {

    override fun createViewHolder(itemView: View) = NewsViewHolder(itemView, onItemClick)
}
