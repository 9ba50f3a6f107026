/*
 * Fills the injectable fields of a ChatFragment from six providers captured at construction. Three
 * of the fields belong to its base fragment and are set through BaseFragment_MembersInjector; the
 * other three are written directly by the static setters here. injectMembers has to run on a
 * fragment before any of these fields are read. The router and presenter are handed over as
 * providers, not as values, so the fragment decides when those objects are obtained. The other
 * four dependencies are resolved once for each injectMembers call.
 */
package ru.zenrenix.www.chat.chatlist.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrenix.www.core.presentation.BaseFragment_MembersInjector;
import ru.zenrenix.www.core.presentation.TMApplication;
import ru.zenrenix.www.core.presentation.chat.ParcelableChatOpponent;
import ru.zenrenix.www.core.presentation.map.MapNavigatorDelegate;
import ru.zenrenix.www.core.presentation.navigation.MainActivityRouter;
import ru.zenrenix.www.core.presentation.navigation.RouterMediator;

/**
 * Each field holds a provider rather than a value, so one injector can be reused for many
 * fragments, each getting freshly resolved dependencies.
 */
public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<MainActivityRouter> mainActivityRouterProvider;

  private final Provider<RouterMediator> routerProvider;

  private final Provider<ChatPresenter> presenterProvider;

  private final Provider<TMApplication> applicationProvider;

  private final Provider<MapNavigatorDelegate> mapNavigatorProvider;

  private final Provider<ParcelableChatOpponent> chatOpponentProvider;

  public ChatFragment_MembersInjector(Provider<MainActivityRouter> mainActivityRouterProvider,
      Provider<RouterMediator> routerProvider, Provider<ChatPresenter> presenterProvider,
      Provider<TMApplication> applicationProvider, Provider<MapNavigatorDelegate> mapNavigatorProvider,
      Provider<ParcelableChatOpponent> chatOpponentProvider) {
    this.mainActivityRouterProvider = mainActivityRouterProvider;
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
    this.applicationProvider = applicationProvider;
    this.mapNavigatorProvider = mapNavigatorProvider;
    this.chatOpponentProvider = chatOpponentProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<MainActivityRouter> mainActivityRouterProvider,
      Provider<RouterMediator> routerProvider, Provider<ChatPresenter> presenterProvider,
      Provider<TMApplication> applicationProvider, Provider<MapNavigatorDelegate> mapNavigatorProvider,
      Provider<ParcelableChatOpponent> chatOpponentProvider) {
    return new ChatFragment_MembersInjector(mainActivityRouterProvider, routerProvider, presenterProvider, applicationProvider, mapNavigatorProvider, chatOpponentProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // Base-class fields are filled before the chat-specific ones. Of the three, only the main
    // activity router is resolved to a value at this point.
    BaseFragment_MembersInjector.injectMainActivityRouter(instance, mainActivityRouterProvider.get());
    // The provider itself is passed without calling get, so no RouterMediator or ChatPresenter is
    // obtained during injection.
    BaseFragment_MembersInjector.injectRouterProvider(instance, routerProvider);
    BaseFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
    injectApplication(instance, applicationProvider.get());
    injectMapNavigator(instance, mapNavigatorProvider.get());
    injectChatOpponent(instance, chatOpponentProvider.get());
  }

  /**
   * The setters are static and assign the field directly, so each field must be visible from this
   * package. Code can set a single field this way without building an injector.
   */
  public static void injectApplication(ChatFragment instance, TMApplication application) {
    instance.application = application;
  }

  public static void injectMapNavigator(ChatFragment instance, MapNavigatorDelegate mapNavigator) {
    instance.mapNavigator = mapNavigator;
  }

  public static void injectChatOpponent(ChatFragment instance,
      ParcelableChatOpponent chatOpponent) {
    instance.chatOpponent = chatOpponent;
  }
}
