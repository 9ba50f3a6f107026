/*
 * Builds a NewsController in two steps. First, newInstance passes the network, DAO and sync
 * dependencies to the constructor. Then get() sets the user source on the finished object through
 * the base controller's members injector. The four providers are stored at construction and are
 * read only inside get(), and each call creates a new controller.
 */
package ru.zenrenix.www.news.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.database.dao.NewsDao;
import ru.zenrenix.www.core.data.network.news.NewsNetwork;
import ru.zenrenix.www.core.data.usersource.UserSource;
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController_MembersInjector;

public final class NewsController_Factory implements Factory<NewsController> {
  private final Provider<NewsNetwork> newsNetworkProvider;

  private final Provider<NewsDao> newsDaoProvider;

  private final Provider<NewsSync> newsSyncProvider;

  private final Provider<UserSource> userSourceProvider;

  public NewsController_Factory(Provider<NewsNetwork> newsNetworkProvider,
      Provider<NewsDao> newsDaoProvider, Provider<NewsSync> newsSyncProvider,
      Provider<UserSource> userSourceProvider) {
    this.newsNetworkProvider = newsNetworkProvider;
    this.newsDaoProvider = newsDaoProvider;
    this.newsSyncProvider = newsSyncProvider;
    this.userSourceProvider = userSourceProvider;
  }

  @Override
  public NewsController get() {
    // The user source is not a constructor argument, so only the injector call below supplies it,
    // and that call needs an existing instance, so construction comes first.
    NewsController instance = newInstance(newsNetworkProvider.get(), newsDaoProvider.get(), newsSyncProvider.get());
    BaseSimpleController_MembersInjector.injectUserSource(instance, userSourceProvider.get());
    return instance;
  }

  public static NewsController_Factory create(Provider<NewsNetwork> newsNetworkProvider,
      Provider<NewsDao> newsDaoProvider, Provider<NewsSync> newsSyncProvider,
      Provider<UserSource> userSourceProvider) {
    return new NewsController_Factory(newsNetworkProvider, newsDaoProvider, newsSyncProvider, userSourceProvider);
  }

  public static NewsController newInstance(NewsNetwork newsNetwork, NewsDao newsDao,
      NewsSync newsSync) {
    return new NewsController(newsNetwork, newsDao, newsSync);
  }
}
