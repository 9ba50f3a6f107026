/*
 * Sends account-related requests through Network and decodes the binary replies into account,
 * balance, withdrawal, replenishment, terminal-account and operation-history models, which it
 * exposes as RxJava streams. A request method only asks Network to send. The reply arrives later
 * in the matching receive method. That method walks the byte array with a running offset, reading
 * four-byte ints and floats, single-byte flags and length-prefixed strings in Network's charset,
 * and pushes the result into a per-topic subject. The observe methods read those subjects, joining
 * accounts with balances and choosing the main balance from either the balance list or a separate
 * reply. Replenishment settings come from two receivers that each merge into the current value,
 * and clearCache resets the cached subjects.
 */
package ru.zenrenix.www.core.data.network

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Month

import javax.inject.Inject

import kotlin.math.abs

import ru.zenrenix.www.Core
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.account.AccountBalanceResponse
import ru.zenrenix.www.core.data.network.account.AccountConfirmationPaymentResponse
import ru.zenrenix.www.core.data.network.account.AccountFullResponse
import ru.zenrenix.www.core.data.network.account.AccountNetwork
import ru.zenrenix.www.core.data.network.account.AccountOperationResponse
import ru.zenrenix.www.core.data.network.account.AccountOperationTypeResponse
import ru.zenrenix.www.core.data.network.account.AccountOperationsSettingsResponse
import ru.zenrenix.www.core.data.network.account.AccountReplenishSettingsResponse
import ru.zenrenix.www.core.data.network.account.AccountResponse
import ru.zenrenix.www.core.data.network.account.AccountWithdrawalSettingsResponse
import ru.zenrenix.www.core.data.network.account.AccountWithdrawalSumResponse
import ru.zenrenix.www.core.data.network.account.LifePayPaymentRequest
import ru.zenrenix.www.core.data.network.account.TerminalAccountResponse
import ru.zenrenix.www.core.data.network.account.VirtualAccountSettingsResponse
import ru.zenrenix.www.core.presentation.extensions.epochMilliToLocalDateTime
import ru.zenrenix.www.core.presentation.extensions.epochSecondToLocalDateTime
import ru.zenrenix.www.core.presentation.extensions.toEpochSecond
import ru.zenrenix.www.misc.PaymentInfo
import ru.zenrenix.www.utils.Utils.ByteaToFloat
import ru.zenrenix.www.utils.Utils.ByteaToInt
import ru.zenrenix.www.utils.Utils.ByteaToString

/**
 * Hilt injects the application context and the Network instance. Network sends every request and
 * also supplies the charset used for every string this class decodes.
 */
class AccountNetworkImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val network: Network
) : BaseNetwork(), AccountNetwork {

    //<editor-fold desc="Fields">
    private val accountsBalanceSubject = OldNetworkSubject(emptyList<AccountBalanceResponse>())

    /**
     * Holds named accounts from receiveAccounts, already stripped of ids at or below zero and of
     * empty names. observeAccounts joins them with the balance list by id.
     */
    private val accountsSubject = OldNetworkSubject(emptyList<AccountResponse>())

    /**
     * Holds the balance from the separate main-balance reply and starts at 0f.
     * combineMainAccountBalance returns it only while the balance list is empty.
     */
    private val mainAccountBalanceSubject = OldNetworkSubject(0f)

    private val withdrawalSettingsSubject = OldNetworkSubject(AccountWithdrawalSettingsResponse())

    private val withdrawalSumSubject = OldNetworkSubject(AccountWithdrawalSumResponse())

    private val replenishSettingsSubject = OldNetworkSubject(AccountReplenishSettingsResponse())

    private val terminalAccountsSubject = OldNetworkSubject(emptyList<TerminalAccountResponse>())

    /**
     * This is a plain PublishSubject rather than OldNetworkSubject, so it keeps no latest value. A
     * subscriber sees only lists published after it subscribes, so it must subscribe before
     * requestAccountOperations is called.
     */
    private val accountOperationsSubject =
        PublishSubject.create<List<AccountOperationResponse>>()

    private val accountOperationsSettingsSubject = OldNetworkSubject(AccountOperationsSettingsResponse())

    private val virtualAccountSettingsSubject = OldNetworkSubject(VirtualAccountSettingsResponse())

    private val confirmationPaymentSubject = OldNetworkSubject(AccountConfirmationPaymentResponse())

    private val marketCrewIdSubject = OldNetworkSubject("")
    //</editor-fold>

    override fun clearCache() {
        // Resets each cached subject. The operations PublishSubject stores no value and is not in
        // this list.
        accountsBalanceSubject.clear()
        accountsSubject.clear()
        mainAccountBalanceSubject.clear()
        withdrawalSettingsSubject.clear()
        withdrawalSumSubject.clear()
        replenishSettingsSubject.clear()
        terminalAccountsSubject.clear()
        accountOperationsSettingsSubject.clear()
        virtualAccountSettingsSubject.clear()
        confirmationPaymentSubject.clear()
        marketCrewIdSubject.clear()
    }

    //<editor-fold desc="Observables">
    override fun observeAccounts(): Observable<List<AccountFullResponse>> {
        // combineLatest emits only after both the accounts stream and the balances stream have
        // produced a value. After that, it re-joins on every later emission from either one.
        return Observable.combineLatest(
            accountsSubject.observeValue<List<AccountResponse>>(),
            accountsBalanceSubject.observeValue<List<AccountBalanceResponse>>(),
            { accounts, accountsBalance ->
                combineAccounts(accounts, accountsBalance)
            })
    }

    override fun observeMainAccountBalance(): Observable<Float> {
        // Both inputs must have emitted once before anything comes out. Each later change re-runs
        // the choice between the list entry and the separate value.
        return Observable.combineLatest(
            accountsBalanceSubject.observeValue<List<AccountBalanceResponse>>(),
            mainAccountBalanceSubject.observeValueDistinctUntilChanged<Float>(),
            { accountsBalance, mainAccountBalance ->
                combineMainAccountBalance(
                    accountsBalance,
                    mainAccountBalance
                )
            })
    }

    // Объединяет счета с их остатками
    private fun combineAccounts(
        accounts: List<AccountResponse>,
        accountsBalance: List<AccountBalanceResponse>
    ): List<AccountFullResponse> {
        // Acts as an inner join on id, and the output order follows the accounts list. An account
        // with no balance entry of the same id is dropped. Example: accounts 3 and 5 with balances
        // for 5 and 7 give a single entry, id 5.
        val list = mutableListOf<AccountFullResponse>()
        accounts.forEach { account ->
            accountsBalance.find { it.id == account.id }?.let { balance ->
                list.add(
                    AccountFullResponse(
                        id = account.id,
                        name = account.name,
                        sum = balance.sum,
                        isMain = balance.isMain
                    )
                )
            }
        }
        return list
    }

    // Остаток основного счета из списка остатков, либо отдельно полученный остаток
    private fun combineMainAccountBalance(
        accountsBalance: List<AccountBalanceResponse>,
        mainAccountBalance: Float
    ): Float =
        if (accountsBalance.isEmpty()) mainAccountBalance
        else accountsBalance.find { it.isMain }?.sum ?: 0f

    override fun observeWithdrawalSettings(): Observable<AccountWithdrawalSettingsResponse> {
        // Distinct-until-changed compares with the response type's equals, so a repeated identical
        // reply does not notify subscribers again.
        return withdrawalSettingsSubject.observeValueDistinctUntilChanged()
    }

    override fun observeWithdrawalSum(): Observable<AccountWithdrawalSumResponse> {
        return withdrawalSumSubject.observeValueDistinctUntilChanged()
    }

    override fun observeReplenishSettings(): Observable<AccountReplenishSettingsResponse> {
        return replenishSettingsSubject.observeValueDistinctUntilChanged()
    }

    override fun observeTerminalAccounts(): Observable<List<TerminalAccountResponse>> {
        return terminalAccountsSubject.observeValue()
    }

    override fun observeAccountOperations(): Observable<List<AccountOperationResponse>> {
        // Consecutive lists that are equal element by element are suppressed.
        return accountOperationsSubject.distinctUntilChanged()
    }

    override fun observeAccountOperationsSettings(): Observable<AccountOperationsSettingsResponse> {
        return accountOperationsSettingsSubject.observeValueDistinctUntilChanged()
    }

    override fun observeVirtualAccountSettings(): Observable<VirtualAccountSettingsResponse> {
        return virtualAccountSettingsSubject.observeValueDistinctUntilChanged()
    }

    override fun observeConfirmationPayment(): Observable<AccountConfirmationPaymentResponse> {
        return confirmationPaymentSubject.observeValueDistinctUntilChanged()
    }

    /**
     * Returns the id last published by receiveMarketCrewId, or whatever clearCache reset the
     * subject to.
     */
    override fun getMarketCrewId(): String = marketCrewIdSubject.getNotNullValue()

    /**
     * Takes the server clock in epoch milliseconds from Core and turns it into a LocalDateTime
     * with the shared extension.
     */
    override fun getServerTime(): LocalDateTime = epochMilliToLocalDateTime(Core.getServerCurrentTimeMillis())
    //</editor-fold>

    //<editor-fold desc="Requests">
    override fun requestAccounts() {
        network.sendGetAccounts()
    }

    override fun requestWithdrawalSum(
        bankCardId: String,
        sum: Float
    ) {
        network.requestWithdrawalSum(bankCardId, sum)
    }

    override fun requestAccountOperations(
        accountId: Long,
        date: LocalDate
    ) {
        // If the date equals the device's current date, 0 is sent. Any other date is sent as the
        // epoch second of its last instant, LocalTime.MAX, as produced by toEpochSecond and
        // narrowed to Int.
        val endPeriod: Int = if (date.isEqual(LocalDate.now())) 0 else {
            LocalDateTime.of(date, LocalTime.MAX).toEpochSecond().toInt()
        }
        // The Long account id is narrowed to Int before sending.
        network.sendGetOperations(accountId.toInt(), endPeriod)
    }

    override fun requestMainAccountBalance() {
        network.sendMainAccountBalance()
    }

    override fun replenishBalanceByLifePay(lifePayPaymentRequest: LifePayPaymentRequest) {
        // Copies the LifePay request's id, pan, description, date and sum onto a PaymentInfo. The
        // remaining fields are fixed constants.
        network.sendPaymentInfo(0, PaymentInfo().apply {
            payment = lifePayPaymentRequest.id
            pan = lifePayPaymentRequest.pan
            kind = 1
            paySystemType = 1
            description = lifePayPaymentRequest.description
            date = lifePayPaymentRequest.date
            amount = lifePayPaymentRequest.sum
            currency = 643 //RUB
            phone = ""
        })
    }
    //</editor-fold>

    //<editor-fold desc="Responses">
    override fun receiveMainAccountBalance(inBuffer: ByteArray) {
        // The whole payload is one float at offset 0.
        val mainAccountBalance = ByteaToFloat(inBuffer, 0)
        mainAccountBalanceSubject.onNext(mainAccountBalance)
    }

    override fun receiveAccountsBalance(inBuffer: ByteArray) {
        // Layout: a float main balance, an int entry count, then that many pairs of int id and
        // float balance, four bytes each, so n entries take 8 + 8n bytes. The leading float only
        // advances the offset, and only the list is published.
        var curPos = 0
        val mainAccountBalance = ByteaToFloat(inBuffer, curPos)
        curPos += 4

        val allAccountsBalanceCount = ByteaToInt(inBuffer, curPos)
        curPos += 4

        val accountsBalance = mutableListOf<AccountBalanceResponse>()

        // The range 1..count is empty when count is zero or negative, and an empty list is then
        // published.
        for (i in 1..allAccountsBalanceCount) {
            val id = ByteaToInt(inBuffer, curPos)
            curPos += 4

            val balance = ByteaToFloat(inBuffer, curPos)
            curPos += 4

            // isMain depends on the id alone, so the entry whose id equals MAIN_ACCOUNT_ID is the
            // one combineMainAccountBalance picks.
            accountsBalance.add(
                AccountBalanceResponse(
                    id = id,
                    sum = balance,
                    isMain = id == MAIN_ACCOUNT_ID
                )
            )
        }

        accountsBalanceSubject.onNext(accountsBalance)
    }

    override fun receiveAccounts(inBuffer: ByteArray) {
        // Layout: an int total, one flag byte, then, only if the flag is 1, an int count followed
        // by entries of an int id and a length-prefixed name.
        var curPos = 0
        val allAccountsCount = ByteaToInt(inBuffer, curPos)
        curPos += 4

        val showPersonalAccountFlag: Boolean = inBuffer[curPos].toInt() == 1
        curPos += 1

        // When the flag byte is anything but 1, nothing is published and accountsSubject keeps its
        // previous value.
        if (showPersonalAccountFlag) {
            val accountCount = ByteaToInt(inBuffer, curPos)
            curPos += 4

            val accounts = mutableListOf<AccountResponse>()

            for (i in 1..accountCount) {
                val id = ByteaToInt(inBuffer, curPos)
                curPos += 4

                // readLength throws IndexOutOfBoundsException before a name could run past the end
                // of the buffer.
                val nameLength = readLength(inBuffer, curPos)
                curPos += 4

                val name =
                    ByteaToString(
                        inBuffer,
                        curPos,
                        nameLength,
                        network.getCharsetName()
                    )
                // The offset advances by the name length even for skipped entries, which keeps the
                // following entries aligned.
                curPos += nameLength

                // Счета с id <= 0 и счета без названия пропускаем
                if (id > 0) {
                    if (name.isNotEmpty()) {
                        accounts.add(
                            AccountResponse(
                                id = id,
                                name = name
                            )
                        )
                    }
                }
            }

            accountsSubject.onNext(accounts)
        }
    }

    override fun receiveMarketCrewId(inBuffer: ByteArray) {
        var curPos = 0
        // The payload is a single length-prefixed string starting at offset 0.
        val marketCrewIdLength = readLength(inBuffer, curPos)
        curPos += 4
        val id = ByteaToString(
            inBuffer,
            curPos,
            marketCrewIdLength,
            network.getCharsetName()
        )

        marketCrewIdSubject.onNext(id)
    }

    override fun receiveWithdrawalSettings(
        inBuffer: ByteArray,
        size: Int
    ): Int {
        // Unlike the other receivers, this one starts at the caller's offset and returns the
        // offset just past its record, so the caller can keep parsing. Example: with size 10, the
        // flag is at 10, the minimum at 11, the fee at 15, the length at 19 and the text at 23,
        // and the method returns 23 plus the text length.
        var curPos = size
        val isWithdrawalAllowed: Boolean = (inBuffer[curPos].toInt() == 1)
        curPos += 1

        val minWithdrawalSum = ByteaToFloat(inBuffer, curPos)
        curPos += 4

        val withdrawalFee = ByteaToFloat(inBuffer, curPos)
        curPos += 4

        val withdrawalFeeTextLength = readLength(inBuffer, curPos)
        curPos += 4

        val withdrawalFeeText = ByteaToString(
            inBuffer,
            curPos,
            withdrawalFeeTextLength,
            network.getCharsetName()
        )

        withdrawalSettingsSubject.onNext(
            AccountWithdrawalSettingsResponse(
                isWithdrawalAllowed = isWithdrawalAllowed,
                minWithdrawalSum = minWithdrawalSum,
                withdrawalFee = withdrawalFee,
                withdrawalFeeText = withdrawalFeeText
            )
        )

        return curPos + withdrawalFeeTextLength
    }

    override fun receiveWithdrawalSum(inBuffer: ByteArray) {
        var curPos = 0
        // The date is stored as int seconds since the epoch and cut to a date. The float sum
        // follows at offset 4.
        val lastDate = epochSecondToLocalDateTime(ByteaToInt(inBuffer, curPos)).toLocalDate()
        curPos += 4

        val withdrawalSum = ByteaToFloat(inBuffer, curPos)
        withdrawalSumSubject.onNext(
            AccountWithdrawalSumResponse(
                lastDate = lastDate,
                withdrawalSum = withdrawalSum
            )
        )
    }

    override fun receiveReplenishSettings(
        inBuffer: ByteArray,
        size: Int
    ) {
        // Here size is the payload length, and the optional trailing fields are read only when
        // size shows they are present. Example: size 1 gives only the flag, a sum of 0f and an
        // empty comment. Size 5 adds the sum and leaves curPos at 5, so a comment needs a size
        // above 5.
        var curPos = 0

        val isReplenishAllowed: Boolean = inBuffer[curPos].toInt() == 1
        curPos += 1

        val sum: Float =
            if (size > 1) {
                val s = ByteaToFloat(inBuffer, curPos)
                curPos += 4
                s
            } else {
                0f
            }

        val comment: String =
            if (size > curPos) {
                val commentLength = readLength(inBuffer, curPos)
                curPos += 4

                ByteaToString(
                    inBuffer,
                    curPos,
                    commentLength,
                    network.getCharsetName()
                )
            } else {
                ""
            }

        // Merges into the current value with copy, so isLifePayReplenishEnabled, set by
        // receiveLifePayReplenishSettings, survives. That method in turn keeps these three fields.
        val currentSettings = replenishSettingsSubject.getNotNullValue()

        val newSettings = currentSettings.copy(
            isReplenishAllowed = isReplenishAllowed,
            sum = sum,
            comment = comment
        )

        replenishSettingsSubject.onNext(newSettings)
    }

    override fun receiveLifePayReplenishSettings(isLifePayReplenishEnabled: Boolean) {
        // Only the LifePay flag changes; every other field comes from the current settings.
        val currentSettings = replenishSettingsSubject.getNotNullValue()

        val newSettings = currentSettings.copy(
            isLifePayReplenishEnabled = isLifePayReplenishEnabled
        )

        replenishSettingsSubject.onNext(newSettings)
    }

    override fun receiveTerminalAccounts(inBuffer: ByteArray) {
        var curPos = 0
        // Layout: an int count, then for each entry two length-prefixed strings, name first and
        // account second.
        val terminalAccountsCount = ByteaToInt(inBuffer, curPos)
        curPos += 4

        val terminalAccounts = mutableListOf<TerminalAccountResponse>()
        for (i in 1..terminalAccountsCount) {
            val nameLength = readLength(inBuffer, curPos)
            curPos += 4
            val name = ByteaToString(
                inBuffer,
                curPos,
                nameLength,
                network.getCharsetName()
            )
            curPos += nameLength

            val accountLength = readLength(inBuffer, curPos)
            curPos += 4
            val account = ByteaToString(
                inBuffer,
                curPos,
                accountLength,
                network.getCharsetName()
            )
            curPos += accountLength

            // An entry is dropped only when both strings are empty.
            if (name.isNotEmpty() || account.isNotEmpty()) {
                terminalAccounts.add(
                    TerminalAccountResponse(
                        name,
                        account
                    )
                )
            }
        }

        terminalAccountsSubject.onNext(terminalAccounts)
    }

    override fun receiveAccountOperationsSettings(inBuffer: ByteArray) {
        // Layout: a flag byte at 0 and an int day count at offset 1.
        val operationsEnabled = inBuffer[0] == 1.toByte()
        val fromDateNotFormat = ByteaToInt(inBuffer, 1)
        // A count of 0 maps to 1 January 1970. Otherwise the window ends today on the device and
        // spans n days counting today. Example: 1 gives today, and 7 gives the date six days back.
        val fromDate = if (fromDateNotFormat == 0)
            LocalDate.of(1970, Month.JANUARY, 1)
        else LocalDate.now().minusDays(fromDateNotFormat - 1L)

        accountOperationsSettingsSubject.onNext(
            AccountOperationsSettingsResponse(
                operationsEnabled = operationsEnabled,
                fromDate = fromDate
            )
        )
    }

    override fun receiveAccountOperations(inBuffer: ByteArray) {
        var curPos = 0

        // Values read and not kept still advance curPos. Removing any of these reads would
        // misalign every later field.
        ByteaToInt(inBuffer, curPos) //accountId
        curPos += 4

        val operationCount = ByteaToInt(inBuffer, curPos) //operationCount
        curPos += 4

        val operations = mutableListOf<AccountOperationResponse>()
        // Each record takes 41 fixed bytes plus the source and payment number lengths.
        for (i in 1..operationCount) {
            val id = ByteaToInt(inBuffer, curPos) //0 id
            curPos += 4

            val creationDate = ByteaToInt(inBuffer, curPos) //1 creationDate
            curPos += 4

            val operationType =
                ByteaToInt(inBuffer, curPos) //2 operationType
            //0 - пополнение
            //1 - вывод
            curPos += 4

            val sourceLength = readLength(inBuffer, curPos) //3 sourceLength
            curPos += 4

            val source = ByteaToString(
                inBuffer,
                curPos,
                sourceLength,
                network.getCharsetName()
            )// 4 source
            curPos += sourceLength

            val paymentNumberLength =
                readLength(inBuffer, curPos) //5 paymentNumberLength
            curPos += 4

            val paymentNumber = ByteaToString(
                inBuffer,
                curPos,
                paymentNumberLength,
                network.getCharsetName()
            )// 6 paymentNumber
            curPos += paymentNumberLength

            val sum = ByteaToFloat(inBuffer, curPos) //7 sum
            curPos += 4

            ByteaToFloat(inBuffer, curPos) //8 taxTriedSum
            curPos += 4

            val accountId = ByteaToInt(inBuffer, curPos) //9 account
            curPos += 4

            // The warning flag is a single byte, placed between the account and the receipt
            // status.
            val isWarning = inBuffer[curPos] == 1.toByte()
            curPos += 1

            ByteaToInt(inBuffer, curPos) //10 receiptStatus
            curPos += 4

            ByteaToInt(inBuffer, curPos)  //11 markModelCode
            curPos += 4

            // A record is kept only with a positive id, type 0 or 1, a non-empty source and a
            // non-zero sum.
            if (id > 0 && operationType in 0..1) {
                if (source.isNotEmpty() && sum != 0f) {
                    // The direction comes from type and sign together, and the stored sum is its
                    // absolute value. Example: type 1 with -50 becomes REPLENISH 50, and type 0
                    // with -50 becomes WITHDRAWAL 50. A sum that is neither above nor below zero
                    // reaches the throw, and a negative account id is stored as 0.
                    val operation = AccountOperationResponse(
                        id = id,
                        date = epochSecondToLocalDateTime(creationDate),
                        type = when {
                            (operationType == 0 && sum > 0)
                                    || (operationType == 1 && sum < 0) -> AccountOperationTypeResponse.REPLENISH

                            (operationType == 1 && sum > 0)
                                    || (operationType == 0 && sum < 0) -> AccountOperationTypeResponse.WITHDRAWAL
                            else -> throw IllegalStateException("Undefined operation type")
                        },
                        source = source,
                        sum = abs(sum),
                        isWarning = isWarning,
                        account = if (accountId >= 0) accountId else 0,
                        paymentNumber = paymentNumber
                    )

                    operations.add(operation)
                }
            }
        }

        // An empty list is published as well.
        accountOperationsSubject.onNext(operations)
    }

    override fun receiveVirtualAccountSettings(inBuffer: ByteArray) {
        // The whole payload is one flag byte, where only the value 1 means enabled.
        val isEnabled: Boolean = inBuffer[0] == 1.toByte()
        virtualAccountSettingsSubject.onNext(VirtualAccountSettingsResponse(isEnabled = isEnabled))
    }

    override fun receiveReplenishBalanceConfirmation(inBuffer: ByteArray) {
        var curPos = 0
        val textLength = readLength(inBuffer, curPos)
        curPos += 4

        val replenishTextForConfirmation = ByteaToString(
            inBuffer,
            curPos,
            textLength,
            network.getCharsetName()
        )

        // Blank text publishes nothing, so observers keep the previous confirmation.
        if (!replenishTextForConfirmation.isBlank()) {
            confirmationPaymentSubject.onNext(AccountConfirmationPaymentResponse(message = replenishTextForConfirmation))
        }
    }
    //</editor-fold>

    // Читает длину строки и проверяет, что строка помещается в оставшуюся часть буфера
    private fun readLength(inBuffer: ByteArray, pos: Int): Int {
        // The length must fit in the bytes that follow its own four-byte field. Example: a 20-byte
        // buffer with pos 8 allows at most 8.
        val length = ByteaToInt(inBuffer, pos)
        if (length < 0 || length > inBuffer.size - pos - 4) {
            throw IndexOutOfBoundsException("Invalid length $length at position $pos")
        }
        return length
    }

    companion object {
        // Для сервера 0 - это основной счет
        private const val MAIN_ACCOUNT_ID = 0
    }
}
