package ru.zenrenix.www.core.presentation.chat

import android.os.Parcel
import android.os.Parcelable

/**
 * Whom a chat is with: the dispatcher, all drivers, one driver or one client.
 */
sealed class ParcelableChatOpponent : Parcelable {

    object Operator : ParcelableChatOpponent() {
        @JvmField
        val CREATOR = creator { Operator }
    }

    object Drivers : ParcelableChatOpponent() {
        @JvmField
        val CREATOR = creator { Drivers }
    }

    data class Driver(val id: Int, val name: String) : ParcelableChatOpponent() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = creator { Driver(it.readInt(), it.readString().orEmpty()) }
        }
    }

    data class Client(val id: Int, val name: String) : ParcelableChatOpponent() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = creator { Client(it.readInt(), it.readString().orEmpty()) }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0
}

private inline fun <reified T> creator(crossinline read: (Parcel) -> T) = object : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = read(parcel)
    override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
}
