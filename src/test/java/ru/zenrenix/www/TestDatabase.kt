package ru.zenrenix.www

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import ru.zenrenix.www.core.data.database.AppDatabase

/**
 * Empties [tables] of the app's database: it outlives each test's app in the one test process, and
 * the next test starts without their rows.
 */
fun clearAppTables(vararg tables: String) =
    Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "TMDriver.db").build().run {
        tables.forEach { openHelper.writableDatabase.execSQL("DELETE FROM $it") }
        close()
    }
