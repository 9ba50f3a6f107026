/*
 * Upgrades the schema from 9 to 10 by adding a non-null real costForDriver column to CurrentOrder,
 * with 0 for existing rows.
 */
package ru.zenrenix.www.core.data.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_9_10_Impl extends Migration {
  public AppDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `CurrentOrder` ADD COLUMN `costForDriver` REAL NOT NULL DEFAULT 0");
  }
}
