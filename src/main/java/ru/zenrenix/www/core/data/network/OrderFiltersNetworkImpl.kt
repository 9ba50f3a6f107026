/*
 * Parses two binary server packets into in-memory BehaviorSubject caches and forwards outgoing
 * filter requests to the Network. recvDistribAndFilters fills the system distribution and filter
 * template lists and their versions. receiveOrderFilters fills the active order filter
 * collections, which isFiltersEnabled and isSystemFiltersExists inspect. Each subject replays its
 * latest value to new subscribers, so callers can read the last packet at any time. Parsing errors
 * are thrown inside a try block and swallowed, so a failed packet changes no subject except those
 * already emitted before the failure.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.util.ArrayList
import java.util.Collections

import javax.inject.Inject

import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.orderfiltersdistrs.CollectionResponse
import ru.zenrenix.www.core.data.network.orderfiltersdistrs.OrderFiltersNetwork
import ru.zenrenix.www.core.data.orderfiltersdistrs.BaseContentValueResponse
import ru.zenrenix.www.core.data.orderfiltersdistrs.CollectionType
import ru.zenrenix.www.core.data.orderfiltersdistrs.CollectionViewTypeEnum
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrContentItemResponse
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrListItem
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFiltersEnum
import ru.zenrenix.www.utils.Utils

class OrderFiltersNetworkImpl @Inject constructor(
    private val network: Network
) : OrderFiltersNetwork {

    /**
     * Latest sorted order filter collections from receiveOrderFilters. It is empty after a packet
     * with no entries and has no value until the first packet arrives.
     */
    private val filtersSubject = BehaviorSubject.create<List<CollectionResponse>>()
    private val orderSystemFiltersVersionSubject = BehaviorSubject.create<Int>()
    private val orderSystemDistrsVersionSubject = BehaviorSubject.create<Int>()
    private val orderSystemFiltersSubject = BehaviorSubject.create<List<OrderFilterDistrListItem>>()
    private val orderSystemDistribSubject = BehaviorSubject.create<List<OrderFilterDistrListItem>>()

    /**
     * Records each non-null list passed to sendOrderFilters, after that list has been handed to
     * the network.
     */
    private val filterSendSubject = BehaviorSubject.create<List<OrderFilterDistrContentItemResponse>>()

    override fun getOrderFilters(): Observable<List<CollectionResponse>> = filtersSubject

    /**
     * The subject itself is returned rather than a plain Observable, so callers can also push
     * versions into it.
     */
    override fun getSystemOrderFiltersVersion(): BehaviorSubject<Int> = orderSystemFiltersVersionSubject

    override fun getSystemOrderDistribVersion(): BehaviorSubject<Int> = orderSystemDistrsVersionSubject

    /**
     * Returns 0 until a version has been received, so 0 means no version is known yet.
     */
    override fun getFiltersVersionSync() = orderSystemFiltersVersionSubject.value ?: 0

    override fun getDistribVersionSync() = orderSystemDistrsVersionSubject.value ?: 0

    override fun getSystemOrderFilters(): BehaviorSubject<List<OrderFilterDistrListItem>> =
        orderSystemFiltersSubject

    override fun getSystemOrderDistribs(): BehaviorSubject<List<OrderFilterDistrListItem>> =
        orderSystemDistribSubject

    /**
     * Looks only at the order filter collections, not at the system filter templates. It is true
     * once receiveOrderFilters has emitted a non-empty list.
     */
    override fun isFiltersEnabled(): Boolean {
        val filters = filtersSubject.value
        return if (filters == null || filters.isEmpty()) {
            false
        } else {
            true
        }
    }

    /**
     * Byte 0 is the full flag, bytes 1..4 hold the distributions version and bytes 5..8 the
     * filters version. A full packet then holds the distribution list from byte 9, followed by the
     * filter list. Each list is a 4-byte count of entries. Each entry is a length-prefixed name,
     * then a 4-byte content count, then content records of type (4), use flag (1) and a
     * length-prefixed value separated by ';'.
     */
    override fun recvDistribAndFilters(inBuffer: ByteArray) {
        try {
            // Any value other than 1 is treated as a version-only packet.
            val isFull = inBuffer[0].toInt() == 1
            val distribsVersion = Utils.ByteaToInt(inBuffer, 1)
            val filtersVersion = Utils.ByteaToInt(inBuffer, 5)
            if (isFull) {
                val distribsCount = Utils.ByteaToInt(inBuffer, 9)
                val distribs = ArrayList<OrderFilterDistrListItem>()
                var index = 13
                for (distribIndex in 0 until distribsCount) {
                    val nameLength = Utils.ByteaToInt(inBuffer, index)
                    index += 4
                    // Checks the name and the skipped 4-byte field together; a negative or
                    // oversized length throws and aborts the whole packet.
                    checkRange(inBuffer, index, nameLength + 4)
                    val name = Utils.ByteaToString(
                        inBuffer,
                        index,
                        nameLength,
                        network.charsetName
                    )
                    // a 4-byte field follows the name and is skipped
                    index += nameLength + 4
                    val contentCount = Utils.ByteaToInt(inBuffer, index)
                    index += 4
                    // Each entry starts from the full distribution template of getFilledDistribs,
                    // tagged with this packet's distributions version; received content only
                    // overrides the types it matches.
                    val distribItem = OrderFilterDistrListItem(
                        0,
                        0,
                        name,
                        false,
                        CollectionType.SYSTEM,
                        OrderFilterDistrListItem.getFilledDistribs(),
                        "",
                        0,
                        distribsVersion
                    )
                    for (contentIndex in 0 until contentCount) {
                        val contentType = Utils.ByteaToInt(inBuffer, index)
                        index += 4
                        // Only the byte value 1 means in use; any other byte gives false.
                        val isUse = inBuffer[index] == 1.toByte()
                        index++
                        val valueLength = Utils.ByteaToInt(inBuffer, index)
                        index += 4
                        checkRange(inBuffer, index, valueLength)
                        val value =
                            Utils.ByteaToString(inBuffer, index, valueLength, network.charsetName)
                        index += valueLength
                        val parsedValues = ArrayList<String>()
                        // Splits on ';', trims the pieces and drops blank ones, so " 5; 10;;20; "
                        // gives 5, 10 and 20; the trailing " " survives dropLastWhile but is then
                        // removed as blank.
                        for (s in value.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()) {
                            val trimmed = s.trim()
                            if (trimmed.isNotEmpty()) {
                                parsedValues.add(trimmed)
                            }
                        }
                        // Content types that the template lacks are read past and ignored.
                        distribItem.getContentItemByType(contentType)?.apply {
                            use = isUse
                            values = parsedValues.map { BaseContentValueResponse(it, true, "") }
                        }
                    }
                    distribs.add(distribItem)
                }
                // Distributions are published before the filter list is parsed, so a failure in
                // the filter part leaves the new distributions in place with the old versions.
                orderSystemDistribSubject.onNext(distribs)

                val filters = ArrayList<OrderFilterDistrListItem>()
                val filtersCount = Utils.ByteaToInt(inBuffer, index)
                index += 4
                for (filterIndex in 0 until filtersCount) {
                    // Unlike the distribution loop, index stays on the length prefix here and the
                    // name is read at index + 4.
                    val nameLength = Utils.ByteaToInt(inBuffer, index)
                    checkRange(inBuffer, index + 4, nameLength + 4)
                    val name = Utils.ByteaToString(
                        inBuffer,
                        index + 4,
                        nameLength,
                        network.charsetName
                    )
                    // Moves from the length prefix to just past the name, so no extra field is
                    // skipped after a filter name; the range check above already covered the
                    // 4-byte content count that follows.
                    index = index + nameLength + 4
                    val contentCount = Utils.ByteaToInt(inBuffer, index)
                    index += 4
                    // Built from the full filter template of getFilledFilters, tagged with this
                    // packet's filters version.
                    val filterItem = OrderFilterDistrListItem(
                        0,
                        0,
                        name,
                        false,
                        CollectionType.SYSTEM,
                        OrderFilterDistrListItem.getFilledFilters(),
                        "",
                        0,
                        filtersVersion
                    )
                    for (contentIndex in 0 until contentCount) {
                        val contentType = Utils.ByteaToInt(inBuffer, index)
                        index += 4
                        val isUse = inBuffer[index] == 1.toByte()
                        index++
                        val valueLength = Utils.ByteaToInt(inBuffer, index)
                        index += 4
                        checkRange(inBuffer, index, valueLength)
                        val value =
                            Utils.ByteaToString(inBuffer, index, valueLength, network.charsetName)
                        index += valueLength
                        val parsedValues = ArrayList<String>()
                        for (s in value.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()) {
                            val trimmed = s.trim()
                            if (trimmed.isNotEmpty()) {
                                parsedValues.add(trimmed)
                            }
                        }

                        filterItem.getContentItemByType(contentType)?.apply {
                            use = isUse
                            values = parsedValues.map { BaseContentValueResponse(it, true, "") }
                        }
                    }

                    filters.add(filterItem)
                }

                orderSystemFiltersSubject.onNext(filters)
                // Versions are published only after both lists, so a version change reaches
                // observers after the lists it describes.
                orderSystemFiltersVersionSubject.onNext(filtersVersion)
                orderSystemDistrsVersionSubject.onNext(distribsVersion)


            } else {
                // Version-only packet: the cached lists stay as they are, and only the two
                // versions are emitted, distributions first.
                orderSystemDistrsVersionSubject.onNext(distribsVersion)
                orderSystemFiltersVersionSubject.onNext(filtersVersion)
            }
        } catch (unused: Exception) {
        }
    }

    override fun sendFilterDistribRequest() {
        network.sendDistribAndFilterCollection()
    }

    /**
     * A null list is ignored. Otherwise the network send comes before the event, so
     * getFilterSendEvent observers only see lists already handed to the network.
     */
    override fun sendOrderFilters(list: List<OrderFilterDistrContentItemResponse>?) {
        if (list != null) {
            network.sendOrderFilters(list)
            filterSendSubject.onNext(list)
        }
    }

    /**
     * Same check as isFiltersEnabled, on the order filter collections.
     */
    override fun isSystemFiltersExists(): Boolean {
        val filters = this.filtersSubject.value
        return !(filters == null || filters.isEmpty())
    }

    override fun getFilterSendEvent(): BehaviorSubject<List<OrderFilterDistrContentItemResponse>> =
        filterSendSubject

    /**
     * A 4-byte entry count sits at byte 0. Each entry then holds a 4-byte filter type, a 1-byte
     * use flag (1 means on) and a 4-byte length followed by that many bytes of value text.
     */
    override fun receiveOrderFilters(inBuffer: ByteArray) {
        try {
            val count = Utils.ByteaToInt(inBuffer, 0)
            val collections = ArrayList<CollectionResponse>()
            var index = 4
            for (collectionIndex in 0 until count) {
                val filterType = Utils.ByteaToInt(inBuffer, index)
                index += 4
                val isUse = inBuffer[index].toInt() == 1
                index += 1
                val valueLength = Utils.ByteaToInt(inBuffer, index)
                index += 4
                checkRange(inBuffer, index, valueLength)
                val value = Utils.ByteaToString(
                    inBuffer,
                    index,
                    valueLength,
                    network.charsetName
                )
                index += valueLength
                val parsedValues = ArrayList<String>()
                // only distance filters carry their values
                var filters: List<String> = parsedValues
                // Distance values are split on ';', trimmed, stripped of blanks and ordered by
                // Utils.sortDistance. Every other type keeps the empty list even when the packet
                // carries text.
                if (OrderFiltersEnum.fromInt(filterType) == OrderFiltersEnum.ORDER_DISTANCES) {
                    for (s in value.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()) {
                        val trimmed = s.trim()
                        if (trimmed.isNotEmpty()) {
                            parsedValues.add(trimmed)
                        }
                    }
                    filters = Utils.sortDistance(parsedValues)
                }

                // The view type is stored as the ordinal of the enum constant that
                // CollectionViewTypeEnum.fromOrderFiltersType picks for the filter type.
                collections.add(
                    CollectionResponse(
                        filterType,
                        isUse,
                        CollectionViewTypeEnum.fromOrderFiltersType(filterType).ordinal,
                        filters
                    )
                )

            }
            // Sorted with CollectionResponse.comparator before publishing. A zero count publishes
            // an empty list, which turns isFiltersEnabled false. On any exception nothing is
            // emitted and the previous collections remain.
            if(collections.isNotEmpty()) {
                Collections.sort(
                    collections,
                    CollectionResponse.comparator
                )
                filtersSubject.onNext(collections)
            } else
                filtersSubject.onNext(emptyList())
        } catch (ex: Exception) {
        }
    }

    /**
     * Throws when [index, index + length) does not fit in the buffer. Comparing against
     * buffer.size - length keeps index + length from overflowing; for example, size 10, index 8
     * and length 3 give 8 > 7, so it throws. The exception ends up in the calling method's catch
     * block.
     */
    private fun checkRange(buffer: ByteArray, index: Int, length: Int) {
        if (length < 0 || index < 0 || index > buffer.size - length) {
            throw IndexOutOfBoundsException()
        }
    }
}
