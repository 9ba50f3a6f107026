package ru.zenrenix.www.core.presentation.media

import android.net.Uri

data class MediaItem(val uri: Uri)
