package ru.zenrenix.www.mainactivity.presentation

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import ru.zenrenix.www.core.presentation.navigation.MainActivityRouter
import ru.zenrenix.www.mainactivity.data.MainActivityRepositoryImpl
import ru.zenrenix.www.mainactivity.domain.MainActivityInteractor
import ru.zenrenix.www.mainactivity.domain.MainActivityModel
import ru.zenrenix.www.mainactivity.domain.MainActivityRepository

/**
 * The main screen's router, one for each activity that hosts the app's fragments, and the main
 * screen's model with its repository.
 */
@Module
@InstallIn(ActivityComponent::class)
interface MainActivityPresentationModule {

    @Binds
    @ActivityScoped
    fun bindMainActivityRouter(mainActivityRouter: MainActivityRouterImpl): MainActivityRouter

    @Binds
    fun bindMainActivityInteractor(mainActivityModel: MainActivityModel): MainActivityInteractor

    @Binds
    fun bindMainActivityRepository(mainActivityRepositoryImpl: MainActivityRepositoryImpl): MainActivityRepository
}
