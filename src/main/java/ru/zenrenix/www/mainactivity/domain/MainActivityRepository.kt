package ru.zenrenix.www.mainactivity.domain

import io.reactivex.Observable
import java.util.Optional
import ru.zenrenix.www.order.core.domain.OrderSettings

/**
 * RxJava 2 streams cannot emit null, so values that may be absent are wrapped in Optional. An
 * empty Optional means there is no current order, auction order or info. Boolean and list streams
 * emit their values directly. sendFinishShift and useAutoStartShift are plain calls that return at
 * once rather than streams.
 */
interface MainActivityRepository {

    /**
     * Подписаться на текущий заказ.
     */
    fun observeCurrentOrder(): Observable<Optional<MainActivityOrder>>

    /**
     * Подписаться на заказы в очереди водителя.
     */
    fun observeMyQueueOrders(): Observable<List<MainActivityOrder>>

    /**
     * Подписаться на предложенный аукционный заказ.
     */
    fun observeAuctionOrder(): Observable<Optional<MainActivityAuctionOrder>>

    /**
     * Подписаться на отправку подтверждения по аукционному заказу.
     */
    fun observeAuctionOrderSendConfirm(): Observable<Boolean>

    /**
     * Подписаться на информацию об авторизации водителя.
     */
    fun observeAuthorizationInfo(): Observable<Optional<MainActivityAuthorizationInfo>>

    /**
     * Подписаться на информацию о доступных автомобилях.
     */
    fun observeAvailableCarsInfo(): Observable<Optional<MainActivityAvailableCarsInfo>>

    /**
     * Подписаться на завершение частей объединенного заказа.
     */
    fun observeCombineOrderPartsTerminated(): Observable<Optional<Boolean>>

    /**
     * Подписаться на информацию, заблокирован ли водитель.
     */
    fun observeBlockInfo(): Observable<Optional<MainActivityBlockInfo>>

    /**
     * Подписаться на доступность интернета на устройстве.
     */
    fun observeIsNetworkConnected(): Observable<Boolean>

    /**
     * Подписаться на информацию о таксометре.
     */
    fun observeTaximeterInfo(): Observable<Optional<MainActivityTaximeterInfo>>

    /**
     * Подписаться на атрибуты автомобиля.
     */
    fun observeCarAttributes(): Observable<Optional<MainActivityCarAttributesInfo>>

    /**
     * Подписаться на изменение настроек подключения.
     */
    fun observeConnectSettingsChanged(): Observable<Boolean>

    /**
     * Подписаться на наличие текущих координат.
     */
    fun observeHasLocationCoordinates(): Observable<Boolean>

    /**
     * Подписаться на данные об опросах.
     */
    fun observePollInfo() : Observable<Optional<MainActivityPollInfo>>

    /**
     * Подписаться на информацию о фотоосмотре.
     */
    fun observePhotoInspectionInfo() : Observable<Optional<MainActivityPhotoInspectionInfo>>

    /**
     * Подписаться на данные о смене.
     */
    fun observeShiftInfo() : Observable<Optional<MainActivityShiftInfo>>

    /**
     * Подписаться на показ списка смен.
     */
    fun observeShowShiftList(): Observable<Boolean>

    /**
     * Подписаться на данные о настройках заказа.
     */
    fun observeOrderSettings(): Observable<Optional<OrderSettings>>

    /**
     * Отправить завершение смены.
     */
    fun sendFinishShift()

    /**
     * Использовать ли автостарт смены.
     */
    fun useAutoStartShift(): Boolean
}
