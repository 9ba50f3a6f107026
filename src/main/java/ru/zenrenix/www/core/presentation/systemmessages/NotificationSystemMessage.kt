/*
 * Carries one notification text through a Parcel by hand. writeToParcel writes only text, and
 * CREATOR reads it back in that same order.
 */
package ru.zenrenix.www.core.presentation.systemmessages

import android.os.Parcel
import android.os.Parcelable

data class NotificationSystemMessage(
    val text: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.text)
    }

    companion object CREATOR : Parcelable.Creator<NotificationSystemMessage> {

        override fun createFromParcel(parcel: Parcel): NotificationSystemMessage {
            // The !! throws if the parcel holds a null string. Because text is non-null, a parcel
            // written by writeToParcel always reads back.
            return NotificationSystemMessage(
                text = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NotificationSystemMessage?> {
            return arrayOfNulls(size = size)
        }
    }
}
