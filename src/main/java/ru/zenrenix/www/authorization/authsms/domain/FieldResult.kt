package ru.zenrenix.www.authorization.authsms.domain

/**
 * What the SMS sheet shows: None and Success are no errors, ClearError takes a shown error away.
 */
enum class FieldResult {
    None,
    Success,
    ClearError,
    IncorrectPhone,
    CantAuthOrRecoveryBySMS,
    PhoneNotFound,
    WaitCode,
    CrewNotFound,
    DriverFired,
    DriverBlock,
    OutOfTime,
    IncorrectCode;

    fun isError(): Boolean = this != None && this != Success && this != ClearError
}
