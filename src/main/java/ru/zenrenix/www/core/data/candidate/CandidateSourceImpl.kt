/*
 * Keeps one worksheet map per including component. The ConcurrentHashMap allows concurrent access
 * but rejects null keys and values.
 */
package ru.zenrenix.www.core.data.candidate

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CandidateSourceImpl @Inject constructor() : CandidateSource {
    override val worksheet: MutableMap<String, String> = ConcurrentHashMap()
}
