package app.activity.contract;

import android.content.Intent;

import androidx.activity.m_2;
import androidx.activity.result.a_2;

/**
 * An {@link ActivityResultContract} that does nothing more than start the provided {@link Intent}.
 */
public final class StartActivityForResultContract extends ActivityResultContract<Intent, a_2> {
    @Override
    public Intent createIntent(m_2 context, Intent input) {
        if (context == null) { throw new NullPointerException("context"); }
        if (input == null) { throw new NullPointerException("input"); }

        // The given Intent is launched as is.
        return input;
    }

    @Override
    public a_2 parseResult(Intent intent, int resultCode) {
        // The result code is not checked, so cancelled results are returned too.
        return new a_2(intent, resultCode);
    }

}
