/*
 * Holds the state of one funding flow (amount, installment, patron data, chosen bank account and
 * mode) and turns it into repository calls. setPatronResponse picks the default bank account and
 * sets the limits that validateAmount checks against. validateAmount stores the amount only when
 * it passes. isReady needs both an amount and an account, so those two calls must come before
 * redeem. redeem sends an e-check or a disbursement depending on mode, and resubmits when the
 * result is unflagged with status code 0.
 */
package app.funding.redeem

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import app.binding2.AppHelpers
import com.jaldeno.vip.R
import com.jaldeno.vip.dao.patron.BankAccount
import com.jaldeno.vip.dao.patron.PatronResponse
import com.jaldeno.vip.flows.funding.InsufficientFundsEvent
import com.jaldeno.vip.logging.AppInsightsLogger
import com.jaldeno.vip.repositories.FlaggedRange
import com.jaldeno.vip.repositories.VipRepository
import kotlinx.coroutines.delay
import app.funding.redeem.FundingAction as FundingMode
import java.util.UUID

class FundsViewModel(
    private val repository: VipRepository,
    private val logger: AppInsightsLogger
) : ViewModel() {

    companion object {
        /**
         * Bounds the resubmissions in one redeem call: one first attempt plus at most 8 retries,
         * which is 9 submissions and about 8 seconds of delay.
         */
        private const val MAX_RETRY_COUNT = 8
    }

    private var retryCount: Int = 0
    private var amount: Float = 0f
    private var installment: Int = 0
    private var patronResponse: PatronResponse? = null
    private var ticketCount: Int = 0
    var mode: FundingMode = FundingMode.AddFunds
    private var settlementLabel: String? = null
    var bankAccount: BankAccount? = null
    private val scripRedemptionType = "Disbursement"

    /**
     * Both fields are force-unwrapped, so an account without an account number or routing number
     * throws before the repository is called.
     */
    suspend fun validateAccount(account: BankAccount): FlaggedRange {
        return repository.fetchPatronStatus(
            account = account.account!!,
            routing = account.routingNumber!!
        )
    }

    /**
     * When isReady is false, no repository call is made and an unflagged FlaggedRange(0, 0, false)
     * comes back.
     */
    suspend fun redeem(idempotencyKey: UUID?): FlaggedRange {
        if (isReady) {
            // The recursive retry helpers share this field, so resetting it here gives each redeem
            // call its own full retry budget.
            retryCount = 0 // Always reset the retryCount
            return if (mode == FundingMode.AddFunds) {
                redeemEcheck(idempotencyKey)
            } else {
                redeemDisbursement(idempotencyKey)
            }
        }
        return FlaggedRange(0, 0, false)
    }

    private suspend fun redeemEcheck(idempotencyKey: UUID?): FlaggedRange {
        // isReady only checks that bankAccount is non-null, so a null token still throws here.
        val token = bankAccount!!.token!!
        val cashCheckFlaggedRange =
            repository.submitCashCheck(amount, token, installment, idempotencyKey!!, "E-Check")

        // To check network disconnects
        if (!cashCheckFlaggedRange.isFlagged && cashCheckFlaggedRange.statusCode == 0 && retryCount < MAX_RETRY_COUNT) {
            repository.logNetworkDisconnectEvent(
                "RaceToRedeemError",
                "Network changed while waiting on ticket redemption",
                idempotencyKey,
                "E-Check"
            )

            // Retry Network Disconnect
            retryCount++
            delay(1000)
            // Recursion depth is limited by MAX_RETRY_COUNT. Once the cap is reached, the last
            // result is returned as is.
            return redeemEcheck(idempotencyKey)
        }
        return cashCheckFlaggedRange
    }

    /**
     * Same retry pattern as redeemEcheck, but it calls submitCheckDeposit with the fixed
     * redemption type and no installment.
     */
    private suspend fun redeemDisbursement(idempotencyKey: UUID?): FlaggedRange {
        val token = bankAccount!!.token!!
        val cashCheckFlaggedRange =
            repository.submitCheckDeposit(
                amount,
                token,
                scripRedemptionType,
                idempotencyKey!!
            )

        // To check network disconnects
        if (!cashCheckFlaggedRange.isFlagged && cashCheckFlaggedRange.statusCode == 0 && retryCount < MAX_RETRY_COUNT) {
            repository.logNetworkDisconnectEvent(
                "RaceToRedeemError",
                "Network changed while waiting on ticket redemption",
                idempotencyKey,
                scripRedemptionType
            )

            // Retry Network Disconnect
            retryCount++
            delay(1000)
            return redeemDisbursement(idempotencyKey)
        }
        return cashCheckFlaggedRange
    }

    /**
     * Returns whether the amount is valid and, if not, a localized message. this.amount changes
     * only on success, so a rejected value leaves the previous amount in place.
     */
    fun validateAmount(
        amount: Float,
        resources: Resources,
        activityId: UUID,
        preserveTotal: Boolean
    ): Pair<Boolean, String> {
        return if (mode == FundingMode.AddFunds) {
            // Example: with maxCheckAmount 500 and availableAmount 300 the range is 1..300, so 300
            // passes and 350 fails. Without patron data the range is 1..0, which is empty, so
            // every amount fails.
            if (amount !in 1F..getMaxRedeemable()) {
                // check minimum $1 requirement or max redeemable
                Pair(
                    false,
                    resources.getString(
                        R.string.draft_error_invalid_amount,
                        AppHelpers.usdCurrencyFormat.format(1F),
                        AppHelpers.usdCurrencyFormat.format(getMaxRedeemable())
                    )
                )
            } else {
                this.amount = amount
                Pair(true, "")
            }
        } else { // Disbursement
            // Disbursements are capped by scripTotal alone, not by getMaxRedeemable.
            val totalDisbursable: Float = patronResponse?.scripTotal ?: 0F
            when {
                amount < 1 ->
                    Pair(
                        false,
                        resources.getString(
                            if (preserveTotal)
                                R.string.funding_insufficient_funds_preserve_total_error
                            else R.string.funding_insufficient_funds_min_error,
                            AppHelpers.usdCurrencyFormat.format(1F)
                        )
                    )
                // The range is inclusive. With scripTotal 50, the value 50 passes and 50.01 is
                // logged and rejected. If scripTotal is below 1, every amount of 1 or more falls
                // to the else branch.
                amount in 1F..totalDisbursable -> {
                    this.amount = amount
                    Pair(true, "")
                }
                else -> {
                    logger.logToAppInsights(
                        "InsufficientFunds",
                        "A transaction was attempted, but funds were insufficient.",
                        InsufficientFundsEvent(amount, totalDisbursable),
                        activityId,
                        "Disbursement"
                    )
                    Pair(
                        false,
                        resources.getString(
                            R.string.funding_insufficient_funds_error,
                            AppHelpers.usdCurrencyFormat.format(1F),
                            AppHelpers.usdCurrencyFormat.format(totalDisbursable)
                        )
                    )
                }
            }
        }
    }

    fun setPatronResponse(patronResponse: PatronResponse?) {
        this.patronResponse = patronResponse
        // Takes the first account with isDefault == true. If there is none, or the response is
        // null, bankAccount becomes null and isReady stays false.
        this.bankAccount = patronResponse?.bankAccounts?.find { it.isDefault == true }
    }

    fun setInstallment(installment: Int) {
        this.installment = installment
    }

    fun setSettlementLabel(label: String?) {
        settlementLabel = label
    }

    fun formatAmountLabel(context: Context): String {
        return if (amount > 0F) AppHelpers.usdCurrencyFormat.format(amount) else context.getString(R.string.funding_select_amount)
    }

    /**
     * Only amount and installment are cleared. Mode, bank account, patron data and settlement
     * label are kept.
     */
    fun reset() {
        amount = 0F
        installment = 0
    }

    suspend fun loadTicketPage(idempotencyKey: UUID): FlaggedRange {
        // Sends the amount stored by validateAmount.
        val response = repository.sendPayment(amount, idempotencyKey)
        // A null or empty value list gives a ticket count of 0.
        ticketCount = response.value?.firstOrNull() ?: 0
        // Success is signalled by value being non-null, not by the status code.
        return FlaggedRange(
            response.statusCode,
            response.errorCode,
            response.value != null
        )
    }

    fun getMaxRedeemable(): Float {
        val max = patronResponse?.merchant?.maxCheckAmount ?: 0F
        val available = patronResponse?.availableAmount ?: 0F
        // The smaller of the merchant cap and the patron's available balance. Each defaults to 0
        // when missing.
        return minOf(max, available)
    }

    fun getSettlementLabel(): String =
        settlementLabel.let { label ->
            if (label != null && mode == FundingMode.AddFunds)
                // Outside AddFunds mode, or with no label set, the result is an empty string.
                label + " Settlement"
            else ""
        }

    fun getTicketCount(): Int = ticketCount

    /**
     * An installment of 0 is shown as "next".
     */
    fun getInstallmentLabel(): String = if (installment == 0) "next" else installment.toString()

    val isReady get() = amount > 0F && bankAccount != null
}
