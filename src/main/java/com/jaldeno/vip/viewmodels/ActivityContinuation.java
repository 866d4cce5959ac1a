package com.jaldeno.vip.viewmodels;

import android.app.Activity;

final class ActivityContinuation extends r4.c_2 {
    ActivityContinuation(AuthManager outer, p4.e_2 completion) {
        super(completion);
        this.outerManager = outer;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        // Each resume sets the top bit of label; the OR keeps any lower bits already stored.
        this.label |= Integer.MIN_VALUE;
        return this.outerManager.signIn((Activity)null, this);
    }

    final AuthManager outerManager;
    Object result;
    int label;
    AuthManager authManager;
    Activity activity;
}
