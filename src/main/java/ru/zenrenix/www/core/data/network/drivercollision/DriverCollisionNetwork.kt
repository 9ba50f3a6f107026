/*
 * Holds a duplicate-driver flag that onNextDuplicateDriver sets and clearDuplicateDriver clears.
 * The Optional lets the flag be empty.
 */
package ru.zenrenix.www.core.data.network.drivercollision

import io.reactivex.Observable

import java.util.Optional

interface DriverCollisionNetwork {
    fun observeDuplicateDriver(): Observable<Optional<Boolean>>
    fun onNextDuplicateDriver(value: Boolean)
    fun clearDuplicateDriver()
}
