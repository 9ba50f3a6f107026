/*
 * Contract the meeting sign presenter uses: logo bytes, the order's meeting attribute, and a save
 * that completes once the sign is stored, with screen state typed as MeetingLogoState.
 */
package ru.zenrenix.www.order.meetinglogo.domain

import android.graphics.Bitmap
import io.reactivex.Completable
import io.reactivex.Observable
import ru.zenrenix.www.core.domain.Interactor
import ru.zenrenix.www.core.domain.attributes.Attribute

interface MeetingLogoInteractor : Interactor<MeetingLogoState> {
    fun observeLogo(): Observable<ByteArray>
    fun observeMeetingAttribute(): Observable<Attribute>
    fun saveLogo(logo: Bitmap): Completable
}
