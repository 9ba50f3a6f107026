/*
 * Binds the regular order screen's interactor and repository to their implementations in the
 * fragment component. It also reads the order id and category from the injected fragment's
 * arguments for RegularOrderModel's named constructor parameters.
 */
package ru.zenrenix.www.order.regularorder.di

import androidx.fragment.app.Fragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import javax.inject.Named
import ru.zenrenix.www.core.presentation.order.OrderCategoryParcelable
import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.presentation.toOrderCategory
import ru.zenrenix.www.order.regularorder.data.RegularOrderRepositoryImpl
import ru.zenrenix.www.order.regularorder.domain.REGULAR_ORDER_CATEGORY
import ru.zenrenix.www.order.regularorder.domain.REGULAR_ORDER_ID
import ru.zenrenix.www.order.regularorder.domain.RegularOrderInteractor
import ru.zenrenix.www.order.regularorder.domain.RegularOrderModel
import ru.zenrenix.www.order.regularorder.domain.RegularOrderRepository
import ru.zenrenix.www.order.regularorder.presentation.RegularOrderFragment

@Module
@InstallIn(FragmentComponent::class)
interface RegularOrderModule {

    @Binds
    fun bindRegularOrderInteractor(regularOrderModel: RegularOrderModel): RegularOrderInteractor

    @Binds
    fun bindRegularOrderRepository(regularOrderRepositoryImpl: RegularOrderRepositoryImpl): RegularOrderRepository

    companion object {
        /**
         * The order and its category the screen was opened for; only the regular order's model
         * asks for them.
         */
        @Provides
        @Named(REGULAR_ORDER_ID)
        fun provideOrderId(fragment: Fragment): Int = fragment.requireArguments().getInt(RegularOrderFragment.ARGUMENT_ORDER_ID)

        /**
         * Without a category argument the order is treated as the current one. The parcelable is
         * then mapped to the domain OrderCategory.
         */
        @Provides
        @Named(REGULAR_ORDER_CATEGORY)
        fun provideOrderCategory(fragment: Fragment): OrderCategory =
            (fragment.requireArguments().getParcelable<OrderCategoryParcelable>(RegularOrderFragment.ARGUMENT_ORDER_CATEGORY)
                ?: OrderCategoryParcelable.CategoryCurrentParcelable).toOrderCategory()
    }
}
