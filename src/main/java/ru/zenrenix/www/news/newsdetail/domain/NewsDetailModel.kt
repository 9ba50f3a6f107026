package ru.zenrenix.www.news.newsdetail.domain

import io.reactivex.Completable
import io.reactivex.Maybe
import javax.inject.Inject
import javax.inject.Named
import ru.zenrenix.www.core.data.database.dao.NewsDao
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.news.newsdetail.presentation.NewsDetailActivity

/** Reads the news item the screen was opened for and marks it read. */
class NewsDetailModel @Inject constructor(
    schedulers: RxSchedulers,
    private val newsDao: NewsDao,
    @Named(NewsDetailActivity.ARGUMENT_NEWS_ID) private val newsId: Long
) : BaseModel<NewsDetailState>(NewsDetailState(), schedulers) {

    /** The state changes on the main thread, where the screen reads it. */
    fun loadNews(): Completable =
        newsDao.getNewsById(newsId)
            .flatMap { news -> newsDao.setRead(news.id).andThen(Maybe.just(news)) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSuccess { news -> updateState { NewsDetailState(news.title, news.text, news.date, isLoading = false) } }
            .ignoreElement()
}
