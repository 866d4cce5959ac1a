package app.activity.contract;

import android.content.Intent;

import androidx.activity.m_2;

/**
 * A contract that defines an {@link Intent} for starting an activity and parsing its result.
 *
 * @param <I> the type of object passed to {@link #createIntent(m_2, Object)} to construct the Intent.
 * @param <O> the type of object returned by {@link #parseResult(Intent, int)}.
 */
public abstract class ActivityResultContract<I, O> {

    /**
     * Creates an intent for the given input.
     *
     * @param context the context.
     * @param input   the input value.
     * @return the Intent that can be launched.
     */
    public abstract Intent createIntent(m_2 context, I input);

    /**
     * Converts the returned result to {@code O}.
     *
     * @param intent     an {@link Intent} result data.
     * @param resultCode the result code.
     * @return a parsed output.
     */
    public abstract O parseResult(Intent intent, int resultCode);

    /**
     * Inspects the inputs to determine if there is a synchronous result available that does not
     * require an activity to be started.
     *
     * @param context the context.
     * @param input   the input value.
     * @return a result if there is one available immediately; null if a result must
     * be launched.
     */
    public TypedValueHolder getSynchronousResult(
            m_2 context,
            I input) {
        // By default no result is ever available at once, so returning null means the activity
        // must be launched. A null context is still rejected.
        if (context == null) { throw new NullPointerException("context"); }
        return null;
    }

}
