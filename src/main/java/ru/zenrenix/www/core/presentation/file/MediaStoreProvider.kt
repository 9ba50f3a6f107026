package ru.zenrenix.www.core.presentation.file

import android.graphics.Bitmap
import android.net.Uri

interface MediaStoreProvider {
    /** Saves a picture to the gallery under a title; the saved picture's address. */
    fun saveImage(bitmap: Bitmap, title: String): Uri
}
