/*
 * Resolves the KeypadViewModel through Koin when the lazy delegate in KeypadFragment is first
 * read. It takes the ViewModelStore from the owner function, and the default creation extras and
 * Koin scope from the fragment. It passes them to resolveViewModel for the KeypadViewModel class,
 * which returns the instance held in that store or creates one.
 */
package app.funding.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.androidx.viewmodel.GetViewModelKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class LazyViewModelProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Function0 ownerProvider;

    public LazyViewModelProvider(final Fragment fragment, final FragmentProvider ownerProvider) {
        // takes no arguments
        super(0);
        this.fragment = fragment;
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        // The owner function decides which store keeps the view model; the fragment supplies only
        // the creation extras and the scope.
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProvider.invoke()).getViewModelStore();
        final Fragment fragment = this.fragment;
        final CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue((Object)defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        final Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(KeypadViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
    }
}
