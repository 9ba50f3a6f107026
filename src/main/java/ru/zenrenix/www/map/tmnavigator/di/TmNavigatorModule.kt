/*
 * Hilt bindings in the activity component: TmNavigatorModel serves as TmNavigatorInteractor and
 * TmNavigatorRepositoryImpl as TmNavigatorRepository. Neither binding is scoped, so each injection
 * gets a new instance.
 */
package ru.zenrenix.www.map.tmnavigator.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import ru.zenrenix.www.map.tmnavigator.data.TmNavigatorRepository
import ru.zenrenix.www.map.tmnavigator.data.TmNavigatorRepositoryImpl
import ru.zenrenix.www.map.tmnavigator.domain.TmNavigatorInteractor
import ru.zenrenix.www.map.tmnavigator.domain.TmNavigatorModel

@Module
@InstallIn(ActivityComponent::class)
interface TmNavigatorModule {

    @Binds
    fun bindTmNavigatorInteractor(tmNavigatorModel: TmNavigatorModel): TmNavigatorInteractor

    @Binds
    fun bindTmNavigatorRepository(tmNavigatorRepositoryImpl: TmNavigatorRepositoryImpl): TmNavigatorRepository
}
