package app.funding.redeem;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import com.jaldeno.vip.viewmodels.PatronViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the view model from the activity's own store, extras and scope. Kind 0 gives
 * PatronViewModel and any other kind gives FundsViewModel.
 */
public final class ViewModelLazyProvider extends Lambda implements kotlin.jvm.functions.Function0
{

    public final int kind;
    final ComponentActivity owner;

    public ViewModelLazyProvider(ComponentActivity activity, int i) {
        super(0);
        this.kind = i;
        this.owner = activity;
    }

    public final ViewModel createViewModel() 
    {
        // Store and extras both come from the owner, so the instance lives as long as that
        // activity's store.
        ViewModelStore viewModelStore = owner.getViewModelStore();
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(owner);

        // the view model class depends on the kind this provider was created with
        Class<?> viewModelClass;
        switch (kind) {
            case 0:
                viewModelClass = PatronViewModel.class;
                break;
            default:
                viewModelClass = FundsViewModel.class;
                break;
        }

        return 
    			org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(viewModelClass), viewModelStore, null,
        			defaultViewModelCreationExtras,
        			null, scope, null
        );
    }

    @Override 
    public final Object invoke() 
    {
        return createViewModel();
    }
}
