package voucher;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.voucher.VoucherRedeemer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

import tito.TitoViewModel;

/**
 * The view-model lazies of the voucher screens (the body Koin's viewModel() delegate gives): the
 * view model is resolved from the Koin modules in the store of the owner that owner returns.
 * Kind 1 is RedeemTitoFragment's VoucherRedeemer; every other kind is the flow's TitoViewModel.
 */
public class DependentInit implements Function0 {
    final Fragment fragment;
    final Function0 owner;
    final int kind;

    public DependentInit(Fragment fragment, Function0 owner, int kind) {
        this.fragment = fragment;
        this.owner = owner;
        this.kind = kind;
    }

    protected Class<? extends ViewModel> type() {
        return kind == 1 ? VoucherRedeemer.class : TitoViewModel.class;
    }

    @Override
    public final Object invoke() {
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(type()),
                ((ViewModelStoreOwner) owner.invoke()).getViewModelStore(), null,
                fragment.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(fragment), null);
    }
}
