package ru.zenrenix.www.news.newslist.domain

import ru.zenrenix.www.core.data.database.RepositoryFeatures

/** The driver's news, the newest first; [isLoading] until the table was read once. */
data class NewsState(
    val news: List<RepositoryFeatures.News> = emptyList(),
    val isLoading: Boolean = true
)
