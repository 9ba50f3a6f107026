/*
 * Passes the profile repository's four streams to the main thread and copies each value into the
 * matching field of the model's state as it goes by, so the state fills only while those streams
 * are subscribed. The login is read from the repository once, when the model is built, and nothing
 * here updates it later.
 */
package ru.zenrenix.www.menu.profile.domain

import io.reactivex.Observable
import javax.inject.Inject
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.menu.profile.data.ProfileRepository

class ProfileModel @Inject constructor(
    schedulers: RxSchedulers,
    private val repository: ProfileRepository
) : BaseModel<ProfileState>(ProfileState(login = repository.login), schedulers) {

    /**
     * observeOn comes before doOnNext so that updateState runs on the main thread; the three
     * streams below keep the same order.
     */
    fun observeDriverInfo(): Observable<DriverInfo> =
        repository.observeDriverInfo().observeOn(schedulers.main()).doOnNext { value -> updateState { copy(driverInfo = value) } }

    fun observeRating(): Observable<Float> =
        repository.observeRating().observeOn(schedulers.main()).doOnNext { value -> updateState { copy(rating = value) } }

    fun observeUseDriverPhoto(): Observable<Boolean> =
        repository.observeUseDriverPhoto().observeOn(schedulers.main()).doOnNext { value -> updateState { copy(useDriverPhoto = value) } }

    fun observeIsOnOrder(): Observable<Boolean> =
        repository.observeIsOnOrder().observeOn(schedulers.main()).doOnNext { value -> updateState { copy(isOnOrder = value) } }

    fun exitAccount() {
        repository.exitAccount()
    }
}
