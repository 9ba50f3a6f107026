package ru.zenrenix.www.core.presentation.onebutton.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * The gate keeps nothing across its recreation: its state comes again from the server's streams.
 */
class OneButtonParcelableState : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OneButtonParcelableState> {
        override fun createFromParcel(parcel: Parcel) = OneButtonParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<OneButtonParcelableState>(size)
    }
}
