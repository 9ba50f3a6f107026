/*
 * Per-fragment Hilt module. It binds the chat model as the interactor and turns the fragment's
 * parcelable opponent into the domain ChatOpponent that the model and repository use.
 */
package ru.zenrenix.www.chat.chatlist.domain

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import ru.zenrenix.www.core.presentation.chat.ParcelableChatOpponent

@Module
@InstallIn(FragmentComponent::class)
interface ChatModule {

    @Binds
    fun bindChatInteractor(model: ChatModel): ChatInteractor

    companion object {
        /**
         * Maps each kind to its match. A client's order id is carried over, so messages sent from
         * that chat name the order.
         */
        @Provides
        fun provideChatOpponent(parcelableChatOpponent: ParcelableChatOpponent): ChatOpponent =
            when (parcelableChatOpponent) {
                is ParcelableChatOpponent.Operator -> ChatOpponent.Operator
                is ParcelableChatOpponent.Drivers -> ChatOpponent.Drivers
                is ParcelableChatOpponent.Driver ->
                    ChatOpponent.Driver(parcelableChatOpponent.id, parcelableChatOpponent.name)
                is ParcelableChatOpponent.Client ->
                    ChatOpponent.Client(parcelableChatOpponent.id, parcelableChatOpponent.name, parcelableChatOpponent.orderId)
            }
    }
}
