/*
 * Supplies a ChatOpponent for Dagger. It takes the ParcelableChatOpponent from its provider and
 * passes it to ChatModule.Companion.provideChatOpponent. get resolves the provider on each call
 * and delegates to the static provideChatOpponent, which can also be called directly with a value.
 */
package ru.zenrenix.www.chat.chatlist.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.zenrenix.www.core.presentation.chat.ParcelableChatOpponent;

public final class ChatModule_Companion_ProvideChatOpponentFactory implements Factory<ChatOpponent> {
  private final Provider<ParcelableChatOpponent> parcelableChatOpponentProvider;

  public ChatModule_Companion_ProvideChatOpponentFactory(
      Provider<ParcelableChatOpponent> parcelableChatOpponentProvider) {
    this.parcelableChatOpponentProvider = parcelableChatOpponentProvider;
  }

  @Override
  public ChatOpponent get() {
    return provideChatOpponent(parcelableChatOpponentProvider.get());
  }

  public static ChatModule_Companion_ProvideChatOpponentFactory create(
      Provider<ParcelableChatOpponent> parcelableChatOpponentProvider) {
    return new ChatModule_Companion_ProvideChatOpponentFactory(parcelableChatOpponentProvider);
  }

  public static ChatOpponent provideChatOpponent(ParcelableChatOpponent parcelableChatOpponent) {
    // checkNotNullFromProvides throws if the module method returns null, so a ChatOpponent
    // obtained here is never null.
    return Preconditions.checkNotNullFromProvides(ChatModule.Companion.provideChatOpponent(parcelableChatOpponent));
  }
}
