package ru.zenrenix.www.menu.profile.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * The profile keeps nothing across its recreation: its state comes again from the server's streams.
 */
class ProfileParcelableState : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProfileParcelableState> {
        override fun createFromParcel(parcel: Parcel) = ProfileParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<ProfileParcelableState>(size)
    }
}
