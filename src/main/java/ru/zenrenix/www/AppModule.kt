/*
 * Configures the application-wide Hilt graph. It pulls in the listed feature modules, binds
 * concrete classes to the interfaces the rest of the app asks for, and supplies platform
 * singletons and qualified resource-backed values. The interface holds the abstract @Binds
 * mappings, and its companion object holds the @Provides factories. Bindings marked @Singleton
 * give one instance per application component. Unscoped ones are recomputed each time they are
 * injected.
 */
package ru.zenrenix.www

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.work.WorkManager

import com.google.android.gms.common.GoogleApiAvailability

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import ru.zenrenix.www.analytics.AnalyticsModule
import ru.zenrenix.www.authorization.core.data.AuthSmsImpl
import ru.zenrenix.www.core.CoreModule
import ru.zenrenix.www.core.data.candidate.CandidateModule
import ru.zenrenix.www.core.data.database.DatabaseModule
import ru.zenrenix.www.core.data.orderlegacy.OrderSourceLegacy
import ru.zenrenix.www.core.data.orderlegacy.OrderSourceLegacyImpl
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.data.preferences.AppPreferenceImpl
import ru.zenrenix.www.core.presentation.TMApplication
import ru.zenrenix.www.core.presentation.bill.AppBill
import ru.zenrenix.www.core.presentation.navigation.RouterMediator
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl
import ru.zenrenix.www.core.presentation.sms.AuthSms
import ru.zenrenix.www.core.presentation.taximeter.AppTaximeter
import ru.zenrenix.www.firebase.FirebaseModule
import ru.zenrenix.www.location.LocationModule
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.media.MediaModule
import ru.zenrenix.www.splash.presentation.SplashActivity

/**
 * Installing this module also installs every module named in includes, so their bindings join the
 * same singleton graph.
 */
@InstallIn(SingletonComponent::class)
@Module(includes = [
    CoreModule::class,
    LocationModule::class,
    FirebaseModule::class,
    AnalyticsModule::class,
    MediaModule::class,
    NetworkModule::class,
    DatabaseModule::class,
    CandidateModule::class
])
interface AppModule {

    @Binds
    @Singleton
    fun bindAppTaximeter(appTaximeterImpl: AppTaximeterImpl): AppTaximeter

    @Binds
    @Singleton
    fun bindAppPreference(appPreferenceImpl: AppPreferenceImpl): AppPreference

    @Binds
    @Singleton
    fun bindOrderSourceLegacyImpl(orderSourceLegacyImpl: OrderSourceLegacyImpl): OrderSourceLegacy

    @Binds
    @Singleton
    fun bindAppBill(appBillImpl: AppBillImpl): AppBill

    @Binds
    @Singleton
    fun bindAppSms(appSmsImpl: AuthSmsImpl): AuthSms


    companion object {

        @Provides
        @Singleton
        fun provideTmApplication(application: Application): TMApplication {
            // The unchecked cast throws ClassCastException if the Application instance is not a
            // TMApplication.
            return application as TMApplication
        }

        @Provides
        @Singleton
        fun provideRouterMediator(): RouterMediator = RouterMediatorImpl

        @Provides
        @Singleton
        fun provideGoogleApiAvailability(): GoogleApiAvailability = GoogleApiAvailability.getInstance()

        @Provides
        @Singleton
        fun provideWorkManager(@ApplicationContext context: Context): WorkManager {
            return WorkManager.getInstance(context)
        }

        @Provides
        @Singleton
        fun provideIntentStartActivity(@ApplicationContext context: Context): Intent {
            // Because this binding is @Singleton, every injector shares this same Intent instance,
            // so changing its flags or extras in one place changes it for all.
            val startActivityIntent = Intent(context, SplashActivity::class.java)
            startActivityIntent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            return startActivityIntent
        }

        /**
         * This is not scoped, so MainActivity.isCreated() is read again each time the value is
         * injected, and the result reflects the moment of injection.
         */
        @Provides
        @CoreModule.IsMainActivityCreated
        fun provideIsMainActivityCreated(): Boolean = MainActivity.isCreated()

        @Provides
        @CoreModule.AppVersion
        fun provideAppVersion(@ApplicationContext context: Context): String =
            context.getString(R.string.app_version)

        /**
         * The value comes from a boolean resource, so it is fixed for a given build or resource
         * configuration.
         */
        @Provides
        @CoreModule.IsUsedTestServer
        fun provideIsUsedTestServer(@ApplicationContext context: Context): Boolean =
            context.resources.getBoolean(R.bool.useTestServer)

        @Provides
        @CoreModule.AppName
        fun provideAppName(@ApplicationContext context: Context): String =
            context.resources.getString(R.string.app_name)

        @Provides
        @CoreModule.YouTubeApiKey
        fun provideYouTubeApiKey(): String =
            "YOUR_YOUTUBE_API_KEY"
    }
}
