/*
 * Saves the login and car id of the login sheet's state into a Parcel and rebuilds them from one,
 * so they outlast the recreation of the screen. Both strings are written and read in the same
 * order, login first.
 */
package ru.zenrenix.www.authorization.authlogin.presentation

import android.os.Parcel
import android.os.Parcelable
import ru.zenrenix.www.authorization.authlogin.domain.AuthLoginState

/**
 * The login and car id of [AuthLoginState], kept across recreation; the password is not kept.
 */
data class AuthLoginParcelableState(
    val login: String,
    val carId: String
) : Parcelable {

    constructor(state: AuthLoginState) : this(state.loginData.login, state.loginData.carId)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(login)
        parcel.writeString(carId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AuthLoginParcelableState> {
        /**
         * A null string read back becomes an empty string, so the rebuilt state holds no nulls.
         */
        override fun createFromParcel(parcel: Parcel) =
            AuthLoginParcelableState(parcel.readString().orEmpty(), parcel.readString().orEmpty())

        override fun newArray(size: Int) = arrayOfNulls<AuthLoginParcelableState>(size)
    }
}
