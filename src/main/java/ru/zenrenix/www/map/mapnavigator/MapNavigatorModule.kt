package ru.zenrenix.www.map.mapnavigator

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import ru.zenrenix.www.core.presentation.map.MapNavigatorDelegate

@Module
@InstallIn(ActivityComponent::class)
interface MapNavigatorModule {

    /**
     * One per activity: the delegate registers its result launcher and dialog listener with it.
     */
    @Binds
    @ActivityScoped
    fun bindMapNavigatorDelegate(mapNavigatorDelegateImpl: MapNavigatorDelegateImpl): MapNavigatorDelegate
}
