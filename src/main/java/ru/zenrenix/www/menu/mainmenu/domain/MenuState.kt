package ru.zenrenix.www.menu.mainmenu.domain

import android.net.Uri
import ru.zenrenix.www.core.data.network.orderfiltersdistrs.CollectionResponse
import ru.zenrenix.www.menu.mainmenu.presentation.adapter.DistribFilterItem
import ru.zenrenix.www.menu.mainmenu.presentation.adapter.MenuViewItem
import ru.zenrenix.www.menu.mainmenu.presentation.adapter.OrderFilterItem
import java.util.Optional

/**
 * Состояние меню.
 *
 * @property isOnShift Находится ли на смене водитель.
 * @property useFinishShift Использовать ли завершение смены.
 * @property useStartShift Использовать ли начало смены.
 *
 * @property isCarIdVisible Отображать ли гос.номер машины.
 * @property currentCrewState Текущее состояние экипажа.
 * @property allCrewStateList Список всех состояний экипажа.
 * @property currentOrderId Текущий заказ.
 * @property currentShift Текущий вариант смены.
 * @property carInfo Информация об авто.
 * @property carId Гос номер авто.
 * @property remoteCarId Ид авто на сервере.
 * @property driver Информация о водителе.
 * @property photoInspectionDescription Описание осмотра.
 * @property menuSettings Настройки отображения опций в меню.
 * @property menuRemoteSettings Настройки отображения некоторых опций в меню, которые приходят с сервера.
 * @property priority Приоритет для распределения заказов.
 * @property rating Рейтинг водителя.
 * @property balance Баланс водителя.
 * @property dispatcherPhone Телефон диспетчера.
 * @property needPhotoInspectionNow Нужно ли проходить осмотр сейчас.
 * @property routeToCall Нужно ли перейти к экрану вызова.
 * @property routeToPhotoInspection Нужно ли перейти к экрану фото осмотра.
 * @property showOnCallMessage Показывать ли "На позывном".
 * @property showOnPhotoInspectionWarningMessage Показывать ли предупреждение об осмотре.
 * @property isPopupMenu Показывать ли всплывающее меню.
 * @property isMenuDismissed Закрыто ли меню.
 * @property menuList Список пунктов меню.
 * @property orderFilterList Список фильтров заказов.
 * @property distribFilterList Список фильтров распределения заказов.
 * @property orderFilterCollectionList Список коллекций фильтров и предпочтений для заказов.
 * @property orderDistribCollectionList Список коллекций фильтров и предпочтений для распределения заказов.
 * @property driverIsBlocked Заблокирован или нет водитель.
 * @property isConnectTM Подключение к TM
 * @property isStartShiftMode Признак режима 'Старт смены'
 * @property homePoint Точка 'Дом'
 * @property referralCode Реферальный код
 * @property useCarPhoto Нужно отображать фото авто
 * @property useDriverPhoto Нужно отображать фото водителя
 * @property useChangingCarPhoto Разрешена ли замена фото автомобиля
 * @property verifiedState Состояние верификации фото машины/водителя
 * @property carPhoto Фото машины
 * @property driverPhoto Фото водителя
 * @property waybillInfo Информация о путевом листе
 * @property isPerformanceIndicatorEnabled Включен ли показатель эффективности.
 * @property useDistribSwitcher Отображать ли тумблер распределения.
 * @property isRemoteDistribSwitchChecked Состояние тумблера распределения, полученное с сервера.
 * @property isPopupMenuEnabled Можно ли открыть всплывающее меню.
 * @property canSendCarPhoto Можно ли отправить фото авто.
 * @property isMenuDistribVisible Отображать ли распределение в меню.
 */
data class MenuState(
    val isOnShift: Boolean = false,
    val useFinishShift: Boolean = false,
    val useStartShift: Boolean = false,
    val isCarIdVisible: Boolean = false,
    val currentCrewState: CurrentCrewState = CurrentCrewState(),
    val allCrewStateList: List<CrewState> = emptyList(),
    val currentOrderId: Optional<Int> = Optional.empty(),
    val currentShift: CurrentShift = CurrentShift(),
    val carInfo: String = "",
    val carId: String,
    val remoteCarId: Int = 0,
    val driver: DriverInfo = DriverInfo(),
    val photoInspectionDescription: String = "",
    val menuSettings: MenuItemSettings,
    val menuRemoteSettings: MenuItemRemoteSettings = MenuItemRemoteSettings(),
    val priority: Optional<Int> = Optional.empty(),
    val rating: Float = 0f,
    val balance: Float = 0f,
    val dispatcherPhone: String = "",
    val needPhotoInspectionNow: Boolean = false,
    val routeToCall: Boolean = false,
    val routeToPhotoInspection: Boolean = false,
    val showOnCallMessage: Boolean = false,
    val showOnPhotoInspectionWarningMessage: Boolean = false,
    val isPopupMenu: Optional<Boolean> = Optional.empty(),
    val isMenuDismissed: Boolean = true,
    val menuList: List<MenuViewItem> = emptyList(),
    val orderFilterList: List<OrderFilterItem> = emptyList(),
    val distribFilterList: List<DistribFilterItem> = emptyList(),
    val orderFilterCollectionList: List<CollectionResponse> = emptyList(),
    val orderDistribCollectionList: List<CollectionResponse> = emptyList(),
    val driverIsBlocked: Boolean = false,
    val isConnectTM: Optional<Boolean> = Optional.empty(),
    val isStartShiftMode: Boolean = false,
    val homePoint: Optional<RoutePoint> = Optional.empty(),
    val referralCode: String = "",
    val useCarPhoto: Boolean = false,
    val useDriverPhoto: Boolean = false,
    val useChangingCarPhoto: Boolean = false,
    val verifiedState: VerifiedPhotoInfo = VerifiedPhotoInfo(),
    val carPhoto: Optional<Uri> = Optional.empty(),
    val driverPhoto: Optional<Uri> = Optional.empty(),
    val waybillInfo: WaybillInfo = WaybillInfo(),
    val isPerformanceIndicatorEnabled: Boolean = false,
    val useDistribSwitcher: Boolean = false,
    val isRemoteDistribSwitchChecked: Optional<Boolean> = Optional.empty(),
    val isPopupMenuEnabled: Boolean = true,
    val canSendCarPhoto: Boolean = false,
    val isMenuDistribVisible: Boolean = false
)
