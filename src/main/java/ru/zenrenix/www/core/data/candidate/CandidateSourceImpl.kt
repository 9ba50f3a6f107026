package ru.zenrenix.www.core.data.candidate

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CandidateSourceImpl @Inject constructor() : CandidateSource
