package ru.zenrenix.www.news.newsdetail.domain

import java.time.LocalDateTime

/** One news item; [isLoading] until it was read from the table. */
data class NewsDetailState(
    val title: String = "",
    val text: String = "",
    val date: LocalDateTime? = null,
    val isLoading: Boolean = true
)
