package ru.zenrenix.www.authorization.authlogin.domain

/**
 * What the login sheet holds: the login (or phone), the password and car id, whether the car id
 * and the password fields are shown, and a candidate driver's credentials once approved.
 */
data class LoginData(
    val login: String = "",
    val carId: String = "",
    val password: String = "",
    val useCarId: Boolean = false,
    val visiblePassword: Boolean = true,
    val isSuccessCandidate: Boolean = false,
    val wasTriedConnect: Boolean = false,
    val candidateLogin: String = "",
    val candidatePasswordHash: String = "",
    val candidateNewPasswordHash: String = ""
) {
    fun isNotBlankPassword(): Boolean = candidatePasswordHash.isNotBlank()
}
