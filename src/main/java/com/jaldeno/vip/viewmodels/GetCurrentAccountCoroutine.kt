/*
 * Runs getCurrentAccount and hands its Boolean result to another, still suspended continuation.
 */
package com.jaldeno.vip.viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal suspend fun AuthManager.getCurrentAccountCoroutine(continuation: Continuation<Boolean>) {
    continuation.resume(this.getCurrentAccount())
}
