/*
 * Follows the current user and switches to that user's news rows, so a change of user drops the
 * previous user's stream. Each list lands in the state on the main thread and ends loading, even
 * when it is empty.
 */
package ru.zenrenix.www.news.newslist.domain

import io.reactivex.Observable
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.RepositoryFeatures
import ru.zenrenix.www.core.data.database.dao.NewsDao
import ru.zenrenix.www.core.data.usersource.UserSource
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers

/** Follows the driver's news table, which NewsController keeps in line with the server. */
class NewsModel @Inject constructor(
    schedulers: RxSchedulers,
    private val userSource: UserSource,
    private val newsDao: NewsDao
) : BaseModel<NewsState>(NewsState(), schedulers) {

    fun observeNews(): Observable<List<RepositoryFeatures.News>> =
        userSource.observeUser()
            .switchMap { newsDao.observeNews(it.id) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnNext { news -> updateState { copy(news = news, isLoading = false) } }
}
