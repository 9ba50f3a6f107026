/*
 * Tells Hilt which class to supply for each of three repository interfaces in the activity
 * component: AuthMainRepository, AuthLoginRepository and AuthSmsRepository each get their matching
 * Impl. @Binds only aliases, so each Impl must itself be constructible by Hilt.
 */
package ru.zenrenix.www.authorization.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import ru.zenrenix.www.authorization.authlogin.data.AuthLoginRepository
import ru.zenrenix.www.authorization.authlogin.data.AuthLoginRepositoryImpl
import ru.zenrenix.www.authorization.authmain.data.AuthMainRepository
import ru.zenrenix.www.authorization.authmain.data.AuthMainRepositoryImpl
import ru.zenrenix.www.authorization.authsms.data.AuthSmsRepository
import ru.zenrenix.www.authorization.authsms.data.AuthSmsRepositoryImpl

@Module
@InstallIn(ActivityComponent::class)
interface AuthorizationDataModule {

    @Binds
    fun bindAuthMainRepository(authMainRepositoryImpl: AuthMainRepositoryImpl): AuthMainRepository

    @Binds
    fun bindAuthLoginRepository(authLoginRepositoryImpl: AuthLoginRepositoryImpl): AuthLoginRepository

    @Binds
    fun bindAuthSmsRepository(authSmsRepositoryImpl: AuthSmsRepositoryImpl): AuthSmsRepository
}
