package app.fragment;

import app.viewmodel.CreationExtras;

import phoneverify.PhoneVerificationViewModel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.g0_2;

import com.jaldeno.vip.viewmodels.PatronViewModel;

import injection.ResultKt;

import scopes.Scope;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

public final class ViewModelLazy extends Lambda implements Function0 {

    public final int kind;
    final Fragment fragment;
    final Function0 storeOwner;

    public ViewModelLazy(
            final Fragment fragment,
            final ActivityProvider storeOwner,
            final int kind
    ) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.storeOwner = storeOwner;
    }

    /**
     * Kind 0 resolves PhoneVerificationViewModel; every other kind resolves PatronViewModel.
     */
    public final a0_2 provideViewModel() {
        switch (kind) {
            case 0:
                // Whatever storeOwner returns must be a g0_2. With an ActivityProvider that is the
                // host activity, so the view model is stored with the activity, not the fragment.
                // This must also run while the fragment is attached.
                final f0_2 viewModelStore0 = ((g0_2) storeOwner.invoke()).getViewModelStore();
                // Extras and scope still come from this fragment, even though the store belongs to
                // the owner.
                final CreationExtras defaultViewModelCreationExtras0 = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras0, "this.defaultViewModelCreationExtras");
                final Scope scope0 = ResultKt.getScope(fragment);
                return ResultKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(PhoneVerificationViewModel.class),
                        viewModelStore0,
                        defaultViewModelCreationExtras0,
                        scope0
                );
            default:
                final f0_2 viewModelStore = ((g0_2) storeOwner.invoke()).getViewModelStore();
                final CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                final Scope scope = ResultKt.getScope(fragment);
                return ResultKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(PatronViewModel.class),
                        viewModelStore,
                        defaultViewModelCreationExtras,
                        scope
                );
        }
    }

    @Override
    public final Object invoke() {
        // No caching here; each call goes through resolveViewModel again.
        switch (kind) {
            case 0:
                return provideViewModel();
            default:
                return provideViewModel();
        }
    }
}
