/*
 * Keeps the conditions text across recreation by writing its one string to a Parcel and reading it
 * back in the same order.
 */
package ru.zenrenix.www.candidate.candidatecondition.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * The conditions text, kept across recreation.
 */
data class CandidateConditionParcelableState(val conditions: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conditions)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CandidateConditionParcelableState> {
        /**
         * A null read becomes an empty string.
         */
        override fun createFromParcel(parcel: Parcel) = CandidateConditionParcelableState(parcel.readString().orEmpty())

        override fun newArray(size: Int) = arrayOfNulls<CandidateConditionParcelableState>(size)
    }
}
