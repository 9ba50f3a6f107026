package ru.zenrenix.www.news.newsdetail.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * The news item keeps nothing across its recreation: it is read again.
 */
class NewsDetailParcelableState : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NewsDetailParcelableState> {
        override fun createFromParcel(parcel: Parcel) = NewsDetailParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<NewsDetailParcelableState>(size)
    }
}
