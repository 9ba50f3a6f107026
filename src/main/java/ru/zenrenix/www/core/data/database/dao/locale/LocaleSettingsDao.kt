/*
 * Keeps the locale settings in the LocaleSettings table, where callers are meant to write only
 * through insertOrUpdate. It reads the current row inside one transaction and then inserts or
 * updates. The internal reads return the row once, or as an Observable list that Room re-emits on
 * table changes.
 */
package ru.zenrenix.www.core.data.database.dao.locale

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Observable
import ru.zenrenix.www.core.data.database.entity.locale.LocaleSettingsEntity

@Dao
abstract class LocaleSettingsDao {

    @Insert
    abstract fun insert(localeSettings: LocaleSettingsEntity)

    @Update
    abstract fun update(localeSettings: LocaleSettingsEntity)

    /**
     * There is one settings row: the first insert creates it, later calls overwrite it.
     */
    @Transaction
    open fun insertOrUpdate(localeSettings: LocaleSettingsEntity) {
        val oldSettings = getLocaleSettings()
        if (oldSettings != null) {
            // Copying the stored id makes @Update target the existing row. With the incoming
            // entity's own id, the update could match no row.
            update(localeSettings.copy(id = oldSettings.id))
        } else {
            insert(localeSettings)
        }
    }

    @Query("Select * From LocaleSettings")
    internal abstract fun getLocaleSettings(): LocaleSettingsEntity?

    @Query("Select * From LocaleSettings")
    internal abstract fun queryLocaleSettings(): Observable<List<LocaleSettingsEntity>>
}
