package ru.zenrenix.www.menu.mainmenu.presentation

import android.net.Uri

import java.util.Optional

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import ru.zenrenix.www.core.data.network.crewstate.CrewSystemState
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.menu.mainmenu.domain.DriverInfo
import ru.zenrenix.www.menu.mainmenu.domain.MenuState
import ru.zenrenix.www.menu.mainmenu.domain.RoutePoint
import ru.zenrenix.www.menu.mainmenu.domain.WaybillInfo
import ru.zenrenix.www.menu.mainmenu.presentation.adapter.CrewStateItem

/**
 * Default strategy for every method below that has no annotation of its own. Each call replaces
 * the earlier queued call of the same method and is replayed to a view that attaches later. A
 * recreated screen therefore gets only the latest arguments of each render method. Methods marked
 * one-execution are delivered once and then dropped.
 */
@AddToEndSingle
interface MainMenuView : BaseView<MenuState> {

    /** Показать профиль водителя */
    fun renderProfile(driver: DriverInfo, rating: Float)

    /** Показать данные счёта */
    fun renderAccount(count: Optional<Int>, rating: Float, isVisible: Boolean, isEnabled: Boolean)

    /** Включить/выключить выбор состояния экипажа */
    fun renderCrewStateEnabled(isEnabled: Boolean)

    /** Показать дополнительные пункты меню */
    fun renderMenuMore(items: List<BaseListItem>)

    /** Показать/скрыть пункт истории заказов */
    fun renderOrderHistItem(isVisible: Boolean)

    /** Показать/скрыть пункт смен */
    fun renderOrderShiftsItem(isVisible: Boolean)

    /** Показать информацию об автомобиле */
    fun renderCarInfo(carInfo: String)

    /** Показать/скрыть поле с номером автомобиля */
    fun renderCarId(isVisible: Boolean)

    /** Показать/скрыть атрибуты автомобиля */
    fun renderCarAttributes(isVisible: Boolean)

    /** Показать/скрыть блок с информацией об автомобиле */
    fun renderCarItem(useCarReservation: Boolean, useCarReservationCalendar: Boolean, isCarInfoVisible: Boolean)

    /** Отобразить возможность смены автомобиля */
    fun renderCarChange(canSee: Boolean, canChange: Boolean)

    /** Показать/скрыть отметку о проверке фото автомобиля */
    fun renderCarPhotoOnVerified(isVisible: Boolean)

    /** Показать прогресс бар отправки фото автомобиля */
    fun renderCarPhotoOnSending(isSending: Boolean)

    /** Показать/скрыть кнопку "Отправить фото" */
    fun renderCarPhotoSendButton(isVisible: Boolean)

    /** Включить/выключить фото автомобиля */
    fun renderCarPhotoEnable(isEnabled: Boolean)

    /** Показать фото автомобиля */
    fun renderCarPhoto(photo: Optional<Uri>)

    /** Показать/скрыть кнопку закрытия приложения */
    fun renderCloseApplicationButton(isVisible: Boolean)

    /** Показать индикатор производительности */
    fun renderPerformanceIndicator(isVisible: Boolean, performance: Float)

    /** Показать/скрыть раздел фильтров заказов */
    fun renderOrderFiltersVisibility(isVisible: Boolean)

    /** Установить фильтры заказов */
    fun renderOrderFilters(filters: List<BaseListItem>)

    /** Показать/скрыть раздел фильтров распределения */
    fun renderDistribFiltersVisibility(isVisible: Boolean, isSwitchChecked: Boolean, isMenuDistribVisible: Boolean)

    /** Показать/скрыть пункт меню фильтров распределения */
    fun renderDistribFiltersMenuVisibility(isVisible: Boolean)

    /** Установить фильтры распределения */
    fun renderDistribFilters(filters: List<BaseListItem>)

    /** Установить переключатель распределения */
    fun renderDistribSwitcher(checked: Boolean, isVisible: Boolean)

    /** Показать накладную */
    fun renderWaybill(waybillInfo: WaybillInfo)

    /** Показать фото водителя */
    fun renderDriverPhoto(photo: Uri)

    /** Показать текущую смену */
    fun renderShift(name: String)

    /** Отобразить текущее состояние экипажа */
    fun renderCurrentCrewState(stateName: String,
                               singleShiftName: String,
                               systemState: CrewSystemState,
                               isOnShift: Boolean,
                               isOnOrder: Boolean,
                               hasCrewStates: Boolean,
                               useStartShift: Boolean,
                               useFinishShift: Boolean)

    /** Показать список состояний экипажа */
    fun renderCrewStates(crewStates: List<CrewStateItem>)

    /**
     * Runs once on the attached views and is then dropped, unlike the render calls. If no view is
     * attached, the request waits in the queue and runs on the next attach. A popup asked for
     * while the screen is away therefore opens when it returns, but a later recreation does not
     * reopen it. Calls made while detached are not merged: each one runs, in call order.
     */
    @OneExecution
    fun onPopupMenu(needPopup: Boolean)

    /** Показать/скрыть прогресс всплывающего меню */
    @AddToEndSingle
    fun renderPopupMenuProgress(isVisible: Boolean)

    /** Перейти к маршруту домой */
    @OneExecution
    fun routeToReturnHome(routePoint: RoutePoint)

    /** Перейти к Share с кодом реферала */
    @OneExecution
    fun routeToShareReferralCode(code: String)

    /** Открыть накладную */
    @OneExecution
    fun routeToWaybill(uri: Uri)

    /** Перейти к фотоосмотру */
    @OneExecution
    fun routeToPhotoInspection()

    /** Перейти к совершению звонка */
    @OneExecution
    fun routeToCall(phone: String)

    /** Отобразить сообщение о звонке */
    @OneExecution
    fun showCallMessage()

    /** Отобразить информацию о том, что фотоинспекция не требуется */
    @OneExecution
    fun showNotNeedPhotoInspectionMessage()

    /** Отправить статистику нажатия на кнопку смены */
    @OneExecution
    fun sendShiftClickStat(isStart: Boolean)

    /** Отобразить ошибку накладной */
    @OneExecution
    fun showWaybillError()

    /** Показать окно ввода номера автомобиля */
    @OneExecution
    fun showCarIdDialog(carId: String)

    /** Отобразить сообщение об отключении */
    @OneExecution
    fun showDisconnectMessage()
}
