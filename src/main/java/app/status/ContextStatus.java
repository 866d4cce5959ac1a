/*
 * Immutable code-and-message pair, either copied out of a NativeContextStatus or given directly.
 */
package app.status;

import com.belritra.datacapture.core.internal.sdk.common.NativeContextStatus;

import kotlin.jvm.internal.Intrinsics;

public final class ContextStatus {

    private final String message;
    private final int code;

    public ContextStatus(final NativeContextStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        final String message = status.getMessage();
        // Fails fast if the native status has no message.
        Intrinsics.checkNotNullExpressionValue(message, "status.message");
        this.message = message;
        this.code = status.getCode();
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Returns the same value as getCode; getStatusMessage likewise mirrors getMessage.
     */
    public final int getStatusCode() {
        return this.code;
    }

    public final String getStatusMessage() {
        return this.message;
    }

    /**
     * Unlike the other constructor, this one does not check message for null.
     */
    public ContextStatus(
            final int code,
            final String message
    ) {
        this.code = code;
        this.message = message;
    }
}
