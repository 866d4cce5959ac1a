/*
 * Provides the patron view model for one activity. It passes the activity's view-model store,
 * default creation extras and Koin scope to Koin's resolver, so the result stays tied to that
 * activity's store.
 */
package app.injection;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.jaldeno.vip.viewmodels.PatronViewModel;

import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelResolver extends Lambda implements Function0 {
    final ComponentActivity owner;

    public ViewModelResolver(ComponentActivity activity) {
        super(0);
        this.owner = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore;
        // The store and extras are read again on each invocation; the checks throw before
        // resolution if either is null.
        viewModelStore = this.owner.getViewModelStore();
        CreationExtras defaultViewModelCreationExtras = this.owner.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        // The null arguments leave the key, qualifier and parameters unset.
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PatronViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, AndroidKoinScopeExtKt.getKoinScope(this.owner), null);
    }
}
