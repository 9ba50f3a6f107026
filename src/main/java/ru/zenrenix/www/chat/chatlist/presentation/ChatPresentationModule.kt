/*
 * Supplies the chat fragment's opponent from its arguments. Injection fails with a message naming
 * the argument key when the fragment was created without one.
 */
package ru.zenrenix.www.chat.chatlist.presentation

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import ru.zenrenix.www.core.presentation.chat.ParcelableChatOpponent

@Module
@InstallIn(FragmentComponent::class)
interface ChatPresentationModule {

    companion object {
        @Provides
        fun provideParcelableChatOpponent(fragment: Fragment): ParcelableChatOpponent =
            checkNotNull(fragment.arguments?.getParcelable(ChatFragment.ARGUMENT_OPPONENT)) {
                "ChatFragment needs ${ChatFragment.ARGUMENT_OPPONENT}"
            }
    }
}
