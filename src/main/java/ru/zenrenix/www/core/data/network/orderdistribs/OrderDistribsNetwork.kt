package ru.zenrenix.www.core.data.network.orderdistribs

import io.reactivex.subjects.BehaviorSubject
import ru.zenrenix.www.core.data.network.orderfiltersdistrs.CollectionResponse
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrContentItemResponse

/**
 * The server's order distributions: the collections a distribution may use, whether the driver
 * may turn distribution off, and the sending of the chosen distribution (its use and its rules).
 */
interface OrderDistribsNetwork {

    fun receiveOrderDistribs(inBuffer: ByteArray, size: Int)

    fun sendOrderDistribs(list: List<OrderFilterDistrContentItemResponse>?)

    fun sendDistribOrdersParams()

    fun sendDefaultDistribOrdersParams()

    fun sendDisabledDistribOrdersParams()

    fun isDistribsEnabled(): Boolean

    fun getDistribSendEvent(): BehaviorSubject<Boolean>

    fun getDistribRulesSendEvent(): BehaviorSubject<List<OrderFilterDistrContentItemResponse>>

    fun getOrderDistribs(): BehaviorSubject<List<CollectionResponse>>

    fun canTurnOffDistrib(): Boolean

    fun observeCanTurnOffDistrib(): BehaviorSubject<Boolean>
}
