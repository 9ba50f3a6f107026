package ru.zenrenix.www.order.meetinglogo.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * The sign keeps nothing across its recreation: the logo is asked for again.
 */
class MeetingLogoStateParcelable : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MeetingLogoStateParcelable> {
        override fun createFromParcel(parcel: Parcel) = MeetingLogoStateParcelable()
        override fun newArray(size: Int) = arrayOfNulls<MeetingLogoStateParcelable>(size)
    }
}
