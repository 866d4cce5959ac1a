package mfa

/** Where a VIP Preferred MFA code can go, as the server names it in "Type". */
enum class TargetType { Email, SMS }

/** How a code is sent; its name goes in the init request. */
enum class MfaMethod { Sms, Email }
