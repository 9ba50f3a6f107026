/*
 * Turns shift, driver-block, authorization and photo-inspection sources into the one-button domain
 * models, plus two plain status streams passed straight through. Most of the observe methods merge
 * their sources with combineLatest, which emits nothing until every source has emitted at least
 * once and then emits again whenever any one of them changes. Each emitted value is wrapped in
 * Optional.of, so these streams never emit an empty Optional. startShift is the only method that
 * causes an action rather than observing state.
 */
package ru.zenrenix.www.core.presentation.onebutton.data

import io.reactivex.Completable
import io.reactivex.Observable
import java.time.LocalDateTime
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.core.data.location.LocationSource
import ru.zenrenix.www.core.data.network.authorization.AuthorizationNetwork
import ru.zenrenix.www.core.data.network.driverblock.DriverBlockNetwork
import ru.zenrenix.www.core.data.network.photoinspection.PhotoInspectionNetwork
import ru.zenrenix.www.core.data.network.shift.ShiftNetwork
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.presentation.extensions.getOrNull
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonAuthorizationInfo
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonDriverBlockInfo
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonPhotoInspectionInfo
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonRepository
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonShiftInfo

class OneButtonRepositoryImpl @Inject constructor(
    private val locationSource: LocationSource,
    private val shiftNetwork: ShiftNetwork,
    private val driverBlockNetwork: DriverBlockNetwork,
    private val authorizationNetwork: AuthorizationNetwork,
    private val photoInspectionNetwork: PhotoInspectionNetwork,
    private val appPreference: AppPreference
) : OneButtonRepository {

    override fun observeIsNetworkConnected(): Observable<Boolean> {
        return shiftNetwork.observeIsConnected()
    }

    override fun observeHasLocationCoordinates(): Observable<Boolean> {
        return locationSource.observeLocationStatus()
    }

    override fun observeShiftInfo(): Observable<Optional<OneButtonShiftInfo>> {
        val sourceShiftSettings = shiftNetwork.observeShiftSettings()
        // The preference is read once per subscription and this stream then completes, so
        // combineLatest pairs that single value with every later shift-settings emission.
        val sourceAutoStartShift = Observable.fromCallable { appPreference.useAutoStartShift }

        return Observable.combineLatest(
            sourceShiftSettings,
            sourceAutoStartShift
        ) { shiftSettings, isAutoStartShift ->
            Optional.of(
                OneButtonShiftInfo(
                    isOnShift = shiftSettings.isOnShift,
                    canStartShift = shiftSettings.canStartShift,
                    useFinishShiftWithoutCoordinates = shiftSettings.useFinishShiftWithoutCoords,
                    isAutoStartShift = isAutoStartShift
                )
            )
        }
    }

    override fun observeDriverBlockInfo(): Observable<Optional<OneButtonDriverBlockInfo>> {
        val sourceBlockByNoCoords = driverBlockNetwork.observeBlockByNoCoords()
        val sourceBlockByBalance = driverBlockNetwork.observeBlockedByBalance()
        val sourceDriverBlockingTime = driverBlockNetwork.observeDriverBlockingTime()

        // The driver counts as blocked if any one of the three sources says so: for example, with
        // neither flag set, a blocking time ten minutes ahead gives true, while a past or missing
        // time gives false.
        return Observable.combineLatest(
            sourceBlockByNoCoords,
            sourceBlockByBalance,
            sourceDriverBlockingTime
        ) { byNoCoords, byBalance, driverBlockingTime ->
            Optional.of(
                OneButtonDriverBlockInfo(
                    isBlocked = byNoCoords || byBalance || driverBlockingTime.getOrNull()?.isAfter(LocalDateTime.now()) == true,
                    isBlockedByNoCoordinates = byNoCoords,
                    isBlockedByBalance = byBalance,
                    blockingReason = "",
                    blockingTime = driverBlockingTime.getOrNull()
                )
            )
        }
    }

    override fun observeAuthorizationInfo(): Observable<Optional<OneButtonAuthorizationInfo>> {
        val sourceAuthorizationResult = authorizationNetwork.observeAuthorizationResult()
        val sourceAuthorizationText = authorizationNetwork.observeAuthorizationText()

        // Only a result code of 0 counts as authorized, and any other code does not; a missing
        // authorization text becomes an empty string.
        return Observable.combineLatest(
            sourceAuthorizationResult,
            sourceAuthorizationText
        ) { authorizationResult, authorizationText ->
            Optional.of(
                OneButtonAuthorizationInfo(
                    isAuthorized = authorizationResult == 0,
                    authorizationText = authorizationText.getOrNull().orEmpty()
                )
            )
        }
    }

    override fun observePhotoInspectionInfo(): Observable<Optional<OneButtonPhotoInspectionInfo>> {
        // Uses map rather than combineLatest, so there is one emission per settings value;
        // inspection is needed when either the plan or the express flag is set.
        return photoInspectionNetwork.observePhotoInspectionSettings()
            .map { photoInspectionSettings ->
                Optional.of(
                    OneButtonPhotoInspectionInfo(
                        isNeedPhotoInspection = photoInspectionSettings.isNeedPlan || photoInspectionSettings.isNeedExpress,
                        isNeedPlan = photoInspectionSettings.isNeedPlan,
                        isNeedExpress = photoInspectionSettings.isNeedExpress
                    )
                )
            }
    }

    /**
     * The send is deferred until subscription and repeats on every subscription, so each
     * subscriber triggers its own start-shift request.
     */
    override fun startShift(): Completable = Completable.fromAction { shiftNetwork.sendStartShift() }

}
