package ru.zenrenix.www.news.newslist.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * The news list keeps nothing across its recreation: it reads the table again.
 */
class NewsParcelableState : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NewsParcelableState> {
        override fun createFromParcel(parcel: Parcel) = NewsParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<NewsParcelableState>(size)
    }
}
