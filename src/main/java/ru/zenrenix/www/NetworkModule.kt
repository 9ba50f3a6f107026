/*
 * Wires the dispatch-server networking into Dagger: each network interface is bound to its
 * implementation as one shared instance, and the companion object builds the single Network
 * client. Network is given two callbacks rather than fixed values. One rebuilds connection
 * settings from AppPreference each time Network invokes it. The other passes each command, buffer
 * and size it receives on to NetworkReceivers. The receivers are reached only through Lazy, so
 * they are not created while Network itself is being built. With @DisableInstallInCheck, Hilt does
 * not require @InstallIn, so a component must list this module explicitly for any of these
 * bindings to exist.
 */
package ru.zenrenix.www

import dagger.Binds
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

import javax.inject.Singleton

import ru.zenrenix.www.core.data.network.AuctionNetworkImpl
import ru.zenrenix.www.core.data.network.CarAttributeNetworkImpl
import ru.zenrenix.www.core.data.network.CarReservationNetworkImpl
import ru.zenrenix.www.core.data.network.DriverInfoNetworkImpl
import ru.zenrenix.www.core.data.network.TaximeterNetworkImpl
import ru.zenrenix.www.core.data.network.LogoNetworkImpl
import ru.zenrenix.www.core.data.network.logo.LogoNetwork
import ru.zenrenix.www.core.data.network.auction.AuctionNetwork
import ru.zenrenix.www.core.data.network.carattribute.CarAttributeNetwork
import ru.zenrenix.www.core.data.network.carreservation.CarReservationNetwork
import ru.zenrenix.www.core.data.network.driverinfo.DriverInfoNetwork
import ru.zenrenix.www.core.data.network.taximeter.TaximeterNetwork
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.Network.NetworkAddressSettings
import ru.zenrenix.www.Network.NetworkConnectSettings
import ru.zenrenix.www.Network.NetworkReceivers
import ru.zenrenix.www.core.data.network.AccountNetworkImpl
import ru.zenrenix.www.core.data.network.AlarmNetworkImpl
import ru.zenrenix.www.core.data.network.AttributeNetworkImpl
import ru.zenrenix.www.core.data.network.attribute.AttributeNetwork
import ru.zenrenix.www.core.data.network.ChatNetworkImpl
import ru.zenrenix.www.core.data.network.OrderMarketNetworkImpl
import ru.zenrenix.www.core.data.network.OrderStatNetworkImpl
import ru.zenrenix.www.core.data.network.ordermarket.OrderMarketNetwork
import ru.zenrenix.www.core.data.network.SoundNetworkImpl
import ru.zenrenix.www.core.data.network.NewsNetworkImpl
import ru.zenrenix.www.core.data.network.news.NewsNetwork
import ru.zenrenix.www.core.data.network.TariffNetworkImpl
import ru.zenrenix.www.core.data.network.ordertariff.TariffNetwork
import ru.zenrenix.www.core.data.network.ZoneNetworkImpl
import ru.zenrenix.www.core.data.network.zone.ZoneNetwork
import ru.zenrenix.www.core.data.network.order.OrderNetwork
import ru.zenrenix.www.core.data.network.order.OrderNetworkImpl
import ru.zenrenix.www.core.data.network.order.OrderSettingsNetwork
import ru.zenrenix.www.core.data.network.order.OrderSettingsNetworkImpl
import ru.zenrenix.www.core.data.network.order.OrderHistoryNetworkImpl
import ru.zenrenix.www.core.data.network.orderhistory.OrderHistoryNetwork
import ru.zenrenix.www.core.data.network.photoinspection.PhotoInspectionNetwork
import ru.zenrenix.www.core.data.network.photoinspection.PhotoInspectionNetworkImpl
import ru.zenrenix.www.core.data.network.polls.PollsNetwork
import ru.zenrenix.www.core.data.network.polls.PollsNetworkImpl
import ru.zenrenix.www.core.data.network.sound.SoundNetwork
import ru.zenrenix.www.core.data.network.chat.ChatNetwork
import ru.zenrenix.www.core.data.network.ParkingNetworkImpl
import ru.zenrenix.www.core.data.network.parking.ParkingNetwork
import ru.zenrenix.www.core.data.network.orderstat.OrderStatNetwork
import ru.zenrenix.www.core.data.network.account.AccountNetwork
import ru.zenrenix.www.core.data.network.AuthorizationNetworkImpl
import ru.zenrenix.www.core.data.network.BannedApplicationNetworkImpl
import ru.zenrenix.www.core.data.network.CallNetworkImpl
import ru.zenrenix.www.core.data.network.CarPreferenceNetworkImpl
import ru.zenrenix.www.core.data.network.CrewStateNetworkImpl
import ru.zenrenix.www.core.data.network.RefuseReasonNetworkImpl
import ru.zenrenix.www.core.data.network.refusereason.RefuseReasonNetwork
import ru.zenrenix.www.core.data.network.DistanceDeterminationNetworkImpl
import ru.zenrenix.www.core.data.network.DriverCollisionNetworkImpl
import ru.zenrenix.www.core.data.network.LocaleSettingsNetworkImpl
import ru.zenrenix.www.core.data.network.SystemMessageNetworkImpl
import ru.zenrenix.www.core.data.network.TemplateMessagesNetworkImpl
import ru.zenrenix.www.core.data.network.WaybillNetworkImpl
import ru.zenrenix.www.core.data.network.alarm.AlarmNetwork
import ru.zenrenix.www.core.data.network.authorization.AuthorizationNetwork
import ru.zenrenix.www.core.data.network.bannedapplication.BannedApplicationNetwork
import ru.zenrenix.www.core.data.network.call.CallNetwork
import ru.zenrenix.www.core.data.network.carpreference.CarPreferenceNetwork
import ru.zenrenix.www.core.data.network.crewstate.CrewStateNetwork
import ru.zenrenix.www.core.data.network.distancedetermination.DistanceDeterminationNetwork
import ru.zenrenix.www.core.data.network.drivercollision.DriverCollisionNetwork
import ru.zenrenix.www.core.data.network.locale.LocaleSettingsNetwork
import ru.zenrenix.www.core.data.network.paymentqrcode.PaymentQrCodeNetwork
import ru.zenrenix.www.core.data.network.paymentqrcode.PaymentQrCodeNetworkImpl
import ru.zenrenix.www.core.data.network.systemmessage.SystemMessageNetwork
import ru.zenrenix.www.core.data.network.templatemessage.TemplateMessagesNetwork
import ru.zenrenix.www.core.data.network.waybill.WaybillNetwork
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.data.network.ShiftNetworkImpl
import ru.zenrenix.www.core.data.network.shift.ShiftNetwork
import ru.zenrenix.www.core.data.network.DriverBlockNetworkImpl
import ru.zenrenix.www.core.data.network.driverblock.DriverBlockNetwork
import ru.zenrenix.www.core.data.network.LocationNetworkImpl
import ru.zenrenix.www.core.data.network.MapNetworkImpl
import ru.zenrenix.www.core.data.network.map.MapNetwork
import ru.zenrenix.www.core.data.network.OrderDistribsNetworkImpl
import ru.zenrenix.www.core.data.network.OrderFiltersNetworkImpl
import ru.zenrenix.www.core.data.network.orderdistribs.OrderDistribsNetwork
import ru.zenrenix.www.core.data.network.orderfiltersdistrs.OrderFiltersNetwork
import ru.zenrenix.www.core.data.network.CandidateNetworkImpl
import ru.zenrenix.www.core.data.network.candidate.CandidateNetwork
import ru.zenrenix.www.core.data.network.DriverControlNetworkImpl
import ru.zenrenix.www.core.data.network.drivercontrol.DriverControlNetwork
import ru.zenrenix.www.core.data.network.location.LocationNetwork

/**
 * The dispatch-server client and the network interfaces over it, one instance each.
 */
@Module
@DisableInstallInCheck
interface NetworkModule {

    @Binds
    @Singleton
    fun bindAuthorizationNetwork(authorizationNetworkImpl: AuthorizationNetworkImpl): AuthorizationNetwork

    /**
     * The scope sits on the interface binding. A class that injects AlarmNetworkImpl itself,
     * rather than AlarmNetwork, does not go through this binding, so unless the Impl class carries
     * its own scope it can get a separate instance.
     */
    @Binds
    @Singleton
    fun bindAlarmNetwork(alarmNetworkImpl: AlarmNetworkImpl): AlarmNetwork

    @Binds
    @Singleton
    fun bindWaybillNetwork(waybillNetworkImpl: WaybillNetworkImpl): WaybillNetwork

    @Binds
    @Singleton
    fun bindSystemMessageNetwork(systemMessageNetworkImpl: SystemMessageNetworkImpl): SystemMessageNetwork

    @Binds
    @Singleton
    fun bindTemplateMessagesNetwork(templateMessagesNetworkImpl: TemplateMessagesNetworkImpl): TemplateMessagesNetwork

    @Binds
    @Singleton
    fun bindCrewStateNetwork(crewStateNetworkImpl: CrewStateNetworkImpl): CrewStateNetwork

    @Binds
    @Singleton
    fun bindRefuseReasonNetwork(refuseReasonNetworkImpl: RefuseReasonNetworkImpl): RefuseReasonNetwork

    @Binds
    @Singleton
    fun bindLocaleSettingsNetwork(localeSettingsNetworkImpl: LocaleSettingsNetworkImpl): LocaleSettingsNetwork

    @Binds
    @Singleton
    fun bindDistanceDeterminationNetwork(distanceDeterminationNetworkImpl: DistanceDeterminationNetworkImpl): DistanceDeterminationNetwork

    @Binds
    @Singleton
    fun bindBannedApplicationNetwork(bannedApplicationNetworkImpl: BannedApplicationNetworkImpl): BannedApplicationNetwork

    /**
     * Dagger resolves these bindings by type, not by position, so their order in this interface
     * has no effect. An Impl whose own dependencies cannot be satisfied fails the build instead of
     * failing at run time.
     */
    @Binds
    @Singleton
    fun bindCallNetwork(callNetworkImpl: CallNetworkImpl): CallNetwork

    @Binds
    @Singleton
    fun bindCarPreferenceNetwork(carPreferenceNetworkImpl: CarPreferenceNetworkImpl): CarPreferenceNetwork

    @Binds
    @Singleton
    fun bindDriverCollisionNetwork(driverCollisionNetworkImpl: DriverCollisionNetworkImpl): DriverCollisionNetwork

    @Binds
    @Singleton
    fun bindPaymentQrCodeNetwork(paymentQrCodeNetworkImpl: PaymentQrCodeNetworkImpl): PaymentQrCodeNetwork

    @Binds
    @Singleton
    fun bindAccountNetwork(accountNetworkImpl: AccountNetworkImpl): AccountNetwork

    @Binds
    @Singleton
    fun bindOrderStatNetwork(orderStatNetworkImpl: OrderStatNetworkImpl): OrderStatNetwork

    @Binds
    @Singleton
    fun bindParkingNetwork(parkingNetworkImpl: ParkingNetworkImpl): ParkingNetwork

    @Binds
    @Singleton
    fun bindChatNetwork(chatNetworkImpl: ChatNetworkImpl): ChatNetwork

    @Binds
    @Singleton
    fun bindSoundNetwork(soundNetworkImpl: SoundNetworkImpl): SoundNetwork

    @Binds
    @Singleton
    fun bindNewsNetwork(newsNetworkImpl: NewsNetworkImpl): NewsNetwork

    @Binds
    @Singleton
    fun bindOrderMarketNetwork(orderMarketNetworkImpl: OrderMarketNetworkImpl): OrderMarketNetwork

    @Binds
    @Singleton
    fun bindTariffNetwork(tariffNetworkImpl: TariffNetworkImpl): TariffNetwork

    @Binds
    @Singleton
    fun bindZoneNetwork(zoneNetworkImpl: ZoneNetworkImpl): ZoneNetwork

    @Binds
    @Singleton
    fun bindAttributeNetwork(attributeNetworkImpl: AttributeNetworkImpl): AttributeNetwork

    @Binds
    @Singleton
    fun bindPollsNetwork(pollsNetworkImpl: PollsNetworkImpl): PollsNetwork

    @Binds
    @Singleton
    fun bindPhotoInspectionNetwork(photoInspectionNetworkImpl: PhotoInspectionNetworkImpl): PhotoInspectionNetwork

    @Binds
    @Singleton
    fun bindOrderNetwork(orderNetworkImpl: OrderNetworkImpl): OrderNetwork

    @Binds
    @Singleton
    fun bindOrderSettingsNetwork(orderSettingsNetworkImpl: OrderSettingsNetworkImpl): OrderSettingsNetwork

    @Binds
    @Singleton
    fun bindShiftNetwork(shiftNetworkImpl: ShiftNetworkImpl): ShiftNetwork

    @Binds
    @Singleton
    fun bindDriverBlockNetwork(driverBlockNetworkImpl: DriverBlockNetworkImpl): DriverBlockNetwork

    @Binds
    @Singleton
    fun bindLocationNetwork(locationNetworkImpl: LocationNetworkImpl): LocationNetwork

    @Binds
    @Singleton
    fun bindCandidateNetwork(candidateNetworkImpl: CandidateNetworkImpl): CandidateNetwork

    @Binds
    @Singleton
    fun bindDriverControlNetwork(driverControlNetworkImpl: DriverControlNetworkImpl): DriverControlNetwork

    /**
     * Implementations are taken from several packages, some beside their interface and most from
     * the core.data.network package, so each import must match the exact Impl class bound here.
     */
    @Binds
    @Singleton
    fun bindAuctionNetwork(auctionNetworkImpl: AuctionNetworkImpl): AuctionNetwork

    @Binds
    @Singleton
    fun bindDriverInfoNetwork(driverInfoNetworkImpl: DriverInfoNetworkImpl): DriverInfoNetwork

    @Binds
    @Singleton
    fun bindCarAttributeNetwork(carAttributeNetworkImpl: CarAttributeNetworkImpl): CarAttributeNetwork

    @Binds
    @Singleton
    fun bindCarReservationNetwork(carReservationNetworkImpl: CarReservationNetworkImpl): CarReservationNetwork

    @Binds
    @Singleton
    fun bindTaximeterNetwork(taximeterNetworkImpl: TaximeterNetworkImpl): TaximeterNetwork

    @Binds
    @Singleton
    fun bindLogoNetwork(logoNetworkImpl: LogoNetworkImpl): LogoNetwork

    @Binds
    @Singleton
    fun bindMapNetwork(mapNetworkImpl: MapNetworkImpl): MapNetwork

    @Binds
    @Singleton
    fun bindOrderFiltersNetwork(orderFiltersNetworkImpl: OrderFiltersNetworkImpl): OrderFiltersNetwork

    @Binds
    @Singleton
    fun bindOrderDistribsNetwork(orderDistribsNetworkImpl: OrderDistribsNetworkImpl): OrderDistribsNetwork

    @Binds
    @Singleton
    fun bindOrderHistoryNetwork(orderHistoryNetworkImpl: OrderHistoryNetworkImpl): OrderHistoryNetwork

    companion object {

        /**
         * The receivers come lazily: the network interfaces take the Network in their turn.
         */
        @Provides
        @Singleton
        fun provideNetwork(appPreference: AppPreference, networkReceivers: Lazy<NetworkReceivers>): Network =
            Network(
                { appPreference.toNetworkConnectSettings() },
                { command, buffer, size -> networkReceivers.get().receive(command, buffer, size) }
            )

        /**
         * The first address is the one set in the connection settings, the second the reserve
         * one from the resources.
         */
        private fun AppPreference.toNetworkConnectSettings() = NetworkConnectSettings(
            address1 = NetworkAddressSettings(serverAddress1, serverPort1.toIntOrNull() ?: 0),
            address2 = NetworkAddressSettings(resAddress2, resPort2.toIntOrNull() ?: 0),
            phone = phoneOrDriverId,
            login = login,
            passwordHash = password,
            newPasswordHash = newPasswordHash,
            carId = carId.toIntOrNull() ?: 0,
            minuteForReconnect = resMinForReconnect.toIntOrNull() ?: 0
        )
    }
}
