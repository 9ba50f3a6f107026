/*
 * Service that holds the app's long-running work while it runs. On creation it hands the shared
 * taximeter to Core, starts each controller it holds, then resumes the network and connects
 * location. On destruction it stops the controllers first, then location, media and the network.
 * The controllers property skips null members, so a controller that is unbound or unassigned is
 * neither created nor destroyed.
 */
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

    /**
     * Hilt injects it in super.onCreate, before its first use below.
     */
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

    @Inject
    @JvmField
    @field:Named("attributeController")
    var attributeController: ServiceController? = null

    /**
     * Dagger's Lazy builds the controller on the first get() and returns the same instance
     * afterwards, so onCreate and onDestroy reach one controller.
     */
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

    @Inject
    @JvmField
    @field:Named("refuseReasonController")
    var refuseReasonController: ServiceController? = null

    @Inject
    @JvmField
    @field:Named("crewStateController")
    var crewStateController: ServiceController? = null

    @Inject
    @JvmField
    @field:Named("orderController")
    var orderController: ServiceController? = null

    @Inject
    @JvmField
    @field:Named("localeSettingsController")
    var localeSettingsController: ServiceController? = null

    /**
     * Not injected either: like templateMessagesController, it is skipped while null.
     */
    @JvmField
    var specialEquipmentController: ServiceController? = null

    /**
     * Not injected, so it is skipped while null.
     */
    @JvmField
    var profileRemotePhotoType: ServiceController? = null

    @Inject
    @JvmField
    @field:Named("waybillController")
    var waybillController: ServiceController? = null

    @Inject
    @JvmField
    @field:Named("zoneController")
    var zoneController: ServiceController? = null

    @Inject
    @JvmField
    @field:Named("orderFilterController")
    var orderFilterController: ServiceController? = null

    @Inject
    @JvmField
    @field:Named("orderDistribController")
    var orderDistribController: ServiceController? = null

    @Inject
    @JvmField
    @field:Named("filterDistribValidationController")
    var filterDistribValidationController: ServiceController? = null

    /**
     * The singleton the screens also use; onCreate passes it to Core before any controller starts.
     */
    @Inject
    @JvmField
    var taximeterData: TaximeterData? = null

    @Inject
    lateinit var zonesStorage: ZonesStorage

    @Inject
    lateinit var cityRanges: CityRanges

    /**
     * Rebuilt on each read, so the list reflects the fields at that moment. onCreate and onDestroy
     * walk it in the same order, and the Lazy.get() here is what creates the candidate controller.
     */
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
        // Set before the controllers start, so a controller that reaches the taximeter through
        // Core during its onCreate finds it.
        Core.setTaximeterData(taximeterData)
        // The controllers subscribe first, so that none misses the login that the link brings.
        controllers.forEach { it.onCreate() }

        network.resumeNetwork()
        // Location connects last, and with no source bound nothing connects.
        primaryLocationSource?.connect()
    }

    /**
     * START_STICKY makes the system recreate the service after killing it and call this again with
     * a null intent, which the nullable parameter allows.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    /**
     * Returning null means clients cannot bind; the service is only started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // Controllers stop first. Then location, media and the network follow, location and
        // network in the reverse of the order they were brought up.
        controllers.forEach { it.onDestroy() }

        primaryLocationSource?.disconnect()
        mediaWrapper?.stop()
        network.stopNetwork()

        super.onDestroy()
    }

}
