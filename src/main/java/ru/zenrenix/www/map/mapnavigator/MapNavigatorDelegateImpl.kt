/*
 * Opens a navigation app or the in-app TM navigator for a list of route points, picking the target
 * from the navigator type stored in AppPreference. showNavigator handles each call: for the TM
 * type it goes through the router, with zero or one point it launches an intent straight away, and
 * with several points it either asks the user to pick one or requests a route from the server. The
 * picker's answer returns through routePointPickerLauncher, and the server's City Guide route
 * returns through the observeRoute subscription; both are set up in init. If an intent cannot
 * start, a message dialog appears, and its button result comes back through the fragment result
 * listener keyed by MESSAGE_DIALOG_REQUEST_CODE. init calls registerForActivityResult, which
 * AndroidX allows only before the activity is started, so the delegate has to be built early in
 * the activity's life.
 */
package ru.zenrenix.www.map.mapnavigator

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import ru.zenrenix.www.core.data.network.map.MapNetwork
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.dialog.MessageDialogResult
import ru.zenrenix.www.core.presentation.map.MapNavigatorDelegate
import ru.zenrenix.www.core.presentation.map.MapNavigatorType
import ru.zenrenix.www.core.presentation.map.MapPointParcelable
import ru.zenrenix.www.core.presentation.map.RoutePointParcelable
import ru.zenrenix.www.core.presentation.map.RoutePointTypeParcelable
import ru.zenrenix.www.core.presentation.navigation.RouterMediator
import ru.zenrenix.www.map.R
import ru.zenrenix.www.map.mappointpicker.presentation.MapPointPickerActivity
import ru.zenrenix.www.map.routepointpicker.presentation.RoutePointPickerActivity

class MapNavigatorDelegateImpl @Inject constructor(
    private val activity: Activity,
    private val router: RouterMediator,
    private val appPreference: AppPreference,
    private val mapNetwork: MapNetwork
) : MapNavigatorDelegate {

    /**
     * Holds only the observeRoute subscription and is disposed on ON_DESTROY, after which City
     * Guide route replies are no longer handled.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Id of the latest City Guide route request. Responses are matched by its string form, so a
     * newer request replaces the one being waited for. It is 0 once the route came, so that later
     * route replies do not open the navigator again.
     */
    private val cityGuidRequestRouteId = AtomicInteger(0)

    /**
     * Null when the activity is not an AppCompatActivity, and then multi-point picking for the
     * Yandex, Google, DGis and Waze types does nothing.
     */
    private val routePointPickerLauncher: ActivityResultLauncher<Intent>?

    init {
        // City Guide multi-point routes are requested from the server; the navigator opens once the route for the current request arrives
        compositeDisposable.add(
            mapNetwork.observeRoute()
                .filter { response -> response[cityGuidRequestRouteId.get().toString()] != null }
                .map { response -> response[cityGuidRequestRouteId.getAndSet(0).toString()] ?: error("Required value was null.") }
                .map { response -> response.routePoints }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { routePointResponses ->
                    val mapNavigator = CityGuideNavigator(activity)
                    // An empty route opens City Guide with no points. If getIntent returns null,
                    // the error thrown here goes to onError, where LogUtils.error logs it, and
                    // that ends this subscription.
                    val intent =
                        if (routePointResponses.isEmpty()) mapNavigator.getIntent()
                        else mapNavigator.getIntent(routePointResponses.map { it.toMapPointParcelable() })
                            ?: error("Required value was null.")

                    // startNavigator shows the install dialog instead if City Guide cannot be
                    // started.
                    startNavigator(intent, mapNavigator.name, mapNavigator.packageName)
                }
                .subscribeBy(onError = LogUtils::error)
        )
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) compositeDisposable.dispose()
        })

        (activity as? AppCompatActivity)?.supportFragmentManager?.setFragmentResultListener(
            MESSAGE_DIALOG_REQUEST_CODE,
            activity as LifecycleOwner
        ) { _, bundle ->
            val result = bundle["MESSAGE_DIALOG_RESULT"] as? MessageDialogResult
            // The navigator's package, set as the dialog data by showMessageDialog.
            val mapNavigatorPackage = bundle.getString("MESSAGE_DIALOG_DATA")

            // The positive button opens the market page for the missing package. It needs both the
            // OK result and the package; the negative button matches neither branch and does
            // nothing.
            if (result == MessageDialogResult.OK && mapNavigatorPackage != null) {
                router.openMarket(activity, mapNavigatorPackage)
            } else if (result == MessageDialogResult.NEUTRAL) {
                // The neutral button, which showMessageDialog labels with the settings string,
                // opens the functional preferences screen.
                router.navigateToPreferencesFunctional(activity)
            }
        }

        routePointPickerLauncher = (activity as? AppCompatActivity)?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The single point chosen in RoutePointPickerActivity; with no point, or any
                // result other than RESULT_OK, nothing opens.
                val route = result.data?.extras?.getParcelable<MapPointParcelable>("RESULT_ROUTE_POINT")
                if (route != null) {
                    when (appPreference.mapNavigatorType) {
                        // The TM navigator takes a route, so the chosen point is wrapped as a
                        // one-element list with uid 0 and type Finish.
                        MapNavigatorType.TM_NAVIGATOR -> startTMNavigator(
                            listOf(RoutePointParcelable(0L, RoutePointTypeParcelable.Finish, route))
                        )
                        else -> {
                            // getMapNavigator returns null only for types it does not map, which
                            // throws here.
                            val mapNavigator = getMapNavigator() ?: error("Required value was null.")
                            startNavigator(mapNavigator.getIntent(route), mapNavigator.name, mapNavigator.packageName)
                        }
                    }
                }
            }
        }
    }

    override fun showNavigator(routePoints: List<RoutePointParcelable>) {
        // When navigation is turned off in preferences, every call returns without doing anything.
        if (!appPreference.isMapNavigatorEnabled) return

        when (appPreference.mapNavigatorType) {
            MapNavigatorType.TM_NAVIGATOR -> startTMNavigator(routePoints)
            MapNavigatorType.YANDEX, MapNavigatorType.GOOGLE, MapNavigatorType.DGIS, MapNavigatorType.WAZE -> {
                val mapNavigator = getMapNavigator() ?: error("Required value was null.")

                // For example, three points with the GOOGLE type do not open Google at all. They
                // open RoutePointPickerActivity, and the navigator starts only with the single
                // point returned to routePointPickerLauncher.
                when (routePoints.size) {
                    0 -> startNavigator(mapNavigator.getIntent(), mapNavigator.name, mapNavigator.packageName)
                    1 -> startNavigator(
                        mapNavigator.getIntent(routePoints.first().mapPoint),
                        mapNavigator.name,
                        mapNavigator.packageName
                    )

                    else -> routePointPickerLauncher?.let {
                        RoutePointPickerActivity.show(activity, routePoints, it)
                    }
                }
            }

            MapNavigatorType.CITY_GUIDE -> {
                val mapNavigator = getMapNavigator() ?: error("Required value was null.")

                // City Guide can take several points, so instead of a picker it asks the server to
                // build the route.
                when (routePoints.size) {
                    0 -> startNavigator(mapNavigator.getIntent(), mapNavigator.name, mapNavigator.packageName)
                    1 -> startNavigator(
                        mapNavigator.getIntent(routePoints.first().mapPoint),
                        mapNavigator.name,
                        mapNavigator.packageName
                    )

                    else -> {
                        // The list's hashCode is the request id. A second call before the reply
                        // replaces the id, so only the newer route is matched. Two equal lists
                        // give the same id.
                        cityGuidRequestRouteId.set(routePoints.hashCode())
                        // The answer arrives asynchronously through the observeRoute subscription
                        // in init, not as a result of this call.
                        mapNetwork.requestRoute(
                            id = cityGuidRequestRouteId.get(),
                            routePoints = routePoints.map { it.mapPoint.toRoutePointRequest() }
                        )
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * A direct pass-through: the chosen point returns to the caller's own launcher, not to
     * routePointPickerLauncher.
     */
    override fun showMapPointPicker(
        context: Context,
        title: String,
        mapPoint: MapPointParcelable?,
        launcher: ActivityResultLauncher<Intent>
    ) {
        MapPointPickerActivity.show(context, title, mapPoint, launcher)
    }

    /**
     * Any failure from startActivity, such as an activity that is not installed, is caught here
     * and turned into the install dialog.
     */
    private fun startNavigator(intent: Intent, navigatorName: String, navigatorPackage: String) {
        kotlin.runCatching { activity.startActivity(intent) }
            .onFailure { showMessageDialog(navigatorName, navigatorPackage) }
    }

    private fun startTMNavigator(route: List<RoutePointParcelable>) {
        router.navigateToTMNavigator(activity, route, true)
    }

    /**
     * Shown only from an AppCompatActivity; from any other activity a failed start stays silent.
     */
    private fun showMessageDialog(navigatorName: String, navigatorPackage: String) {
        (activity as? AppCompatActivity)?.let { currentActivity ->
            val title = activity.getString(R.string.warn_app_not_instal, navigatorName)
            val text = activity.getString(R.string.warn_app_not_instal_comment, navigatorName)
            val positive = activity.getString(R.string.proceed)
            val neutral = activity.getString(R.string.btn_setting)
            val negative = activity.getString(R.string.s_cancel)

            router.navigateToMessageDialog(
                currentActivity.supportFragmentManager,
                MESSAGE_DIALOG_REQUEST_CODE,
                title,
                text,
                positive,
                negative,
                neutral,
                data = navigatorPackage
            )
        }
    }

    /**
     * Builds a new navigator on each call from the current preference, so a changed setting
     * applies to the next call. The TM type and any unlisted type give null.
     */
    private fun getMapNavigator(): MapNavigator? = when (appPreference.mapNavigatorType) {
        MapNavigatorType.YANDEX -> YandexNavigator(activity)
        MapNavigatorType.GOOGLE -> GoogleNavigator(activity)
        MapNavigatorType.DGIS -> DGisNavigator(activity)
        MapNavigatorType.WAZE -> WazeNavigator(activity)
        MapNavigatorType.CITY_GUIDE -> CityGuideNavigator(activity)

        else -> null
    }
}
