/*
 * Binds MediaWrapperImpl as the single MediaWrapper of whatever component includes this module.
 * DisableInstallInCheck lets the module stand without an InstallIn.
 */
package ru.zenrenix.www.media

import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Singleton
import ru.zenrenix.www.core.presentation.media.MediaWrapper

@Module
@DisableInstallInCheck
interface MediaModule {

    @Binds
    @Singleton
    fun bindMediaWrapper(mediaWrapperImpl: MediaWrapperImpl): MediaWrapper
}
