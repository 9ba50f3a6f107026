package ru.zenrenix.www.mainactivity.domain

import io.reactivex.Completable
import ru.zenrenix.www.core.domain.Interactor

/**
 * Each observe method returns a Completable, so it hands no values back itself. The caller sees
 * only completion or an error. The streams that carry the values are declared in
 * MainActivityRepository, one for each method here except clearAutoStartShift.
 */
interface MainActivityInteractor : Interactor<MainActivityState> {

    /**
     * Подписаться на текущий заказ.
     */
    fun observeCurrentOrder(): Completable

    /**
     * Подписаться на заказы в очереди водителя.
     */
    fun observeMyQueueOrders(): Completable

    /**
     * Подписаться на предложенный аукционный заказ.
     */
    fun observeAuctionOrder(): Completable

    /**
     * Подписаться на отправку подтверждения по аукционному заказу.
     */
    fun observeAuctionOrderSendConfirm(): Completable

    /**
     * Подписаться на информацию об авторизации водителя.
     */
    fun observeAuthorizationInfo(): Completable

    /**
     * Подписаться на информацию о доступных автомобилях.
     */
    fun observeAvailableCarsInfo(): Completable

    /**
     * Подписаться на завершение частей объединенного заказа.
     */
    fun observeCombineOrderPartsTerminated(): Completable

    /**
     * Подписаться на информацию, заблокирован ли водитель.
     */
    fun observeBlockInfo(): Completable

    /**
     * Подписаться на доступность интернета на устройстве.
     */
    fun observeIsNetworkConnected(): Completable

    /**
     * Подписаться на информацию о таксометре.
     */
    fun observeTaximeterInfo(): Completable

    /**
     * Подписаться на атрибуты автомобиля.
     */
    fun observeCarAttributes(): Completable

    /**
     * Подписаться на изменение настроек подключения.
     */
    fun observeConnectSettingsChanged(): Completable

    /**
     * Подписаться на наличие текущих координат.
     */
    fun observeHasLocationCoordinates(): Completable

    /**
     * Подписаться на данные об опросах.
     */
    fun observePollInfo(): Completable

    /**
     * Подписаться на информацию о фотоосмотре.
     */
    fun observePhotoInspectionInfo(): Completable

    /**
     * Подписаться на данные о смене.
     */
    fun observeShiftInfo(): Completable

    /**
     * Подписаться на показ списка смен.
     */
    fun observeShowShiftList(): Completable

    /**
     * Подписаться на данные о настройках заказа.
     */
    fun observeOrderSettings(): Completable

    /**
     * Сбросить автостарт смены.
     */
    fun clearAutoStartShift()
}
