/*
 * Wires the meeting sign screen into each fragment's injection graph. It binds the model and the
 * repository to their interfaces. It also reads the order id from the fragment's arguments, under
 * a name shared with the model's constructor.
 */
package ru.zenrenix.www.order.meetinglogo.di

import androidx.fragment.app.Fragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import javax.inject.Named
import ru.zenrenix.www.order.meetinglogo.data.MeetingLogoRepositoryImpl
import ru.zenrenix.www.order.meetinglogo.domain.MeetingLogoInteractor
import ru.zenrenix.www.order.meetinglogo.domain.MeetingLogoModel
import ru.zenrenix.www.order.meetinglogo.domain.MeetingLogoRepository
import ru.zenrenix.www.order.meetinglogo.presentation.MeetingLogoFragment

/**
 * The same key marks both the provider below and the model's orderId parameter; the two must match
 * for the model to be injected.
 */
const val MEETING_LOGO_ORDER_ID = "MEETING_LOGO_ORDER_ID"

@Module
@InstallIn(FragmentComponent::class)
interface MeetingLogoModule {

    @Binds
    fun bindMeetingLogoInteractor(meetingLogoModel: MeetingLogoModel): MeetingLogoInteractor

    @Binds
    fun bindMeetingLogoRepository(meetingLogoRepositoryImpl: MeetingLogoRepositoryImpl): MeetingLogoRepository

    companion object {
        /** The order the sign was opened for (its server id). */
        @Provides
        @Named(MEETING_LOGO_ORDER_ID)
        fun provideMeetingLogoOrderId(fragment: Fragment): Int =
            fragment.requireArguments().getInt(MeetingLogoFragment.ARGUMENT_ORDER_ID)
    }
}
