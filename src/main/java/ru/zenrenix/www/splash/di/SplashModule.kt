/*
 * Binds the splash interfaces to their implementations in the activity's Hilt component: a request
 * for SplashInteractor gets SplashModel, and one for SplashRepository gets SplashRepositoryImpl.
 */
package ru.zenrenix.www.splash.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import ru.zenrenix.www.splash.data.SplashRepository
import ru.zenrenix.www.splash.data.SplashRepositoryImpl
import ru.zenrenix.www.splash.domain.SplashInteractor
import ru.zenrenix.www.splash.domain.SplashModel

@Module
@InstallIn(ActivityComponent::class)
interface SplashModule {

    @Binds
    fun bindSplashRepository(splashRepositoryImpl: SplashRepositoryImpl): SplashRepository

    @Binds
    fun bindSplashInteractor(splashModel: SplashModel): SplashInteractor
}
