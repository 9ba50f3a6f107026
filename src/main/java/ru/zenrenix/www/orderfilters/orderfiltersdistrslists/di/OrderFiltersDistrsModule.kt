/*
 * Hilt wiring for the list screen in the fragment component. The interactor and repository
 * interfaces resolve to their model and impl classes, and the list type is read from the
 * fragment's arguments so the presenter can be injected with it.
 */
package ru.zenrenix.www.orderfilters.orderfiltersdistrslists.di

import androidx.fragment.app.Fragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.DBOrderFilterDistrType
import ru.zenrenix.www.orderfilters.orderfiltersdistrslists.data.OrderFiltersDistrsRepository
import ru.zenrenix.www.orderfilters.orderfiltersdistrslists.data.OrderFiltersDistrsRepositoryImpl
import ru.zenrenix.www.orderfilters.orderfiltersdistrslists.domain.OrderFiltersDistrsInteractor
import ru.zenrenix.www.orderfilters.orderfiltersdistrslists.domain.OrderFiltersDistrsModel

/**
 * Bundle key that newInstance writes the type under, and that the provider below and the fragment
 * read back.
 */
const val ARGUMENT_ENTITY_TYPE = "ARGUMENT_ENTITY_TYPE"

@Module
@InstallIn(FragmentComponent::class)
interface OrderFiltersDistrsModule {

    @Binds
    fun bindOrderFiltersDistrsInteractor(model: OrderFiltersDistrsModel): OrderFiltersDistrsInteractor

    @Binds
    fun bindOrderFiltersDistrsRepository(repository: OrderFiltersDistrsRepositoryImpl): OrderFiltersDistrsRepository

    companion object {

        /**
         * Which list a list screen shows, filters or distributions, as the router hands it on.
         */
        @Provides
        fun provideEntityType(fragment: Fragment): DBOrderFilterDistrType =
            fragment.arguments?.getSerializable(ARGUMENT_ENTITY_TYPE) as? DBOrderFilterDistrType ?: DBOrderFilterDistrType.FILTER
    }
}
