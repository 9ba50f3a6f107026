package ru.zenrenix.www.menu.dashboard.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * The dashboard keeps nothing across its recreation: whether it is shown comes from the server.
 */
class DashboardParcelableState : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DashboardParcelableState> {
        override fun createFromParcel(parcel: Parcel) = DashboardParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<DashboardParcelableState>(size)
    }
}
