/*
 * Parcels a chat partner as one of four subclasses, each with a static CREATOR built by creator
 * from a read lambda. Operator and Drivers write nothing and read back as the same object; Driver
 * and Client write their fields in order and read them back in that order.
 */
package ru.zenrenix.www.core.presentation.chat

import android.os.Parcel
import android.os.Parcelable

/**
 * Whom a chat is with: the dispatcher, all drivers, one driver (by his name's code) or one client
 * (with the order the chat is about).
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

    data class Driver(val id: String, val name: String) : ParcelableChatOpponent() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = creator { Driver(it.readString().orEmpty(), it.readString().orEmpty()) }
        }
    }

    /**
     * orderId defaults to 0 when a client is made without one, and it is still written and read.
     */
    data class Client(val id: Int, val name: String, val orderId: Int = 0) : ParcelableChatOpponent() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeInt(orderId)
        }

        companion object {
            /**
             * Reads int, string, int to match writeToParcel; a null name comes back empty.
             */
            @JvmField
            val CREATOR = creator { Client(it.readInt(), it.readString().orEmpty(), it.readInt()) }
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
