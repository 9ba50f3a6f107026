/*
 * Gives each Hilt view component the MapView for the map type in AppPreference, which is read on
 * every injection; the renderer gets the activity context and the location source.
 */
package ru.zenrenix.www.core.presentation.view.mapview

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.qualifiers.ActivityContext
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.location.BaseLocationSource
import ru.zenrenix.www.stubs.StandInMapView

@Module
@InstallIn(ViewComponent::class)
object MapViewModule {

    /**
     * The renderer of the map type chosen in the settings.
     */
    @Provides
    fun provideMapView(
        @ActivityContext context: Context,
        appPreference: AppPreference,
        locationSource: BaseLocationSource
    ): MapView = when (appPreference.mapType) {
        // The when has no else branch, so a new MapType will not compile until it gets a branch
        // here.
        MapType.DEFAULT -> StandInMapView(context, locationSource)
    }
}
