/*
 * Supplies OrderFiltersDistrsRepositoryImpl objects to Dagger. It keeps one Provider per
 * constructor argument, and on each get() it pulls a Context, two network clients, a DAO and a
 * UserSource from them and passes them to the repository's constructor.
 */
package ru.zenrenix.www.orderfilters.orderfiltersdistrslists.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.database.dao.orderfiltersdistrs.OrderFiltersDao;
import ru.zenrenix.www.core.data.network.orderdistribs.OrderDistribsNetwork;
import ru.zenrenix.www.core.data.network.orderfiltersdistrs.OrderFiltersNetwork;
import ru.zenrenix.www.core.data.usersource.UserSource;

/**
 * Keeps no cached repository, so each get() call constructs a fresh one.
 */
public final class OrderFiltersDistrsRepositoryImpl_Factory implements Factory<OrderFiltersDistrsRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<OrderFiltersNetwork> orderFiltersNetworkProvider;

  private final Provider<OrderDistribsNetwork> orderDistribsNetworkProvider;

  private final Provider<OrderFiltersDao> orderFiltersDaoProvider;

  private final Provider<UserSource> userSourceProvider;

  public OrderFiltersDistrsRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<OrderFiltersNetwork> orderFiltersNetworkProvider,
      Provider<OrderDistribsNetwork> orderDistribsNetworkProvider,
      Provider<OrderFiltersDao> orderFiltersDaoProvider, Provider<UserSource> userSourceProvider) {
    this.contextProvider = contextProvider;
    this.orderFiltersNetworkProvider = orderFiltersNetworkProvider;
    this.orderDistribsNetworkProvider = orderDistribsNetworkProvider;
    this.orderFiltersDaoProvider = orderFiltersDaoProvider;
    this.userSourceProvider = userSourceProvider;
  }

  @Override
  public OrderFiltersDistrsRepositoryImpl get() {
    // Providers are resolved left to right in the constructor's parameter order; if one throws,
    // later providers are not asked and no repository is made.
    return newInstance(contextProvider.get(), orderFiltersNetworkProvider.get(), orderDistribsNetworkProvider.get(), orderFiltersDaoProvider.get(), userSourceProvider.get());
  }

  public static OrderFiltersDistrsRepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<OrderFiltersNetwork> orderFiltersNetworkProvider,
      Provider<OrderDistribsNetwork> orderDistribsNetworkProvider,
      Provider<OrderFiltersDao> orderFiltersDaoProvider, Provider<UserSource> userSourceProvider) {
    // Only wraps the five providers without resolving any of them, so nothing is created until
    // get() is called.
    return new OrderFiltersDistrsRepositoryImpl_Factory(contextProvider, orderFiltersNetworkProvider, orderDistribsNetworkProvider, orderFiltersDaoProvider, userSourceProvider);
  }

  public static OrderFiltersDistrsRepositoryImpl newInstance(Context context,
      OrderFiltersNetwork orderFiltersNetwork, OrderDistribsNetwork orderDistribsNetwork,
      OrderFiltersDao orderFiltersDao, UserSource userSource) {
    // Builds a repository from ready objects without going through the providers. get() delegates
    // here, so a change to the repository's constructor must be matched in both parameter lists.
    return new OrderFiltersDistrsRepositoryImpl(context, orderFiltersNetwork, orderDistribsNetwork, orderFiltersDao, userSource);
  }
}
