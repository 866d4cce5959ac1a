/*
 * Runs one patron transaction against a touchpoint. fetchTouchpoint verifies the account through
 * the repository and stores the returned touchpoint only if its location type fits the current
 * mode. One of two entry points then logs a purchase. The string path finishes with a transfer;
 * the byte-array path hands the encrypted ticket to the BLE view model and then redeems it. Each
 * repository step retries up to eight times on status 0, sharing retryCount. Every step reports
 * its outcome through state, errorReason and lastResult, and one transactionId ties all calls
 * together.
 */
package com.jaldeno.vip.viewmodels

import android.content.Context
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeno.vip.dao.ticketing.PurchaseTicketResponse
import com.jaldeno.vip.dao.ticketing.TicketRedeemResponse
import com.jaldeno.vip.dao.touchpoint.Touchpoint
import com.jaldeno.vip.repositories.FlaggedRange
import com.jaldeno.vip.repositories.VipRepository
import kotlinx.coroutines.launch
import com.jaldeno.vip.viewmodels.PurchaseState as ProcessState
import java.util.Locale
import java.util.UUID

/**
 * Call fetchTouchpoint successfully before purchaseWithBle, because its purchase and redeem steps
 * dereference touchpoint, locationType and idTag with !! and throw if any is missing.
 */
class TransactionViewModel(private val repository: VipRepository) : ViewModel() {

    // ========================================
    // State Management
    // ========================================

    val state = MutableLiveData<ProcessState?>()
    /**
     * Set only on failure, from the failing repository result or a FlaggedRange(false, 0, 0)
     * placeholder.
     */
    var lastResult: FlaggedRange? = null
        private set
    var errorReason: ServiceErrorCode? = null
        private set
    /**
     * Generated once per view model instance and passed to every repository call and to the BLE
     * ticket write.
     */
    val transactionId = UUID.randomUUID()!!

    /**
     * Selects which location types fetchTouchpoint accepts and which label sourceLabel yields.
     */
    var mode: TransactionType = TransactionType.Play
    /**
     * Sent with the purchase and overwritten by the service's amount when the purchase response
     * carries one.
     */
    var amount: Float = 0f
    /**
     * Assigned only by fetchTouchpoint on a type match and cleared by clearScanResult.
     */
    var touchpoint: Touchpoint? = null
        private set
    /**
     * Copied from the purchase response, defaulting to 0.0 when the response has none.
     */
    var coinReturned: Double = 0.0
        private set

    // ========================================
    // Purchase Flow
    // ========================================

    fun purchaseFromTouchpoint(context: Context?) {
        // Uses setValue, so this entry point must be called on the main thread.
        state.value = ProcessState.Purchasing
        val tp = touchpoint
        val kind = tp?.locationType
        val idTag = tp?.idTag
        // Fails at once, without a repository call, when no touchpoint was fetched or it lacks a
        // location type or idTag.
        if (kind == null || idTag == null) {
            errorReason = ServiceErrorCode.WrongTouchpointType
            lastResult = FlaggedRange(false, 0, 0)
            state.value = ProcessState.Error
            return
        }
        // Gives each new purchase the full retry budget.
        retryCount = 0
        // The location type and idTag become the patron and patronTouchpoint arguments of the
        // string overload.
        viewModelScope.launch { purchase(kind, idTag, context) }
    }

    fun purchaseWithBle(iv: ByteArray, context: Context?, bleViewModel: BleTouchpointViewModel) {
        // Uses postValue, so this entry point may be called from any thread.
        state.postValue(ProcessState.Purchasing)
        retryCount = 0
        viewModelScope.launch { purchase(iv, context, bleViewModel) }
    }

    // ========================================
    // Shared Purchase Helpers
    // ========================================

    private suspend fun purchase(patron: String, patronTouchpoint: String, context: Context?) {
        // context must be non-null here; the !! throws otherwise.
        val purchaseResult = repository.logPurchaseResult(amount, patron, patronTouchpoint, transactionId, null, context!!)

        // A flagged result is the success case; the other branches sort failures by status and
        // error code.
        if (purchaseResult.toFlaggedRange().isFlagged()) {
            val flag = purchaseResult.value as PurchaseTicketResponse? ?: return
            state.value = ProcessState.Purchasing
            coinReturned = flag.coinReturned ?: 0.0
            amount = flag.amount ?: amount

            // Builds a 25-character id: a UUID's 32 hex digits without hyphens, cut to the first
            // 25 and uppercased. This id travels with the transfer beside transactionId.
            val tid = UUID.randomUUID().toString()
                .replace("-", "")
                .substring(0, 25)
                .uppercase(Locale.US)

            // Resets the counter so completePurchase gets its own eight retries.
            retryCount = 0
            completePurchase(flag, patron, patronTouchpoint, tid)
        } else if (purchaseResult.statusCode == 0 && retryCount < TransactionViewModel.maxRetryCount) {
            // Status 0: the request did not reach the service, log it and try again
            repository.logNetworkDisconnectEvent(
                "RaceToRedeemError",
                "Network changed while waiting on ticket redemption",
                transactionId,
                patron
            )
            // Each retry launches a fresh coroutine rather than looping. With repeated status 0
            // there are nine attempts in all. After that the call falls through to ServiceError,
            // unless errorCode is 137.
            retryCount++
            viewModelScope.launch { purchase(patron, patronTouchpoint, context) }
        } else if (purchaseResult.statusCode == 403 || purchaseResult.errorCode == 137) {
            // A 403 status or error code 137 both map to a locked account.
            errorReason = ServiceErrorCode.PatronAccountLocked
            lastResult = purchaseResult.toFlaggedRange()
            state.postValue(ProcessState.Error)
        } else {
            errorReason = ServiceErrorCode.ServiceError
            lastResult = purchaseResult.toFlaggedRange()
            state.value = ProcessState.Error
        }
    }

    private suspend fun purchase(data: ByteArray, context: Context?, bleVM: BleTouchpointViewModel) {
        // NO_WRAP yields one Base64 line with no line breaks, sent as the encoded payload.
        val encodedData = Base64.encodeToString(data, Base64.NO_WRAP)
        val losResult = repository.logPurchaseResult(
            amount,
            touchpoint!!.locationType!!,
            touchpoint!!.idTag!!,
            transactionId,
            encodedData,
            context!!
        )

        if (losResult.toFlaggedRange().isFlagged()) {
            val payload = losResult.value as PurchaseTicketResponse? ?: return
            // A flagged response without an encrypted ticket ends in Error, with errorReason and
            // lastResult left as they were.
            if (payload.encryptedTicket == null) {
                state.postValue(ProcessState.Error)
                return
            }

            val encryptedTicket = payload.encryptedTicket
            // The ticket goes to the BLE view model before redemption is requested from the
            // service.
            bleVM.writeTicket(touchpoint, encryptedTicket, transactionId)

            // Resets the counter so redeemTicket gets its own retries.
            retryCount = 0
            redeemTicket(payload)
        } else if (losResult.statusCode == 0 && retryCount < TransactionViewModel.maxRetryCount) {
            val kind = touchpoint!!.locationType!!
            repository.logNetworkDisconnectEvent(
                "RaceToRedeemError",
                "Network changed while waiting on ticket redemption",
                transactionId,
                kind
            )
            retryCount++
            viewModelScope.launch { purchase(data, context, bleVM) }
        } else if (losResult.statusCode == 403 || losResult.errorCode == 137) {
            errorReason = ServiceErrorCode.PatronAccountLocked
            lastResult = losResult.toFlaggedRange()
            state.postValue(ProcessState.Error)
        } else {
            errorReason = ServiceErrorCode.ServiceError
            lastResult = losResult.toFlaggedRange()
            state.postValue(ProcessState.Error)
        }
    }

    /**
     * The transactionId parameter shadows the property. this.transactionId is the view model's
     * UUID, and the parameter is the 25-character id built in purchase; submitTransfer receives
     * both.
     */
    private suspend fun completePurchase(payload: PurchaseTicketResponse, patron: String, patronTouchpoint: String, transactionId: String) {
        val result = repository.submitTransfer(
            payload.ticketNumber!!,
            patron,
            patronTouchpoint,
            payload.amount ?: amount,
            this.transactionId,
            transactionId
        )

        // submitTransfer already returns a FlaggedRange, so it is tested and stored directly.
        if (result.isFlagged()) {
            state.value = ProcessState.Success
        } else if (result.statusCode == 0 && retryCount < 8) {
            repository.logNetworkDisconnectEvent(
                "RaceToRedeemError",
                "Network changed while waiting on ticket redemption",
                this.transactionId,
                patron
            )
            retryCount++
            viewModelScope.launch { completePurchase(payload, patron, patronTouchpoint, transactionId) }
        } else if (result.statusCode == 403 || result.errorCode == 137) {
            errorReason = ServiceErrorCode.PatronAccountLocked
            lastResult = result
            state.postValue(ProcessState.Error)
        } else {
            errorReason = ServiceErrorCode.ServiceError
            lastResult = result
            state.postValue(ProcessState.Error)
        }
    }

    private suspend fun redeemTicket(tx: PurchaseTicketResponse) {
        // Verifying is set before the service call, so observers see it during the redemption
        // wait.
        state.value = ProcessState.Verifying
        val t = tx.ticketNumber!!
        val tp = touchpoint!!
        val type = tp.locationType!!
        val res = repository.submitPayment(tx.amount ?: amount,
                t, type, transactionId)

        // A flagged response is not enough: redeemedAtTouchpoint must be true. A null response or
        // false gives TicketNotRedeemed.
        if (res.toFlaggedRange().isFlagged()) {
            val flag = res.value as TicketRedeemResponse?
            if (flag?.redeemedAtTouchpoint == true) {
                state.postValue(ProcessState.Success)
            } else {
                errorReason = ServiceErrorCode.TicketNotRedeemed
                lastResult = FlaggedRange(false, 0, 0)
                state.postValue(ProcessState.Error)
            }
        } else if (res.statusCode == 0 && retryCount < 8) {
            val kind = touchpoint!!.locationType!!
            repository.logNetworkDisconnectEvent(
                "RaceToRedeemError",
                "Network changed while waiting on ticket redemption",
                transactionId,
                kind
            )
            retryCount++
            viewModelScope.launch { redeemTicket(tx) }
        } else if (res.statusCode == 403 || res.errorCode == 137) {
            errorReason = ServiceErrorCode.PatronAccountLocked
            lastResult = res.toFlaggedRange()
            state.postValue(ProcessState.Error)
        } else {
            errorReason = ServiceErrorCode.ServiceError
            lastResult = res.toFlaggedRange()
            state.postValue(ProcessState.Error)
        }
    }

    // ========================================
    // Touchpoint Fetch
    // ========================================

    suspend fun fetchTouchpoint(accountNumber: String): ServiceErrorCode? {
        val res = repository.verifyPatron(accountNumber, transactionId)
        if (res.toFlaggedRange().isFlagged()) {
            val loc = res.value as Touchpoint? ?: return null
            val kind = loc.locationType ?: return ServiceErrorCode.WrongTouchpointType
            // Kiosk withdrawal accepts only "Kiosk", cage withdrawal only "Cage", and play accepts
            // "Slot" or "Table". For example, play mode with "Kiosk" returns WrongTouchpointType
            // and keeps the previous touchpoint.
            val match = when (mode) {
                TransactionType.KioskWithdrawal -> kind == "Kiosk"
                TransactionType.CageWithdrawal -> kind == "Cage"
                TransactionType.Play -> kind == "Slot" || kind == "Table"
            }
            if (!match) return ServiceErrorCode.WrongTouchpointType
            touchpoint = loc
            return null
        } else {
            // Only status 0 is logged as a disconnect, labelled by mode, with "Play" for play
            // mode.
            if (res.statusCode == 0) {
                val type = when (mode) {
                    TransactionType.KioskWithdrawal -> "Kiosk"
                    TransactionType.CageWithdrawal -> "Cage"
                    TransactionType.Play -> "Play"
                }
                repository.logNetworkDisconnectEvent(
                    "GetTouchpointInfoError",
                    "Connection failure while getting touchpoint info",
                    transactionId,
                    type
                )
            }
            // Every unflagged result maps to ServiceError, sets Error and returns that code; a
            // null return means success.
            lastResult = res.toFlaggedRange()
            errorReason = ServiceErrorCode.ServiceError
            state.value = ProcessState.Error
            return errorReason
        }
    }

    // ========================================
    // Source Label
    // ========================================

    val sourceLabel: String
        get() = when (mode) {
            // In play mode only a "Slot" touchpoint gives Slot_Play; any other type, or no
            // touchpoint, gives Table_Play.
            TransactionType.KioskWithdrawal -> "Cash_Out_Kiosk"
            TransactionType.CageWithdrawal -> "Cash_Out_Cage"
            else -> if (touchpoint?.locationType == "Slot") "Slot_Play" else "Table_Play"
        }

    /**
     * Clears only the scan outcome; mode, amount, coinReturned, retryCount and transactionId keep
     * their values.
     */
    fun clearScanResult() {
        touchpoint = null
        lastResult = null
        errorReason = null
        state.postValue(null)
    }

    /**
     * Kiosk withdrawal counts as slot regardless of the touchpoint; otherwise the stored type must
     * be "Slot".
     */
    val isSlotTouchpoint: Boolean
        get() = mode == TransactionType.KioskWithdrawal || touchpoint?.locationType == "Slot"

    /**
     * False only in cage withdrawal mode.
     */
    val isBleEnabled: Boolean

        get() = mode == TransactionType.KioskWithdrawal || mode == TransactionType.Play

    // ========================================
    // Retry Configuration
    // ========================================

    private var retryCount = 0

    companion object {
        /**
         * Caps the status-0 retries in both purchase overloads.
         */
        private const val maxRetryCount = 8
    }

}
