package ru.zenrenix.www.news.controller

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.dao.NewsDao
import ru.zenrenix.www.core.data.network.news.NewsNetwork
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController

/**
 * Keeps the driver's news table in line with the list the server sends, for as long as the
 * service runs (through [NewsSync], which writes it); the screens read it through [NewsDao].
 */
class NewsController @Inject constructor(
    private val newsNetwork: NewsNetwork,
    newsDao: NewsDao,
    private val newsSync: NewsSync
) : BaseSimpleController() {

    override fun onCreate() {
        super.onCreate()
        newsNetwork.observeNews()
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = newsSync::sync, onError = LogUtils::error)
            .disposeOnDestroy()
    }
}
