/*
 * A Dagger module that binds RecordingStatSender as the singleton StatSender under the MyTracker
 * qualifier. DisableInstallInCheck exempts it from Hilt's InstallIn requirement.
 */
package ru.zenrenix.www.analytics

import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Singleton
import ru.zenrenix.www.core.CoreModule
import ru.zenrenix.www.core.data.analytics.StatSender

@Module
@DisableInstallInCheck
interface AnalyticsModule {

    @Binds
    @Singleton
    @CoreModule.MyTrackerStatSenderType
    fun bindStatSender(statSender: RecordingStatSender): StatSender
}
