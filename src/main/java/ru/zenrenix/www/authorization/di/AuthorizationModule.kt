/*
 * Maps the three authorization interactor interfaces to AuthMainModel, AuthLoginModel and
 * AuthSmsModel for classes injected in the activity component. The second module installs one
 * source binding in the singleton component instead, so a single AuthMainSourceImpl outlives any
 * one activity.
 */
package ru.zenrenix.www.authorization.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ru.zenrenix.www.authorization.authlogin.domain.AuthLoginInteractor
import ru.zenrenix.www.authorization.authlogin.domain.AuthLoginModel
import ru.zenrenix.www.authorization.authmain.domain.AuthMainInteractor
import ru.zenrenix.www.authorization.authmain.domain.AuthMainModel
import ru.zenrenix.www.authorization.authsms.domain.AuthSmsInteractor
import ru.zenrenix.www.authorization.authsms.domain.AuthSmsModel
import ru.zenrenix.www.authorization.core.data.AuthMainSource
import ru.zenrenix.www.authorization.core.data.AuthMainSourceImpl

@Module
@InstallIn(ActivityComponent::class)
interface AuthorizationModule {

    @Binds
    fun bindAuthMainInteractor(authMainModel: AuthMainModel): AuthMainInteractor

    @Binds
    fun bindAuthLoginInteractor(authLoginModel: AuthLoginModel): AuthLoginInteractor

    @Binds
    fun bindAuthSmsInteractor(authSmsModel: AuthSmsModel): AuthSmsInteractor
}

/**
 * One source for the whole app: the main and the login sheets share the settings-loading mode
 * through it.
 */
@Module
@InstallIn(SingletonComponent::class)
interface AuthorizationSourceModule {

    @Binds
    @Singleton
    fun bindAuthMainSource(authMainSourceImpl: AuthMainSourceImpl): AuthMainSource
}
