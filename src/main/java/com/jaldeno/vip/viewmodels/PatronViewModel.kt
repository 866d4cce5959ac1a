/*
 * Holds patron account state for the UI. refreshPatron fetches the patron from VipRepository,
 * publishes it through LiveData, and derives a whole-number total, its cents text, an available
 * amount and a terms-acceptance date from it. On a failed fetch it sets a card-error flag, a
 * suspension flag or a message resolved by ServiceMessageManager instead. The computed properties
 * read the latest patronResponse, so they return their defaults until a refresh succeeds.
 */
package com.jaldeno.vip.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeno.vip.dao.patron.PatronResponse
import com.jaldeno.vip.dao.patron.PatronReviewStatus
import com.jaldeno.vip.repositories.FlaggedRange
import com.jaldeno.vip.repositories.VipRepository
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.launch

class PatronViewModel(
    private val repository: VipRepository,
    private val messageManager: ServiceMessageManager,
) : ViewModel() {

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var isGainEnrolled: Boolean = false

    val hasCardError: MutableLiveData<Boolean> = MutableLiveData(false)
    val patronResponse: MutableLiveData<PatronResponse?> = MutableLiveData()
    val errorMessage: MutableLiveData<String?> = MutableLiveData()
    val formattedTotal: MutableLiveData<String> = MutableLiveData()
    val decimalPart: MutableLiveData<String> = MutableLiveData()
    var isSuspended: Boolean = false
        private set

    private lateinit var numberFormat: NumberFormat

    private var termsAcceptedDate: Date? = null
    private var termsExpiryDate: Date? = null

    val scripTotal: MutableLiveData<Float?> = MutableLiveData()

    var attemptCount = 0

    var maxTitoAmount = 0f

    var availableAmount = 0f

    val resultLiveData: MutableLiveData<FlaggedRange> = MutableLiveData()

    /**
     * Created once per view model and reused by every getPatron call made here.
     */
    val requestId: UUID = UUID.randomUUID()

    /**
     * Defaults to true while no patron is loaded, including while refreshPatron has cleared
     * patronResponse.
     */
    val isInGoodStanding: Boolean
        get() = patronResponse.value?.isInGoodStanding ?: true

    val isUnderReview: Boolean
        get() = patronResponse.value?.reviewStatus == PatronReviewStatus.UnderReview

    @get:JvmName("hasVipNumber")
    val hasVipNumber: Boolean
        get() = !patronResponse.value
            ?.vipAccount?.vipNumber.isNullOrEmpty()

    @get:JvmName("hasExceededAttempts")
    val hasExceededAttempts: Boolean
        get() = attemptCount >= 5

    val bankAccounts
        get() = patronResponse.value?.bankAccounts ?: listOf()

    val isTermsAcceptedAfterExpiry: Boolean
        get() {
            // False unless both dates are set: termsExpiryDate comes from loadTermsExpiryDate and
            // termsAcceptedDate from refreshPatron, so the result depends on both having run.
            return if (termsAcceptedDate != null && termsExpiryDate != null) {
                termsAcceptedDate!! > termsExpiryDate!!
            } else false
        }

    @get:JvmName("hasScripTotal")
    val hasScripTotal: Boolean
        get() {
            // A missing total maps to -1, so only a positive total counts and a total of zero
            // gives false.
            return (patronResponse.value?.scripTotal ?: -1f) > 0f
        }

    suspend fun isPatronKnown(): Boolean {
        val response = repository.getPatron(requestId = requestId, useCache = false)
        // Known on a flagged result, or on a 403 whose error code is anything but 141, the code
        // refreshPatron treats as a card error.
        return response.toFlaggedRange().isFlagged || (response.statusCode == 403 && response.errorCode != 141)
    }

    fun loadTermsExpiryDate() {
        viewModelScope.launch {
            termsExpiryDate = repository.fetchPatron()
        }
    }

    fun refreshPatronData() {
        viewModelScope.launch {
            repository.syncOfflineQueue()
        }
    }

    suspend fun submitCredentials(merchantId: String, pin: String) {
        // postValue is used because this suspend function may run off the main thread.
        isLoading.postValue(true)
        val response = repository.removeMerchant(merchantId = merchantId, pin = pin)
        isLoading.postValue(false)
        // A flagged result resets the attempt count and reloads the patron, bypassing the cache.
        if (response.isFlagged) {
            attemptCount = 0
            refreshPatron(shouldUseCache = false)
        }
        resultLiveData.postValue(response)
    }

    suspend fun fetchPatronDetails() = repository.loadCachedData()

    fun refreshPatron(shouldUseCache: Boolean) {
        // The previous state is cleared before the fetch with setValue, which requires the main
        // thread.
        isLoading.value = true
        errorMessage.value = null
        patronResponse.value = null
        hasCardError.value = false
        isSuspended = false
        viewModelScope.launch {
            val response = repository.getPatron(
                requestId = requestId,
                useCache = shouldUseCache,
            )
            if (response.toFlaggedRange().isFlagged) {
                val responseData = response.value

                if (responseData != null) {
                    patronResponse.value = responseData
                    scripTotal.value = responseData.scripTotal
                    // Rounding is FLOOR with no fraction digits, so cents are dropped: 12.99
                    // becomes "12" and 1234.5 becomes "1,234".
                    numberFormat = NumberFormat.getInstance(Locale.US)
                    numberFormat.roundingMode = RoundingMode.FLOOR
                    numberFormat.maximumFractionDigits = 0
                    formattedTotal.value = numberFormat.format(responseData.scripTotal)

                    // The currency format turns 12.99 into "$12.99", and splitting on "." leaves
                    // "99" as decimalPart. If the split does not give exactly two parts,
                    // decimalPart keeps its previous value.
                    numberFormat = NumberFormat.getCurrencyInstance(Locale.US)

                    val formattedVal = numberFormat.format(responseData.scripTotal)
                    availableAmount = responseData.availableAmount ?: 0f

                    isGainEnrolled = responseData.isGainEnrolled

                    val amountParts = formattedVal.split(".")
                    if (amountParts.size == 2) {
                        decimalPart.value = amountParts[1]
                    }
                    if (responseData.dateTermsAndConditionsAccepted != null) {
                        // Timestamps are read as GMT and need milliseconds. A value that cannot be
                        // parsed leaves termsAcceptedDate null, so isTermsAcceptedAfterExpiry is
                        // false.
                        val sdf =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
                        sdf.timeZone = TimeZone.getTimeZone("GMT")

                        termsAcceptedDate = try {
                            sdf.parse(responseData.dateTermsAndConditionsAccepted)
                        } catch (ignored: ParseException) {
                            null
                        }
                    } else {
                        termsAcceptedDate = null
                    }

                    maxTitoAmount = responseData.merchant?.maxTitoAmount ?: 0f
                }
                // This is also reached when the result is flagged but carries no value; loading
                // then ends with patronResponse still null.
                isLoading.value = false
            } else {
                // A 403 is split by error code: 141 sets hasCardError and 138 sets isSuspended.
                // Any other 403 code sets neither flag and leaves errorMessage null.
                if (response.statusCode == 403) {
                    hasCardError.value = response.errorCode == 141
                    isSuspended = response.errorCode == 138
                } else {
                    errorMessage.value = messageManager.errorMessageForResult(response)
                }
                isLoading.value = false
            }
        }
    }
}
