/*
 * Lifecycle callbacks that move one shared view, the root of the binding held by VipApplication's
 * repository, into whichever activity resumes. Only onActivityResumed does real work; the other
 * callbacks just check their arguments for null. On resume it first reruns the version check if
 * VipApplication recorded a memory trim, then clears that flag, so each trim leads to one check.
 */
package com.jaldeno.vip.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityViewAttacher implements Application.ActivityLifecycleCallbacks {
    final /* synthetic */ VipApplication app;

    ActivityViewAttacher(VipApplication vipApplication) {
        this.app = vipApplication;
    }


    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        VipApplication application = app;

        // The flag is set by VipApplication.onTrimMemory; clearing it right after the check means
        // later resumes without a new trim skip the check.
        if (VipApplication.isMemoryTrimmed(application)) {
            VipApplication.getAppComponent(application).checkVersion(application);
            VipApplication.resetMemoryTrimmed(application);
        }

        View view = VipApplication.getRepository(application).getBinding().getRoot();
        // A View can have only one parent and addView throws if the child already has one, so the
        // shared view is detached from the previous activity's hierarchy first.
        ViewParent viewParent = view.getParent();
        ViewGroup viewGroup = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }

        // The view is added to the window's root view rather than the content frame; if that root
        // is not a ViewGroup, the view stays detached.
        View rootView = activity.findViewById(android.R.id.content).getRootView();
        if (rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).addView(view);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
