/*
 * Subscribes to the state and redraws all four parts each time it changes, then starts the one
 * load that fills the state; until the load ends, the first state shows the progress bar with an
 * empty title, empty text and no date.
 */
package ru.zenrenix.www.news.newsdetail.presentation

import javax.inject.Inject
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.news.newsdetail.domain.NewsDetailModel
import ru.zenrenix.www.news.newsdetail.domain.NewsDetailState

/** Shows one news item; opening it marks it read. */
class NewsDetailPresenter @Inject constructor(
    private val model: NewsDetailModel
) : BasePresenter<NewsDetailState, NewsDetailView>(model) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposable(model.observeState().distinctUntilChanged().subscribe { state ->
            viewState.renderProgressBarVisibility(state.isLoading)
            viewState.renderNewsTitle(state.title)
            viewState.renderNewsText(state.text)
            viewState.renderNewsDate(state.date)
        })
        // A failed load is only logged; isLoading stays true, so the progress bar stays shown.
        addDisposable(model.loadNews().subscribe({}, LogUtils::error))
    }
}
