/*
 * Suspend lambda run in a CoroutineScope that opens merchants.json from the repository context's
 * private files and yields a MerchantsResponse. The file's pieces are joined into one string and
 * handed with the target class to a Gson instance. The reader is passed to a finishing call on
 * both the success and failure paths. Any throwable, checked or not, leaves invokeSuspend
 * unchanged.
 */
package com.jaldeno.vip.repositories;

import com.jaldeno.vip.dao.patron.MerchantsResponse;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

final class ReadMerchantsFile extends SuspendLambda implements Function2 {
    final /* synthetic */ VipRepository this$0;

    ReadMerchantsFile(VipRepository vipRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = vipRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh lambda for the same repository and runs its body at once,
        // with Unit as the resume value.
        return ((ReadMerchantsFile) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is not kept; only the repository and the completion carry over.
        return new ReadMerchantsFile(this.this$0, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            CoroutineSingletons coroutine_suspended;
            coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            s2.b_2.r($result);
            // openFileInput throws FileNotFoundException when no such file exists in the app's
            // private storage.
            FileInputStream fileInputStreamOpenFileInput = VipRepository.access$getContext$p(this.this$0).openFileInput("merchants.json");
            Intrinsics.checkNotNullExpressionValue(fileInputStreamOpenFileInput, "openFileInput(...)");
            InputStreamReader reader = new InputStreamReader(fileInputStreamOpenFileInput, Charsets.UTF_8);
            // An InputStreamReader is never a BufferedReader, so this always wraps it in a new one
            // with an 8192-char buffer.
            BufferedReader buffered = (Object) reader instanceof BufferedReader ? (BufferedReader) (Object) reader : new BufferedReader(reader, 8192);
            MerchantsResponse merchantsResponse;
            try {
                Sequence lineSequenceLines = w4.k_2.b(buffered);
                Gson gson = new Gson();
                String str = "";
                Iterator it = lineSequenceLines.iterator();
                while (it.hasNext()) {
                    // Pieces are appended with no separator, so "{" followed by "}" gives "{}".
                    str = str + ((String) it.next());
                }
                merchantsResponse = (MerchantsResponse) gson.d(MerchantsResponse.class, str);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // The finally block makes this call run before th leaves the inner catch.
                    w4.k_2.a(buffered, th);
                }
            }
            w4.k_2.a(buffered, null);
            return merchantsResponse;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so this cast never fails and the original throwable propagates as is.
        throw (T) thrown;
    }
}
