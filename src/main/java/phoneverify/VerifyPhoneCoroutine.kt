package phoneverify

import android.telephony.PhoneNumberUtils

internal suspend fun PhoneVerificationViewModel.verifyPhone(phone: String) {
    val result =
        repository.validateMfa(PhoneNumberUtils.formatNumberToE164(phone, "US"), smsToken)
    resetInProgress()
    // If both result and error exists, the error takes priority so we don't care about entry id.
    if (result.toFlaggedRange().isFlagged) {
        // verifyToken reads entryId with !!, so it must be stored here before a token is
        // submitted.
        entryId = result.value?.entryId
        if (smsToken == null) {
            needsEntryIdLive.value = true
        }
    } else {
        errorLive.value = result.toFlaggedRange()
    }
}
