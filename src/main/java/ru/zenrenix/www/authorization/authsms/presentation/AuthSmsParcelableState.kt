/*
 * Writes the SMS sheet's phone, recovery flag and typed code into a Parcel and reads them back in
 * the same order. The flag is stored as 1 or 0, and null strings come back empty.
 */
package ru.zenrenix.www.authorization.authsms.presentation

import android.os.Parcel
import android.os.Parcelable
import ru.zenrenix.www.authorization.authsms.domain.AuthSmsState

/**
 * The phone, the recovery flag and the typed code of [AuthSmsState], kept across recreation.
 */
data class AuthSmsParcelableState(
    val phone: String,
    val recovery: Boolean,
    val smsCode: String
) : Parcelable {

    constructor(state: AuthSmsState) : this(state.smsData.phone, state.smsData.recovery, state.smsCode)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeInt(if (recovery) 1 else 0)
        parcel.writeString(smsCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AuthSmsParcelableState> {
        /**
         * The order must match writeToParcel: string, int, string. A change on one side alone
         * misreads every later field.
         */
        override fun createFromParcel(parcel: Parcel) = AuthSmsParcelableState(
            parcel.readString().orEmpty(),
            parcel.readInt() == 1,
            parcel.readString().orEmpty()
        )

        override fun newArray(size: Int) = arrayOfNulls<AuthSmsParcelableState>(size)
    }
}
