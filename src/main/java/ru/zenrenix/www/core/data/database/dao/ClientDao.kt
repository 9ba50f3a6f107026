/*
 * Looks up and writes ClientEntity rows keyed by remoteId, creating a row when none exists yet.
 * Each write method first queries by remoteId through getClient. It then either updates the found
 * row, keeping its local id, or inserts a new row and returns the insert's row id.
 */
package ru.zenrenix.www.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import ru.zenrenix.www.core.data.database.entity.ClientEntity

@Dao
abstract class ClientDao {

    /**
     * Calling getClient with an Int picks this remoteId overload, and calling it with a Long picks
     * the local id overload below.
     */
    @Query("SELECT * FROM ClientEntity WHERE remoteId = :remoteId LIMIT 1")
    abstract fun getClient(remoteId: Int): ClientEntity?

    @Query("SELECT * FROM ClientEntity WHERE id = :id LIMIT 1")
    abstract fun getClient(id: Long): ClientEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    internal abstract fun insert(clientEntity: ClientEntity): Long

    @Update
    internal abstract fun update(clientEntity: ClientEntity)

    /**
     * Returns the existing row unchanged. Otherwise it inserts a row and builds the returned
     * entity from the new row id, the name and the remoteId.
     */
    open fun getClientInstance(name: String, remoteId: Int): ClientEntity {
        return getClient(remoteId)
            ?: insert(ClientEntity(name = name, remoteId = remoteId)).let {
                ClientEntity(it, name, remoteId)
            }
    }

    @Transaction
    open fun updateClient(remoteId: Int, name: String): Long {
        val oldClient = getClient(remoteId)
        return if (oldClient != null) {
            // The stored name is kept unless it is blank: a stored "" with name "A" becomes "A",
            // while a stored "B" stays "B".
            update(oldClient.copy(name = oldClient.name.ifBlank { name }))
            oldClient.id
        } else {
            insert(ClientEntity(name = name, remoteId = remoteId))
        }
    }

    @Transaction
    open fun updateClient(clientEntity: ClientEntity): Long {
        val oldClient = getClient(clientEntity.remoteId)
        return if (oldClient != null) {
            // The caller's entity is copied onto the existing id, so the update targets that row
            // rather than whatever id the caller passed.
            update(clientEntity.copy(id = oldClient.id))
            oldClient.id
        } else {
            insert(clientEntity)
        }
    }
}
