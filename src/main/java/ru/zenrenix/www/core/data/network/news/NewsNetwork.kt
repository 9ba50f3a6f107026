package ru.zenrenix.www.core.data.network.news

import io.reactivex.Observable
import java.time.LocalDateTime

/**
 * A news item as the server sends it; [date] is null when the server gives none.
 */
data class NewsResponse(
    val id: Int,
    val title: String,
    val text: String,
    val date: LocalDateTime?,
    val isImportant: Boolean
)

/**
 * The driver's news: the server sends the whole list after the login and again on each change.
 */
interface NewsNetwork {
    fun observeNews(): Observable<List<NewsResponse>>
    fun receiveNews(inBuffer: ByteArray)
}
