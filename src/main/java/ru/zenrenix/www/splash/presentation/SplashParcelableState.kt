/*
 * Parcelable copy of the splash state's market version, written and read as one string;
 * createFromParcel must read the fields in the order writeToParcel writes them.
 */
package ru.zenrenix.www.splash.presentation

import android.os.Parcel
import android.os.Parcelable
import ru.zenrenix.www.splash.domain.SplashState

/**
 * [SplashState] as it is kept across the activity's recreation.
 */
data class SplashParcelableState(
    val marketApplicationVersion: String
) : Parcelable {

    constructor(state: SplashState) : this(state.marketApplicationVersion)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(marketApplicationVersion)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SplashParcelableState> {
        /**
         * A null string read back becomes empty.
         */
        override fun createFromParcel(parcel: Parcel) = SplashParcelableState(parcel.readString().orEmpty())
        override fun newArray(size: Int) = arrayOfNulls<SplashParcelableState>(size)
    }
}
