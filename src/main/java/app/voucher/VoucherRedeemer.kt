/*
 * Submits a voucher transaction through the repository and retries while the status code is zero.
 * Each call to redeem resets the retry counter and draws one UUID, which every attempt for that
 * redemption reuses. The final response becomes a RedeemResult whose last two flags depend on the
 * status and error code.
 */
package app.voucher

import androidx.lifecycle.ViewModel
import com.jaldeno.vip.repositories.VipRepository
import java.util.UUID
import kotlinx.coroutines.delay

class VoucherRedeemer(private val repository: VipRepository) : ViewModel() {
    /**
     * Counts zero-status retries for the current redemption only.
     */
    private var retryCount: Int = 0

    suspend fun redeem(ticketId: String?, details: String?, amount: Float): RedeemResult {
        this.retryCount = 0
        return redeemWithRetry(amount, ticketId, details, UUID.randomUUID())
    }

    private suspend fun redeemWithRetry(amount: Float, ticketId: String?, details: String?, uuid: UUID): RedeemResult {
        // Both ticketId and details must be non-null, or the non-null assertions throw.
        val submitTransaction = repository.submitTransaction(ticketId!!, amount, uuid, "Voucher", details!!)
        val statusCode = submitTransaction.statusCode

        // Trace: zero on every attempt gives retries at counts 0 through 7, and the ninth attempt
        // (count 8) returns with status 0.
        if (statusCode != 0 || this.retryCount >= 8) {
            // A 403 status or error code 137 sets the fourth flag and clears the third. Other
            // results carry the response's flagged state.
            return if (statusCode == 403 || submitTransaction.getErrorCode() == 137) {
                RedeemResult(statusCode, submitTransaction.getErrorCode(), false, true)
            } else {
                RedeemResult(statusCode, submitTransaction.getErrorCode(), submitTransaction.isFlagged(), false)
            }
        }

        // A zero status is logged as a network change and retried after a pause, at most 8 times
        val type = "Voucher"
        repository.logNetworkDisconnectEvent("RaceToRedeemError", "Network changed while waiting on ticket redemption", uuid, type)
        this.retryCount++
        delay(1000L)
        return redeemWithRetry(amount, ticketId, details, uuid)
    }
}
