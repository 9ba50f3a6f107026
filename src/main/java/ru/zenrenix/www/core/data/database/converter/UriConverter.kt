/*
 * Stores a Uri as its string form and rebuilds it with Uri.parse. A null stays null in both
 * directions.
 */
package ru.zenrenix.www.core.data.database.converter

import android.net.Uri
import androidx.room.TypeConverter

class UriConverter {

    @TypeConverter
    fun uriToString(uri: Uri?): String? = uri?.toString()

    @TypeConverter
    fun stringToUri(string: String?): Uri? = string?.let { Uri.parse(it) }
}
