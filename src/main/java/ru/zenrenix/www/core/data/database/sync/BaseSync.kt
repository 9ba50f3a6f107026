package ru.zenrenix.www.core.data.database.sync

/**
 * Brings a table in line with an incoming list: items with no matching row are inserted, matched
 * rows that differ are updated, rows no item matches are deleted.
 */
abstract class BaseSync<E, L> {

    abstract fun getEntityList(): List<E>
    abstract fun getFindPredicate(entityItem: E, listItem: L): Boolean
    abstract fun getDiffPredicate(entityItem: E, listItem: L): Boolean
    abstract fun getMapper(listItem: L): E
    abstract fun getCopy(entityItem: E, item: L): E
    abstract fun doInsert(entityList: List<E>)
    abstract fun doUpdate(entityList: List<E>)
    abstract fun doDelete(entityList: List<E>)
    abstract fun getTableName(): String

    fun sync(list: List<L>) {
        val entities = getEntityList()
        val inserts = mutableListOf<E>()
        val updates = mutableListOf<E>()
        list.forEach { item ->
            val entity = entities.firstOrNull { getFindPredicate(it, item) }
            when {
                entity == null -> inserts.add(getMapper(item))
                getDiffPredicate(entity, item) -> updates.add(getCopy(entity, item))
            }
        }
        val deletes = entities.filter { entity -> list.none { getFindPredicate(entity, it) } }
        if (deletes.isNotEmpty()) doDelete(deletes)
        if (updates.isNotEmpty()) doUpdate(updates)
        if (inserts.isNotEmpty()) doInsert(inserts)
    }
}
