/*
 * Keeps the crew state catalogue, its version and the current crew state id as cached values, and
 * exposes each as a stream. Requests go out through Network. Replies arrive as byte arrays at
 * receiveCrewStates and receiveCurrentCrewState, which decode them and push the results into the
 * three NetworkSubject holders. Each observe method emits only when the value differs from the
 * previous one.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import javax.inject.Inject
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.crewstate.CrewStateNetwork
import ru.zenrenix.www.core.data.network.crewstate.CrewStateResponse
import ru.zenrenix.www.core.data.network.crewstate.CrewStatesResponse
import ru.zenrenix.www.core.data.network.crewstate.CrewSystemState
import ru.zenrenix.www.utils.Utils

class CrewStateNetworkImpl @Inject constructor(private val network: Network) :
    BaseNetwork(), CrewStateNetwork {

    /**
     * Starts at 0 and changes only when a message carries an empty crew state list; a non-empty
     * list carries its version inside CrewStatesResponse instead.
     */
    private val crewStateVersionSubject = NetworkSubject(0)
    private val currentCrewStateSubject = NetworkSubject(0)
    private val crewStatesSubject = NetworkSubject(CrewStatesResponse())

    override fun observeCrewStates(): Observable<CrewStatesResponse> {
        return crewStatesSubject.observeValue().distinctUntilChanged()
    }

    override fun observeCrewStatesVersion(): Observable<Int> {
        return crewStateVersionSubject.observeValue().distinctUntilChanged()
    }

    override fun observeCurrentCrewStateId(): Observable<Int> {
        return currentCrewStateSubject.observeValue().distinctUntilChanged()
    }

    override fun requestCrewStates() {
        network.sendCrewStatesReq()
    }

    override fun sendCrewState(stateId: Int) {
        network.sendSetCrewState(stateId)
    }

    /**
     * Layout: version (4), count (4), then for each record an id (4), a state byte, a name length
     * (4), the name bytes and a default flag byte. Any malformed record stops the whole parse, so
     * a partial list is never published.
     */
    override fun receiveCrewStates(inBuffer: ByteArray) {
        var dataOffset = 0
        val version = Utils.ByteaToInt(inBuffer, dataOffset)
        dataOffset += 4
        val crewStatesCount = Utils.ByteaToInt(inBuffer, dataOffset)
        dataOffset += 4
        if (crewStatesCount == 0) {
            crewStateVersionSubject.onNext(version)
            return
        }
        // A negative count stops here with nothing published, not even the version.
        if (crewStatesCount < 0) {
            return
        }
        val mutableCrewStates = arrayListOf<CrewStateResponse>()
        for (i in 0 until crewStatesCount) {
            // id (4) + system state (1) + name length (4) + default flag (1)
            if (inBuffer.size - dataOffset < 10) {
                return
            }
            val id = Utils.ByteaToInt(inBuffer, dataOffset)
            dataOffset += 4
            val systemStateId = inBuffer[dataOffset].toInt()
            dataOffset += 1
            val nameLength = Utils.ByteaToInt(inBuffer, dataOffset)
            dataOffset += 4
            // Leaves one byte after the name for the default flag. Example: in a 20-byte buffer
            // whose first record starts at offset 8, the offset is 17 after the length field, so
            // the name may be at most 20 - 17 - 1 = 2 bytes and the flag sits at index 19.
            if (nameLength < 0 || nameLength > inBuffer.size - dataOffset - 1) {
                return
            }
            // A state byte outside the enum's ordinals, including a negative signed byte, drops
            // the whole message.
            val systemState = CrewSystemState.values().getOrNull(systemStateId) ?: return
            val name =
                Utils.ByteaToString(inBuffer, dataOffset, nameLength, network.charsetName).trim()
            dataOffset += nameLength
            // Only the value 1 counts as default; the post-increment steps past the flag to the
            // next record.
            val isDefault = inBuffer[dataOffset++].toInt() == 1
            mutableCrewStates.add(
                CrewStateResponse(
                    id = id,
                    name = name,
                    systemState = systemState,
                    isDefault = isDefault
                )
            )
        }
        crewStatesSubject.onNext(CrewStatesResponse(version, mutableCrewStates))
    }

    override fun receiveCurrentCrewState(inBuffer: ByteArray) {
        // The id is an int read from offset 0, and nothing after it is used.
        val currentCrewStateId = Utils.ByteaToInt(inBuffer, 0)
        currentCrewStateSubject.onNext(currentCrewStateId)
    }
}
