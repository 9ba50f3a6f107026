/*
 * Parses the news packet into a list and keeps the last full list in a NetworkSubject, whose
 * observeValue stream feeds observeNews. clearCache puts the subject back to empty. Because
 * observeValue filters out empty holders, subscribers then see nothing until the next full list
 * arrives, not an empty list.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.Instant
import javax.inject.Inject
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.news.NewsNetwork
import ru.zenrenix.www.core.data.network.news.NewsResponse
import ru.zenrenix.www.utils.Utils

class NewsNetworkImpl @Inject constructor(private val network: Network) : BaseNetwork(), NewsNetwork {

    private val newsSubject = NetworkSubject<List<NewsResponse>>(emptyList())

    override fun clearCache() {
        newsSubject.onClear()
    }

    override fun observeNews(): Observable<List<NewsResponse>> = newsSubject.observeValue()

    /**
     * Layout: i count, then per item i id, s title, s text, i date (epoch seconds, 0 = none),
     * b important. A truncated list is dropped whole.
     */
    override fun receiveNews(inBuffer: ByteArray) {
        var offset = 0
        fun readString(): String? {
            if (inBuffer.size - offset < 4) return null
            val length = Utils.ByteaToInt(inBuffer, offset)
            offset += 4
            // Example: with 10 bytes left after the length and a length of 12, this returns null,
            // and the caller drops the whole list.
            if (length < 0 || length > inBuffer.size - offset) return null
            return Utils.ByteaToString(inBuffer, offset, length, network.charsetName).also { offset += length }
        }
        if (inBuffer.size < 4) return
        val count = Utils.ByteaToInt(inBuffer, offset)
        offset += 4
        val news = ArrayList<NewsResponse>()
        // Each return inside this inline lambda leaves receiveNews itself, so a cut-off item emits
        // nothing at all. A negative count runs no items and emits an empty list.
        repeat(count) {
            if (inBuffer.size - offset < 4) return
            val id = Utils.ByteaToInt(inBuffer, offset)
            offset += 4
            val title = readString() ?: return
            val text = readString() ?: return
            if (inBuffer.size - offset < 5) return
            val epochSeconds = Utils.ByteaToInt(inBuffer, offset)
            offset += 4
            val isImportant = inBuffer[offset++].toInt() == 1
            // Zero or negative seconds give a null date; any other value becomes a local time in
            // the device's default zone.
            val date = epochSeconds.takeIf { it > 0 }
                ?.let { LocalDateTime.ofInstant(Instant.ofEpochSecond(it.toLong()), ZoneId.systemDefault()) }
            news.add(NewsResponse(id, title, text, date, isImportant))
        }
        newsSubject.onNext(news)
    }
}
