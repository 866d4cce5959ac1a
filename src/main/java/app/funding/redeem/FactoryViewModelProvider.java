/*
 * Resolves a view model through Koin for a fragment when invoked. It stores the view model in the
 * store of whatever owner the factory function returns, while the creation extras and the Koin
 * scope come from the fragment itself. With a RequireActivityProvider as the factory, the view
 * model goes into the hosting activity's store rather than the fragment's. invoke simply runs
 * createViewModel.
 */
package app.funding.redeem;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.jaldeno.vip.viewmodels.BleTouchpointViewModel;
import com.jaldeno.vip.viewmodels.PatronViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FactoryViewModelProvider extends Lambda implements kotlin.jvm.functions.Function0 
{
    public final int kind;
    final Fragment fragment;
    final kotlin.jvm.functions.Function0 factory;

    public FactoryViewModelProvider(Fragment fragment, RequireActivityProvider activityProvider, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
        this.factory = activityProvider;
    }

    public final ViewModel createViewModel() 
    {
        // The factory result is cast to ViewModelStoreOwner, so a result of any other type throws
        // ClassCastException here.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) factory.invoke()).getViewModelStore();
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);

        // the view model class depends on the kind this provider was created with
        Class<?> viewModelClass;
        // Kinds 1, 3 and 5 map to PatronViewModel and 2 maps to BleTouchpointViewModel. Every
        // other value, 0 and 4 included, maps to FundsViewModel.
        switch (kind) {
            case 1:
            case 3:
            case 5:
                viewModelClass = PatronViewModel.class;
                break;
            case 2:
                viewModelClass = BleTouchpointViewModel.class;
                break;
            default:
                viewModelClass = FundsViewModel.class;
                break;
        }

        return 
    			org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(viewModelClass), viewModelStore, null,
        			defaultViewModelCreationExtras, null, scope, null
        );
    }

    @Override public final Object invoke() {
        return createViewModel();
    }
}
