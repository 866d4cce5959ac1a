/*
 * Wraps one Object whose runtime type depends on the constructor used, with kind recording which:
 * 6 holds a Field, 8 a byte array and 9 a q_2, while ofApduBytes gives kind 3 with an r2.a_2. Each
 * other method casts value to the single type it expects, so calling one that doesn't match the
 * held value throws ClassCastException. The byte-array methods split a response into its data and
 * a trailing two-byte status word. c stores a w_2, and a later uses it to forward bundles as JSON
 * text.
 */
package app.activity.contract;

import D2.w_2;

import T4.f_2;

import U4.q_2;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.W2_2;
import com.google.android.gms.internal.measurement.l0_2;

import f2.SecretKeyAccess;

import j$.util.Objects;

import errors.BarcodeFormat;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import barcode.g_2;

import org.json.JSONException;
import org.json.JSONObject;

import z4.Intrinsics;

/**
 * Holds a single value whose meaning depends on {@code kind}.
 */
public final class TypedValueHolder implements B2.b_2, C2.a_2, B2.a_2, j3.d_2
{
    public int kind;

    private Object value;

    public TypedValueHolder(final int kind)
    {
        this.kind = kind;

        // Kind 4 leaves value null, and any kind other than 4, 7 and 9 starts with an empty
        // HashMap.
        switch (kind) {
            case 7:
                this.value = new g_2(0);
                break;
            case 9:
                this.value = new q_2(f_2.i, TimeUnit.MINUTES);
                break;
            case 4:
                break;
            default:
                this.value = new HashMap();
        }
    }

    public TypedValueHolder(final Field value)
    {
        this.kind = 6;
        this.value = Objects.requireNonNull(value);
    }

    public TypedValueHolder(final byte[] bytes)
    {
        this.kind = 8;
        // At least two bytes are required because the last two are read as the status word.
        if (bytes.length < 2) {
            throw new IllegalArgumentException("Invalid APDU response data");
        } else {
            // The array is copied, so later changes to the caller's array do not reach this
            // holder.
            this.value = Arrays.copyOf(bytes, bytes.length);
        }
    }

    public TypedValueHolder(final int kind, final Object value)
    {
        this.kind = kind;
        this.value = value;
    }

    public TypedValueHolder(q_2 instance)
    {
        kind = 9;
        value = instance;
    }

    public TypedValueHolder(TimeUnit timeUnit)
    {
        this(new q_2(f_2.i, timeUnit));
        kind = 9;
        Intrinsics.i(timeUnit, "timeUnit");
    }

    /**
     * Builds {"name": s, "parameters": {...}} with one parameter per bundle key, so name "ev" with
     * a bundle holding {"id": 5} gives {"name":"ev","parameters":{"id":5}}.
     */
    private static String bundleToJson(Bundle bundle, String s) throws JSONException
    {
        return new JSONObject() {
            {
                put("name", s);
                put("parameters", new JSONObject() {
                    {
                        for (String s1 : bundle.keySet()) {
                            put(s1, bundle.get(s1));
                        }
                    }
                });
            }
        }.toString();
    }

    public static TypedValueHolder ofApduBytes(byte[] bytes, SecretKeyAccess access)
    {
        if (access == null) {
            throw new NullPointerException("SecretKeyAccess required");
        } else {
            return new TypedValueHolder(3, r2.a_2.a(bytes));
        }
    }

    @Override
    public l3.b_2 b(String s, BarcodeFormat barcodeFormat)
    {
        // Only UPC-A is accepted. The input is passed with "0" to W2_2.e, and the result is
        // encoded by the held g_2 as EAN-13.
        if (barcodeFormat != BarcodeFormat.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got " + barcodeFormat);
        } else {
            return ((g_2) value).b(W2_2.e("0", s), BarcodeFormat.EAN_13);
        }
    }

    @Override
    public void d(final Bundle bundle) {
        ((v2.e_2)((v2.d_2)value))
                .f("clx", "_ae", bundle);
    }

    @Override
    public void a(final Bundle bundle, final String s) {
        // A null value means no receiver has been stored, so the event is skipped.
        final w_2 breadcrumbLogger = (w_2)value;
        if (breadcrumbLogger == null) {
            return;
        }
        try {
            // The message is the marker "$A$:" followed by the JSON text; if serialization fails,
            // the failure is logged and the event is dropped.
            breadcrumbLogger.a.f(
                    "$A$:"
                            + bundleToJson(bundle, s));
        }
        catch (final JSONException ex) {
            A2.e_2.d().g("Unable to serialize Firebase Analytics event to breadcrumb.", null);
        }
    }

    public void removeUserProperty(String name) { ((l0_2)value).A(name, (String)null, (String)null); }

    public void sendEvent(String s, String s1, Bundle bundle)
    {
        ((l0_2) value).D(s, s1, bundle);
    }

    @Override
    public void c(w_2 breadcrumbLogger) {
        // This stores the logger that a reads, so events reach it only after this call.
        value = breadcrumbLogger;
        A2.e_2.d().b("Registered Firebase Analytics event receiver for breadcrumbs", (Throwable)null);
    }

    public void registerListener(A1.a_2 listener) { ((l0_2)value).a(listener); }

    public void setDefaultEventParameters(Bundle bundle) { ((l0_2)value).b(bundle); }

    public List getUserProperties(String name) { return ((l0_2)value).u(name, ""); }

    public Map getFilteredUserProperties(boolean flag) { return ((l0_2)value).v((String)null, (String)null, flag); }

    public int getIntValue(String key) { return ((l0_2)value).j(key); }

    public int getRetryCount()
    {
        return ((r2.a_2) value).b();
    }

    public byte[] getRawBytes(SecretKeyAccess access)
    {
        return ((r2.a_2) value).c();
    }

    /**
     * Drops the trailing status word, so a 5-byte response yields its first 3 bytes.
     */
    public byte[] getDataWithoutStatus() { return Arrays.copyOfRange((byte[])value, 0, ((byte[])value).length - 2); }

    /**
     * Returns the last two bytes as a big-endian status word.
     */
    public short getStatusWord()
    {
        // Masking with 255 stops each byte's sign from spreading, so ending bytes 0x90 and 0x00
        // give (0x90 << 8) | 0x00 = 0x9000, which as a short is -28672.
        return (short) (
                (((byte[]) value)[((byte[]) value).length - 2]
                        & 255) << 8
                        | ((byte[]) value)[((byte[]) value).length - 1]
                & 255
        );
    }

    public Object getValue()
    {
        return value;
    }

    public q_2 getTask() { return (q_2)value; }

    @Override
    public String toString()
    {
        // Only kind 6 uses the held Field's text; every other kind uses Object's default.
        switch (kind) {
            case 6:
                return ((Field)value).toString();
            default:
                return super.toString();
        }
    }
}
