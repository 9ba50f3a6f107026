/*
 * Implements the meeting sign interactor over the repository. It runs each stream on the io
 * scheduler and delivers on the main scheduler. It pins the attribute query to the order id
 * injected from the fragment. A successful save records the gallery Uri in the model's state,
 * where the presenter later reads it.
 */
package ru.zenrenix.www.order.meetinglogo.domain

import android.graphics.Bitmap
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Optional
import javax.inject.Inject
import javax.inject.Named
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.order.meetinglogo.di.MEETING_LOGO_ORDER_ID

class MeetingLogoModel @Inject constructor(
    schedulers: RxSchedulers,
    private val repository: MeetingLogoRepository,
    @Named(MEETING_LOGO_ORDER_ID) private val orderId: Int
) : BaseModel<MeetingLogoState>(MeetingLogoState(), schedulers), MeetingLogoInteractor {

    override fun observeLogo(): Observable<ByteArray> =
        repository.observeLogo().subscribeOn(schedulers.io()).observeOn(schedulers.main())

    /**
     * Empty Optionals are dropped rather than passed on. Once the order loses its meeting
     * attribute, the view keeps showing the last one it got.
     */
    override fun observeMeetingAttribute(): Observable<Attribute> =
        repository.observeMeetingAttribute(orderId)
            .filter { it.isPresent }
            .map { it.get() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())

    override fun saveLogo(logo: Bitmap): Completable =
        repository.saveLogo(logo)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSuccess { uri -> updateState { it.copy(savedLogoUri = Optional.of(uri)) } }
            .ignoreElement()
}
