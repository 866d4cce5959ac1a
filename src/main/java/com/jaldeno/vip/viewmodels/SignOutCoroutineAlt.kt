/*
 * Signs out through signOutAccount, only then resumes the continuation with false.
 */
package com.jaldeno.vip.viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal suspend fun AuthManager.signOutCoroutineAlt(continuation: Continuation<Boolean>) {
    signOutAccount()
    continuation.resume(false)
}
