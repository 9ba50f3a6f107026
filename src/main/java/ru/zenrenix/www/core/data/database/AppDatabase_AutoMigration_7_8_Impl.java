/*
 * Upgrades the schema from 7 to 8 by adding a non-null invalid column to OrderFiltersDistrs, set
 * to 0 for existing rows.
 */
package ru.zenrenix.www.core.data.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_7_8_Impl extends Migration {
  public AppDatabase_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `OrderFiltersDistrs` ADD COLUMN `invalid` INTEGER NOT NULL DEFAULT 0");
  }
}
