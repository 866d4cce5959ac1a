package mfa

import com.google.gson.annotations.SerializedName

/** Where a VIP Preferred MFA code can go, as the server names it in "Type". */
enum class ContactType { Email, @SerializedName("SMS") Phone }

/** How a code is sent; its name goes in the init request. */
enum class MfaMethod { Sms, Email }
