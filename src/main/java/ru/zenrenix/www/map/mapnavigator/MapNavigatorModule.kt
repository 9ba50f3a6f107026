package ru.zenrenix.www.map.mapnavigator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import javax.inject.Inject
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.map.MapNavigatorDelegate
import ru.zenrenix.www.core.presentation.map.MapPointParcelable
import ru.zenrenix.www.core.presentation.map.RoutePointParcelable

/**
 * Binds the map navigator for the chat and the alarm screen until the map area's own
 * MapNavigatorDelegateImpl (src/pending, with its map network and pickers) is in the build; then
 * this file goes and that class is bound here.
 */
@Module
@InstallIn(ActivityComponent::class)
interface MapNavigatorModule {

    @Binds
    fun bindMapNavigatorDelegate(delegate: GeoMapNavigatorDelegate): MapNavigatorDelegate
}

/**
 * Hands the route's last point to the device's map app as a geo: link; no point picker yet.
 */
class GeoMapNavigatorDelegate @Inject constructor(
    private val activity: Activity
) : MapNavigatorDelegate {

    override fun showNavigator(routePoints: List<RoutePointParcelable>) {
        val point = routePoints.lastOrNull()?.point ?: return
        val uri = Uri.parse("geo:${point.latitude},${point.longitude}?q=${point.latitude},${point.longitude}(${Uri.encode(point.address)})")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            LogUtils.error(e)
        }
    }

    override fun showMapPointPicker(context: Context, title: String, mapPoint: MapPointParcelable?,
                                    launcher: ActivityResultLauncher<Intent>) {
        LogUtils.error(IllegalStateException("No map point picker in the build"))
    }
}
