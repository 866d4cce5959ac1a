/*
 * Sends the code, the stored entryId and the E.164 phone to submitDeviceInfo; a flagged result
 * sets verifiedLive, and any other result goes to errorLive.
 */
package phoneverify

import android.telephony.PhoneNumberUtils

internal suspend fun PhoneVerificationViewModel.verifyToken(token: String) {
    val receivedEntryId = entryId!!
    val phone = PhoneNumberUtils.formatNumberToE164(userViewModel.phoneNumber!!, "US")
    val result = repository.submitDeviceInfo(token, receivedEntryId, phone)
    resetInProgress()
    if (result.isFlagged) {
        verifiedLive.value = true
    } else {
        errorLive.value = result
    }
}
