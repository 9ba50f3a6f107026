/*
 * Binds two controllers as ServiceController for the service component's lifetime. Both share that
 * type, so only the @Named qualifier tells them apart where they are injected.
 */
package ru.zenrenix.www.chat.controller

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import javax.inject.Named
import ru.zenrenix.www.core.presentation.controller.ServiceController
import ru.zenrenix.www.systemmessage.controller.SystemMessageNotificationController

/**
 * The message controllers of TMService, by the names of its fields.
 */
@Module
@InstallIn(ServiceComponent::class)
interface MessageControllersModule {

    @Binds
    @Named("chatController")
    fun bindChatController(controller: ChatController): ServiceController

    /**
     * The qualifier string must match the one at the injection point exactly, or Dagger reports a
     * missing binding at build time.
     */
    @Binds
    @Named("systemMessageController")
    fun bindSystemMessageController(controller: SystemMessageNotificationController): ServiceController
}
