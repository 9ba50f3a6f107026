package ru.zenrenix.www.order.meetinglogo.domain

import android.graphics.Bitmap
import android.net.Uri
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import ru.zenrenix.www.core.domain.attributes.Attribute

interface MeetingLogoRepository {
    /** The logo, asked for from the server. */
    fun observeLogo(): Observable<ByteArray>
    /** The order's value of the attribute the settings name for the meeting sign. */
    fun observeMeetingAttribute(orderId: Int): Observable<Optional<Attribute>>
    fun saveLogo(logo: Bitmap): Single<Uri>
}
