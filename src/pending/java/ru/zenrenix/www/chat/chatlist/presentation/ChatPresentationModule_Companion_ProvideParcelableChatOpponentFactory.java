/*
 * Supplies a ParcelableChatOpponent for Dagger. It passes the Fragment from its provider to
 * ChatPresentationModule.Companion.provideParcelableChatOpponent. get resolves the fragment on
 * each call, and the static method can be used directly when a fragment is already at hand.
 */
package ru.zenrenix.www.chat.chatlist.presentation;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenrenix.www.core.presentation.chat.ParcelableChatOpponent;

public final class ChatPresentationModule_Companion_ProvideParcelableChatOpponentFactory implements Factory<ParcelableChatOpponent> {
  private final Provider<Fragment> fragmentProvider;

  public ChatPresentationModule_Companion_ProvideParcelableChatOpponentFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ParcelableChatOpponent get() {
    return provideParcelableChatOpponent(fragmentProvider.get());
  }

  public static ChatPresentationModule_Companion_ProvideParcelableChatOpponentFactory create(
      Provider<Fragment> fragmentProvider) {
    return new ChatPresentationModule_Companion_ProvideParcelableChatOpponentFactory(fragmentProvider);
  }

  public static ParcelableChatOpponent provideParcelableChatOpponent(Fragment fragment) {
    // Throws if the module method returns null, so injection fails at this point rather than
    // later, when the chat opponent is first used.
    return Preconditions.checkNotNullFromProvides(ChatPresentationModule.Companion.provideParcelableChatOpponent(fragment));
  }
}
