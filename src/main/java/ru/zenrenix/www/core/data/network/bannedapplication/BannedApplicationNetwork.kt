/*
 * Takes the banned application list packet and streams the list as strings.
 */
package ru.zenrenix.www.core.data.network.bannedapplication

import io.reactivex.Observable

interface BannedApplicationNetwork {
    fun receiveBannedApplicationList(inBuffer: ByteArray)
    fun observeBannedApplication(): Observable<List<String>>
}
