/*
 * Poll types, their version, their attributes and the active polls reach callers as streams.
 * sendGetPollTypes asks for the types and sendPollAnswer sends the chosen variants.
 * receiveDaoPollTypesUpdated takes no buffer at all.
 */
package ru.zenrenix.www.core.data.network.polls

import io.reactivex.Observable

interface PollsNetwork {
    fun observePollTypes(): Observable<List<PollTypeResponse>>
    fun observeActivePoll(): Observable<ActivePollResponse>
    fun observeActivePolls(): Observable<List<ActivePollResponse>>
    fun observePollTypesVersion(): Observable<Int>
    fun observePollAttributes(): Observable<Pair<List<PollAttributeResponse>, Int>>
    fun observeDaoPollTypesUpdated(): Observable<Int>
    fun sendPollAnswer(answer: PollAnswerRequest)
    fun sendGetPollTypes()
    fun receivePollTypes(inBuffer: ByteArray)
    fun receiveActivePolls(inBuffer: ByteArray)
    fun receiveDaoPollTypesUpdated()
}
