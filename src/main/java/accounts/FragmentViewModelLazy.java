/*
 * Resolves a view model through Koin, kept in a store supplied by ownerProducer. getViewModel
 * invokes the producer, takes its ViewModelStore, and combines it with the fragment's default
 * creation extras and Koin scope before calling resolveViewModel. The variant picks the class: 0
 * gives AccountRepositoryViewModel, 2 gives FundsViewModel, and 1 or any other value gives
 * PatronViewModel. Because the store comes from the producer and not the fragment, a
 * FragmentActivityLazy producer shares one instance with other fragments of that activity that
 * resolve the same class this way.
 */
package accounts;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.jaldeno.vip.viewmodels.PatronViewModel;

import org.koin.androidx.viewmodel.GetViewModelKt;
import kotlin.jvm.functions.Function0;
import app.funding.redeem.FundsViewModel;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class FragmentViewModelLazy extends Lambda implements Function0 {
    public final int variant;
    final Fragment fragment;
    /**
     * Invoked on every getViewModel call; its result must implement ViewModelStoreOwner, or the
     * cast throws.
     */
    final Function0 ownerProducer;

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return getViewModel();
            case 1:
                return getViewModel();
            case 2:
                return getViewModel();
            default:
                return getViewModel();
        }
    }

    public FragmentViewModelLazy(Fragment fragment, FragmentActivityLazy ownerProducer, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
    }

    /**
     * Repeated calls return the instance the store already holds for that class instead of
     * building a new one, because a ViewModelStore keeps one view model per key.
     */
    public final ViewModel getViewModel() {
        Fragment of = this.fragment;
        int tag = this.variant;
        Function0 function0 = this.ownerProducer;
        switch (tag) {
            case 0:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) function0.invoke()).getViewModelStore();
                    // The creation extras and the Koin scope come from the fragment itself; only
                    // the store comes from the producer.
                    CreationExtras defaultViewModelCreationExtras = of.getDefaultViewModelCreationExtras();
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(of);
                    // The null arguments leave the key, qualifier and parameters unset, so the
                    // default entry for the class is used in each branch.
                    return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AccountRepositoryViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
                }
            case 1:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) function0.invoke()).getViewModelStore();
                    CreationExtras defaultViewModelCreationExtras = of.getDefaultViewModelCreationExtras();
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(of);
                    return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PatronViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
                }
            case 2:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) function0.invoke()).getViewModelStore();
                    CreationExtras defaultViewModelCreationExtras = of.getDefaultViewModelCreationExtras();
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(of);
                    return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(FundsViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
                }
            default:
                {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) function0.invoke()).getViewModelStore();
                    CreationExtras defaultViewModelCreationExtras = of.getDefaultViewModelCreationExtras();
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(of);
                    return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PatronViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
                }
        }
    }
}
