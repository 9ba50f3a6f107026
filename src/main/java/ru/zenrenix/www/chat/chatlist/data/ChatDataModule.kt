/*
 * Hilt module that makes the singleton ChatRepositoryImpl serve wherever a ChatRepository is
 * injected.
 */
package ru.zenrenix.www.chat.chatlist.data

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.zenrenix.www.chat.chatlist.domain.ChatRepository

@Module
@InstallIn(SingletonComponent::class)
interface ChatDataModule {

    @Binds
    fun bindChatRepository(repository: ChatRepositoryImpl): ChatRepository
}
