package ru.zenrenix.www.mainactivity.presentation

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import ru.zenrenix.www.core.presentation.navigation.MainActivityRouter

/**
 * The main screen's router, one for each activity that hosts the app's fragments.
 */
@Module
@InstallIn(ActivityComponent::class)
interface MainActivityPresentationModule {

    @Binds
    @ActivityScoped
    fun bindMainActivityRouter(mainActivityRouter: MainActivityRouterImpl): MainActivityRouter
}
