package app.injection;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.jaldeno.vip.viewmodels.PatronViewModel;

import functions.AnimationCallback;
import lookup.ScopeAccess;
import runtime.AbstractLambda;
import runtime.Checks;
import runtime.ClassLookup;
import app.viewmodel.CreationExtras;

public final class ViewModelResolver extends AbstractLambda implements AnimationCallback {
    final ComponentActivity owner;

    public ViewModelResolver(ComponentActivity activity) {
        super(0);
        this.owner = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore;
        // This is deferred to invoke because getViewModelStore throws if the activity is not yet
        // attached to its Application, for example before onCreate.
        viewModelStore = this.owner.getViewModelStore();
        CreationExtras defaultViewModelCreationExtras = this.owner.getDefaultViewModelCreationExtras();
        Checks.checkExpression(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        Checks.checkExpression(viewModelStore, "viewModelStore");
        return ScopeAccess.resolveViewModel(ClassLookup.classOf(PatronViewModel.class), viewModelStore, defaultViewModelCreationExtras, ScopeAccess.scopeOf(this.owner));
    }
}
