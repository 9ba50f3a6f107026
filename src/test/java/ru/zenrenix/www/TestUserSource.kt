package ru.zenrenix.www

import ru.zenrenix.www.core.data.usersource.UserSourceImpl

/**
 * Drops the app's process-wide user source: it outlives each test's app in the one test process,
 * on that app's closed database, while a new process of the app starts without it.
 */
fun forgetUserSource() {
    UserSourceImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}
