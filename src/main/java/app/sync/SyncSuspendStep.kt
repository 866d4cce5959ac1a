package app.sync

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body: takes the source's current state and runs the sync engine on it
 * with the given collector.
 */
internal fun SyncSource.syncSuspendStep(collector: MessageViewModel): suspend CoroutineScope.() -> Unit = {
    val state = currentState()
    SyncRunner.run(state.value, collector)
}
