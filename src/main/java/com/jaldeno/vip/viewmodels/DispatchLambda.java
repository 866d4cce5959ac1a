package com.jaldeno.vip.viewmodels;

/**
 * Zero-argument lambda whose action is fixed by actionType at construction; d always returns
 * m4.n_2.a.
 */
final class DispatchLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final AuthManager manager;
    final kotlin.coroutines.Continuation continuation;

    public DispatchLambda(AuthManager manager, p4.m_2 continuation, int actionType) {
        this.actionType = actionType;
        this.manager = manager;
        this.continuation = continuation;
        super(0);
    }

    @Override
    public final Object d() {
        // Both branches call invoke, which does its own switch on actionType.
        switch(this.actionType) {
            case 0:
                this.invoke();
                break;
            default:
                this.invoke();
                break;
        }

        return kotlin.Unit.INSTANCE;
    }

    public final void invoke() {
        // 0 launches the device account coroutine, any other value the sign-out coroutine
        switch(this.actionType) {
            case 0:
                kotlinx.coroutines.BuildersKt.launch(AuthManager.getScope(this.manager), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeviceAccountResultCoroutine(this.manager, this.continuation, null));
                break;
            default:
                kotlinx.coroutines.BuildersKt.launch(AuthManager.getScope(this.manager), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SignOutResultCoroutine(this.manager, this.continuation, null));
                break;
        }

    }

    public final int actionType;
}
