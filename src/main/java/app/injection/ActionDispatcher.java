/*
 * Bundles several callback adapters into one object. The constructor stores an untyped target, a
 * kind code and an extra value, and each interface method casts target and extra to the types it
 * needs. Navigation selection logs an analytics event and then navigates. A task failure may open
 * a resolution dialog. The critical-section and continuation methods choose their work from the
 * kind. All three fields are final, so a built dispatcher always acts the same way.
 */
package app.injection;

import android.content.IntentSender;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.jaldeno.vip.activities.MainActivity;
import com.jaldeno.vip.dashboard.DashboardFragment;
import com.jaldeno.vip.viewmodels.BleTouchpointViewModel;
import com.jaldeno.vip.viewmodels.ViewModelContract;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.internal.ConfigTaskRunner;

import com.google.android.gms.common.api.ResolvableApiException;
import app.binding2.AppHelpers;
import androidx.navigation.NavController;
import com.google.android.material.navigation.NavigationBarView;
import androidx.navigation.ui.NavigationUI;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.Map;

public final class ActionDispatcher implements NavigationBarView.OnItemSelectedListener, OnFailureListener, SynchronizationGuard.CriticalSection, Continuation {
    /**
     * Only execute and then branch on this value; the navigation and failure callbacks never read
     * it.
     */
    public final int kind;
    /**
     * The runtime type must match the callback in use, for example MainActivity for navigation or
     * a ViewModelContract for failures, or the first cast throws ClassCastException.
     */
    public final Object target;
    /**
     * Second input for the callback: a NavController, a Fragment, an Iterable or Map of events, a
     * Map or Date for config fetches, or a Task.
     */
    public final Object extra;

    public ActionDispatcher(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Compares the tapped item with the first three bottom-navigation items in order and logs the
     * matching event name. It then returns the navigation helper's result, so the bar shows the
     * item as selected only when navigation succeeds.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity mainActivity = (MainActivity) this.target;
        NavController navController = (NavController) this.extra;
        int initialState = MainActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        // Example: the second item fails the first comparison and matches getItem(1), giving
        // "menu_history"; any item past the third falls through to "menu_strange".
        String eventName = Intrinsics.areEqual(menuItem, mainActivity.getBinding().bottomNavigation.getMenu().getItem(0)) ? "menu_play" : Intrinsics.areEqual(menuItem, mainActivity.getBinding().bottomNavigation.getMenu().getItem(1)) ? "menu_history" : Intrinsics.areEqual(menuItem, mainActivity.getBinding().bottomNavigation.getMenu().getItem(2)) ? "menu_profile" : "menu_strange";
        FirebaseAnalytics.getInstance(mainActivity).logEvent(eventName, null);
        return NavigationUI.onNavDestinationSelected(menuItem, navController);
    }

    /**
     * Only a ResolvableApiException leads to a dialog; every other exception is dropped without
     * effect. The handler must really be a DashboardFragment, which stores the dialog returned by
     * the helper.
     */
    @Override
    public final void onFailure(Exception exc) {
        ViewModelContract viewModelContract = (ViewModelContract) this.target;
        Fragment fragment = (Fragment) this.extra;
        int idleState = BleTouchpointViewModel.STATE_IDLE;
        Intrinsics.checkNotNullParameter(viewModelContract, "$handler");
        Intrinsics.checkNotNullParameter(fragment, "$fragment");
        Intrinsics.checkNotNullParameter(exc, "e");
        if (exc instanceof ResolvableApiException) {
            try {
                if (false) {
                    throw (IntentSender.SendIntentException) null;
                }
                DashboardFragment dashboardFragment = (DashboardFragment) viewModelContract;
                // The two resource strings are passed to the dialog helper in this order. The
                // listener receives the fragment and the exception; the null checks throw if
                // either lookup yields null.
                String string = fragment.getString(2132017344);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = fragment.getString(2132017343);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                dashboardFragment.setDialog(AppHelpers.showAlertDialog(fragment, string, string2, new app.funding.ui.DialogClickListener(fragment, exc, 2)));
            } catch (IntentSender.SendIntentException unused) {
            }
        }
    }

    /**
     * Kind 2 records a failure for the events in the Iterable. Every other kind treats extra as a
     * map from key to count and records each entry as a dropped log event with the invalid-payload
     * reason. For example, {"x"=3} records 3 dropped events for "x". A value that is not an
     * Integer throws partway, after the earlier entries have already been recorded.
     */
    @Override
    public final Object execute() {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 2:
                ((SQLiteEventStore) target).recordFailure((Iterable) extra);
                return null;
            default:
                for (Object e : ((Map) extra).entrySet()) ((SQLiteEventStore) target).recordLogEventDropped(((Integer) ((Map.Entry) e).getValue()).longValue(), com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.INVALID_PAYLOD, (String) ((Map.Entry) e).getKey());
                return null;
        }
    }

    /**
     * Kind 4 returns the map-based fetch continuation's result. Kind 5 runs the date-based
     * continuation only for its side effects and passes the incoming task on unchanged. Any other
     * kind ignores the incoming task and continues with the task held in extra.
     */
    @Override
    public final Object then(Task task) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 4:
                return com.google.firebase.remoteconfig.internal.ConfigFetcher.continueWithMap((com.google.firebase.remoteconfig.internal.ConfigFetcher) target, (Map) extra, task);
            case 5:
                com.google.firebase.remoteconfig.internal.ConfigFetcher.continueWithDate((com.google.firebase.remoteconfig.internal.ConfigFetcher) target, (Date) extra, task);
                return task;
            default:
                return ConfigTaskRunner.continueWith((ConfigTaskRunner) target, (Task) extra);
        }
    }
}
