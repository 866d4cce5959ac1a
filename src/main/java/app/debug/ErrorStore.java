package app.debug;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps debug endpoint errors in two places. An in-memory HashMap supplies the keys behind the
 * panel's endpoint list, and the "debugEndpointErrors" SharedPreferences file supplies the entry
 * count behind the caption. clear empties both.
 */
public final class ErrorStore {

    private final SharedPreferences prefs;
    private final HashMap errors;

    public int count() {
        return prefs.getAll().size();
    }

    public void clear() {
        errors.clear();

        SharedPreferences preferences = prefs;
        SharedPreferences.Editor editor = preferences.edit();
        Map all = preferences.getAll();
        Intrinsics.checkNotNullExpressionValue(all, "getAll(...)");

        // Each existing key is removed through one editor, so every removal is written together at
        // apply.
        for (Iterator iterator = ((Map) all).entrySet().iterator(); iterator.hasNext(); editor.remove((String) ((Map.Entry<?, ?>) iterator.next()).getKey())) {
            ;
        }

        editor.apply();
    }

    public Set keys() {
        Set keys = errors.keySet();
        Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
        return keys;
    }

    public ErrorStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("debugEndpointErrors", 0);
        errors = new HashMap();
    }
}
