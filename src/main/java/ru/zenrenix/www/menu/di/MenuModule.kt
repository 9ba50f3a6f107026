/*
 * Registers the menu feature's bindings with Hilt. The calendar source is bound and scoped in the
 * singleton component, so every fragment that injects it shares one instance. The interactors and
 * repositories are bound unscoped in the fragment component, where the fragment being injected is
 * also available to provider methods. Each binding maps an interface to a class that Dagger builds
 * through its injected constructor.
 */
package ru.zenrenix.www.menu.di

import androidx.fragment.app.Fragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ru.zenrenix.www.menu.core.data.DashboardCalendarSource
import ru.zenrenix.www.menu.core.data.DashboardCalendarSourceImpl
import ru.zenrenix.www.menu.dashboard.data.DashboardRepository
import ru.zenrenix.www.menu.dashboard.data.DashboardRepositoryImpl
import ru.zenrenix.www.menu.dashboard.domain.DashboardInteractor
import ru.zenrenix.www.menu.dashboard.domain.DashboardModel
import ru.zenrenix.www.menu.dashboard.domain.DatePeriodEnum
import ru.zenrenix.www.menu.dashboard.domain.toDatePeriodEnum
import ru.zenrenix.www.menu.mainmenu.data.MainMenuRepository
import ru.zenrenix.www.menu.mainmenu.data.MainMenuRepositoryImpl
import ru.zenrenix.www.menu.mainmenu.domain.MainMenuInteractor
import ru.zenrenix.www.menu.mainmenu.domain.MainMenuModel
import ru.zenrenix.www.menu.orderstat.data.OrderStatRepository
import ru.zenrenix.www.menu.orderstat.data.OrderStatRepositoryImpl
import ru.zenrenix.www.menu.orderstat.domain.OrderStatInteractor
import ru.zenrenix.www.menu.orderstat.domain.OrderStatModel
import ru.zenrenix.www.menu.orderstat.presentation.OrderStatFragment

/**
 * The calendar source is one for the app: the dashboard writes a pick into it and the calendar
 * page reads it.
 */
@Module
@InstallIn(SingletonComponent::class)
interface MenuSourceModule {

    @Binds
    @Singleton
    fun bindDashboardCalendarSource(source: DashboardCalendarSourceImpl): DashboardCalendarSource
}

@Module
@InstallIn(FragmentComponent::class)
interface MenuModule {

    /**
     * Unscoped, so each injection point in a fragment gets a new DashboardModel unless that class
     * declares its own scope.
     */
    @Binds
    fun bindDashboardInteractor(model: DashboardModel): DashboardInteractor

    @Binds
    fun bindDashboardRepository(repository: DashboardRepositoryImpl): DashboardRepository

    @Binds
    fun bindMainMenuInteractor(model: MainMenuModel): MainMenuInteractor

    @Binds
    fun bindMainMenuRepository(repository: MainMenuRepositoryImpl): MainMenuRepository

    @Binds
    fun bindOrderStatInteractor(model: OrderStatModel): OrderStatInteractor

    @Binds
    fun bindOrderStatRepository(repository: OrderStatRepositoryImpl): OrderStatRepository

    /**
     * getInt returns 0 for a missing key, and the elvis gives 0 when there are no arguments. So a
     * page opened without ARGUMENT_PERIOD_TYPE gets the period that toDatePeriodEnum maps 0 to.
     */
    companion object {

        /**
         * The period of an order statistics page, from its arguments.
         */
        @Provides
        fun provideDatePeriodType(fragment: Fragment): DatePeriodEnum =
            (fragment.arguments?.getInt(OrderStatFragment.ARGUMENT_PERIOD_TYPE) ?: 0).toDatePeriodEnum()
    }
}
