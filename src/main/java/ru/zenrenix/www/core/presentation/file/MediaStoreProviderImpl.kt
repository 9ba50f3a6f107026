/*
 * Saves a bitmap into the device's shared image collection through the application context's
 * content resolver. An entry is inserted first and the JPEG bytes are then streamed into it, so
 * the returned Uri points at a finished file.
 */
package ru.zenrenix.www.core.presentation.file

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class MediaStoreProviderImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : MediaStoreProvider {

    /** A JPEG in the shared pictures; a failed write leaves no entry behind. */
    override fun saveImage(bitmap: Bitmap, title: String): Uri {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$title.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        // When the resolver returns no Uri, an IllegalStateException is thrown before anything is
        // written.
        val uri = checkNotNull(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)) { "No gallery entry" }
        runCatching {
            // JPEG at quality 95. A null output stream fails inside runCatching as well, so the
            // entry is removed in that case too.
            checkNotNull(resolver.openOutputStream(uri)).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }.onFailure {
            resolver.delete(uri, null, null)
            // Rethrows after the cleanup so the caller still sees the failure.
            throw it
        }
        return uri
    }
}
