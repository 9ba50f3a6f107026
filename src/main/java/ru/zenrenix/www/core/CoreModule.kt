/*
 * Supplies a Dagger module that declares qualifier annotations for telling apart dependencies of
 * the same type, binds five interfaces to implementation classes and provides two objects built in
 * code. The @Binds methods are abstract and only tell Dagger which concrete class to construct for
 * each interface, while the companion's @Provides methods actually run. Every binding is scoped
 * @Singleton, so a component that includes this module hands out one instance of each for that
 * component's lifetime.
 */
package ru.zenrenix.www.core

import android.content.ContentResolver
import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Qualifier
import javax.inject.Singleton
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import ru.zenrenix.www.core.data.database.dao.UserDao
import ru.zenrenix.www.core.data.downloader.AndroidDownloader
import ru.zenrenix.www.core.data.downloader.Downloader
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.data.usersource.UserSource
import ru.zenrenix.www.core.data.usersource.UserSourceImpl
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.StandardSchedulers
import ru.zenrenix.www.core.presentation.file.MediaStoreProvider
import ru.zenrenix.www.core.presentation.file.MediaStoreProviderImpl
import ru.zenrenix.www.core.presentation.notification.NotificationDelegate
import ru.zenrenix.www.core.presentation.notification.NotificationDelegateImpl
import ru.zenrenix.www.core.presentation.permissions.PermissionSource
import ru.zenrenix.www.core.presentation.permissions.PermissionSourceImpl

@Module
@DisableInstallInCheck
interface CoreModule {

    /**
     * Each qualifier uses BINARY retention: Dagger's annotation processing can see it, but runtime
     * reflection cannot. An injection site must carry the same annotation to match a qualified
     * binding.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class PrimaryLocationSourceType

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class IntentStartActivity

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class IsMainActivityCreated

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class AppVersion

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class IsUsedTestServer

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class MyTrackerStatSenderType

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class MyTrackerProviderType

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class AppName

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class YouTubeApiKey

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class PrimaryAudioFocusMediaPlayer

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class NotificationAudioFocusMediaPlayer

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class TMServiceRetrofit

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class FcmRetrofit

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class PayGateRetrofit

    @Binds
    @Singleton
    fun bindRxSchedulers(standardSchedulers: StandardSchedulers): RxSchedulers

    @Binds
    @Singleton
    fun bindNotificationDelegate(notificationDelegateImpl: NotificationDelegateImpl): NotificationDelegate

    @Binds
    @Singleton
    fun bindMediaStoreProvider(mediaStoreProviderImpl: MediaStoreProviderImpl): MediaStoreProvider

    @Binds
    @Singleton
    fun bindPermissionSourceImpl(permissionSourceImpl: PermissionSourceImpl): PermissionSource

    @Binds
    @Singleton
    fun bindDownloader(downloader: AndroidDownloader): Downloader

    companion object {

        @Singleton
        @Provides
        fun provideUserSource(userDao: UserDao, appPreference: AppPreference): UserSource =
            UserSourceImpl.getInstance(userDao, appPreference)

        /**
         * Reads the resolver from the application context, so it is not tied to any Activity's
         * lifetime.
         */
        @Singleton
        @Provides
        fun provideContentResolver(@ApplicationContext context: Context): ContentResolver =
            context.contentResolver
    }
}
