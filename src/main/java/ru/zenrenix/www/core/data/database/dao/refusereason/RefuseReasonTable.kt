package ru.zenrenix.www.core.data.database.dao.refusereason

object RefuseReasonTable {
    const val NAME = "RefuseReasons"
}
