/*
 * Awaits signOutAccount and then resumes the pending Unit continuation, finishing its wait.
 */
package com.jaldeno.vip.viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal suspend fun AuthManager.signOutResultCoroutine(continuation: Continuation<Unit>) {
    this.signOutAccount()
    continuation.resume(Unit)
}
