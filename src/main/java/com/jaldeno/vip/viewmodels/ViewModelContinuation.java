package com.jaldeno.vip.viewmodels;

final class ViewModelContinuation extends r4.c_2 {
    ViewModelContinuation(AuthManager outer, p4.e_2 completion) {
        super(completion);
        this.outerManager = outer;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        // The top bit of label is set before signOutSuspend is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.outerManager.signOutSuspend(this);
    }

    final AuthManager outerManager;
    Object result;
    int label;
    AuthManager manager;
}
