package ru.zenrenix.www.parking.parkingpicker.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * The picker keeps nothing across its recreation: the list comes again from the server's stream.
 */
class ParkingPickerParcelableState : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ParkingPickerParcelableState> {
        override fun createFromParcel(parcel: Parcel) = ParkingPickerParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<ParkingPickerParcelableState>(size)
    }
}
