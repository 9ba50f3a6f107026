/*
 * Wires the order list screen into each fragment's injection graph. It binds the model and the
 * repository to their interfaces. It also turns the fragment's category argument into the domain
 * list category.
 */
package ru.zenrenix.www.order.orderlist.di

import androidx.fragment.app.Fragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import ru.zenrenix.www.core.presentation.order.OrderCategoryParcelable
import ru.zenrenix.www.order.orderlist.data.OrderListRepositoryImpl
import ru.zenrenix.www.order.orderlist.domain.OrderListCategory
import ru.zenrenix.www.order.orderlist.domain.OrderListInteractor
import ru.zenrenix.www.order.orderlist.domain.OrderListModel
import ru.zenrenix.www.order.orderlist.domain.OrderListRepository
import ru.zenrenix.www.order.orderlist.presentation.OrderListFragment
import ru.zenrenix.www.order.orderlist.presentation.toOrderListCategory

@Module
@InstallIn(FragmentComponent::class)
interface OrderListModule {

    @Binds
    fun bindOrderListInteractor(orderListModel: OrderListModel): OrderListInteractor

    @Binds
    fun bindOrderListRepository(orderListRepositoryImpl: OrderListRepositoryImpl): OrderListRepository

    companion object {
        /**
         * The list the fragment was opened for; only the order list's model asks for it.
         */
        @Provides
        fun provideOrderListCategory(fragment: Fragment): OrderListCategory =
            (fragment.requireArguments().getParcelable<OrderCategoryParcelable>(OrderListFragment.ARGUMENT_ORDER_CATEGORY)
                ?: OrderCategoryParcelable.CategoryFreeParcelable).toOrderListCategory()
    }
}
