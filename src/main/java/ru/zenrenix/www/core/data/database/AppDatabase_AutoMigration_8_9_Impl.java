/*
 * Upgrades the schema from 8 to 9. It adds two non-null distance columns to CurrentOrder, which
 * default to 0, and two access columns to OrderSettings.
 */
package ru.zenrenix.www.core.data.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_8_9_Impl extends Migration {
  public AppDatabase_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `CurrentOrder` ADD COLUMN `distanceWayTime` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `CurrentOrder` ADD COLUMN `distanceWay` REAL NOT NULL DEFAULT 0");
    // Existing OrderSettings rows receive the text DISABLED for both access columns, since NOT
    // NULL requires a default.
    db.execSQL("ALTER TABLE `OrderSettings` ADD COLUMN `distanceWayAccess` TEXT NOT NULL DEFAULT 'DISABLED'");
    db.execSQL("ALTER TABLE `OrderSettings` ADD COLUMN `distanceWayTimeAccess` TEXT NOT NULL DEFAULT 'DISABLED'");
  }
}
