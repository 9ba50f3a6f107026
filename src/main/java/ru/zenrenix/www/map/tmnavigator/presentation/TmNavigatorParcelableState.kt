package ru.zenrenix.www.map.tmnavigator.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * The navigator keeps nothing across its recreation: the route comes again with its intent.
 */
class TmNavigatorParcelableState : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TmNavigatorParcelableState> {
        override fun createFromParcel(parcel: Parcel) = TmNavigatorParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<TmNavigatorParcelableState>(size)
    }
}
