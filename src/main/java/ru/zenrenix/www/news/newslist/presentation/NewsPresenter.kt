/*
 * Starts the news stream that feeds the state, then redraws the progress bar, the empty text and
 * the list from each new state; a tap only hands the item to the view to open it.
 */
package ru.zenrenix.www.news.newslist.presentation

import javax.inject.Inject
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.news.newslist.domain.NewsModel
import ru.zenrenix.www.news.newslist.domain.NewsState
import ru.zenrenix.www.news.newslist.presentation.adapter.NewsItem

/** Shows the driver's news as they are in the table and opens the one tapped. */
class NewsPresenter @Inject constructor(
    private val model: NewsModel
) : BasePresenter<NewsState, NewsView>(model) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposable(model.observeNews().subscribe({}, LogUtils::error))
        addDisposable(model.observeState().distinctUntilChanged().subscribe { state ->
            viewState.renderProgressBarVisibility(state.isLoading)
            // The empty text shows only once loading ended, since before the first read an empty
            // list is not yet known to be empty.
            viewState.renderEmptyNewsVisibility(!state.isLoading && state.news.isEmpty())
            viewState.renderList(state.news.map {
                // An empty text becomes null in NewsItem, so an item with only a title carries no
                // body.
                NewsItem(it.id, it.isImportant, it.title, it.isRead, it.text.ifEmpty { null }, it.date)
            })
        })
    }

    fun onItemClick(item: NewsItem) {
        viewState.showNewsDetail(item)
    }
}
