/*
 * Supplies BaseSync with what it needs to merge the server's news into the current user's rows:
 * the rows themselves, how a row is matched to an item by the server's id, when a matched row
 * differs, how a row is built or updated, and the DAO writes for each kind of change.
 */
package ru.zenrenix.www.news.controller

import javax.inject.Inject
import ru.zenrenix.www.core.data.database.RepositoryFeatures
import ru.zenrenix.www.core.data.database.dao.NewsDao
import ru.zenrenix.www.core.data.database.sync.BaseSync
import ru.zenrenix.www.core.data.network.news.NewsResponse
import ru.zenrenix.www.core.data.usersource.UserSource

/**
 * Brings the driver's news rows in line with the server's list, by the server's id; a changed item
 * keeps whether the driver has read it.
 */
class NewsSync @Inject constructor(
    private val userSource: UserSource,
    private val newsDao: NewsDao
) : BaseSync<RepositoryFeatures.News, NewsResponse>() {

    /**
     * Only the current user's rows take part in the comparison.
     */
    override fun getEntityList(): List<RepositoryFeatures.News> = newsDao.getNews(userSource.getUser().id)

    override fun getFindPredicate(entityItem: RepositoryFeatures.News, listItem: NewsResponse): Boolean =
        entityItem.remoteId == listItem.id

    /**
     * The read flag is not compared, so reading an item never makes it differ from the server's
     * item.
     */
    override fun getDiffPredicate(entityItem: RepositoryFeatures.News, listItem: NewsResponse): Boolean =
        entityItem.title != listItem.title || entityItem.text != listItem.text ||
            entityItem.date != listItem.date || entityItem.isImportant != listItem.isImportant

    /**
     * The user id is asked again at mapping time rather than taken from the list read in
     * getEntityList.
     */
    override fun getMapper(listItem: NewsResponse): RepositoryFeatures.News = RepositoryFeatures.News(
        remoteId = listItem.id,
        title = listItem.title,
        text = listItem.text,
        date = listItem.date,
        isImportant = listItem.isImportant,
        newsUserId = userSource.getUser().id
    )

    /**
     * copy keeps the row's own id, user and read flag and takes only the four compared fields from
     * the server.
     */
    override fun getCopy(entityItem: RepositoryFeatures.News, item: NewsResponse): RepositoryFeatures.News =
        entityItem.copy(title = item.title, text = item.text, date = item.date, isImportant = item.isImportant)

    override fun doInsert(entityList: List<RepositoryFeatures.News>) = newsDao.insert(entityList)

    override fun doUpdate(entityList: List<RepositoryFeatures.News>) = newsDao.update(entityList)

    override fun doDelete(entityList: List<RepositoryFeatures.News>) = newsDao.delete(entityList)

    override fun getTableName(): String = "News"
}
