package com.jaldeno.vip.repositories

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.jaldeno.vip.dao.cashcheck.CashCheckRequest
import com.jaldeno.vip.dao.logging.LoggingRequest
import com.jaldeno.vip.dao.patron.FindMerchantRequest
import com.jaldeno.vip.dao.patron.Merchant
import com.jaldeno.vip.dao.patron.MerchantsResponse
import com.jaldeno.vip.dao.patron.PatronResponse
import com.jaldeno.vip.dao.vip.InitVippMfaRequest
import com.jaldeno.vip.dao.vip.ValidateVippRequest
import com.jaldeno.vip.dao.vip.VerifyVippMfaRequest
import com.jaldeno.vip.viewmodels.AuthManager
import app.settings.AppPreferences
import app.settings.RemoteConfigManager
import app.debug.ErrorStore
import environment.BtsEnvironment
import app.di.VipApi
import converter.ResponseConverterFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import no.nordicsemi.android.support.v18.scanner.ScanResult
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class VipRepository(
    private val database: AppPreferences,
    private val viewModel: AuthManager,
    remoteConfig: RemoteConfigManager,
    errorStore: ErrorStore,
    private val context: Context
) {

    // region Fields
    private val httpClient: OkHttpClient
    private val connectivityManager: ConnectivityManager
    private var gsonService: VipApi? = null
    private var cachedService: VipApi? = null
    private var slowService: VipApi? = null
    private var merchantsResponse: MerchantsResponse? = null
    private var merchant: Merchant? = null
    var findType = MerchantsResponse.FindType.NONE
    var dataSource: BtsEnvironment
        private set
    private var networkEvents: LinkedList<NetworkEvent> = LinkedList()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var pendingRequests: ArrayList<LoggingRequest> = ArrayList()
    private var patronResponse: PatronResponse? = null

    // endregion
    // region Init
    init {
        // This must be read before any service is built, because every service takes its base URL
        // from dataSource.
        dataSource = database.getStoredEnvironment()

        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        httpClient = OkHttpClient().newBuilder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()

        // The receiver holds this repository, so the repository stays reachable for as long as the
        // receiver is registered with context.
        context.registerReceiver(NetworkChangeReceiver(this, remoteConfig), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    // endregion
    // region Service
    // Authenticated service with a 30 second read timeout, built on first use
    private val api: VipApi
        get() {
            // The built service is stored so that later calls reuse the same client until
            // something resets cachedService.
            val service = cachedService ?: createService(30)
            cachedService = service
            return service
        }

    // Authenticated service with a 150 second read timeout, built on first use
    private val slowApi: VipApi
        get() {
            val service = slowService ?: createService(150)
            slowService = service
            return service
        }

    // Service on the shared client, without the auth interceptor
    private val gsonApi: VipApi
        get() {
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
     * Each service gets its own OkHttpClient with a 10 second connect timeout and the given read
     * timeout in seconds. Every request passes through AuthHeaderInterceptor.
     */
    private fun createService(frequency: Long): VipApi {
        val retrofit = Retrofit.Builder()
            .baseUrl(dataSource.baseUrl)
        val builder = OkHttpClient().newBuilder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(frequency, TimeUnit.SECONDS)
            .addInterceptor(AuthHeaderInterceptor(database, viewModel))

        // ResponseConverterFactory is registered first, so Retrofit offers it each type before
        // Gson.
        return retrofit
            .client(builder.build())
            .addConverterFactory(ResponseConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(VipApi::class.java)
    }

    suspend fun initVippMfa(vippMfaRequest: InitVippMfaRequest, mfaEvent: UUID): ApiStatus {
        // Each authenticated call refreshes the token first, so the interceptor reads a current
        // token.
        viewModel.refreshTokenIfNeeded()
        return executeStatusCall { api.initVippMfa(vippMfaRequest, mfaEvent) }
    }

    suspend fun verifyVippMfa(vippMfaRequest: VerifyVippMfaRequest, mfaEvent: UUID): ApiStatus {
        viewModel.refreshTokenIfNeeded()
        return executeStatusCall { api.verifyVippMfa(vippMfaRequest, mfaEvent) }
    }

    suspend fun findMerchants(getEvents: HashMap<String, List<ScanResult>>): ApiResult<*> {
        viewModel.refreshTokenIfNeeded()
        val events = ArrayList<FindMerchantRequest>()
        for ((key, value) in getEvents) {
            // Average signal strength of all scans for this merchant
            val avg = value.map { it.rssi }.average()
            events.add(FindMerchantRequest(key, avg))
        }
        return executeCall { api.findMerchants(events) }
    }

    suspend fun validateMfa(request: ValidateVippRequest, mfaToken: UUID): ApiResult<*> {
        viewModel.refreshTokenIfNeeded()
        return executeCall { api.validateMfa(request, mfaToken) }
    }

    // endregion
    // region Patron
    suspend fun getPatron(patronId: UUID?, offline: Boolean): ApiResult<PatronResponse> {
        val cached = patronResponse
        // The cache is used only when offline is true. Offline with nothing cached still goes to
        // the network.
        if (cached != null && offline) {
            return ApiResult(cached)
        }

        viewModel.refreshTokenIfNeeded()
        val result = executeCall { api.getPatron(patronId) }
        // Only a successful body is cached. On failure, only the 30 second service is dropped;
        // slowService is kept.
        if (result.data != null) {
            patronResponse = result.data
        } else {
            // Build a fresh service on the next call
            cachedService = null
        }
        return result
    }

    suspend fun verifyPatron(patronId: String?, mfaEvent: UUID): ApiResult<*> {
        viewModel.refreshTokenIfNeeded()
        return executeCall { api.verifyPatron(mfaEvent, patronId) }
    }

    suspend fun fetchPatron(): ApiResult<*> {
        viewModel.refreshTokenIfNeeded()
        return executeCall { api.fetchPatron() }
    }

    suspend fun fetchPatronStatus(patronId: String?, transactionId: String?): ApiStatus {
        viewModel.refreshTokenIfNeeded()
        return executeStatusCall { api.fetchPatronStatus(patronId, transactionId) }
    }

    suspend fun confirmPatron(patronId: String?, transactionId: String?, deviceId: String?): ApiStatus {
        viewModel.refreshTokenIfNeeded()
        return executeStatusCall { api.confirmPatron(patronId, transactionId, deviceId) }
    }

    suspend fun checkIn(transactionId: String?, deviceId: String?): ApiStatus {
        viewModel.refreshTokenIfNeeded()
        return executeStatusCall { api.checkIn(transactionId, deviceId) }
    }

    suspend fun logNetworkDisconnectEvent(eventType: String?, eventId: String?, previousState: UUID?, newState: String?) {
        viewModel.refreshTokenIfNeeded()
        // Each event is written as its toString() inside a JSON array. An empty list gives "[]".
        val event: String = GsonBuilder()
            .registerTypeAdapter(NetworkEvent::class.java, object : JsonSerializer<NetworkEvent> {
                override fun serialize(src: NetworkEvent, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
                    JsonPrimitive(src.toString())
            })
            .create()
            .toJson(networkEvents)
        val request = LoggingRequest(eventType, eventId, event, previousState, newState)
        this.sendLog(request)
    }

    suspend fun removeMerchant(merchantId: String?, deviceId: String?): ApiStatus {
        viewModel.refreshTokenIfNeeded()
        val result = executeStatusCall { api.removeMerchant(merchantId, deviceId) }
        // Follow-up cleanup runs only when isFlagged() holds. A failure in clearPatronSession
        // throws and skips setPinCode.
        if (result.isFlagged()) {
            clearPatronSession(merchantId)
            database.setPinCode(merchantId)
        }
        return result
    }

    suspend fun clearPatronSession(deviceId: String?): ApiStatus {
        viewModel.refreshTokenIfNeeded()
        val result = executeStatusCall { api.clearPatronSession(deviceId) }
        // The patron cache is cleared only when isFlagged() holds. Otherwise the cached patron
        // stays available to offline getPatron calls.
        if (result.isFlagged()) patronResponse = null
        return result
    }

    suspend fun syncOfflineQueue() {
        withContext(Dispatchers.IO) {
            // Copy and clear before sending, because sendLog adds back to pendingRequests when
            // still offline. Iterating the live list while it grows would throw
            // ConcurrentModificationException.
            val pending = ArrayList(pendingRequests)
            pendingRequests.clear()
            for (logging in pending) {
                sendLog(logging)
            }
        }
    }

    suspend fun sendLog(loggingRequest: LoggingRequest) {
        viewModel.refreshTokenIfNeeded()
        // Only connectivity is checked. A request sent while connected but failing is not
        // re-queued.
        if (connectivityManager.activeNetworkInfo?.state == NetworkInfo.State.CONNECTED) {
            try {
                executeStatusCall { api.sendLog(loggingRequest) }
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
    suspend fun loadMerchantData(): ApiResult<*> =
        executeCall { gsonApi.loadMerchantData() }

    suspend fun getMerchants(): ApiResult<MerchantsResponse> {
        // The cached file is used for up to 7 days
        if (context.fileList().contains("merchants.json") &&
            TimeUnit.MILLISECONDS.toDays(Date().time - context.getFileStreamPath("merchants.json").lastModified()) < 7L
        ) {
            merchantsResponse = readMerchantsFile()
        }

        // An in-memory copy is still returned when the file is stale or missing. Only
        // clearMerchantData or setDataSource force a network fetch.
        val cached = merchantsResponse
        if (cached != null) {
            return ApiResult(cached)
        }

        viewModel.refreshTokenIfNeeded()
        val result = executeCall { api.getMerchants() }
        // A failed fetch returns without caching, so the next call tries the network again.
        val response = result.data ?: return result
        withContext(Dispatchers.IO) {
            // MODE_PRIVATE overwrites the previous file. Its modification time restarts the 7 day
            // window.
            context.openFileOutput("merchants.json", Context.MODE_PRIVATE).use {
                it.write(Gson().toJson(response).toByteArray())
            }
        }
        merchantsResponse = response
        return result
    }

    suspend fun fetchMerchantsFromServer(): ApiStatus {
        viewModel.refreshTokenIfNeeded()
        return executeStatusCall { api.fetchMerchants() }
    }

    suspend fun loadCachedData(): ApiResult<*> =
        executeCall { gsonApi.loadCachedData() }

    suspend fun refreshMerchantsCache(): ApiStatus {
        viewModel.refreshTokenIfNeeded()
        return executeStatusCall { api.refreshMerchantsCache() }
    }

    /**
     * Returns null when the file does not exist. Reading runs on the IO dispatcher.
     */
    suspend fun readMerchantsFile(): MerchantsResponse? {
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
    suspend fun sendPayment(paymentId: Float, cashierPin: UUID): ApiResult<*> {
        viewModel.refreshTokenIfNeeded()
        return executeCall { api.sendPayment(cashierPin, paymentId) }
    }

    suspend fun submitPayment(widgetLocator: Float, offsetX: String, offsetY: String, pauseMs: UUID): ApiResult<*> {
        viewModel.refreshTokenIfNeeded()
        return executeCall { api.submitPayment(widgetLocator, offsetY, offsetX, pauseMs) }
    }

    suspend fun submitCashCheck(amountInt: Float, method: String?, gatewayAccountId: Int, webviewId: UUID, requestId: String): ApiStatus {
        viewModel.refreshTokenIfNeeded()
        // Locale.US keeps the digits ASCII whatever the device locale is.
        val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // With no merchant selected, an empty customer id is sent rather than null.
        val customerId = getCustomerId() ?: ""
        val request = CashCheckRequest(method, formattedDate, amountInt, customerId, gatewayAccountId)

        return executeStatusCall { api.submitCashCheck(webviewId, requestId, request) }
    }

    suspend fun submitTransaction(transactionId: String?, paymentDate: Float, paymentMethodId: UUID, sessionToken: String?, phone: String): ApiStatus {
        viewModel.refreshTokenIfNeeded()
        return executeStatusCall { api.submitTransaction(paymentDate, sessionToken, phone, transactionId, paymentMethodId) }
    }

    suspend fun logPurchaseResult(source: Float, offsetX: String, offsetY: String, pauseMs: UUID, amount: String, context1: Context): ApiResult<*> {
        viewModel.refreshTokenIfNeeded()
        val result = executeCall { slowApi.purchase(source, offsetX, offsetY, amount, pauseMs) }
        val code = result.code

        // Code 0 comes only from executeCall's catch branch, meaning no response arrived. Any
        // other status outside 200..299 is a server rejection. A 2xx result logs nothing.
        if (code == 0) {
            FirebaseAnalytics.getInstance(context1).logEvent("purchase_failure_b", null)
        } else if (code < 200 || code >= 300) {
            FirebaseAnalytics.getInstance(context1).logEvent("purchase_failure_a", null)
        }

        return result
    }

    suspend fun submitTransfer(fromAccount: String?, sessionToken: String?, merchantId: String?, paymentDate: Float, playerId: UUID, paymentMethodId: String?): ApiStatus {
        viewModel.refreshTokenIfNeeded()
        return executeStatusCall { api.submitTransfer(playerId, sessionToken, merchantId, paymentDate, paymentMethodId, fromAccount) }
    }

    suspend fun submitCheckDeposit(transferAmount: Float, playerId: String?, refundAccountId: String?, depositId: UUID): ApiStatus {
        viewModel.refreshTokenIfNeeded()
        return executeStatusCall { api.submitCheckDeposit(transferAmount, refundAccountId, playerId, depositId) }
    }

    suspend fun fetchCashCheckStatus(requestId: String?, flagColor: String?): ApiResult<*> {
        viewModel.refreshTokenIfNeeded()
        return executeCall { api.fetchCashCheckStatus(requestId, flagColor) }
    }

    // endregion
    // region Device
    suspend fun submitDeviceInfo(label: String?, value: String?, type: String?): ApiStatus {
        viewModel.refreshTokenIfNeeded()
        return executeStatusCall { api.submitDeviceInfo(label, value, type) }
    }

    suspend fun submitValue(value: String?): ApiStatus {
        viewModel.refreshTokenIfNeeded()
        return executeStatusCall { api.submitValue(value) }
    }

    // endregion
    // region State
    fun setDataSource(environment: BtsEnvironment) {
        database.setEnvironment(environment)
        this.dataSource = environment
        // Clear cached data on env change
        context.deleteFile("merchants.json")
        merchantsResponse = null
        // Every service bakes in the base URL when it is built, so all three must be rebuilt
        // against the new environment.
        cachedService = null
        slowService = null
        gsonService = null
    }

    /**
     * Unlike setDataSource, this also forgets the selected merchant but keeps the built services.
     */
    fun clearMerchantData() {
        context.deleteFile("merchants.json")
        merchantsResponse = null
        merchant = null
    }

    fun clearPatron() { patronResponse = null }
    fun setMerchant(merchant: Merchant?) { this.merchant = merchant }
    fun getMerchant(): Merchant? = merchant
    fun getCustomerId(): String? = merchant?.customerId

    // endregion
    companion object {
        /**
         * Any exception, such as a timeout or a conversion failure, becomes a result with null
         * data, code 0 and the exception message. Callers can therefore tell "no HTTP response"
         * (0) apart from a server status.
         */
        private suspend fun <T> executeCall(call: suspend () -> Response<T>): ApiResult<T> =
            try {
                val response = call()
                ApiResult(response.body(), response.code(), response.message())
            } catch (e: Exception) {
                ApiResult(null, 0, e.message)
            }

        /**
         * Unlike executeCall, exceptions are not caught here and reach the caller, and only the
         * HTTP status code is kept. sendLog wraps it in try/catch for that reason.
         */
        private suspend fun executeStatusCall(call: suspend () -> Response<*>): ApiStatus =
            ApiStatus(call().code())
    }

}
