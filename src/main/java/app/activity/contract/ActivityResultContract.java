package app.activity.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

/**
 * A contract that defines an {@link Intent} for starting an activity and parsing its result.
 *
 * @param <I> the type of object passed to {@link #createIntent(Context, Object)} to construct the Intent.
 * @param <O> the type of object returned by {@link #parseResult(int, Intent)}.
 */
public abstract class ActivityResultContract<I, O> extends androidx.activity.result.contract.ActivityResultContract<I, O> {

    /**
     * Creates an intent for the given input.
     *
     * @param context the context.
     * @param input   the input value.
     * @return the Intent that can be launched.
     */
    public abstract Intent createIntent(Context context, I input);

    /**
     * Converts the returned result to {@code O}.
     *
     * @param resultCode the result code.
     * @param intent     an {@link Intent} result data.
     * @return a parsed output.
     */
    public abstract O parseResult(int resultCode, Intent intent);

    /**
     * Inspects the inputs to determine if there is a synchronous result available that does not
     * require an activity to be started.
     *
     * @param context the context.
     * @param input   the input value.
     * @return a result if there is one available immediately; null if a result must
     * be launched.
     */
    public SynchronousResult<O> getSynchronousResult(
            Context context,
            I input) {
        // By default no result is ever available at once, so returning null means the activity
        // must be launched. A null context is still rejected.
        if (context == null) { throw new NullPointerException("context"); }
        return null;
    }

}
