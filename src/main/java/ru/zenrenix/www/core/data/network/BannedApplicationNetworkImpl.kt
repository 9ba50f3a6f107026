/*
 * Decodes the list of banned application names sent by the server and keeps the latest list,
 * starting empty, in an OldNetworkSubject that observeBannedApplication exposes.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable

import javax.inject.Inject

import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.bannedapplication.BannedApplicationNetwork
import ru.zenrenix.www.utils.Utils

class BannedApplicationNetworkImpl @Inject constructor(
    private val network: Network
) : BaseNetwork(), BannedApplicationNetwork {

    private val bannedApplicationSubject = OldNetworkSubject<List<String>>(emptyList())

    /**
     * Layout: an int count at 0, then each entry as an int length followed by that many bytes. For
     * example, count 2 with lengths 3 and 5 reads strings at 8 and 15. A count of zero publishes
     * an empty list.
     */
    override fun receiveBannedApplicationList(inBuffer: ByteArray) {
        val size = Utils.ByteaToInt(inBuffer, 0)
        val result = mutableListOf<String>()
        var offset = 4

        for (i in 0 until size) {
            val len = Utils.ByteaToInt(inBuffer, offset)
            offset += 4

            val str = Utils.ByteaToString(inBuffer, offset, len, network.charsetName)

            offset += len
            result.add(str)
        }

        bannedApplicationSubject.onNext(result)
    }

    override fun observeBannedApplication(): Observable<List<String>> =
        bannedApplicationSubject.observeValue()

    /**
     * Leaves the stored list as it is.
     */
    override fun clearCache() {}
}
