/*
 * Zero-argument function object that, when called, passes the manager's scope and a new coroutine
 * object to K4.D_2.x. The coroutine object is built from the manager and the stored continuation.
 * actionType selects DeviceAccountResultCoroutine for 0 and SignOutResultCoroutine for any other
 * value. d makes the same call and returns m4.n_2.a.
 */
package com.jaldeno.vip.viewmodels;

final class DispatchLambda extends z4.n_2 implements y4.a_2 {
    final AuthManager manager;
    final p4.e_2 continuation;

    public DispatchLambda(AuthManager manager, p4.m_2 continuation, int actionType) {
        super(0);
        this.actionType = actionType;
        this.manager = manager;
        this.continuation = continuation;
    }

    @Override
    public final Object d() {
        // Both branches call invoke, so d behaves the same for every actionType.
        switch(this.actionType) {
            case 0:
                this.invoke();
                break;
            default:
                this.invoke();
                break;
        }

        return m4.n_2.a;
    }

    public final void invoke() {
        // 0 launches the device account coroutine, any other value the sign-out coroutine
        switch(this.actionType) {
            case 0:
                K4.D_2.x(AuthManager.getScope(this.manager), null, new DeviceAccountResultCoroutine(this.manager, this.continuation, null), 3);
                break;
            default:
                K4.D_2.x(AuthManager.getScope(this.manager), null, new SignOutResultCoroutine(this.manager, this.continuation, null), 3);
                break;
        }

    }

    public final int actionType;
}
