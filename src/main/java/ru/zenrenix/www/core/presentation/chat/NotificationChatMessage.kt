/*
 * Parcels a notified chat message with its sender. The opponent is written with writeParcelable,
 * which records its class so readParcelable finds that subclass's own CREATOR; each CREATOR is
 * built by opponentCreator from a lambda that reads back exactly what its writeToParcel wrote.
 */
package ru.zenrenix.www.core.presentation.chat

import android.os.Parcel
import android.os.Parcelable

/**
 * A chat message as its notification carries it: an open chat with the same opponent takes it
 * instead of the notification.
 */
data class NotificationChatMessage(
    val opponent: NotificationChatOpponent,
    val title: String,
    val text: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(opponent, flags)
        parcel.writeString(title)
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotificationChatMessage> {
        /**
         * checkNotNull throws if the opponent reads back as null; null strings become empty.
         */
        override fun createFromParcel(parcel: Parcel) = NotificationChatMessage(
            checkNotNull(parcel.readParcelable(NotificationChatOpponent::class.java.classLoader)),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty()
        )

        override fun newArray(size: Int) = arrayOfNulls<NotificationChatMessage>(size)
    }
}

/**
 * Whom a notified chat message is from: the dispatcher, a driver or a client.
 */
sealed class NotificationChatOpponent : Parcelable {

    /**
     * Operator writes nothing, through the empty base writeToParcel, and its creator returns the
     * single object.
     */
    object Operator : NotificationChatOpponent() {
        @JvmField
        val CREATOR = opponentCreator { Operator }
    }

    data class Driver(val id: String) : NotificationChatOpponent() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        companion object {
            @JvmField
            val CREATOR = opponentCreator { Driver(it.readString().orEmpty()) }
        }
    }

    /**
     * Client writes an Int id while Driver writes a String, so each reader must use the matching
     * type.
     */
    data class Client(val id: Int) : NotificationChatOpponent() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
        }

        companion object {
            @JvmField
            val CREATOR = opponentCreator { Client(it.readInt()) }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0
}

/**
 * reified T lets arrayOfNulls build a typed array, and crossinline lets read be called inside the
 * anonymous object.
 */
private inline fun <reified T> opponentCreator(crossinline read: (Parcel) -> T) = object : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = read(parcel)
    override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
}
