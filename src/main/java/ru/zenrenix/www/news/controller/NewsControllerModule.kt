/*
 * Binds the news and sound controllers as ServiceController in the service component, told apart
 * by the names newsController and soundController; an injection point must ask with the same name
 * to get one.
 */
package ru.zenrenix.www.news.controller

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import javax.inject.Named
import ru.zenrenix.www.core.presentation.controller.ServiceController
import ru.zenrenix.www.media.SoundController

/** TMService's news and sound controllers, by the names of its fields. */
@Module
@InstallIn(ServiceComponent::class)
interface NewsControllerModule {

    @Binds
    @Named("newsController")
    fun bindNewsController(controller: NewsController): ServiceController

    @Binds
    @Named("soundController")
    fun bindSoundController(controller: SoundController): ServiceController
}
