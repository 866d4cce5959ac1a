package app.http;

/**
 * The companion object that the code enums of appmodel share (each holds one as CODEC); it has no
 * members of its own.
 */
public final class HttpUtils {
}
