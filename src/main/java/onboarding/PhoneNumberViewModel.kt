package onboarding

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.ViewModel
import com.jaldeno.vip.repositories.FlaggedRange
import com.jaldeno.vip.repositories.VipRepository

class PhoneNumberViewModel(private val repository: VipRepository): ViewModel() {

    /**
     * Whether the last checked phone number was accepted.
     */
    var isPhoneValid = false
        private set

    /**
     * Checks the phone number, formatted as E.164, with the repository.
     */
    suspend fun validatePhone(phone: String?): FlaggedRange {
        // Numbers without a country code are read as US numbers. If the number cannot be
        // formatted, the result is null.
        val e164 = PhoneNumberUtils.formatNumberToE164(phone, "US")
        if (e164 != null) {
            return repository.fetchCashCheckStatus(e164).apply() {
                // Only updated when the repository is called. An unformattable number leaves the
                // previous value.
                isPhoneValid = isFlagged()
            }
        }
        // Failure result returned without calling the repository.
        return FlaggedRange(false, 0, 6)
    }

    suspend fun registerUser(firstName: String?, lastName: String?, phoneNumber: String?) = repository.confirmPatron(lastName, firstName, phoneNumber)
}
