// Stand-in for the MSAL sign-in client's exceptions (see ../PublicClientApplication.kt).
package com.microsoft.identity.client.exception

open class MsalException(val errorCode: String, message: String?) : Exception(message)

/** An error the sign-in service answered with, such as B2C's AADB2C90118 (forgot password). */
class MsalServiceException(errorCode: String, message: String?, val httpStatusCode: Int) : MsalException(errorCode, message)
