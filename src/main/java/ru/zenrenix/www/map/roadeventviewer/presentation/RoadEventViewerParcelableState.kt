package ru.zenrenix.www.map.roadeventviewer.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * The viewer keeps nothing across its recreation: the event comes again from the server.
 */
class RoadEventViewerParcelableState : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RoadEventViewerParcelableState> {
        override fun createFromParcel(parcel: Parcel) = RoadEventViewerParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<RoadEventViewerParcelableState>(size)
    }
}
