/*
 * Calls for the news list screen: the list and visibility calls are replayed to a re-attached
 * view, latest per method, while showNewsDetail runs once, so recreation does not reopen an item.
 */
package ru.zenrenix.www.news.newslist.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.news.newslist.domain.NewsState
import ru.zenrenix.www.news.newslist.presentation.adapter.NewsItem

@AddToEndSingle
interface NewsView : BaseView<NewsState> {
    fun renderList(list: List<NewsItem>)
    fun renderEmptyNewsVisibility(isVisible: Boolean)
    fun renderProgressBarVisibility(isVisible: Boolean)

    @OneExecution
    fun showNewsDetail(item: NewsItem)
}
