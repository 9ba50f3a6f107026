/*
 * Calls for the news detail screen; under AddToEndSingle the latest call of each method is
 * replayed to a re-attached view, so a recreated screen shows the item again.
 */
package ru.zenrenix.www.news.newsdetail.presentation

import java.time.LocalDateTime
import moxy.viewstate.strategy.alias.AddToEndSingle
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.news.newsdetail.domain.NewsDetailState

@AddToEndSingle
interface NewsDetailView : BaseView<NewsDetailState> {
    fun renderNewsTitle(title: String)
    fun renderNewsText(text: String)
    fun renderNewsDate(time: LocalDateTime?)
    fun renderProgressBarVisibility(isVisible: Boolean)
}
