/*
 * Lazily resolves a PIN-screen view model through Koin into the store of the activity that the
 * owner gives, so screens sharing that owner get the same instance.
 */
package com.jaldeno.vip.pin;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.jaldeno.vip.viewmodels.PatronViewModel;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import phoneverify.PhoneVerificationViewModel;

/**
 * The PIN screens' view-model lazies: kinds 0 and 3 give PhoneVerificationViewModel, 1 and 2
 * PatronViewModel, each from Koin in the store of the owner the OwnerProvider gives.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    public final int kind;
    final Fragment fragment;
    /**
     * The owner is typed only as Function0, and its result is cast on each invoke.
     */
    final Function0 owner;

    public ViewModelInitializer(Fragment fragment, OwnerProvider owner, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 3 give PhoneVerificationViewModel, and any other value gives
        // PatronViewModel.
        Class type = this.kind == 0 || this.kind == 3 ? PhoneVerificationViewModel.class : PatronViewModel.class;
        // The owner's result must be a ViewModelStoreOwner or the cast throws. An instance already
        // in that store is returned instead of a new one.
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(type),
                ((ViewModelStoreOwner) this.owner.invoke()).getViewModelStore(), null,
                this.fragment.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.fragment), null);
    }
}
