/*
 * Resolves the voucher flow's TitoViewModel through Koin, using the activity's own view-model
 * store and Koin scope. A screen that resolves the same class in that store gets the same
 * instance, which is how the activity and its screens share it.
 */
package voucher;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

import tito.TitoViewModel;

/** TitoFlowActivity's TitoViewModel lazy: resolved in the activity's store, the one its screens share. */
public final class TitoViewModelLambda implements Function0 {
    final ComponentActivity activity;

    public TitoViewModelLambda(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // The nulls leave the key, the qualifier and the parameters unset, so the view model is
        // looked up by its class alone.
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(TitoViewModel.class), activity.getViewModelStore(), null,
                activity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(activity), null);
    }
}
