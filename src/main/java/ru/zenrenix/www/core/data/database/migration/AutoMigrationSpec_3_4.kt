package ru.zenrenix.www.core.data.database.migration

import androidx.room.DeleteTable
import androidx.room.migration.AutoMigrationSpec

/**
 * Version 4 drops the old CameraAngles and PhotoInspections tables; their rows are not carried
 * over.
 */
@DeleteTable(tableName = "CameraAngles")
@DeleteTable(tableName = "PhotoInspections")
class AutoMigrationSpec_3_4 : AutoMigrationSpec
