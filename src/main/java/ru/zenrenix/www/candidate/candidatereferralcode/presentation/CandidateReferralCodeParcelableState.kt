/*
 * Writes one string to the Parcel and reads it back in the same single-field order. The companion
 * is the Creator that Android finds under the name CREATOR.
 */
package ru.zenrenix.www.candidate.candidatereferralcode.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * The code typed, kept across recreation.
 */
data class CandidateReferralCodeParcelableState(val referralCode: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(referralCode)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CandidateReferralCodeParcelableState> {
        /**
         * A null read becomes an empty string, so a restored state never holds null.
         */
        override fun createFromParcel(parcel: Parcel) = CandidateReferralCodeParcelableState(parcel.readString().orEmpty())

        override fun newArray(size: Int) = arrayOfNulls<CandidateReferralCodeParcelableState>(size)
    }
}
