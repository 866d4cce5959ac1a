/*
 * Resolves a Koin-managed view model for a fragment each time it is invoked: kind 0 gives
 * PhoneVerificationViewModel and any other kind gives PatronViewModel. The store comes from the
 * storeOwner function, while the creation extras and the Koin scope come from the fragment itself.
 * The instance therefore lives in whatever store the owner returns but is built with the
 * fragment's scope. Every invoke resolves again, so reuse of an existing instance depends on the
 * ViewModelStore, not on this class.
 */
package app.fragment;

import phoneverify.PhoneVerificationViewModel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.jaldeno.vip.viewmodels.PatronViewModel;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

public final class ViewModelLazy extends Lambda implements Function0 {

    public final int kind;
    final Fragment fragment;
    /**
     * Called on every resolution rather than once, so the owner is looked up at the moment the
     * view model is needed.
     */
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

    public final ViewModel provideViewModel() {
        switch (kind) {
            case 0:
                // Whatever storeOwner returns must be a ViewModelStoreOwner. With an ActivityProvider that is the
                // host activity, so the view model is stored with the activity, not the fragment.
                // This must also run while the fragment is attached.
                final ViewModelStore viewModelStore0 = ((ViewModelStoreOwner) storeOwner.invoke()).getViewModelStore();
                // The extras are the fragment's defaults even when the store belongs to the
                // activity.
                final CreationExtras defaultViewModelCreationExtras0 = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras0, "this.defaultViewModelCreationExtras");
                final Scope scope0 = AndroidKoinScopeExtKt.getKoinScope(fragment);
                // With the optional arguments null, the request is made by class, store, extras
                // and scope alone.
                return GetViewModelKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(PhoneVerificationViewModel.class),
                        viewModelStore0,
                        null,
                        defaultViewModelCreationExtras0,
                        null,
                        scope0,
                        null
                );
            default:
                // Same steps as kind 0; only the requested class differs.
                final ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeOwner.invoke()).getViewModelStore();
                final CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                final Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
                return GetViewModelKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(PatronViewModel.class),
                        viewModelStore,
                        null,
                        defaultViewModelCreationExtras,
                        null,
                        scope,
                        null
                );
        }
    }

    @Override
    public final Object invoke() {
        // Both branches call provideViewModel, which does its own switch on kind.
        switch (kind) {
            case 0:
                return provideViewModel();
            default:
                return provideViewModel();
        }
    }
}
