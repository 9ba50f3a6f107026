/*
 * Stores order filters and distributions per user in one orderfilterdistr table, serving them as
 * synchronous lists and as Observable or Maybe streams. The filter methods read rows with type 0
 * and the distribution methods read rows with type 1. Rows with a non-zero system_version are
 * split by state, and the set with state 2 or 3 is replaced as a whole by the two update methods
 * when the version of its first row changes. setEnabledState resets the other rows of a user and
 * type before it sets one row, all in one transaction.
 */
package ru.zenrenix.www.core.data.database.dao.orderfiltersdistrs

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Maybe
import io.reactivex.Observable
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.OrderFilterDistrEntity

@Dao
abstract class OrderFiltersDao {

    companion object {
        /**
         * Marks an empty list in the system-list updates, so an empty stored list and an empty
         * incoming list compare equal and nothing is written.
         */
        const val NULL_VERSION = -1
    }

    @Insert
    abstract fun insert(list: List<OrderFilterDistrEntity>)

    @Insert
    abstract fun insert(entity: OrderFilterDistrEntity): Long

    @Delete
    abstract fun delete(list: List<OrderFilterDistrEntity>)

    @Delete
    abstract fun delete(entity: OrderFilterDistrEntity): Int

    @Update
    abstract fun update(list: List<OrderFilterDistrEntity>): Int

    @Update
    abstract fun update(entity: OrderFilterDistrEntity): Int

    @Query("SELECT * FROM orderfilterdistr WHERE type = 0 AND user_id = :userId ORDER BY id")
    abstract fun selectAllOrderFiltersSync(userId: Int?): List<OrderFilterDistrEntity>

    @Query("SELECT * FROM orderfilterdistr WHERE type = 0 AND user_id = :userId ORDER BY id")
    abstract fun observeAllOrderFilters(userId: Int?): Observable<List<OrderFilterDistrEntity>>

    /**
     * Used only by updateCurrentSystemFilters to fetch the set it replaces; getUtilsFiltersSync
     * reads the other non-zero-version rows, those whose state is outside 2 and 3.
     */
    @Query("SELECT * FROM orderfilterdistr WHERE type = 0 AND user_id = :userId AND system_version != 0 AND state IN (2, 3)")
    internal abstract fun selectSystemFilters(userId: Int?): List<OrderFilterDistrEntity>

    @Query("SELECT * FROM orderfilterdistr WHERE type = 0 AND user_id = :userId AND system_version != 0 AND state NOT IN (2, 3)")
    abstract fun getUtilsFiltersSync(userId: Int?): List<OrderFilterDistrEntity>

    @Query("SELECT * FROM orderfilterdistr WHERE type = 1 AND user_id = :userId ORDER BY id")
    abstract fun selectAllOrderDistributions(userId: Int?): List<OrderFilterDistrEntity>

    @Query("SELECT * FROM orderfilterdistr WHERE type = 1 AND user_id = :userId ORDER BY id")
    abstract fun observeAllOrderDistributions(userId: Int?): Observable<List<OrderFilterDistrEntity>>

    @Query("SELECT * FROM orderfilterdistr WHERE type = 1 AND user_id = :userId AND state = 1")
    abstract fun observeSelectedDistribution(userId: Int?): Observable<List<OrderFilterDistrEntity>>

    @Query("SELECT * FROM orderfilterdistr WHERE type = 1 AND user_id = :userId AND system_version != 0 AND state NOT IN (2, 3)")
    abstract fun getUtilsDistributionsSync(userId: Int?): List<OrderFilterDistrEntity>

    /**
     * Same rows as observeSelectedDistribution but typed as a single entity; unlike
     * getSelectedFilter, this query has no LIMIT.
     */
    @Query("SELECT * FROM orderfilterdistr WHERE type = 1 AND user_id = :userId AND state = 1")
    abstract fun getSelectedDistribution(userId: Int?): Observable<OrderFilterDistrEntity>

    @Query("SELECT * FROM orderfilterdistr WHERE type = 0 AND user_id = :userId AND system_version = -2")
    abstract fun getFilterForDefaultState(userId: Int?): OrderFilterDistrEntity?

    @Query("SELECT * FROM orderfilterdistr WHERE type = 0 AND user_id = :userId AND system_version = -3")
    abstract fun getFilterForDisabledState(userId: Int?): OrderFilterDistrEntity?

    @Query("SELECT * FROM orderfilterdistr WHERE type = 1 AND user_id = :userId AND system_version = -2")
    abstract fun getDistributionForDefaultState(userId: Int?): OrderFilterDistrEntity?

    @Query("SELECT * FROM orderfilterdistr WHERE type = 1 AND user_id = :userId AND system_version = -3")
    abstract fun getDistributionForDisabledState(userId: Int?): OrderFilterDistrEntity?

    @Query("SELECT * FROM orderfilterdistr WHERE type = 0 AND user_id = :userId AND state = 1 LIMIT 1")
    abstract fun getSelectedFilter(userId: Int?): Observable<OrderFilterDistrEntity>

    /**
     * Same query as getSelectedFilter, wrapped in Maybe, which completes without a value when no
     * row matches.
     */
    @Query("SELECT * FROM orderfilterdistr WHERE type = 0 AND user_id = :userId AND state = 1 LIMIT 1")
    abstract fun getSelectedFilterMaybe(userId: Int?): Maybe<OrderFilterDistrEntity>

    /**
     * Covers both types and returns only rows whose system_version is 0.
     */
    @Query("SELECT * FROM orderfilterdistr WHERE user_id = :userId AND system_version = 0 ORDER BY id")
    abstract fun getAllEntitiesSync(userId: Int?): List<OrderFilterDistrEntity>

    @Query("SELECT * FROM orderfilterdistr WHERE type = 1 AND id = :id")
    abstract fun selectOrderDistribution(id: Long): OrderFilterDistrEntity

    /**
     * Runs the synchronous read at subscription and emits the list once, unlike
     * observeAllOrderFilters, whose Room Observable re-emits whenever the table changes.
     */
    fun selectAllOrderFilters(userId: Int?): Observable<List<OrderFilterDistrEntity>> =
        Observable.fromCallable { selectAllOrderFiltersSync(userId) ?: emptyList() }

    /**
     * LIMIT 1 without ORDER BY yields the version of whichever matching row SQLite returns first,
     * or null when there is none.
     */
    @Query("SELECT system_version FROM orderfilterdistr WHERE type = 0 AND user_id = :userId AND system_version != 0 LIMIT 1")
    internal abstract fun getFiltersVersion(userId: Int?): Int?

    @Query("SELECT system_version FROM orderfilterdistr WHERE type = 1 AND user_id = :userId AND system_version != 0 LIMIT 1")
    internal abstract fun getDistribVersion(userId: Int?): Int?

    @Transaction
    open fun setEnabledState(id: Long, enabled: Boolean, entityType: Int, userId: Int?): Int {
        // disable all
        setDisabled(id, 0, entityType, userId)
        // setDisabled has already written 0 to every other row of this type and user whose state
        // was not 0, including rows in state 2 or 3. This line then writes 1 or 0 to the chosen
        // row, so enabled=false leaves all of those rows at 0.
        return setEnabled(id, if (enabled) 1 else 0)
    }

    // set all / current state
    @Query("UPDATE orderfilterdistr SET state = :state WHERE type = :entityType AND user_id = :userId AND id != :id AND state != 0")
    internal abstract fun setDisabled(id: Long, state: Int, entityType: Int, userId: Int?): Int

    /**
     * Matches on id alone, with no check on type or user.
     */
    @Query("UPDATE orderfilterdistr SET state = :state WHERE id = :id")
    abstract fun setEnabled(id: Long, state: Int): Int

    @Transaction
    open fun updateCurrentSystemFilters(newList: List<OrderFilterDistrEntity>, userId: Int?) {
        // Only the first row of each list supplies a version, so mixed versions inside one list
        // are never noticed.
        val oldList = selectSystemFilters(userId) ?: emptyList()
        val oldVersion = oldList.firstOrNull()?.version ?: NULL_VERSION
        val newVersion = newList.firstOrNull()?.version ?: NULL_VERSION

        // Example: stored version 5 with incoming 6 deletes the old rows and inserts the new ones.
        // Incoming 5 leaves the table untouched even if the row contents differ. An empty newList
        // against stored version 5 deletes every old row.
        if (oldVersion != newVersion) {
            if (oldList.isNotEmpty()) {
                delete(oldList)
            }
            if (newList.isNotEmpty()) {
                insert(newList)
            }
        }
    }

    @Transaction
    open fun updateCurrentSystemDistribs(newList: List<OrderFilterDistrEntity>, userId: Int?) {
        // Same version-driven replacement as updateCurrentSystemFilters, applied to type 1 rows
        // through selectSystemDistribs.
        val oldList = selectSystemDistribs(userId) ?: emptyList()
        val oldVersion = oldList.firstOrNull()?.version ?: NULL_VERSION
        val newVersion = newList.firstOrNull()?.version ?: NULL_VERSION

        if (oldVersion != newVersion) {
            if (oldList.isNotEmpty()) {
                delete(oldList)
            }
            if (newList.isNotEmpty()) {
                insert(newList)
            }
        }
    }

    @Query("SELECT * FROM orderfilterdistr WHERE type = 1 AND user_id = :userId AND system_version != 0 AND state IN (2, 3)")
    internal abstract fun selectSystemDistribs(userId: Int?): List<OrderFilterDistrEntity>

    @Query("UPDATE orderfilterdistr SET state = 0 WHERE id IN (:list)")
    abstract fun setDisabledState(list: List<Long>): Int

    @Query("UPDATE orderfilterdistr SET state = -1 WHERE id IN (:list)")
    abstract fun setInvalid(list: List<Long>): Int

    @Query("UPDATE orderfilterdistr SET system_version = :version WHERE id IN (:list)")
    abstract fun setVersion(list: List<Long>, version: Int): Int

    /**
     * Writes 0 to rows of the given type that belong to other users and had state 1; the given
     * user's rows are left as they are.
     */
    @Query("UPDATE orderfilterdistr SET state = 0 WHERE type = :entityType AND user_id <> :userId AND state = 1")
    abstract fun setDisabledAllEntitiesAnotherUsers(entityType: Int, userId: Int?)

    /**
     * Writes state 1 to other users' type 1 rows whose system_version is -4, without resetting
     * their other rows.
     */
    @Query("UPDATE orderfilterdistr SET state = 1 WHERE type = 1 AND user_id <> :userId AND system_version = -4")
    abstract fun setEnabledDefaultDistributionForAnotherUsers(userId: Int?)

    /**
     * A user with no non-zero-version filter row gets 0, the value the queries above use to tell
     * non-system rows apart.
     */
    fun getSystemFiltersVersion(userId: Int?): Int = getFiltersVersion(userId) ?: 0
    fun getSystemDistribVersion(userId: Int?): Int = getDistribVersion(userId) ?: 0
}
