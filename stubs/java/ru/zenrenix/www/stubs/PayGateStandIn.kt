// Stand-in for the pay gate (the billing service behind ru.zenrenix.www.account.core.data.AccountNetworkApi):
// a plain HTTP server on 127.0.0.1 that keeps a driver's bank cards, payment accounts and payments in
// memory, starting from a JSON data file a run gives (stubs/data/paygate.json). It takes no money:
// a payment it is asked for stays unpaid. It is no rebuild of the real service.
package ru.zenrenix.www.stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

data class PayGateSettingsData(
    val minSum: Float = 0f,
    val maxSum: Float = 0f,
    val isWebConfirmation: Boolean = false
)

data class PayGateCard(val id: String = "", val name: String = "")

data class PayGatePaymentAccount(
    val id: String = "",
    val phone: String = "",
    val paymentMethod: String? = null,
    val isPaymentEnabled: Boolean = false
)

data class PayGatePayment(
    val id: String = "",
    val cardId: String = "",
    val accountId: Long = 0,
    val sum: Float = 0f,
    val status: String = "",
    val confirmationUrl: String? = null
)

/**
 * [token] is the access token the gate accepts (the driver's crew id at the market); [settings]
 * by operation type (REPLENISH, WITHDRAWAL); [newCardName] is the name a card added gets.
 */
data class PayGateData(
    val token: String = "",
    val settings: Map<String, PayGateSettingsData> = emptyMap(),
    val agreementText: String = "",
    val newCardName: String = "",
    val cardCode: String = "",
    val paymentMethod: String? = null,
    val cards: List<PayGateCard> = emptyList(),
    val paymentAccounts: List<PayGatePaymentAccount> = emptyList()
) {
    companion object {
        fun load(file: File): PayGateData =
            file.reader(Charsets.UTF_8).use { Gson().fromJson(it, PayGateData::class.java) }
    }
}

class PayGateStandIn(@Volatile var data: PayGateData, port: Int = 0) : AutoCloseable {

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    private var nextId = 1

    /** Cards being added: they join the cards once confirmed on their page or by code. */
    private val pendingCards = mutableListOf<PayGateCard>()

    val payments = CopyOnWriteArrayList<PayGatePayment>()

    /** "METHOD path" of every request, in order, for a run to check. */
    val requests = CopyOnWriteArrayList<String>()

    val port: Int
        get() = server.address.port

    val url: String
        get() = "http://127.0.0.1:$port/"

    fun start(): PayGateStandIn {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        return this
    }

    override fun close() {
        server.stop(0)
    }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        requests.add("$method $path")
        if (path.startsWith("/confirm/")) return confirmPage(exchange, path.split('/'))
        if (exchange.requestHeaders.getFirst("X-Access-Token") != data.token) return answer(exchange, 401)
        val body = exchange.requestBody.reader(Charsets.UTF_8).readText()
            .let { if (it.isBlank()) JsonObject() else gson.fromJson(it, JsonObject::class.java) }
        val parts = path.removePrefix("/api/v2/").split('/')
        val query = exchange.requestURI.query.orEmpty()
        when {
            method == "GET" && parts == listOf("settings") ->
                data.settings[query.substringAfter("type=")]?.let { answer(exchange, 200, it) } ?: answer(exchange, 404)
            method == "GET" && parts == listOf("settings", "agreement") ->
                answer(exchange, 200, mapOf("text" to data.agreementText))
            method == "GET" && parts == listOf("cards") -> answer(exchange, 200, mapOf("cards" to data.cards))
            method == "DELETE" && parts.size == 2 && parts[0] == "cards" -> {
                data = data.copy(cards = data.cards.filter { it.id != parts[1] })
                answer(exchange, 204)
            }
            method == "POST" && parts == listOf("authorization") -> {
                val card = PayGateCard("card-${nextId++}", data.newCardName)
                pendingCards.add(card)
                answer(exchange, 200, mapOf("id" to card.id, "confirmationUrl" to "${url}confirm/card/${card.id}"))
            }
            method == "POST" && parts.size == 4 && parts[0] == "authorization" -> {
                val isConfirmed = body.get("code")?.asString == data.cardCode && bindCard(parts[1])
                answer(exchange, if (isConfirmed) 200 else 400, mapOf("id" to parts[1]))
            }
            method == "POST" && parts.size == 4 && parts[0] == "cards" -> createPayment(exchange, parts[1], body)
            method == "GET" && parts.size == 3 && parts[1] == "balance" ->
                payments.find { it.id == parts[2] }?.let { answer(exchange, 200, it) } ?: answer(exchange, 404)
            method == "POST" && parts.size == 4 && parts[3] == "confirm" ->
                answer(exchange, if (payments.any { it.id == parts[2] }) 204 else 404)
            method == "DELETE" && parts.size == 2 && parts[0] == "payments" ->
                answer(exchange, if (payments.removeIf { it.id == parts[1] }) 204 else 404)
            parts[0] == "accounts" -> paymentAccounts(exchange, method, parts, body)
            else -> answer(exchange, 404)
        }
    }

    /**
     * A payment from a card the gate knows, for a sum the settings allow; it waits for its
     * confirmation on the bank's page or in the app, and stays unpaid.
     */
    private fun createPayment(exchange: HttpExchange, cardId: String, body: JsonObject) {
        val settings = data.settings["REPLENISH"] ?: PayGateSettingsData()
        val sum = body.get("sum")?.asFloat ?: 0f
        if (data.cards.none { it.id == cardId } || sum < settings.minSum || (settings.maxSum > 0 && sum > settings.maxSum)) {
            return answer(exchange, 400)
        }
        val id = "payment-${nextId++}"
        val payment = PayGatePayment(
            id, cardId, body.get("accountId")?.asLong ?: 0, sum, "WAITING_CONFIRMATION",
            if (settings.isWebConfirmation) "${url}confirm/payment/$id" else null
        )
        payments.add(payment)
        answer(exchange, 200, payment)
    }

    private fun paymentAccounts(exchange: HttpExchange, method: String, parts: List<String>, body: JsonObject) {
        val accounts = data.paymentAccounts
        when {
            method == "GET" -> return answer(exchange, 200, mapOf("accounts" to accounts))
            method == "POST" -> {
                val account = PayGatePaymentAccount("account-${nextId++}", body.get("phone")?.asString.orEmpty(), data.paymentMethod)
                data = data.copy(paymentAccounts = accounts + account)
                return answer(exchange, 200, mapOf("id" to account.id))
            }
            parts.size != 2 || accounts.none { it.id == parts[1] } -> return answer(exchange, 404)
            method == "PATCH" -> data = data.copy(paymentAccounts = accounts.map {
                if (it.id == parts[1]) it.copy(isPaymentEnabled = body.get("isPaymentEnabled")?.asBoolean ?: false) else it
            })
            method == "DELETE" -> data = data.copy(paymentAccounts = accounts.filter { it.id != parts[1] })
        }
        answer(exchange, 204)
    }

    /** The bank's page: opening a card's page confirms the card. */
    private fun confirmPage(exchange: HttpExchange, parts: List<String>) {
        if (parts.getOrNull(2) == "card") bindCard(parts.getOrElse(3) { "" })
        val page = "<html><body>OK</body></html>".toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(200, page.size.toLong())
        exchange.responseBody.write(page)
    }

    private fun bindCard(cardId: String): Boolean {
        val card = pendingCards.find { it.id == cardId } ?: return data.cards.any { it.id == cardId }
        pendingCards.remove(card)
        data = data.copy(cards = data.cards + card)
        return true
    }

    private fun answer(exchange: HttpExchange, code: Int, body: Any? = null) {
        val bytes = body?.let { gson.toJson(it).toByteArray() }
        if (bytes != null) exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = PayGateStandIn(PayGateData.load(File(args[0])), args.getOrNull(1)?.toInt() ?: 0).start()
            println("PayGateStandIn on ${standIn.url}")
        }
    }
}
