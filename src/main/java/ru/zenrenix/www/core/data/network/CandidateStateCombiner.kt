package ru.zenrenix.www.core.data.network

import ru.zenrenix.www.core.data.candidate.CandidateStatus
import ru.zenrenix.www.core.data.database.entity.candidate.CandidateEntity

/**
 * A stored candidate (a server id other than 0) is registered; otherwise the given status stands.
 */
fun candidateStateCombiner(candidate: CandidateEntity, status: CandidateStatus): CandidateStatus =
    if (candidate.remoteId != 0) CandidateStatus.Registered(candidate.remoteId) else status
