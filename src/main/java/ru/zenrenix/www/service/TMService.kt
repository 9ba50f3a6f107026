package ru.zenrenix.www.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import ru.zenrenix.www.Core
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.Storage.Zone.ZonesStorage
import ru.zenrenix.www.core.data.location.LocationSource
import ru.zenrenix.www.core.presentation.controller.ServiceController
import ru.zenrenix.www.core.presentation.media.MediaWrapper

/**
 * The background service of the main screen: it keeps the link to the dispatch server and the
 * location tracking while it runs, and runs its controllers from its start to its end.
 *
 * A member whose class or binding is not in the build yet stays null: a controller so is skipped.
 * The taximeter it holds is the one the legacy core's screens reach through [Core].
 */
@AndroidEntryPoint(Service::class)
class TMService : Hilt_TMService() {

    @Inject
    lateinit var network: Network

    @Inject
    @JvmField
    var primaryLocationSource: LocationSource? = null

    @Inject
    @JvmField
    var mediaWrapper: MediaWrapper? = null

    @Inject
    @JvmField
    @field:Named("chatController")
    var chatController: ServiceController? = null

    @Inject
    @JvmField
    @field:Named("systemMessageController")
    var systemMessageController: ServiceController? = null

    @Inject
    @JvmField
    @field:Named("newsController")
    var newsController: ServiceController? = null

    @JvmField
    var templateMessagesController: ServiceController? = null

    @Inject
    @JvmField
    @field:Named("carAttributesController")
    var carAttributesController: ServiceController? = null

    @Inject
    @JvmField
    @field:Named("pollsController")
    var pollsController: ServiceController? = null

    @Inject
    @JvmField
    @field:Named("locationController")
    var locationController: ServiceController? = null

    @Inject
    @JvmField
    @field:Named("soundController")
    var soundController: ServiceController? = null

    @JvmField
    var attributeController: ServiceController? = null

    @Inject
    @JvmField
    @field:Named("candidateControllerType")
    var candidateControllerType: Lazy<ServiceController>? = null

    @Inject
    @JvmField
    @field:Named("photoInspectionController")
    var photoInspectionController: ServiceController? = null

    @Inject
    @JvmField
    @field:Named("tariffController")
    var tariffController: ServiceController? = null

    @JvmField
    var refuseReasonController: ServiceController? = null

    @Inject
    @JvmField
    @field:Named("crewStateController")
    var crewStateController: ServiceController? = null

    @Inject
    @JvmField
    @field:Named("orderController")
    var orderController: ServiceController? = null

    @JvmField
    var localeSettingsController: ServiceController? = null

    @JvmField
    var specialEquipmentController: ServiceController? = null

    @JvmField
    var profileRemotePhotoType: ServiceController? = null

    @JvmField
    var waybillController: ServiceController? = null

    @JvmField
    var zoneController: ServiceController? = null

    /**
     * Not injected: the order filter and distribution controllers (bound by these names) read the
     * first commit's OrderFiltersDao queries, whose table the database does not have; Room refuses
     * them when they are first observed, which would stop the service.
     */
    @JvmField
    var orderFilterController: ServiceController? = null

    @JvmField
    var orderDistribController: ServiceController? = null

    @JvmField
    var filterDistribValidationController: ServiceController? = null

    @Inject
    @JvmField
    var taximeterData: TaximeterData? = null

    @Inject
    lateinit var zonesStorage: ZonesStorage

    @Inject
    lateinit var cityRanges: CityRanges

    private val controllers: List<ServiceController>
        get() = listOfNotNull(
            chatController,
            systemMessageController,
            newsController,
            templateMessagesController,
            carAttributesController,
            pollsController,
            locationController,
            soundController,
            attributeController,
            candidateControllerType?.get(),
            photoInspectionController,
            tariffController,
            refuseReasonController,
            crewStateController,
            orderController,
            localeSettingsController,
            specialEquipmentController,
            profileRemotePhotoType,
            waybillController,
            zoneController,
            orderFilterController,
            orderDistribController,
            filterDistribValidationController
        )

    override fun onCreate() {
        super.onCreate()
        Core.setTaximeterData(taximeterData)
        // The controllers subscribe first, so that none misses the login that the link brings.
        controllers.forEach { it.onCreate() }

        network.resumeNetwork()
        primaryLocationSource?.connect()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        controllers.forEach { it.onDestroy() }

        primaryLocationSource?.disconnect()
        mediaWrapper?.stop()
        network.stopNetwork()

        super.onDestroy()
    }

}
