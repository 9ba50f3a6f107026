package ru.zenrenix.www.chat.chatlist.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * The chat keeps nothing across its recreation: its messages come again from the chat store.
 */
class ChatParcelableState : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChatParcelableState> {
        override fun createFromParcel(parcel: Parcel) = ChatParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<ChatParcelableState>(size)
    }
}
