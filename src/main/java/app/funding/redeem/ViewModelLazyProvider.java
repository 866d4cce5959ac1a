package app.funding.redeem;

import androidx.activity.m_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.f0_2;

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
    final m_2 owner;

    public ViewModelLazyProvider(m_2 activity, int i) {
        super(0);
        this.kind = i;
        this.owner = activity;
    }

    public final a0_2 createViewModel() 
    {
        // Store and extras both come from the owner, so the instance lives as long as that
        // activity's store.
        f0_2 viewModelStore = owner.getViewModelStore();
        H.c_2 defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        z5.c_2 scope = s2.b_2.g(owner);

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
    			s2.b_2.p(Reflection.getOrCreateKotlinClass(viewModelClass), viewModelStore,
        			defaultViewModelCreationExtras,
        			scope
        );
    }

    @Override 
    public final Object d() 
    {
        return createViewModel();
    }
}
