package ru.zenrenix.www.core.presentation

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.zenrenix.www.core.data.preferences.AppPreference

/**
 * The app's singletons for code that Hilt does not inject, such as view extensions.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppProvider {
    val appPreference: AppPreference
}
