package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.Map;

/**
 * Stand-in declaration for Remote Config's fetcher (not served), with the two fetch continuations
 * app/injection/ActionDispatcher names. The Remote Config stand-in fetches nothing, so nothing
 * creates a fetcher; each continuation hands the task it is given on.
 */
public final class ConfigFetcher {
    public static Task continueWithMap(ConfigFetcher fetcher, Map headers, Task task) {
        return task;
    }

    public static Task continueWithDate(ConfigFetcher fetcher, Date time, Task task) {
        return task;
    }
}
