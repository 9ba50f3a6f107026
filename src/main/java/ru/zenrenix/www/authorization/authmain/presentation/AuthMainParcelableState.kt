/*
 * Carries four plain values of the authorization screen's state through a Parcel. Sheets,
 * connection results and loading flags are not kept. Booleans go in as ints, 1 for true and 0 for
 * false, and are read back by comparing with 1.
 */
package ru.zenrenix.www.authorization.authmain.presentation

import android.os.Parcel
import android.os.Parcelable
import ru.zenrenix.www.authorization.authmain.domain.AuthMainState

/**
 * The plain values of [AuthMainState] as they are kept across the activity's recreation.
 */
data class AuthMainParcelableState(
    val isTablet: Boolean,
    val wasSuccessAuth: Boolean,
    val startAuthBeforeSettings: Boolean,
    val taxiPhone: String
) : Parcelable {

    constructor(state: AuthMainState) : this(
        state.isTablet,
        state.wasSuccessAuth,
        state.startAuthBeforeSettings,
        state.taxiPhone
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isTablet) 1 else 0)
        parcel.writeInt(if (wasSuccessAuth) 1 else 0)
        parcel.writeInt(if (startAuthBeforeSettings) 1 else 0)
        parcel.writeString(taxiPhone)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AuthMainParcelableState> {
        /**
         * Fields are read in the order writeToParcel wrote them. Changing one side alone shifts
         * every later value.
         */
        override fun createFromParcel(parcel: Parcel) = AuthMainParcelableState(
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readString().orEmpty()
        )

        override fun newArray(size: Int) = arrayOfNulls<AuthMainParcelableState>(size)
    }
}
