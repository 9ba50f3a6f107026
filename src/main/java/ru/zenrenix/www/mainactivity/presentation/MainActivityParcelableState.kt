package ru.zenrenix.www.mainactivity.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * The main screen keeps no state of its own across its recreation: the model rebuilds it.
 */
class MainActivityParcelableState : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MainActivityParcelableState> {
        override fun createFromParcel(parcel: Parcel) = MainActivityParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<MainActivityParcelableState>(size)
    }
}
