package ru.zenrenix.www.core.data.candidate

/**
 * The candidate driver's sign-up data; its members come with the candidate area.
 */
interface CandidateSource
