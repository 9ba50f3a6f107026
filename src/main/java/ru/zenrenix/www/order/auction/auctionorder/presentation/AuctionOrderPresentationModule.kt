/*
 * Supplies Hilt bindings, scoped to the fragment component, that read an order id, a parking id
 * and an order category from the hosting fragment's arguments bundle. Required values fail with
 * IllegalArgumentException.
 */
package ru.zenrenix.www.order.auction.auctionorder.presentation

import android.os.Parcelable
import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import javax.inject.Named
import ru.zenrenix.www.core.presentation.order.AuctionOrderCategoryParcelable
import ru.zenrenix.www.order.auction.auctionorder.domain.AuctionOrderCategory

@Suppress("unused")
@Module
@InstallIn(FragmentComponent::class)
interface AuctionOrderPresentationModule {

    companion object {

        /**
         * Bundle.getInt yields 0 for an absent key, so this throws only when the fragment has no
         * arguments bundle; a bundle without the key injects 0.
         */
        @Provides
        @Named("ARGUMENT_ORDER_ID")
        fun provideAuctionOrderId(fragment: Fragment): Int =
            fragment.arguments?.getInt("ARGUMENT_ORDER_ID")
                ?: throw IllegalArgumentException("ORDER_ID_ACTIVITY_ARGUMENT_EXCEPTION")

        @Provides
        @Named("ARGUMENT_PARKING_ID")
        fun provideParkingId(fragment: Fragment): Int =
            fragment.arguments?.getInt("ARGUMENT_PARKING_ID") ?: 0

        @Provides
        fun provideAuctionOrderCategory(fragment: Fragment): AuctionOrderCategory {
            // A missing key and a parcelable of another type both end as null here, and both reach
            // the throw below.
            val category = (fragment.arguments?.getParcelable<Parcelable>(
                "ARGUMENT_ORDER_CATEGORY"
            ) as? AuctionOrderCategoryParcelable)?.toAuctionOrderCategory()
            return category ?: throw IllegalArgumentException("ORDER_CATEGORY_ACTIVITY_ARGUMENT_EXCEPTION")
        }
    }
}
