/*
 * Launches the caller's Intent unchanged. It wraps the returned result code and data, which may be
 * null, in an ActivityResult without inspecting them.
 */
package app.activity.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

/**
 * An {@link ActivityResultContract} that does nothing more than start the provided {@link Intent}.
 */
public final class StartActivityForResultContract extends ActivityResultContract<Intent, ActivityResult> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        if (context == null) { throw new NullPointerException("context"); }
        if (input == null) { throw new NullPointerException("input"); }

        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }

}
