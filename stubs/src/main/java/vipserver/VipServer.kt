/*
 * Stand-in for the VIP server, the casino back end behind app/di/VipApi: every VipApi endpoint,
 * served from memory on this machine (JDK HTTP server, JSON by Gson) and computed from the
 * requests it is given. The app reaches it through BtsEnvironment's setting `vip.server`.
 *
 * A patron is known by the phone_number claim of the bearer token the sign-in stand-in issues;
 * calls without a valid token get 401 (but system, messaging/ and the terms page, which the app
 * calls without one). Failures carry the app's error codes as {"ResponseCode": n}: 112 wrong PIN,
 * 132 wrong identity, 137 account locked, 138 suspended, 141 card error, 130 licence not found,
 * 146 MFA lockout; 404 unknown phone/ticket/voucher/touchpoint, 409 patron exists or ticket used,
 * 422 amount or funds out of range.
 *
 * Standalone (for a person):  mvn -o -q exec:java -Dexec.mainClass=vipserver.VipServer [-Dexec.args=PORT]
 * serves on port 8080 (the app's shipped setting) with a demo casino, and prints every SMS or MFA
 * code it sends.
 *
 * In a test:
 *     val server = VipServer.start()                     // free port
 *     System.setProperty("vip.server", server.url)       // point BtsEnvironment at it
 *     server.addMerchant("M1", "Casino", beaconId = 7); server.addTouchpoint("S1", "Slot", "M1")
 *     server.addPatron("+17025550100", "1234", balance = 50.0); server.addVoucher("V1", 20.0, "M1")
 *     server.smsCode("+17025550100"); server.mfaCode(); server.balance("+17025550100"); server.logs
 *     server.stop()
 */
package vipserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class VipServer private constructor(port: Int) {

    /**
     * State of one registered patron, changed in place by route; locked, suspended and cardError
     * are never set by route, only from outside, for example through patron(phone).
     */
    class Patron(val phone: String, var pin: String, var balance: Double) {
        var deviceId: String? = null
        var vipNumber: String? = null
        var termsAccepted: Date? = null
        var locked = false
        var suspended = false
        var cardError = false
        var gainEnrolled = false
        /**
         * Each bank is a JSON object with Account, Routing, Token, Name and Default; transactions
         * grows through record, newest last.
         */
        val banks = mutableListOf<JsonObject>()
        val transactions = mutableListOf<JsonObject>()
        var member: Member? = null
        /**
         * mfaTarget stays 0 until multifactor/init stores the TargetSelection, 1 for e-mail or 2
         * for SMS; mfaCode is cleared by a successful link, and mfaFailures is reset only by
         * validate.
         */
        var mfaTarget = 0
        var mfaCode: String? = null
        var mfaFailures = 0
    }

    /**
     * A VIP Preferred membership that validate finds by licence and state; its vipNumber is copied
     * to the patron on link.
     */
    class Member(val licence: String, val state: String, val phone: String, val ssnDigits: String, val email: String, val vipNumber: String)

    /**
     * A ticket can be redeemed once; its phone lets merchants/find fall back to the caller's first
     * unused ticket.
     */
    private class Ticket(val phone: String, val amount: Double, val merchantId: String) { var used = false }
    private class Voucher(val amount: Double, val merchantId: String) { var redeemed = false }
    /**
     * An SMS verification that PUT verificationcodes/{id} marks verified and PATCH patrons/pin
     * then requires.
     */
    private class Entry(val phone: String, val code: String) { var verified = false }

    /**
     * Bound to localhost only; port 0 asks the system for a free port, and backlog 0 takes the
     * system default.
     */
    private val http = HttpServer.create(InetSocketAddress("localhost", port), 0)
    private val gson = Gson()
    private val random = SecureRandom()
    /**
     * Keyed by digits(phone), so differently formatted numbers with the same last ten digits are
     * one patron; addPatron replaces any earlier patron under that key.
     */
    private val patrons = mutableMapOf<String, Patron>()
    private val merchants = mutableListOf<JsonObject>()
    private val touchpoints = mutableMapOf<String, JsonObject>()
    /**
     * Keyed by the 18-digit number POST tickets makes; entries are keyed by the random UUID handed
     * out as EntryId.
     */
    private val tickets = mutableMapOf<String, Ticket>()
    private val vouchers = mutableMapOf<String, Voucher>()
    private val entries = mutableMapOf<String, Entry>()
    private val members = mutableListOf<Member>()
    /**
     * Last SMS code per digits(phone), kept only so tests and the console can read it.
     */
    private val smsCodes = mutableMapOf<String, String>()
    private var lastMfaCode: String? = null

    val logs = mutableListOf<JsonObject>()
    /**
     * Served unchanged and without a token by GET messaging/; minimumVersion and termsModified
     * likewise feed GET system and the terms page.
     */
    val messages = JsonArray()
    var minimumVersion = "1.0.0"
    var termsModified = Date()

    /**
     * Reads the port actually bound, so a server started on port 0 reports the free port chosen.
     */
    val url: String get() = "http://localhost:${http.address.port}/"

    /**
     * The single context at / receives every path; synchronized(this) inside the lambda locks the
     * VipServer, so requests are handled one at a time and never interleave with seeding calls.
     */
    init {
        http.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
    }

    // region Seeding and reading, for tests and the standalone start
    @Synchronized
    fun addPatron(phone: String, pin: String, balance: Double = 0.0) = Patron(phone, pin, balance).also { patrons[digits(phone)] = it }

    /**
     * Returns the live patron, so a test can change fields such as locked or balance directly.
     */
    @Synchronized
    fun patron(phone: String): Patron? = patrons[digits(phone)]

    @Synchronized
    fun balance(phone: String): Double? = patrons[digits(phone)]?.balance

    @Synchronized
    fun addMerchant(customerId: String, name: String, beaconId: Int, maxTitoAmount: Double = 1000.0, maxCheckAmount: Double = 500.0,
                    primaryColor: String = "137EC1", secondaryColor: String = "00467F") {
        // BeaconId stays a JSON number; route matches it through str, which gives 7 as "7",
        // against a BroadcastId sent as either number or string.
        merchants += obj("CustomerId" to customerId, "Name" to name, "BeaconId" to beaconId, "PrimaryColor" to primaryColor,
            "SecondaryColor" to secondaryColor, "MaxTitoAmount" to maxTitoAmount, "MaxCheckAmount" to maxCheckAmount)
    }

    @Synchronized
    fun addTouchpoint(idTag: String, type: String, merchantId: String) {
        // Replaces any touchpoint with the same tag; Station joins type and tag, so Slot and S1
        // give "Slot S1".
        touchpoints[idTag] = obj("IdTag" to idTag, "Type" to type, "Station" to "$type $idTag", "BLEProtocolVersion" to 1, "MerchantId" to merchantId)
    }

    @Synchronized
    fun addVoucher(number: String, amount: Double, merchantId: String) { vouchers[number] = Voucher(amount, merchantId) }

    @Synchronized
    fun addMember(member: Member) { members += member }

    /** The last SMS code sent to the phone number. */
    @Synchronized
    fun smsCode(phone: String): String? = smsCodes[digits(phone)]

    /** The last VIP Preferred MFA code sent. */
    @Synchronized
    fun mfaCode(): String? = lastMfaCode

    /**
     * Delay 0 stops without waiting for exchanges still running.
     */
    fun stop() = http.stop(0)
    // endregion

    private class Fail(val status: Int, val code: Int = 0) : Exception()

    private fun handle(ex: HttpExchange) {
        try {
            // Leading slashes are removed and a trailing one stays, so /messaging/ becomes
            // messaging/ and matches its call key.
            val path = ex.requestURI.path.trimStart('/')
            // Values are URL-decoded but keys are not; a pair with no = gets an empty value and a
            // repeated key keeps its last value, so amount=12.50&merchantId=M%201 gives amount
            // 12.50 and merchantId M 1.
            val query = ex.requestURI.rawQuery?.split('&')?.associate {
                it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            } ?: emptyMap()
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            // A blank body reads as an empty object; any other text must be JSON, possibly an
            // array, or parsing throws and the reply is 400.
            val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text)
            val answer = route(ex, ex.requestMethod + " " + path, query, body)
            send(ex, 200, answer)
        } catch (f: Fail) {
            // A Fail without a ResponseCode answers with its status and no body.
            send(ex, f.status, if (f.code != 0) obj("ResponseCode" to f.code) else null)
        } catch (e: Exception) {
            // Any other exception, such as a missing field read through get or a !! on a missing
            // query value, becomes 400 with the exception text.
            send(ex, 400, obj("Message" to e.toString()))
        }
    }

    private fun route(ex: HttpExchange, call: String, query: Map<String, String>, body: JsonElement): Any? {
        // Non-object bodies read as empty here; merchants/find alone uses the raw body.
        val b = body as? JsonObject ?: JsonObject()
        when (call) {
            "GET system" -> return obj("minSupportedAndroid" to minimumVersion)
            "GET messaging/" -> return messages
            "HEAD terms-of-service/", "GET terms-of-service/" -> {
                // HEAD gets only this header, since route returns null for it and send writes no
                // body.
                ex.responseHeaders.add("Last-Modified", httpDate(termsModified))
                return if (call.startsWith("GET")) "<html><body>Terms of service</body></html>" else null
            }
        }
        // The calls above answer without a token; from here a missing, unreadable or expired token
        // gives 401 before any patron lookup.
        val phone = tokenPhone(ex) ?: throw Fail(401)
        val me = patrons[digits(phone)]
        // me is null while the caller has no patron record, which POST patrons and HEAD patrons
        // allow; patron() turns that into 404, and unlocked() also rejects a locked patron with
        // 137.
        fun patron(): Patron = me ?: throw Fail(404)
        fun unlocked(): Patron = patron().also { if (it.locked) throw Fail(403, 137) }
        when (call) {
            "HEAD patrons" -> { patrons[digits(query["phoneNumber"] ?: "")] ?: throw Fail(404); return null }
            "POST patrons" -> {
                val number = b.str("phoneNumber")
                // An existing record gives 409 before the identity check, which then compares the
                // body's number with the token's by digits; the new patron starts with balance 0
                // and the device from x-device-id.
                if (patrons.containsKey(digits(number))) throw Fail(409)
                if (digits(number) != digits(phone)) throw Fail(403, 132)
                addPatron(number, b.str("VipMobilityPin")).deviceId = ex.requestHeaders.getFirst("x-device-id")
                return null
            }
            "PATCH patrons/device" -> {
                // An unregistered caller gets 132 here rather than 404, and a wrong PIN gets 112.
                val p = me ?: throw Fail(403, 132)
                if (p.pin != b.str("VipMobilityPin")) throw Fail(403, 112)
                p.deviceId = ex.requestHeaders.getFirst("x-device-id")
                return null
            }
            "PATCH patrons/pin" -> {
                val entry = entries[b.str("SmsVerificationEntryId")]
                // The entry's phone is compared as typed with the patron's phone, not by digits,
                // so both must be written the same way; the entry stays verified after use.
                if (entry == null || !entry.verified || entry.phone != patron().phone) throw Fail(403)
                patron().pin = b.str("VipMobilityPin")
                return null
            }
            "PATCH patrons/unlink" -> { patron().vipNumber = null; return null }
            "PATCH patrons" -> { patron().termsAccepted = Date(); return null }
            "GET patrons" -> {
                val p = patron()
                // Suspension is checked before card error; a locked patron still gets an answer
                // with IsInGoodStanding false, and both totals are the balance.
                if (p.suspended) throw Fail(403, 138)
                if (p.cardError) throw Fail(403, 141)
                return obj("BankAccounts" to p.banks, "Merchant" to merchants.find { it.str("CustomerId") == query["merchantId"] },
                    "ScripTotal" to p.balance, "AvailableAmount" to p.balance, "VipAccount" to p.vipNumber?.let { obj("VIPNumber" to it) },
                    "HasAcceptedTerms" to (p.termsAccepted != null), "DateTermsAccepted" to p.termsAccepted?.let { isoDate(it) },
                    "IsInGoodStanding" to !p.locked, "ReviewStatus" to "0", "IsEnrolledInGain" to p.gainEnrolled)
            }
            "POST verificationcodes" -> {
                val number = b.str("PhoneNumber")
                // Needs a valid token but not for the same phone; each call makes a new entry, and
                // earlier entries stay open.
                if (!patrons.containsKey(digits(number))) throw Fail(404)
                // Zero-padded to six digits, so 42 becomes 000042.
                val code = "%06d".format(random.nextInt(1_000_000))
                val id = UUID.randomUUID().toString()
                entries[id] = Entry(number, code)
                smsCodes[digits(number)] = code
                println("VipServer: SMS to $number: $code")
                return obj("EntryId" to id)
            }
            "POST patrons/banks" -> {
                val routing = b.str("BankRoutingNumber")
                val account = b.str("BankAccountNumber")
                // For routing 123456789 and account 000123456 the bank is named Account ending
                // 3456; only the first bank added is Default.
                if (routing.length != 9 || account.length < 4) throw Fail(422)
                patron().banks += obj("Account" to account, "Routing" to routing, "Token" to UUID.randomUUID().toString(),
                    "Name" to "Account ending ${account.takeLast(4)}", "Default" to patron().banks.isEmpty())
                return null
            }
            "GET merchants" -> return obj("Merchants" to merchants, "FindType" to "0")
            "POST merchants/find" -> {
                // The body must be a JSON array of readings, else the cast gives 400; the
                // strongest signal comes first and each merchant appears once.
                val seen = (body as JsonArray).map { it.asJsonObject }.sortedByDescending { it.get("SignalStrength").asDouble }
                val found = seen.mapNotNull { s -> merchants.find { it.str("BeaconId") == s.str("BroadcastId") } }.distinct()
                if (found.isNotEmpty()) return obj("Merchants" to found, "FindType" to "1")
                // With no beacon match, the caller's first unused ticket decides: its merchant
                // with FindType 2, otherwise an empty list with 0.
                val active = tickets.values.firstOrNull { !it.used && it.phone == me?.phone }
                return obj("Merchants" to listOfNotNull(merchants.find { it.str("CustomerId") == active?.merchantId }),
                    "FindType" to if (active != null) "2" else "0")
            }
            "GET transaction" -> return obj("Transactions" to patron().transactions)
            "POST logging/mobile" -> { logs += b; return null }
            "GET check/settlement" -> {
                // A missing amount fails at !! with 400; an unknown merchant gives 404, and an
                // amount at or below 0 or above MaxCheckAmount gives 422, so 99.99 answers [0] and
                // 100 answers [14].
                val amount = query["amount"]!!.toDouble()
                val merchant = merchants.find { it.str("CustomerId") == query["merchantId"] } ?: throw Fail(404)
                if (amount <= 0 || amount > merchant.get("MaxCheckAmount").asDouble) throw Fail(422)
                // The longest settlement term in days the casino allows for the check: none under $100.
                return if (amount < 100) listOf(0) else listOf(14)
            }
            "POST check/purchase" -> {
                val p = unlocked()
                val amount = b.get("Amount").asDouble
                // TokenId must name one of this patron's banks; the amount must be positive, and
                // the record keeps the balance after the credit.
                if (p.banks.none { it.str("Token") == b.str("TokenId") }) throw Fail(404)
                if (amount <= 0) throw Fail(422)
                p.balance += amount
                record(ex, p, amount, "E-Check", b.str("MerchantId"), null)
                return null
            }
            "POST check/disburse" -> {
                val p = unlocked()
                val amount = b.get("Amount").asDouble
                if (p.banks.none { it.str("Token") == b.str("TokenId") }) throw Fail(404)
                // With a balance of 50, taking 50 leaves 0 and taking 50.01 gives 422.
                if (amount <= 0 || amount > p.balance) throw Fail(422)
                p.balance -= amount
                record(ex, p, -amount, "Disbursement", null, null)
                return null
            }
            "POST multifactor/init" -> {
                val p = patron()
                val m = p.member ?: throw Fail(404)
                p.mfaTarget = b.get("TargetSelection").asInt
                // An invalid target still overwrites mfaTarget before the 404; each accepted call
                // replaces the previous code.
                if (p.mfaTarget !in 1..2) throw Fail(404)
                p.mfaCode = "%06d".format(random.nextInt(1_000_000))
                lastMfaCode = p.mfaCode
                println("VipServer: MFA code to ${if (p.mfaTarget == 1) m.email else m.phone}: ${p.mfaCode}")
                return null
            }
            "PATCH patrons/vippreferred/validate" -> {
                val p = patron()
                val m = members.find { it.licence == b.str("idNumber") && it.state == b.str("idIssuingState") } ?: throw Fail(404, 130)
                // The phone is matched by suffix and the SSN digits exactly; success resets
                // mfaFailures, and the target Ids are the TargetSelection values init accepts.
                if (!m.phone.endsWith(b.str("lastDigitsPhoneNumber")) || m.ssnDigits != b.str("lastDigitsSsn")) throw Fail(422)
                p.member = m
                p.mfaFailures = 0
                val targets = listOf(obj("Id" to 1, "Target" to m.email, "Type" to "Email"), obj("Id" to 2, "Target" to m.phone, "Type" to "SMS"))
                return obj("Targets" to obj("Targets" to targets))
            }
            "PATCH patrons/vippreferred/link" -> {
                val p = patron()
                // Starting from 0, wrong attempts answer 403, 403, then 146, and every later call
                // gets 146 until validate resets the count; the code must also match the target it
                // was sent to.
                if (p.mfaFailures >= 3) throw Fail(403, 146)
                if (p.mfaCode == null || p.mfaCode != b.str("ValidationCode") || p.mfaTarget != b.get("TargetSelection").asInt) {
                    if (++p.mfaFailures >= 3) throw Fail(403, 146)
                    throw Fail(403)
                }
                // Clearing mfaCode makes each code good for one link.
                p.vipNumber = p.member!!.vipNumber
                p.mfaCode = null
                return null
            }
            "POST tickets" -> {
                val p = unlocked()
                val amount = b.get("Amount").asDouble
                val tp = touchpoints[b.str("TouchpointIdTag")] ?: throw Fail(404)
                // The touchpoint is checked before the amount, which must be positive and within
                // the balance.
                if (amount <= 0 || amount > p.balance) throw Fail(422)
                p.balance -= amount
                // Eighteen random digits, leading zeros possible.
                val number = (1..18).joinToString("") { random.nextInt(10).toString() }
                tickets[number] = Ticket(p.phone, amount, tp.str("MerchantId"))
                record(ex, p, -amount, ex.requestHeaders.getFirst("X-Activity-Type"), tp.str("MerchantId"), tp)
                // EncryptedTicket is sent only when the body holds a non-null iv, as the Base64 of
                // the ticket number's ASCII digits.
                return obj("TicketNumber" to number, "Amount" to amount, "CoinReturned" to 0.0,
                    "EncryptedTicket" to b.get("iv")?.takeIf { !it.isJsonNull }?.let { Base64.getEncoder().encodeToString(number.toByteArray()) })
            }
            "PUT tickets/redeem/slot" -> {
                // use gives 404 for an unknown number and 409 for a ticket already used.
                use(tickets[b.str("ticketNumber")])
                return obj("IsRedeemedAtTouchpoint" to true)
            }
            "PUT tickets/redeem/print" -> { use(tickets[b.str("ticketNumber")] ?: tickets[b.str("transactionNumber")]); return null }
            "PUT tickets/redeem/voucher" -> {
                val p = unlocked()
                val v = vouchers[b.str("ticketNumber")] ?: throw Fail(404)
                if (v.redeemed) throw Fail(409)
                // The amount must match within half a cent, so 20.004 redeems a 20.00 voucher and
                // 20.01 does not.
                if (v.merchantId != b.str("MerchantId") || Math.abs(v.amount - b.get("Amount").asDouble) > 0.005) throw Fail(422)
                v.redeemed = true
                p.balance += v.amount
                record(ex, p, v.amount, "Voucher", v.merchantId, null)
                return null
            }
        }
        // For these calls the id is the rest of the path after the prefix, and it must equal a
        // touchpoint tag exactly.
        if (call.startsWith("GET touchpoints/")) return touchpoints[call.substringAfter("touchpoints/")] ?: throw Fail(404)
        if (call.startsWith("PUT verificationcodes/")) {
            val entry = entries[call.substringAfter("verificationcodes/")] ?: throw Fail(404)
            // The phone query is compared by digits and the code comes from the
            // X-Verification-Code header; a wrong code answers 403 and leaves the entry
            // unverified.
            if (digits(entry.phone) != digits(query["phoneNumber"] ?: "") || entry.code != ex.requestHeaders.getFirst("X-Verification-Code")) throw Fail(403)
            entry.verified = true
            return null
        }
        if (call.startsWith("DELETE patrons/banks/")) {
            // The account number comes from the path and the routing number from the query; both
            // must match one of the caller's banks.
            val account = URLDecoder.decode(call.substringAfter("patrons/banks/"), "UTF-8")
            if (!patron().banks.removeIf { it.str("Account") == account && it.str("Routing") == query["routingNumber"] }) throw Fail(404)
            return null
        }
        throw Fail(404)
    }

    private fun use(ticket: Ticket?) {
        if (ticket == null) throw Fail(404)
        if (ticket.used) throw Fail(409)
        ticket.used = true
    }

    /**
     * Each caller changes the balance first, so Balance holds the amount after the change; debits
     * are negative, CasinoName is looked up from merchantId, and ActivityId comes from
     * X-Activity-Id.
     */
    private fun record(ex: HttpExchange, p: Patron, amount: Double, type: String?, merchantId: String?, tp: JsonObject?) {
        p.transactions += obj("Amount" to amount, "TotalAmount" to amount, "Balance" to p.balance, "Type" to type, "Status" to "Completed",
            "Date" to isoDate(Date()), "MerchantId" to merchantId, "CasinoName" to merchants.find { it.str("CustomerId") == merchantId }?.str("Name"),
            "TouchpointIdTag" to tp?.str("IdTag"), "TouchpointName" to tp?.str("Station"), "ActivityId" to ex.requestHeaders.getFirst("X-Activity-Id"))
    }

    /** The phone_number claim of the unsigned JWT in "Authorization: Bearer ...". */
    private fun tokenPhone(ex: HttpExchange): String? = try {
        // A missing header fails at !! and, like any parse error, yields null.
        val token = ex.requestHeaders.getFirst("Authorization")!!.removePrefix("Bearer ")
        // Only the claims segment between the first two dots is decoded, with the URL-safe
        // alphabet, where padding is optional.
        val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(token.split('.')[1]))).asJsonObject
        // exp is in seconds, so it is scaled to milliseconds before the comparison with now.
        claims.str("phone_number").takeIf { claims.get("exp").asLong * 1000 > System.currentTimeMillis() }
    } catch (e: Exception) {
        null
    }

    private fun send(ex: HttpExchange, status: Int, answer: Any?) {
        val bytes = when (answer) {
            null -> null
            is String -> answer.toByteArray()
            else -> gson.toJson(answer).toByteArray()
        }
        ex.responseHeaders.add("Content-Type", if (answer is String) "text/html" else "application/json")
        // Length -1 tells the JDK server there is no body; HEAD never gets one, even when route
        // returned an answer.
        if (bytes == null || ex.requestMethod == "HEAD") ex.sendResponseHeaders(status, -1)
        else { ex.sendResponseHeaders(status, bytes.size.toLong()); ex.responseBody.write(bytes) }
        ex.close()
    }

    private fun obj(vararg pairs: Pair<String, Any?>): JsonObject = gson.toJsonTree(mapOf(*pairs)).asJsonObject
    /**
     * Missing fields and JSON nulls read as an empty string; numbers read in their text form.
     */
    private fun JsonObject.str(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""
    /**
     * For +1 (702) 555-0100 the digits are 17025550100 and the key is the last ten, 7025550100;
     * shorter numbers stay whole.
     */
    private fun digits(phone: String) = phone.filter { it.isDigit() }.takeLast(10)
    /**
     * Format for the Last-Modified header, always in GMT; isoDate below also uses GMT but writes
     * no zone suffix.
     */
    private fun httpDate(date: Date) = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(date)
    private fun isoDate(date: Date) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(date)

    companion object {
        /** Starts a server on the port, 0 for a free one. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0) = VipServer(port).also { it.http.start() }

        @JvmStatic
        fun main(args: Array<String>) {
            // The port is the first argument, or 8080 without one; serving starts before the demo
            // data is added.
            val server = start(args.firstOrNull()?.toInt() ?: 8080)
            server.addMerchant("M1", "Demo Casino", beaconId = 1)
            server.addTouchpoint("SLOT1", "Slot", "M1")
            server.addTouchpoint("TABLE1", "Table", "M1")
            server.addTouchpoint("KIOSK1", "Kiosk", "M1")
            server.addTouchpoint("CAGE1", "Cage", "M1")
            server.addVoucher("100000000000000001", 25.0, "M1")
            // No patron is seeded, so a phone must first register through POST patrons; this
            // member serves VIP Preferred validation.
            server.addMember(Member("D1234567", "NV", "+17025550100", "6789", "patron@example.com", "VIP-0001"))
            println("VipServer: serving ${server.url} (Ctrl-C stops it)")
        }
    }
}
