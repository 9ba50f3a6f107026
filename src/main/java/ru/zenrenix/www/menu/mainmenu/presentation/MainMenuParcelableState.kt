package ru.zenrenix.www.menu.mainmenu.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * The menu keeps nothing across its recreation: its state comes again from the server's streams.
 */
class MainMenuParcelableState : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MainMenuParcelableState> {
        override fun createFromParcel(parcel: Parcel) = MainMenuParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<MainMenuParcelableState>(size)
    }
}
