/*
 * Tells Hilt to supply AlarmDelegateImpl wherever the app-wide component needs an AlarmDelegate.
 */
package ru.zenrenix.www.core.presentation.alarm

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface AlarmModule {

    @Binds
    fun bindAlarmDelegate(alarmDelegateImpl: AlarmDelegateImpl): AlarmDelegate
}
