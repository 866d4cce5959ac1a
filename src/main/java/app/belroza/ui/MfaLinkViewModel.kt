package app.belroza.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import com.jaldeno.vip.dao.vip.InitVippMfaRequest
import com.jaldeno.vip.dao.vip.ValidateVippRequest
import com.jaldeno.vip.dao.vip.VerifyVippMfaRequest
import com.jaldeno.vip.dao.vip.VippMfaTarget
import com.jaldeno.vip.repositories.FlaggedRange
import com.jaldeno.vip.repositories.VipRepository
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.UUID

/**
 * Holds the details entered while linking a VIP account and performs the backend calls for it.
 */
class MfaLinkViewModel(
    private val repository: VipRepository, context: Context
) : ViewModel() {

    /**
     * Keys are country display names and values are country codes, as the lookups in parseInput
     * and selectCountry show.
     */
    private val countryMap by lazy {
        CountryCodeHelper.getLabelMap()
    }

    /**
     * Builds and sorts a new array on every read; the map itself is never reordered.
     */
    val countryNames: Array<String>
        get() = countryMap.keys.toTypedArray().apply {
            if (this.size > 1) {
                sort()
            }
        }

    private var retryCount = 0
    private val analytics = FirebaseAnalytics.getInstance(context)

    /**
     * One id for the life of this view model, sent with the validate, init and verify calls alike.
     */
    val requestId: UUID = UUID.randomUUID()
    var username: String? = null
    var phoneNumber: String? = null
    var countryCode: String? = null
    var countryName: String? = null
    var pin: String? = null
    var targets: List<VippMfaTarget>? = null
    var selectedTarget: VippMfaTarget? = null

    /**
     * Leaves phoneNumber, pin, targets and selectedTarget as they are.
     */
    fun reset() {
        username = null
        countryCode = null
        countryName = null
    }

    /**
     * Any exception from parsing returns false with no field changed. A code missing from the map
     * leaves countryName null.
     */
    fun parseInput(input: String): Boolean {
        try {
            val result = GoalOrPDFResponse(input).parse()
            username = result.username
            countryCode = result.countryCode
            countryName = countryMap.entries.find { it.value == countryCode }?.key
            return true
        } catch(ex: Exception) {}
        return false
    }

    fun selectCountry(country: String) {
        // An unknown name sets countryCode to null, so validateAll then fails without a request.
        countryCode = countryMap[country]
    }

    /** Validates the entered details and stores the returned MFA targets in [targets]. */
    suspend fun validateAll(): FlaggedRange {
        // All four fields are required. Otherwise the result is a failure, no request is sent and
        // targets keeps its old value.
        if (username != null && countryCode != null && phoneNumber != null && pin != null) {
            // Each validateAll call gets its own retry budget.
            retryCount = 0
            return runValidation()
        }
        return FlaggedRange(false, 0, 0)
    }

    private suspend fun runValidation(): FlaggedRange {
        val result = repository.validateVipp(ValidateVippRequest(username!!, countryCode!!, phoneNumber!!, pin!!), requestId)
        // on a gateway error, repeat the request while retries remain
        if (result.errorCode == 121 && retryCount < 4) {
            retryCount += 1
            analytics.logEvent("vipp_linking_gateway_error_retry", null)
            return runValidation()
        }
        if (result.errorCode == 121) {
            analytics.logEvent("vipp_linking_gateway_error_abandon", null)
        }
        // Set to an empty list, not null, when no targets come back, even after abandoning.
        targets = result.value?.bucket?.targets ?: emptyList()
        return result.toFlaggedRange()
    }

    /**
     * Verifies the code entered for the selected MFA target.
     * On success, the repository's patron data is cleared.
     */
    suspend fun verifyMfa(response: String): FlaggedRange {
        // With no selected target, the id sent is -1.
        return repository.verifyVippMfa(
            VerifyVippMfaRequest(response, selectedTarget?.id ?: -1),
            requestId
        ).apply() {
            if (isFlagged()) {
                repository.clearPatron()
            }
        }
    }

    /**
     * Given one of the available MFA targets returned in the "validate" method,
     * prepare and send an MFA code to the given target.
     */
    suspend fun initMfa(target: VippMfaTarget): FlaggedRange {
        // Stored before the request, so verifyMfa uses this target even if sending the code fails.
        selectedTarget = target
        return repository.initVippMfa(InitVippMfaRequest(target.id, target.method?.name ?: ""), requestId)
    }
}
