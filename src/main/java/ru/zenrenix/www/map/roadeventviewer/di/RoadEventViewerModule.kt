/*
 * Binds the road event viewer's interfaces in the activity component: RoadEventViewerInteractor
 * resolves to RoadEventViewerModel and RoadEventViewerRepository resolves to
 * RoadEventViewerRepositoryImpl. Neither binding is scoped, so each injection builds a new
 * instance.
 */
package ru.zenrenix.www.map.roadeventviewer.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import ru.zenrenix.www.map.roadeventviewer.data.RoadEventViewerRepository
import ru.zenrenix.www.map.roadeventviewer.data.RoadEventViewerRepositoryImpl
import ru.zenrenix.www.map.roadeventviewer.domain.RoadEventViewerInteractor
import ru.zenrenix.www.map.roadeventviewer.domain.RoadEventViewerModel

@Module
@InstallIn(ActivityComponent::class)
interface RoadEventViewerModule {

    @Binds
    fun bindRoadEventViewerInteractor(roadEventViewerModel: RoadEventViewerModel): RoadEventViewerInteractor

    @Binds
    fun bindRoadEventViewerRepository(roadEventViewerRepositoryImpl: RoadEventViewerRepositoryImpl): RoadEventViewerRepository
}
