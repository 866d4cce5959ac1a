package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in declaration for Remote Config's task chaining (not served), the continuation
 * app/injection/ActionDispatcher names: it hands on the task it continues with. Nothing creates one.
 */
public final class ConfigTaskRunner {
    public static Object continueWith(ConfigTaskRunner runner, Task task) {
        return task;
    }
}
