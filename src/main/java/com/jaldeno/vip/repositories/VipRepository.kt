/*
 * Sits between the app and the VIP backend. Most public suspend methods first call
 * AuthManager.refreshTokenIfNeeded, then run one request inside apiCallHelper.executeCall or
 * executeCallChecked, which give back a ValuedRange or a FlaggedRange. Three Retrofit services are
 * built lazily from dataSource.baseUrl and kept in fields until setDataSource clears them; a
 * failed patron fetch also clears the 30-second one. Patron and merchant-list responses are kept
 * in memory, and the merchant list also goes to a private merchants.json file that is reused for
 * up to seven days. The selected Merchant supplies the customer id that many requests carry, and
 * sendLog queues logs in pendingRequests while offline.
 */
package com.jaldeno.vip.repositories

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.jaldeno.vip.dao.cashcheck.CashCheckRequest
import com.jaldeno.vip.dao.logging.LoggingRequest
import com.jaldeno.vip.dao.patron.CreatePatronRequest
import com.jaldeno.vip.dao.patron.FindMerchantRequest
import com.jaldeno.vip.dao.patron.Merchant
import com.jaldeno.vip.dao.patron.MerchantsResponse
import com.jaldeno.vip.dao.patron.PatronResponse
import com.jaldeno.vip.dao.vip.InitVippMfaRequest
import com.jaldeno.vip.dao.vip.ValidateVippRequest
import com.jaldeno.vip.dao.vip.ValidateVippResponse
import com.jaldeno.vip.dao.vip.VerifyVippMfaRequest
import com.jaldeno.vip.dao.system.MinimumVersionResponse
import com.jaldeno.vip.dao.ticketing.PurchaseTicketResponse
import com.jaldeno.vip.dao.ticketing.TicketRedeemResponse
import com.jaldeno.vip.dao.touchpoint.Touchpoint
import com.jaldeno.vip.dao.transactions.TransactionHistoryResponse
import com.jaldeno.vip.dao.verification.VerifyPhoneResponse
import com.jaldeno.vip.viewmodels.ServiceMessage
import com.jaldeno.vip.viewmodels.AuthManager
import app.settings.AppPreferences
import app.settings.RemoteConfigManager
import app.debug.ErrorStore
import environment.BtsEnvironment
import app.di.VipApi
import converter.ResponseConverterFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.UUID
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import no.nordicsemi.android.support.v18.scanner.ScanResult
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Construction has side effects: it reads the stored environment, builds the shared client and
 * registers a NetworkChangeReceiver on context, so each new instance adds one more receiver.
 */
class VipRepository(
    private val database: AppPreferences,
    private val viewModel: AuthManager,
    remoteConfig: RemoteConfigManager,
    errorStore: ErrorStore,
    private val context: Context
) {

    // region Fields
    internal val httpClient: OkHttpClient
    /**
     * sendLog reads it to choose between uploading a log now and queuing it.
     */
    internal val connectivityManager: ConnectivityManager
    /**
     * Null until gsonApi first builds it; setDataSource nulls all three service fields, so the
     * next call is built against the new base URL.
     */
    private var gsonService: VipApi? = null
    /**
     * Backs api. getPatron also nulls it after a fetch with no body, so the next call gets a new
     * client.
     */
    private var cachedService: VipApi? = null
    /**
     * Backs slowApi; it is reset only by setDataSource.
     */
    private var slowService: VipApi? = null
    /**
     * In-memory merchant list. getMerchants fills it from merchants.json or the network, and
     * setDataSource and clearMerchantData null it.
     */
    private var merchantsResponse: MerchantsResponse? = null
    /**
     * Selected merchant. Its customerId is the customer id that requests carry, so calls made
     * before setMerchant send null or an empty string.
     */
    private var merchant: Merchant? = null
    var findType = MerchantsResponse.FindType.NONE
    /**
     * Each service reads baseUrl only when it is built, which is why setDataSource also drops the
     * built services.
     */
    var dataSource: BtsEnvironment
        private set
    /**
     * logNetworkDisconnectEvent serializes the whole list into every disconnect log.
     */
    var networkEvents: LinkedList<NetworkChangeEvent> = LinkedList()
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings; work runs on
     * the IO dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Filled by sendLog when no connected network is found.
     */
    internal var pendingRequests: ArrayList<LoggingRequest> = ArrayList()
    internal val apiCallHelper = ApiCallHelper()
    /**
     * Holds the last patron fetch that had a body. clearPatron and a flagged clearPatronSession
     * null it.
     */
    private var patronResponse: PatronResponse? = null

    // endregion
    // region Init
    init {
        // setDataSource persists the environment through database, so the choice is read back here
        // on the next construction.
        dataSource = database.getStoredEnvironment()

        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Shared client with 10-second timeouts and no auth interceptor. gsonApi and the HEAD
        // request in fetchLastModifiedCall use it.
        httpClient = OkHttpClient().newBuilder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()

        // The receiver gets this repository and the remote config and is fed CONNECTIVITY_ACTION
        // broadcasts.
        context.registerReceiver(NetworkChangeReceiver(this, remoteConfig), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    // endregion
    // region Service
    // Authenticated service with a 30 second read timeout, built on first use
    internal val api: VipApi
        get() {
            // The elvis builds a service only when the cache is empty, and the assignment stores
            // it, so later reads reuse that instance.
            val service = cachedService ?: createService(30)
            cachedService = service
            return service
        }

    // Authenticated service with a 150 second read timeout, built on first use
    internal val slowApi: VipApi
        get() {
            // Same caching as api, but with a 150-second read timeout; redeemPrintTicketCall goes
            // through it.
            val service = slowService ?: createService(150)
            slowService = service
            return service
        }

    // Service on the shared client, without the auth interceptor
    internal val gsonApi: VipApi
        get() {
            // Built once per environment. loadStatusCall and refreshSessionCall use it, and their
            // callers skip the token refresh.
            if (gsonService == null) {
                gsonService = Retrofit.Builder()
                    .baseUrl(dataSource.baseUrl)
                    .client(httpClient)
                    .addConverterFactory(ResponseConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .build()
                    .create(VipApi::class.java)
            }
            return gsonService!!
        }

    /**
     * Each service gets its own OkHttpClient instead of httpClient, so it can have its own read
     * timeout (frequency, in seconds) plus an AuthHeaderInterceptor fed by database and viewModel.
     */
    private fun createService(frequency: Long): VipApi {
        val retrofit = Retrofit.Builder()
            .baseUrl(dataSource.baseUrl)
        val builder = OkHttpClient().newBuilder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(frequency, TimeUnit.SECONDS)
            .addInterceptor(AuthHeaderInterceptor(database, viewModel))

        // ResponseConverterFactory is added before Gson, so Retrofit asks it first for each type
        // and falls back to Gson only when it declines.
        return retrofit
            .client(builder.build())
            .addConverterFactory(ResponseConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(VipApi::class.java)
    }

    /**
     * mfaEvent becomes the request id that initMfaCall sends as a string.
     */
    suspend fun initVippMfa(vippMfaRequest: InitVippMfaRequest, mfaEvent: UUID): FlaggedRange {
        viewModel.refreshTokenIfNeeded()
        return apiCallHelper.executeCallChecked { initMfaCall(vippMfaRequest, mfaEvent) }
    }

    /**
     * Same order as initVippMfa: token refresh, then a checked call that returns a FlaggedRange.
     */
    suspend fun verifyVippMfa(vippMfaRequest: VerifyVippMfaRequest, mfaEvent: UUID): FlaggedRange {
        viewModel.refreshTokenIfNeeded()
        return apiCallHelper.executeCallChecked { verifyVippMfaCall(vippMfaRequest, mfaEvent) }
    }

    /**
     * Turns scan results grouped by key into one FindMerchantRequest per key carrying the mean
     * RSSI. Example: readings -60 and -70 give -65.0. An empty map sends an empty list, and a key
     * with no readings averages to NaN.
     */
    suspend fun findMerchants(getEvents: HashMap<String, List<ScanResult>>): ValuedRange<MerchantsResponse> {
        viewModel.refreshTokenIfNeeded()
        val events = ArrayList<FindMerchantRequest>()
        for ((key, value) in getEvents) {
            // Average signal strength of all scans for this merchant
            val avg = value.map { it.rssi }.average()
            events.add(FindMerchantRequest(key, avg))
        }
        // Calls api directly instead of a helper, with a fresh random request id.
        return apiCallHelper.executeCall { api.findMerchants(events, UUID.randomUUID().toString()) }
    }

    /**
     * Returns a ValuedRange, so the caller gets the ValidateVippResponse body rather than only a
     * flag.
     */
    suspend fun validateVipp(request: ValidateVippRequest, mfaToken: UUID): ValuedRange<ValidateVippResponse> {
        viewModel.refreshTokenIfNeeded()
        return apiCallHelper.executeCall { validateVippCall(request, mfaToken) }
    }

    // Asks the server to send an SMS code to the phone; the answer carries the entry id the code
    // is checked against.
    suspend fun validateMfa(phone: String?, smsToken: String?): ValuedRange<VerifyPhoneResponse> {
        viewModel.refreshTokenIfNeeded()
        // A null phone makes the !! throw inside the lambda given to executeCall; smsToken is
        // passed on even when null.
        return apiCallHelper.executeCall { verifyPhone(phone!!, smsToken) }
    }

    // endregion
    // region Patron
    suspend fun getPatron(requestId: UUID, useCache: Boolean): ValuedRange<PatronResponse> {
        // A local copy, so the null check and the return see the same value.
        val cached = patronResponse
        // The cache is used only when useCache is true. useCache with nothing cached still
        // goes to the network.
        if (cached != null && useCache) {
            // A cache hit returns 0 for both numeric arguments and skips the token refresh.
            return ValuedRange(cached, 0, 0)
        }

        viewModel.refreshTokenIfNeeded()
        // getActivityCall sends requestId together with the current customer id.
        val result = apiCallHelper.executeCall { getActivityCall(requestId) }
        if (result.value != null) {
            // Only a non-null body replaces the cache, so a failed fetch leaves the earlier patron
            // in place for later cached reads.
            patronResponse = result.value
        } else {
            // Build a fresh service on the next call
            cachedService = null
        }
        return result
    }

    /**
     * patronId is sent as the touchpoint code, and mfaEvent as the request id.
     */
    suspend fun verifyPatron(patronId: String, mfaEvent: UUID): ValuedRange<Touchpoint> {
        viewModel.refreshTokenIfNeeded()
        return apiCallHelper.executeCall { getByIdCall(mfaEvent, patronId) }
    }

    /**
     * No token refresh here, since fetchLastModifiedCall goes through httpClient, which has no
     * auth interceptor.
     */
    suspend fun fetchPatron(): Date? {
        return fetchLastModifiedCall()
    }

    /**
     * account and routing may be null and go unchanged to api.deleteBankAccount with a random
     * request id.
     */
    suspend fun fetchPatronStatus(account: String?, routing: String?): FlaggedRange {
        viewModel.refreshTokenIfNeeded()
        return apiCallHelper.executeCallChecked { api.deleteBankAccount(account, routing, UUID.randomUUID().toString()) }
    }

    /**
     * All three arguments must be non-null; otherwise a !! throws inside the call lambda.
     */
    suspend fun confirmPatron(patronId: String?, transactionId: String?, deviceId: String?): FlaggedRange {
        viewModel.refreshTokenIfNeeded()
        return apiCallHelper.executeCallChecked { api.createPatron(CreatePatronRequest(patronId!!, transactionId!!, deviceId!!), UUID.randomUUID().toString()) }
    }

    /**
     * Passes transactionId and deviceId to addBankAccount in that order.
     */
    suspend fun checkIn(transactionId: String, deviceId: String): FlaggedRange {
        viewModel.refreshTokenIfNeeded()
        return apiCallHelper.executeCallChecked { addBankAccount(transactionId, deviceId) }
    }

    /**
     * Packs the network event history into a LoggingRequest and hands it to sendLog, which uploads
     * it or queues it when offline.
     */
    suspend fun logNetworkDisconnectEvent(eventType: String?, eventId: String?, previousState: UUID?, newState: String?) {
        viewModel.refreshTokenIfNeeded()
        // Each event is written with its text and time inside a JSON array. An empty list gives "[]".
        val event: String = GsonBuilder()
            .registerTypeAdapter(NetworkChangeEvent::class.java, NetworkEventSerializer())
            .create()
            .toJson(networkEvents)
        // eventType, eventId and previousState must be non-null, or the !! throws before sendLog
        // runs; newState may be null.
        val request = LoggingRequest(eventType!!, eventId!!, event, previousState!!, newState)
        this.sendLog(request)
    }

    suspend fun removeMerchant(merchantId: String, pin: String): FlaggedRange {
        viewModel.refreshTokenIfNeeded()
        // The follow-up steps run only when isFlagged() is true; otherwise the result is returned
        // untouched.
        val result = apiCallHelper.executeCallChecked { updatePatronPin(merchantId, pin) }
        if (result.isFlagged()) {
            // merchantId serves as the device id for clearPatronSession and as the value stored by
            // setPinCode, in that order.
            clearPatronSession(merchantId)
            database.setPinCode(merchantId)
        }
        return result
    }

    suspend fun clearPatronSession(deviceId: String): FlaggedRange {
        viewModel.refreshTokenIfNeeded()
        val result = apiCallHelper.executeCallChecked { updatePatronDevice(deviceId) }
        // Dropping the cached patron makes the next getPatron go to the network even when useCache
        // is true.
        if (result.isFlagged()) patronResponse = null
        return result
    }

    // Unlinks the VIP Preferred account. The offline log queue is sent by syncLoggingRequests
    // when the network returns.
    suspend fun syncOfflineQueue(): FlaggedRange {
        viewModel.refreshTokenIfNeeded()
        return apiCallHelper.executeCallChecked { uuidRequest() }
    }

    suspend fun sendLog(loggingRequest: LoggingRequest) {
        viewModel.refreshTokenIfNeeded()
        // activeNetworkInfo is null when there is no active network, and the safe call sends that
        // case to the queue branch.
        if (connectivityManager.activeNetworkInfo?.state == NetworkInfo.State.CONNECTED) {
            try {
                // The returned FlaggedRange is ignored, so a failure that comes back as a result
                // is also dropped rather than queued.
                apiCallHelper.executeCallChecked { submitLogCall(loggingRequest) }
            } catch (e: Exception) {
                // A failed log upload is dropped
            }
        } else {
            // Kept until the network is back
            pendingRequests.add(loggingRequest)
        }
    }

    // endregion
    // region Merchants
    suspend fun loadMerchantData(): ValuedRange<TransactionHistoryResponse> {
        viewModel.refreshTokenIfNeeded()
        // Fetches the transaction history with a fresh random request id.
        return apiCallHelper.executeCall { createDeviceCall() }
    }

    /**
     * Lookup order: merchants.json if it is under seven days old, then the in-memory copy, then
     * the network, whose body is written back to the file. toDays truncates, so a file modified
     * 6.9 days ago gives 6 and is read, while one at 7.0 days fails the check.
     */
    suspend fun getMerchants(): ValuedRange<MerchantsResponse> {
        // The cached file is used for up to 7 days
        if (context.fileList().contains("merchants.json") &&
            TimeUnit.MILLISECONDS.toDays(Date().time - context.getFileStreamPath("merchants.json").lastModified()) < 7L
        ) {
            // A fresh file overwrites the in-memory copy on every call, so the file wins whenever
            // both exist.
            merchantsResponse = readMerchantsFile()
        }

        val cached = merchantsResponse
        if (cached != null) {
            // A hit skips both the token refresh and the request.
            return ValuedRange(cached, 0, 0)
        }

        viewModel.refreshTokenIfNeeded()
        val result = apiCallHelper.executeCall { createSessionCall() }
        // Without a body the result is returned as it is, and the file and memory stay untouched.
        val response = result.value ?: return result
        // MODE_PRIVATE replaces the file whole, which also resets its modification time and so
        // restarts the seven-day window.
        withContext(Dispatchers.IO) {
            context.openFileOutput("merchants.json", Context.MODE_PRIVATE).use {
                it.write(Gson().toJson(response).toByteArray())
            }
        }
        merchantsResponse = response
        return result
    }

    suspend fun fetchMerchantsFromServer(): ValuedRange<List<ServiceMessage>> {
        // Skips the token refresh, since refreshSessionCall goes through gsonApi.
        return apiCallHelper.executeCall { refreshSessionCall() }
    }

    suspend fun loadCachedData(): FlaggedRange {
        viewModel.refreshTokenIfNeeded()
        // Returns only the FlaggedRange from uuidOnlyRequest.
        return apiCallHelper.executeCallChecked { uuidOnlyRequest() }
    }

    suspend fun refreshMerchantsCache(): ValuedRange<MinimumVersionResponse> {
        // Goes through gsonApi without a token refresh, and changes neither merchantsResponse nor
        // the file.
        return apiCallHelper.executeCall { loadStatusCall() }
    }

    suspend fun readMerchantsFile(): MerchantsResponse? {
        // fileList is checked first because openFileInput throws FileNotFoundException for a
        // missing file. Gson returns null for an empty file and throws on malformed JSON.
        return if (context.fileList().contains("merchants.json")) {
            withContext(Dispatchers.IO) {
                context.openFileInput("merchants.json").bufferedReader().use {
                    Gson().fromJson(it, MerchantsResponse::class.java)
                }
            }
        } else {
            null
        }
    }

    // endregion
    // region Transactions
    suspend fun sendPayment(paymentId: Float, cashierPin: UUID): ValuedRange<List<Int>> {
        viewModel.refreshTokenIfNeeded()
        // paymentId is sent as the amount and cashierPin as the request id.
        return apiCallHelper.executeCall { updateAmountCall(cashierPin, paymentId) }
    }

    suspend fun submitPayment(widgetLocator: Float, offsetX: String, offsetY: String, pauseMs: UUID): ValuedRange<TicketRedeemResponse> {
        viewModel.refreshTokenIfNeeded()
        // pauseMs becomes requestId, offsetY becomes ticketId, widgetLocator becomes cost and
        // offsetX becomes seatName in redeemTicketCall.
        return apiCallHelper.executeCall { redeemTicketCall(pauseMs, offsetY, widgetLocator, offsetX) }
    }

    suspend fun submitCashCheck(amountInt: Float, method: String?, gatewayAccountId: Int, webviewId: UUID, requestId: String): FlaggedRange {
        viewModel.refreshTokenIfNeeded()
        // Today's date in the device time zone, as year-month-day with hyphens; Locale.US keeps
        // the digits ASCII.
        val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // Empty string when no merchant is selected.
        val customerId = getCustomerId() ?: ""
        // A null method makes this !! throw here, before any request is made.
        val request = CashCheckRequest(method!!, formattedDate, amountInt, customerId, gatewayAccountId)

        return apiCallHelper.executeCallChecked { cashCheck(webviewId, requestId, request) }
    }

    suspend fun submitTransaction(transactionId: String, paymentDate: Float, paymentMethodId: UUID, sessionToken: String, phone: String): FlaggedRange {
        viewModel.refreshTokenIfNeeded()
        // paymentMethodId becomes requestId, sessionToken becomes ticketId, paymentDate becomes
        // cost, phone becomes seatName and transactionId becomes deviceId; in the body, phone ends
        // up as merchantId and transactionId as ticketNumber.
        return apiCallHelper.executeCallChecked { redeemPaperTicketCall(paymentMethodId, sessionToken, paymentDate, phone, transactionId) }
    }

    suspend fun logPurchaseResult(source: Float, offsetX: String, offsetY: String, pauseMs: UUID, amount: String?, context1: Context): ValuedRange<PurchaseTicketResponse> {
        viewModel.refreshTokenIfNeeded()
        // pauseMs becomes requestId, offsetX becomes eventId, source becomes cost, offsetY becomes
        // ticketQuantity and amount becomes deviceId in purchaseTicketCall.
        val result = apiCallHelper.executeCall { purchaseTicketCall(pauseMs, offsetX, source, offsetY, amount) }
        val code = result.statusCode

        // Status 0 logs purchase_failure_b, any other code outside 200..299 logs
        // purchase_failure_a, and 2xx logs nothing. Example: 404 logs purchase_failure_a, while
        // 201 logs no event.
        if (code == 0) {
            FirebaseAnalytics.getInstance(context1).logEvent("purchase_failure_b", null)
        } else if (code < 200 || code >= 300) {
            FirebaseAnalytics.getInstance(context1).logEvent("purchase_failure_a", null)
        }

        return result
    }

    suspend fun submitTransfer(fromAccount: String, sessionToken: String, merchantId: String, paymentDate: Float, playerId: UUID, paymentMethodId: String): FlaggedRange {
        viewModel.refreshTokenIfNeeded()
        // playerId becomes requestId, merchantId becomes eventId, paymentDate becomes cost,
        // paymentMethodId becomes seatId, sessionToken becomes ticketId and fromAccount becomes
        // deviceId; the request runs on slowApi.
        return apiCallHelper.executeCallChecked { redeemPrintTicketCall(playerId, merchantId, paymentDate, paymentMethodId, sessionToken, fromAccount) }
    }

    suspend fun submitCheckDeposit(transferAmount: Float, playerId: String, refundAccountId: String?, depositId: UUID): FlaggedRange {
        viewModel.refreshTokenIfNeeded()
        // refundAccountId may be null and is passed on as it is, with depositId as the request id.
        return apiCallHelper.executeCallChecked { cashoutToDda(playerId, refundAccountId, transferAmount, depositId) }
    }

    suspend fun fetchCashCheckStatus(requestId: String): FlaggedRange {
        viewModel.refreshTokenIfNeeded()
        // Shares stringRequest with submitValue; only the argument differs.
        return apiCallHelper.executeCallChecked { stringRequest(requestId) }
    }

    // endregion
    // region Device
    suspend fun submitDeviceInfo(label: String, value: String, type: String?): FlaggedRange {
        viewModel.refreshTokenIfNeeded()
        // label becomes the MFA token, value the code and type the device id in verifyMfaCall,
        // which adds its own random request id.
        return apiCallHelper.executeCallChecked { verifyMfaCall(label, value, type) }
    }

    suspend fun submitValue(value: String?): FlaggedRange {
        viewModel.refreshTokenIfNeeded()
        // A null value makes the !! throw inside the call lambda.
        return apiCallHelper.executeCallChecked { stringRequest(value!!) }
    }

    // endregion
    // region State
    fun setDataSource(environment: BtsEnvironment) {
        // Persists first, then drops everything tied to the old base URL: the merchant file, the
        // in-memory list and all three services. The cached patron and the selected merchant are
        // kept.
        database.setEnvironment(environment)
        this.dataSource = environment
        // Clear cached data on env change
        context.deleteFile("merchants.json")
        merchantsResponse = null
        cachedService = null
        slowService = null
        gsonService = null
    }

    /**
     * Unlike setDataSource, this also forgets the selected merchant, so getCustomerId returns null
     * afterwards; the services stay cached.
     */
    fun clearMerchantData() {
        context.deleteFile("merchants.json")
        merchantsResponse = null
        merchant = null
    }

    fun clearPatron() { patronResponse = null }
    fun setMerchant(merchant: Merchant?) { this.merchant = merchant }
    fun getMerchant(): Merchant? = merchant
    /**
     * Null when no merchant is set. Several request builders replace that with an empty string,
     * while getActivityCall passes it on as it is.
     */
    fun getCustomerId(): String? = merchant?.customerId

    // endregion

    @Keep
    data class ErrorCodeResponse(
        @SerializedName("ResponseCode") val responseCode: Int? = null
    )

    /**
     * Writes each event as an object with event and time fields. src must be non-null, because
     * DateTimeFormatter.format throws on a null time.
     */
    class NetworkEventSerializer : JsonSerializer<NetworkChangeEvent?> {
        override fun serialize(
            src: NetworkChangeEvent?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ) = JsonObject().apply {
            addProperty("event", src?.event)
            // The time has millisecond precision and no zone, for example T09:05:03.007 after the
            // date part.
            addProperty("time", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").format(src?.time))
        }
    }
}
