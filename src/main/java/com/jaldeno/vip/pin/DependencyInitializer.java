/*
 * Lazily resolves one of the PIN screens' services from the fragment's Koin scope, choosing the
 * type by kind each time it is invoked.
 */
package com.jaldeno.vip.pin;

import androidx.fragment.app.Fragment;

import app.settings.AppPreferences;

import com.jaldeno.vip.viewmodels.ServiceMessageManager;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * The PIN screens' injected services: kinds 0 and 1 give AppPreferences (the stored PIN), 2 the
 * ServiceMessageManager, from Koin.
 */
public final class DependencyInitializer extends Lambda implements Function0 {
    public final int kind;
    final Fragment fragment;

    public DependencyInitializer(Fragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only kind 2 gives ServiceMessageManager, and every other value, negatives included,
        // gives AppPreferences. Each invoke asks Koin again instead of caching.
        Class type = this.kind == 2 ? ServiceMessageManager.class : AppPreferences.class;
        return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(type), null, null);
    }
}
