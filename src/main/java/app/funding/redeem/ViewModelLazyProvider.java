package app.funding.redeem;

import androidx.activity.m_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.f0_2;

import com.jaldeno.vip.viewmodels.PatronViewModel;

import z4.n_2;
import z4.y_2;

/**
 * Builds the view model from the activity's own store, extras and scope. Kind 0 gives
 * PatronViewModel and any other kind gives FundsViewModel.
 */
public final class ViewModelLazyProvider extends n_2 implements y4.a_2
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
        z4.d_2.h(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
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
    			s2.b_2.p(y_2.b(viewModelClass), viewModelStore,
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
