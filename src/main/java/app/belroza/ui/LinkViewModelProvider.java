/*
 * Resolves an MfaLinkViewModel through Koin when invoked, so a fragment can obtain it lazily. The
 * ViewModelStore comes from ownerProvider, a FragmentActivityProvider, so the model lives in the
 * host activity's store. A later resolution against that same store returns the instance already
 * held there. Creation extras and the Koin scope come from the fragment, and every tag value runs
 * the same resolution.
 */
package app.belroza.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class LinkViewModelProvider extends Lambda implements Function0 {
    /**
     * Only selects a switch branch, since all five branches are identical.
     */
    public final int tag;

    final Fragment fragment;

    /**
     * Invoked on every createViewModel call, and its result is cast to ViewModelStoreOwner. It
     * must therefore return an owner such as the activity, and it throws if the fragment has no
     * host activity.
     */
    final Function0 ownerProvider;
        /**
         * Each call resolves against the store afresh. Koin finds or creates the model there, so
         * nothing is cached in this object.
         */
        public final ViewModel createViewModel() {
        switch (tag) {
            case 0:
                return GetViewModelKt.resolveViewModel(
                Reflection.getOrCreateKotlinClass(MfaLinkViewModel.class),
                ((ViewModelStoreOwner)this.ownerProvider.invoke()).getViewModelStore(),
                null, this.fragment.getDefaultViewModelCreationExtras(), null,
                AndroidKoinScopeExtKt.getKoinScope(this.fragment), null);
            case 1:
                return GetViewModelKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(MfaLinkViewModel.class),
                        ((ViewModelStoreOwner)this.ownerProvider.invoke()).getViewModelStore(),
                        null, this.fragment.getDefaultViewModelCreationExtras(), null,
                        AndroidKoinScopeExtKt.getKoinScope(this.fragment), null);
            case 2:
                return GetViewModelKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(MfaLinkViewModel.class),
                        ((ViewModelStoreOwner)this.ownerProvider.invoke()).getViewModelStore(),
                        null, this.fragment.getDefaultViewModelCreationExtras(), null,
                        AndroidKoinScopeExtKt.getKoinScope(this.fragment), null);

            case 3:
                return GetViewModelKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(MfaLinkViewModel.class),
                        ((ViewModelStoreOwner)this.ownerProvider.invoke()).getViewModelStore(),
                        null, this.fragment.getDefaultViewModelCreationExtras(), null,
                        AndroidKoinScopeExtKt.getKoinScope(this.fragment), null);
            default:
                return GetViewModelKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(MfaLinkViewModel.class),
                        ((ViewModelStoreOwner)this.ownerProvider.invoke()).getViewModelStore(),
                        null, this.fragment.getDefaultViewModelCreationExtras(), null,
                        AndroidKoinScopeExtKt.getKoinScope(this.fragment), null);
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
     * Takes the concrete FragmentActivityProvider but stores it as a Function0, and only its
     * invoke result is used.
     */
    public LinkViewModelProvider(Fragment fragment, FragmentActivityProvider ownerProvider, int tag) {
        // Arity 0 marks invoke as taking no arguments.
        super(0);
        this.tag = tag;
        this.fragment = fragment;
        this.ownerProvider = ownerProvider;
    }
}
