package ru.zenrenix.www.core.data.database

import ru.zenrenix.www.core.data.database.entity.ManualVideo.ManualVideoEntity

/**
 * Manual videos the driver has watched.
 */
object RepositoryManualVideosFeatures {
    typealias ManualVideo = ManualVideoEntity
}
