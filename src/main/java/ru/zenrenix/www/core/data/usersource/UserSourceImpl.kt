package ru.zenrenix.www.core.data.usersource

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import ru.zenrenix.www.core.data.database.dao.UserDao
import ru.zenrenix.www.core.data.database.entity.UserEntity
import ru.zenrenix.www.core.data.preferences.AppPreference

/**
 * Each login has its own user row, made on first use; the id is the login itself where it is a
 * number (a driver id), else a number taken from the login's text.
 */
class UserSourceImpl private constructor(
    private val userDao: UserDao,
    private val appPreference: AppPreference
) : UserSource {

    companion object {
        @Volatile
        private var instance: UserSourceImpl? = null

        fun getInstance(userDao: UserDao, appPreference: AppPreference): UserSourceImpl =
            instance ?: synchronized(this) {
                instance ?: UserSourceImpl(userDao, appPreference).also { instance = it }
            }
    }

    override fun getUser(): UserEntity {
        val login = appPreference.login
        val user = UserEntity(login.toLongOrNull() ?: login.hashCode().toLong())
        // The legacy screens ask for the user on the main thread, where Room may not run.
        Completable.fromAction { userDao.insertUser(user) }.subscribeOn(Schedulers.io()).blockingAwait()
        return user
    }

    /**
     * Tells the current user at once and again whenever the connection settings change.
     */
    override fun observeUser(): Observable<UserEntity> =
        appPreference.observeIsConnectionSettingsChanged()
            .map { Unit }
            .startWith(Unit)
            .map { getUser() }
            .distinctUntilChanged()
}
