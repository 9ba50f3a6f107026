package ru.zenrenix.www.core.data.database

import ru.zenrenix.www.core.data.database.entity.profile.ProfileRemotePhotoEntity

/**
 * Photos of the driver and the car as the server knows them.
 */
object RepositoryProfilePhotoFeatures {
    typealias ProfilePhotoRemoteEntity = ProfileRemotePhotoEntity
}
