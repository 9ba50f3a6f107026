/*
 * Moves the database schema from version 3 to 4. It drops the CameraAngles and PhotoInspections
 * tables and creates one PhotoInspection table tied to Users. It then runs the
 * AutoMigrationSpec_3_4 post-migrate hook. Rows in the dropped tables are not copied anywhere.
 */
package ru.zenrenix.www.core.data.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ru.zenrenix.www.core.data.database.migration.AutoMigrationSpec_3_4;

class AppDatabase_AutoMigration_3_4_Impl extends Migration {
  private final AutoMigrationSpec callback = new AutoMigrationSpec_3_4();

  public AppDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE `CameraAngles`");
    db.execSQL("DROP TABLE `PhotoInspections`");
    // ON DELETE CASCADE removes a user's PhotoInspection rows when the matching Users row is
    // deleted.
    db.execSQL("CREATE TABLE IF NOT EXISTS `PhotoInspection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `photo` TEXT, `cameraAngle` TEXT NOT NULL, `cameraAngleRemoteId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, FOREIGN KEY(`userId`) REFERENCES `Users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_PhotoInspection_userId` ON `PhotoInspection` (`userId`)");
    // The hook runs last, after the new table and its index exist, so it can work on them.
    callback.onPostMigrate(db);
  }
}
