/*
 * Runs the signIn flow and resumes the given continuation with its Boolean result.
 */
package com.jaldeno.vip.viewmodels

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal suspend fun AuthManager.signInCoroutine(activity: Activity, continuation: Continuation<Boolean>) {
    continuation.resume(this.signIn(activity))
}
