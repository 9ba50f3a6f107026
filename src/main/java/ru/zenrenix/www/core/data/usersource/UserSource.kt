package ru.zenrenix.www.core.data.usersource

import io.reactivex.Observable
import ru.zenrenix.www.core.data.database.entity.UserEntity

/**
 * The driver whose data the database rows belong to: the one logged in now.
 */
interface UserSource {
    fun getUser(): UserEntity
    fun observeUser(): Observable<UserEntity>
}
