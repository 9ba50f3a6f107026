/*
 * Reconciles the current user's stored photo inspection rows with a list of PhotoInspectionSyncDto
 * items by filling in the hooks of BaseSync. getFindPredicate pairs a stored row with an incoming
 * item, and getDiffPredicate says whether that pair needs an update. getMapper builds a row for an
 * item that has no match, and getCopy refreshes a matched row. The do-methods write results
 * through PhotoInspectionDao, and UserSource supplies the user id both for reading rows and for
 * stamping new ones.
 */
package ru.zenrenix.www.photoinspection.controller

import javax.inject.Inject
import ru.zenrenix.www.core.data.database.converter.DBPhotoType
import ru.zenrenix.www.core.data.database.dao.PhotoInspectionDao
import ru.zenrenix.www.core.data.database.entity.PhotoInspectionEntity
import ru.zenrenix.www.core.data.database.sync.BaseSync
import ru.zenrenix.www.core.data.usersource.UserSource

class PhotoInspectionSync @Inject constructor(
    private val userSource: UserSource,
    private val photoInspectionDao: PhotoInspectionDao
) : BaseSync<PhotoInspectionEntity, PhotoInspectionSyncDto>() {

    override fun getEntityList(): List<PhotoInspectionEntity> {
        return photoInspectionDao.getPhotoInspections(userSource.getUser().id)
    }

    /**
     * A row and an item count as the same record when type, cameraAngleRemoteId, userId and
     * photoPlaceholderKind all agree, so cameraAngle, status and isNeed are not part of the key.
     */
    override fun getFindPredicate(
        entityItem: PhotoInspectionEntity,
        listItem: PhotoInspectionSyncDto
    ): Boolean {
        return entityItem.type == listItem.type
                && entityItem.cameraAngleRemoteId == listItem.cameraAngleRemoteId
                && entityItem.userId == listItem.userId
                && entityItem.photoPlaceholderKind == listItem.photoPlaceholderKind
    }

    /**
     * Only cameraAngle and isNeed count as changes, so a pair that differs only in status returns
     * false and is left alone.
     */
    override fun getDiffPredicate(
        entityItem: PhotoInspectionEntity,
        listItem: PhotoInspectionSyncDto
    ): Boolean {
        return entityItem.cameraAngle != listItem.cameraAngle
                || entityItem.isNeed != listItem.isNeed
    }

    override fun getMapper(listItem: PhotoInspectionSyncDto): PhotoInspectionEntity {
        return PhotoInspectionEntity(
            type = listItem.type,
            cameraAngle = listItem.cameraAngle,
            cameraAngleRemoteId = listItem.cameraAngleRemoteId,
            userId = userSource.getUser().id,
            status = listItem.status,
            isNeed = listItem.isNeed,
            photoType = DBPhotoType.PHOTO_INSPECTION,
            photoPlaceholderKind = listItem.photoPlaceholderKind
        )
    }

    override fun getCopy(
        entityItem: PhotoInspectionEntity,
        item: PhotoInspectionSyncDto
    ): PhotoInspectionEntity {
        // Every other field of the stored row is kept, so status is not refreshed from the item.
        return entityItem.copy(
            cameraAngle = item.cameraAngle,
            isNeed = item.isNeed,
            photoPlaceholderKind = item.photoPlaceholderKind
        )
    }

    override fun doInsert(entityList: List<PhotoInspectionEntity>) {
        photoInspectionDao.insert(entityList)
    }

    override fun doUpdate(entityList: List<PhotoInspectionEntity>) {
        photoInspectionDao.update(entityList)
    }

    override fun doDelete(entityList: List<PhotoInspectionEntity>) {
        // Only rows whose photoType is PHOTO_INSPECTION are deleted, and any other rows passed in
        // stay in the table.
        photoInspectionDao.delete(entityList.filter { it.photoType == DBPhotoType.PHOTO_INSPECTION })
    }

    override fun getTableName(): String = "PhotoInspection"
}
