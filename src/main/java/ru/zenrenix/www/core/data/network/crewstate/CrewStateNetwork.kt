/*
 * Crew states with their version and the current state id; sendCrewState sends the chosen state,
 * and the receive calls take server packets.
 */
package ru.zenrenix.www.core.data.network.crewstate

import io.reactivex.Observable

interface CrewStateNetwork {
    fun observeCrewStates(): Observable<CrewStatesResponse>
    fun observeCrewStatesVersion(): Observable<Int>
    fun observeCurrentCrewStateId(): Observable<Int>
    fun requestCrewStates()
    fun sendCrewState(stateId: Int)
    fun receiveCrewStates(inBuffer: ByteArray)
    fun receiveCurrentCrewState(inBuffer: ByteArray)
}
