/*
 * Coroutine body that writes a MerchantsResponse to merchants.json in the app's files directory as
 * Gson JSON encoded in UTF-8. invoke builds a fresh instance for the given completion through
 * create and runs its body at once. invokeSuspend does the file work and closes the stream on both
 * success and failure.
 */
package com.jaldeno.vip.repositories;

import app.coroutine.Continuation;

import coroutineimpl.SuspendLambda;

import coroutinestate.SuspendState;

import com.jaldeno.vip.dao.patron.MerchantsResponse;
import com.google.gson.Gson;

import concurrency.CoroutineScope;

import functions.Function2;

import iohelpers.Closeables;

import jvmhelpers.Checks;

import langcore.Sentinel;

import results.ResultKt;

import textcore.TextCharsets;

import java.io.FileOutputStream;

final class SaveMerchantsCoroutine extends SuspendLambda implements Function2 {
    final VipRepository repository;
    final MerchantsResponse response;

    SaveMerchantsCoroutine(VipRepository repository, MerchantsResponse response, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.response = response;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is only cast; create ignores it and copies just the repository and
        // the response.
        SaveMerchantsCoroutine coroutine = (SaveMerchantsCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Sentinel unit = Sentinel.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveMerchantsCoroutine(this.repository, this.response, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            // A failed incoming result is rethrown before any file is opened.
            ResultKt.throwOnFailure($result);
            FileOutputStream output = VipRepository.getContext(this.repository).openFileOutput("merchants.json", 0);
            MerchantsResponse response = this.response;
            try {
                byte[] bytes = new Gson().toJson(response).getBytes(TextCharsets.UTF_8);
                Checks.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                output.write(bytes);
            } catch (Throwable e) {
                // On a write failure the stream is closed with that failure passed along, and then
                // the same throwable is rethrown.
                Closeables.closeFinally(output, e);
                throw e;
            }
            Closeables.closeFinally(output, null);
            return Sentinel.INSTANCE;
        } catch (Throwable e) {
            // Rethrows the original throwable unchanged, such as an IOException from
            // openFileOutput, rather than wrapping it.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
