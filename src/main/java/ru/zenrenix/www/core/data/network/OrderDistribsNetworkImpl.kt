/*
 * Parses a binary list of order distribution filters received from the server into
 * CollectionResponse items and publishes them on BehaviorSubjects. The send methods forward
 * choices to Network and record what was sent on their own subjects, while the getters expose
 * those subjects or their latest values.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.orderdistribs.OrderDistribsNetwork
import ru.zenrenix.www.core.data.network.orderfiltersdistrs.CollectionResponse
import ru.zenrenix.www.core.data.orderfiltersdistrs.CollectionViewTypeEnum
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderDistribsEnum
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrContentItemResponse
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.utils.Utils

class OrderDistribsNetworkImpl @Inject constructor(
        private val network: Network
) : OrderDistribsNetwork{

    private val distribsSubject = BehaviorSubject.create<List<CollectionResponse>>()
    private val distribSendSubject = BehaviorSubject.create<Boolean>()
    private val distribRulesSendSubject = BehaviorSubject.create<List<OrderFilterDistrContentItemResponse>>()
    private val canTurnOffDistribSubject = BehaviorSubject.create<Boolean>()

    // Layout: item count, then per item: id (int), mandatory flag (byte), value length (int), value string
    override fun receiveOrderDistribs(inBuffer: ByteArray, size: Int) {
        // Any exception, for example a buffer shorter than the declared lengths, is caught and
        // ignored, and nothing is published, so every subject keeps its previous value.
        try {
            val ClSize = Utils.ByteaToInt(inBuffer, 0)
            var index = 4

            val res:ArrayList<CollectionResponse> = ArrayList()

            for (i in 0..(ClSize - 1))
            {
                val filterId = Utils.ByteaToInt(inBuffer, index)
                index += 4

                // Only a byte equal to 1 counts as mandatory; any other value is false.
                val isMandatory = (inBuffer[index].toInt() == 1)
                index += 1

                val strLen = Utils.ByteaToInt(inBuffer, index)
                index += 4

                val strValue = Utils.ByteaToString(inBuffer, index, strLen, network.getCharsetName())
                index += strLen

                var collection:MutableList<String> = ArrayList()
                // Only these two filter types carry ';'-separated options; for example " 5; ;10"
                // gives ["5","10"] before sorting. Every other type keeps an empty collection.
                if (filterId == OrderDistribsEnum.SOURCE_ADDRESS_RADIUS.ordinal ||
                        filterId == OrderDistribsEnum.SOURCE_TIME_LIMIT.ordinal) {
                    val strArray = strValue.split(";")
                    for (str in strArray) {
                        val str_trim = str.trim()
                        if (str_trim.isNotEmpty()) {
                            collection.add(str_trim)
                        }
                    }

                    collection = Utils.sortDistance(collection as ArrayList<String>)
                }
                res.add(CollectionResponse(filterId, isMandatory, CollectionViewTypeEnum.fromOrderDistribType(filterId).ordinal, collection))
            }

            // Both branches publish, so an item count of 0 still replaces any previous list with
            // an empty one.
            if (res.isNotEmpty()) {
                distribsSubject.onNext(res)
            } else {
                distribsSubject.onNext(emptyList())
            }

            // After the items, if the buffer ends exactly at index, turning off is allowed only
            // when at least one item was parsed; if one more byte follows, it decides, and only a
            // value of 1 allows it. Example: size 4 with count 0 gives false.
            var canTurnOff = (index == size && res.isNotEmpty()) || (index < size && inBuffer[index].toInt() == 1)
            canTurnOffDistribSubject.onNext(canTurnOff)
        } catch (e: Exception) {
        }
    }

    /**
     * A null or empty list is neither sent nor recorded.
     */
    override fun sendOrderDistribs(list: List<OrderFilterDistrContentItemResponse>?) {
        if (!list.isNullOrEmpty()) {
            network.sendOrderDistrib(list)
            distribRulesSendSubject.onNext(list)
        }
    }

    override fun sendDistribOrdersParams() {
        sendUseDistribOrdersParams(true, true)
        distribSendSubject.onNext(true)
    }

    override fun sendDefaultDistribOrdersParams() {
        sendUseDistribOrdersParams(true, false)
        distribSendSubject.onNext(true)
    }

    override fun sendDisabledDistribOrdersParams() {
        LogUtils.debug("sendDisabledDistribOrdersParams1111 dissbled = ")

        sendUseDistribOrdersParams(false, true)
        distribSendSubject.onNext(false)
    }

    /**
     * True only when the most recent parse published a non-empty list; false before any parse.
     */
    override fun isDistribsEnabled(): Boolean {
        return !distribsSubject.value.isNullOrEmpty()
    }

    override fun getDistribSendEvent(): BehaviorSubject<Boolean>{
        return distribSendSubject
    }

    override fun getDistribRulesSendEvent(): BehaviorSubject<List<OrderFilterDistrContentItemResponse>> = distribRulesSendSubject

    override fun getOrderDistribs(): BehaviorSubject<List<CollectionResponse>> {
        return distribsSubject
    }

    /**
     * False until a parse has published a value.
     */
    override fun canTurnOffDistrib(): Boolean {
        return canTurnOffDistribSubject.value == true
    }

    override fun observeCanTurnOffDistrib(): BehaviorSubject<Boolean> {
        return  canTurnOffDistribSubject
    }

    private fun sendUseDistribOrdersParams(useDistribOrders: Boolean, useDriverDistribOrdersParams: Boolean) {
        network.sendUseDistribOrdersParams(useDistribOrders, useDriverDistribOrdersParams)
    }
}
