/*
 * Checks the app version in a coroutine on the main dispatcher and can show an update dialog that
 * back presses and outside touches cannot dismiss. checkVersion launches the check block, giving
 * it this checker and the context; the loading live data starts false.
 */
package app.ui2;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;

import com.jaldeno.vip.repositories.VipRepository;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AppUpdateChecker {

    /**
     * Built from a fresh Job plus the main dispatcher, so launched checks run on the main thread
     * under one parent job.
     */
    private final CoroutineScope scope;
    private VipRepository repository;
    private MutableLiveData loading;

    /**
     * Static accessor for the private repository field.
     */
    public static final VipRepository getRepository(AppUpdateChecker checker) {
        return checker.repository;
    }

    public final MutableLiveData getLoading() {
        return this.loading;
    }

    public AppUpdateChecker(VipRepository repository) {
        this.repository = repository;
        this.scope = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.JobKt.Job(null).plus(Dispatchers.getMain()));
        this.loading = new MutableLiveData(Boolean.FALSE);
    }

    public final void checkVersion(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        CheckVersionBlock block = new CheckVersionBlock(this, context, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }//checkVersion

    public static void showForcedUpdateDialog(final AppCompatActivity context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Logs an analytics event before the dialog is built and shown.
        FirebaseAnalytics.getInstance(context).logEvent("forced_update", null);
        // The Update button gets no listener here; its handler is attached once the dialog shows,
        // since the button view exists only then, and a handler set that way leaves the dialog
        // open after a click.
        AlertDialog dialog = (new MaterialAlertDialogBuilder(context))
                .setTitle("New version available")
                .setMessage("You must update the app to continue")
                .setCancelable(false)
                .setNeutralButton("Update", null)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(new DialogShowListener(dialog, context));
        dialog.show();
    }

} //AppUpdateChecker
