/*
 * Decodes poll packets from the server into cached Rx streams and forwards poll requests to
 * Network. receivePollTypes publishes either the poll types with their city restrictions, or only
 * a version. receiveActivePolls refreshes the local activePolls list and decides which poll should
 * be shown. sendPollAnswer later reads that same list to pick the next poll to show.
 * receiveDaoPollTypesUpdated re-announces the last known poll types version.
 */
package ru.zenrenix.www.core.data.network.polls

import io.reactivex.Observable
import java.util.Collections
import javax.inject.Inject
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.BaseNetwork
import ru.zenrenix.www.core.data.network.OldNetworkSubject
import ru.zenrenix.www.utils.Utils

class PollsNetworkImpl @Inject constructor(
    private val network: Network
) : BaseNetwork(), PollsNetwork {

    private val pollTypesSubject = OldNetworkSubject<List<PollTypeResponse>>(listOf())
    /**
     * Pairs the parsed city restrictions with the version from the same packet, so a consumer can
     * store both together.
     */
    private val pollAttributesSubject = OldNetworkSubject<Pair<List<PollAttributeResponse>, Int>>(
        listOf<PollAttributeResponse>() to 0
    )

    private val pollTypesVersionSubject = OldNetworkSubject(0)
    private val pollTypesUpdatedSubject = OldNetworkSubject(0)
    private val showActivePollSubject = OldNetworkSubject(ActivePollResponse())
    private val activePollsSubject = OldNetworkSubject<List<ActivePollResponse>>(listOf())
    /**
     * Mirrors the most recent active polls packet; sendPollAnswer reads it to choose the next
     * poll.
     */
    private val activePolls: MutableList<ActivePollResponse> =
        Collections.synchronizedList(ArrayList())

    /**
     * Leaves pollTypesUpdatedSubject and the activePolls list untouched.
     */
    override fun clearCache() {
        pollTypesSubject.clear()
        pollAttributesSubject.clear()
        pollTypesVersionSubject.clear()
        showActivePollSubject.clear()
        activePollsSubject.clear()
    }

    override fun observePollTypes(): Observable<List<PollTypeResponse>> =
        pollTypesSubject.observeValue()

    override fun observeActivePoll(): Observable<ActivePollResponse> =
        showActivePollSubject.observeValueDistinctUntilChanged()

    override fun observeActivePolls(): Observable<List<ActivePollResponse>> =
        activePollsSubject.observeValue()

    override fun observePollTypesVersion(): Observable<Int> =
        pollTypesVersionSubject.observeValueDistinctUntilChanged()

    override fun observePollAttributes(): Observable<Pair<List<PollAttributeResponse>, Int>> =
        pollAttributesSubject.observeValue()

    override fun observeDaoPollTypesUpdated(): Observable<Int> =
        pollTypesUpdatedSubject.observeValue()

    /**
     * After sending, shows the first active poll whose id differs from the answered one, or an
     * empty response when there is none. With active polls [7, 9], answering 7 shows 9 and
     * answering 9 shows 7.
     */
    override fun sendPollAnswer(answer: PollAnswerRequest) {
        network.sendPollAnswer(answer)

        activePolls.firstOrNull { it.id != answer.pollId }?.let {
            showActivePollSubject.onNext(it)
        } ?: showActivePollSubject.onNext(ActivePollResponse())
    }

    override fun sendGetPollTypes() {
        network.sendGetPollTypes()
    }

    /**
     * Layout: int version at offset 0, flag byte at 4, int type count at 5, then the entries. When
     * the flag is not 1, only the version is published and the rest of the buffer is ignored.
     */
    override fun receivePollTypes(inBuffer: ByteArray) {

        val version = Utils.ByteaToInt(inBuffer, 0)
        val isPollTypes = inBuffer[4] == 1.toByte()

        (5).run {
            val typesCount = Utils.ByteaToInt(inBuffer, this)

            var pos = this + 4

            if (isPollTypes) {

                val pollTypes = mutableListOf<PollTypeResponse>()

                // Each entry holds an int id, a length-prefixed name, a length-prefixed message,
                // an int variant count, and then the variants.
                repeat(typesCount) {

                    /** id */
                    val typeId = Utils.ByteaToInt(inBuffer, pos)

                    /** name */
                    pos += 4
                    val nameLen = Utils.ByteaToInt(inBuffer, pos)
                    pos += 4
                    val name = Utils.ByteaToString(inBuffer, pos, nameLen, network.charsetName)

                    /** message */
                    pos += nameLen
                    val messageLen = Utils.ByteaToInt(inBuffer, pos)
                    pos += 4
                    val message = Utils.ByteaToString(inBuffer, pos, messageLen, network.charsetName)

                    /** pollVariants */
                    pos += messageLen

                    val variantsNumber = Utils.ByteaToInt(inBuffer, pos)

                    pos += 4

                    val pollVariants = mutableListOf<PollVariantResponse>()

                    for (j in 0 until variantsNumber) {

                        /** id */
                        val variantId = Utils.ByteaToInt(inBuffer, pos)

                        /** text */
                        pos += 4
                        val textLen = Utils.ByteaToInt(inBuffer, pos)
                        pos += 4
                        val text = Utils.ByteaToString(inBuffer, pos, textLen, network.charsetName)

                        /** isChecked */
                        pos += textLen
                        // The flag is one byte, so pos++ moves past it to the next variant.
                        val isChecked = inBuffer[pos++] == 1.toByte()

                        pollVariants.add(
                            PollVariantResponse(
                                id = variantId,
                                text = text,
                                isChecked = isChecked
                            )
                        )
                    }

                    pollTypes.add(
                        PollTypeResponse(
                            id = typeId,
                            name = name,
                            message = message,
                            pollVariants = pollVariants
                        )
                    )
                }

                pollTypesSubject.onNext(pollTypes)

                val pollAttributes = mutableListOf<PollAttributeResponse>()
                // The restriction section is optional and parsed only when bytes remain. For each
                // type, in the same order, it holds an int count followed by that many int city
                // ids. Each id is tied to pollTypes[i].id.
                if (pos < inBuffer.size) {
                    /*limiters*/
                    repeat(typesCount) { i ->
                        val cityRestrictionsNumber = Utils.ByteaToInt(inBuffer, pos)
                        pos += 4

                        repeat(cityRestrictionsNumber) {
                            val cityRestriction = Utils.ByteaToInt(inBuffer, pos)
                            pos += 4

                            pollAttributes.add(
                                PollAttributeResponse(
                                    id = cityRestriction,
                                    pollTypeId = pollTypes[i].id
                                )
                            )
                        }
                    }
                }

                // The version is published even when no restrictions were present.
                pollAttributesSubject.onNext(pollAttributes to version)
            } else {

                pollTypesVersionSubject.onNext(version)
            }
        }
    }

    /**
     * Layout: int count, then an 8-byte pair of int id and int state for each poll. A count of 2
     * therefore needs 20 bytes.
     */
    override fun receiveActivePolls(inBuffer: ByteArray) {

        val pollsNumber = Utils.ByteaToInt(inBuffer, 0)

        var pos = 4

        val newActivePolls = mutableListOf<ActivePollResponse>()

        for (i in 0 until pollsNumber) {
            val pollId = Utils.ByteaToInt(inBuffer, pos)
            pos += 4

            val pollState = Utils.ByteaToInt(inBuffer, pos)
            pos += 4

            newActivePolls.add(
                ActivePollResponse(
                    id = pollId,
                    state = pollState
                )
            )
        }

        // Read before the list is replaced, so it holds the poll shown before this packet.
        val oldPollID = showActivePollSubject.getNotNullValue().id
        var sendPollToShow = true

        // If either the old or the new list is empty, sendPollToShow stays true, and an empty new
        // list clears the shown poll. Otherwise a poll is shown only when the first id changes. If
        // 7 is shown, [7, 9] emits nothing, while [9, 7] shows 9.
        if (activePolls.isEmpty() || newActivePolls.isEmpty()) {

            if (newActivePolls.isEmpty()) {
                showActivePollSubject.onNext(ActivePollResponse())
            }

        } else {

            sendPollToShow = oldPollID != newActivePolls[0].id
        }

        // Replaced before anything is emitted, so sendPollAnswer called from a subscriber sees the
        // new list.
        activePolls.clear()
        activePolls.addAll(newActivePolls)

        // Оповещаем подписчиков об изменении списка активных опросов,
        // включая изменение состояния опросов
        activePollsSubject.onNext(newActivePolls)

        if (sendPollToShow && newActivePolls.isNotEmpty()) {
            showActivePollSubject.onNext(newActivePolls[0])
        }
    }

    override fun receiveDaoPollTypesUpdated() {
        // Falls back to 0 when no poll types version has been received or the cache was cleared.
        pollTypesUpdatedSubject.onNext(
            pollTypesVersionSubject.getValue() ?: 0
        )
    }
}
