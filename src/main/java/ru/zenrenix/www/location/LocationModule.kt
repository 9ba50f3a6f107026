/*
 * Dagger module that builds the location layer: it binds BaseLocationSourceImpl and
 * PrimaryLocationSource to their interfaces as singletons and provides the two LocationProvider
 * implementations. The two qualifiers tell the providers apart where BaseLocationSourceImpl asks
 * for them. Because of DisableInstallInCheck, Hilt does not install it, so a component or module
 * has to include it.
 */
package ru.zenrenix.www.location

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Qualifier
import javax.inject.Singleton
import kotlin.annotation.AnnotationRetention
import ru.zenrenix.www.core.data.location.LocationSource
import ru.zenrenix.www.location.BaseLocationSourceImpl.Companion.SMALLEST_DISPLACEMENT
import ru.zenrenix.www.location.BaseLocationSourceImpl.Companion.UPDATE_INTERVAL
import ru.zenrenix.www.location.provider.FusedLocationProvider
import ru.zenrenix.www.location.provider.LocationProvider
import ru.zenrenix.www.location.provider.StandardLocationProvider

@DisableInstallInCheck
@Module
interface LocationModule {

    @Binds
    @Singleton
    fun bindBaseLocationSource(locationSource: BaseLocationSourceImpl): BaseLocationSource

    @Binds
    @Singleton
    fun bindPrimaryLocationSource(primaryLocationSource: PrimaryLocationSource): LocationSource

    /**
     * Marks the LocationProvider built on the platform location services.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class StandardLocationProviderType

    /**
     * Marks the LocationProvider backed by fused location; BaseLocationSourceImpl uses it only
     * while Play Services is available and enabled.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class FusedLocationProviderType

    companion object {

        @Provides
        @Singleton
        @StandardLocationProviderType
        fun provideStandardLocationProvider(
            @ApplicationContext
            context: Context
        ): LocationProvider {
            // Both providers share the same one-second interval and zero displacement taken from
            // BaseLocationSourceImpl's companion.
            return StandardLocationProvider(context, UPDATE_INTERVAL, SMALLEST_DISPLACEMENT)
        }

        @Provides
        @Singleton
        @FusedLocationProviderType
        fun provideFusedLocationProvider(
            @ApplicationContext
            context: Context
        ): LocationProvider {
            return FusedLocationProvider(context, UPDATE_INTERVAL, SMALLEST_DISPLACEMENT)
        }
    }
}
