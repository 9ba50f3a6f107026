/*
 * Takes the server's distance-mode packet as raw bytes and streams the parsed
 * DistanceDeterminationType.
 */
package ru.zenrenix.www.core.data.network.distancedetermination

import io.reactivex.Observable

interface DistanceDeterminationNetwork {
    fun observeDistanceDetermination(): Observable<DistanceDeterminationType>
    fun receiveDistanceDetermination(inBuffer: ByteArray)
}
