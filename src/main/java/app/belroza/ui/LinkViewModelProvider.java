package app.belroza.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import result.ResultKt;

/**
 * Resolves MfaLinkViewModel through the Koin scope in the store of the owner from ownerProvider.
 * With an activity as owner, the fragments of that activity share one instance.
 */
public final class LinkViewModelProvider extends Lambda implements Function0 {
    public final int tag;

    final Fragment fragment;

    final Function0 ownerProvider;
        /**
         * All tags resolve the same class with the same arguments. The store comes from the owner,
         * but the creation extras and the scope come from this fragment. ownerProvider is invoked
         * on every call, so the fragment must be attached then.
         */
        public final ViewModel createViewModel() {
        switch (tag) {
            case 0:
                return ResultKt.resolveViewModel(
                Reflection.getOrCreateKotlinClass(MfaLinkViewModel.class),
                ((ViewModelStoreOwner)this.ownerProvider.invoke()).getViewModelStore(),
                this.fragment.getDefaultViewModelCreationExtras(),
                ResultKt.getKoinScope(this.fragment));
            case 1:
                return ResultKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(MfaLinkViewModel.class),
                        ((ViewModelStoreOwner)this.ownerProvider.invoke()).getViewModelStore(),
                        this.fragment.getDefaultViewModelCreationExtras(),
                        ResultKt.getKoinScope(this.fragment));
            case 2:
                return ResultKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(MfaLinkViewModel.class),
                        ((ViewModelStoreOwner)this.ownerProvider.invoke()).getViewModelStore(),
                        this.fragment.getDefaultViewModelCreationExtras(),
                        ResultKt.getKoinScope(this.fragment));

            case 3:
                return ResultKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(MfaLinkViewModel.class),
                        ((ViewModelStoreOwner)this.ownerProvider.invoke()).getViewModelStore(),
                        this.fragment.getDefaultViewModelCreationExtras(),
                        ResultKt.getKoinScope(this.fragment));
            default:
                return ResultKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(MfaLinkViewModel.class),
                        ((ViewModelStoreOwner)this.ownerProvider.invoke()).getViewModelStore(),
                        this.fragment.getDefaultViewModelCreationExtras(),
                        ResultKt.getKoinScope(this.fragment));
        }
    }


    @Override
    public Object invoke() {
        switch (this.tag) {
            case 0:
                return this.createViewModel();
            case 1:
                return this.createViewModel();
            case 2:
                return this.createViewModel();
            case 3:
                return this.createViewModel();
            default:
                return this.createViewModel();
        }
    }

    /**
     * The result of ownerProvider.invoke() is cast to ViewModelStoreOwner, so it must return one.
     */
    public LinkViewModelProvider(Fragment fragment, FragmentActivityProvider ownerProvider, int tag) {
        super(0);
        this.tag = tag;
        this.fragment = fragment;
        this.ownerProvider = ownerProvider;
    }
}
