/*
 * Forwards activity results to a Kotlin one-argument callback, acting as both an
 * ActivityResultCallback and a Consumer. The kind field decides how onActivityResult reads its
 * value. Kind 1 expects a map of Boolean flags and reports true only if every entry is true. Any
 * other kind expects an ActivityResult and reports whether its result code is RESULT_OK. accept
 * passes its value through to the callback unchanged.
 */
package com.jaldeno.vip.viewmodels;

import java.util.Iterator;
import java.util.Map;

public final class ActivityResultListener
        implements androidx.activity.result.ActivityResultCallback, androidx.core.util.Consumer  {

    @Override
    public void onActivityResult(Object value) {
        boolean success;
        int i_l_size;
        kotlin.jvm.functions.Function1 callback = this.callback;
        // kind 1 handles a permission map, every other kind an activity result
        switch(this.kind) {
            default:
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult)value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$result");
                i_l_size = activityResult.getResultCode();
                success = false;
                // -1 is Activity.RESULT_OK. A cancelled result (0) or any other code gives false.
                if (i_l_size == -1) {
                    success = true;
                }

                callback.invoke(success);
                break;
            case 1:
                Map map = (Map)value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$result");
                kotlin.jvm.internal.Intrinsics.checkNotNull(map);
                // An empty map counts as all granted and reports true.
                if (!map.isEmpty()) {
                    Iterator iterator = map.entrySet().iterator();

                    // The loop stops at the first false value and reports false; running out of
                    // entries reports true. For example, {A=true, B=false} gives false and
                    // {A=true} gives true. A null value throws when unboxed.
                    do {
                        if (!iterator.hasNext()) {
                            success = true;
                            callback.invoke(success);
                            return;
                        }
                    } while(((Boolean) ((Map.Entry)iterator.next()).getValue()).booleanValue());

                    success = false;
                    callback.invoke(success);
                    return;
                }

                success = true;
                callback.invoke(success);
        }

    }

    @Override
    public void accept(Object value) {
        kotlin.jvm.functions.Function1 callback = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public ActivityResultListener(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
