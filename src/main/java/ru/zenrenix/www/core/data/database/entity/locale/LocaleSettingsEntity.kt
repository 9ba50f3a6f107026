/*
 * A Room row holding a currency name and a miles flag; Room generates id when it is left 0.
 */
package ru.zenrenix.www.core.data.database.entity.locale

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "LocaleSettings")
data class LocaleSettingsEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val currencyName: String,
    val isUsedMiles: Boolean
)
