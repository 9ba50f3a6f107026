package ru.zenrenix.www.authorization.authmain.domain

/**
 * The sheets of the authorization screen. [EmptySheet] is the screen before any sheet is shown.
 */
sealed class AuthSheet {
    object EmptySheet : AuthSheet()
    object ConnectSheet : AuthSheet()
    object StartLoginSheet : AuthSheet()
    object LoginSheet : AuthSheet()
    object SuccessCandidateStart : AuthSheet()
    object SettingsSheet : AuthSheet()
    object QuestSheet : AuthSheet()
    object SmsSheet : AuthSheet()
    object ResultSheet : AuthSheet()
    object ErrorSheet : AuthSheet()
    object Unknown : AuthSheet()

    fun isEmptySheet(): Boolean = this is EmptySheet

    /**
     * No sheet yet, or only the connection progress.
     */
    fun isEmptySheetOrLoading(): Boolean = this is EmptySheet || this is ConnectSheet

    fun isNotError(): Boolean = this !is ErrorSheet

    fun isNotSettings(): Boolean = this !is SettingsSheet

    fun isSuccessCandidate(): Boolean = this is SuccessCandidateStart

    override fun toString(): String = javaClass.simpleName
}
