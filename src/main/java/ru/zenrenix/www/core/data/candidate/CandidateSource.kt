package ru.zenrenix.www.core.data.candidate

/**
 * The candidate driver's sign-up data; its members come with the candidate area.
 */
interface CandidateSource {
    /** The worksheet's fields by their keys, kept while the sign-up goes through its steps. */
    val worksheet: MutableMap<String, String>
}
