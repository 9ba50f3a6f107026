/*
 * Declares the account side of the server link: streams the app observes, getters for single
 * values, request and send calls to the server, and receive calls that take the server's packets.
 * Most receive calls take a whole packet. receiveWithdrawalSettings and receiveReplenishSettings
 * take a packet together with a size, and receiveLifePayReplenishSettings takes a flag that has
 * already been read.
 */
package ru.zenrenix.www.core.data.network.account

import io.reactivex.Observable

import java.time.LocalDate
import java.time.LocalDateTime

interface AccountNetwork {
    fun observeAccounts(): Observable<List<AccountFullResponse>>
    fun observeMainAccountBalance(): Observable<Float>
    fun observeWithdrawalSettings(): Observable<AccountWithdrawalSettingsResponse>
    fun observeWithdrawalSum(): Observable<AccountWithdrawalSumResponse>
    fun observeReplenishSettings(): Observable<AccountReplenishSettingsResponse>
    fun observeTerminalAccounts(): Observable<List<TerminalAccountResponse>>
    fun observeAccountOperations(): Observable<List<AccountOperationResponse>>
    fun observeAccountOperationsSettings(): Observable<AccountOperationsSettingsResponse>
    fun observeVirtualAccountSettings(): Observable<VirtualAccountSettingsResponse>
    fun observeConfirmationPayment(): Observable<AccountConfirmationPaymentResponse>
    fun getMarketCrewId(): String
    fun getServerTime(): LocalDateTime
    fun requestAccounts()
    fun requestWithdrawalSum(bankCardId: String, sum: Float)
    /**
     * Asks for the operations of one account on one date; the account id here is a Long, while the
     * response types carry Int ids.
     */
    fun requestAccountOperations(accountId: Long, date: LocalDate)
    fun requestMainAccountBalance()
    fun replenishBalanceByLifePay(lifePayPaymentRequest: LifePayPaymentRequest)
    fun receiveMainAccountBalance(inBuffer: ByteArray)
    fun receiveAccountsBalance(inBuffer: ByteArray)
    fun receiveAccounts(inBuffer: ByteArray)
    fun receiveMarketCrewId(inBuffer: ByteArray)

    /**
     * Reads the settings from offset size of a larger packet and returns the offset after them.
     */
    fun receiveWithdrawalSettings(inBuffer: ByteArray, size: Int): Int
    fun receiveWithdrawalSum(inBuffer: ByteArray)
    fun receiveReplenishSettings(inBuffer: ByteArray, size: Int)
    /**
     * A single flag for the LifePay part of the replenish settings, which
     * AccountReplenishSettingsResponse also holds.
     */
    fun receiveLifePayReplenishSettings(isLifePayReplenishEnabled: Boolean)
    fun receiveTerminalAccounts(inBuffer: ByteArray)
    fun receiveAccountOperationsSettings(inBuffer: ByteArray)
    fun receiveAccountOperations(inBuffer: ByteArray)
    fun receiveVirtualAccountSettings(inBuffer: ByteArray)
    fun receiveReplenishBalanceConfirmation(inBuffer: ByteArray)
}
