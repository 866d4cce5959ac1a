package app.ui2;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.concurrency.DelayKt;
import app.concurrency.MainViewModel;
import app.dialog.DialogBuilder;
import kotlin.jvm.internal.Intrinsics;

import com.jaldeno.vip.repositories.VipRepository;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlinx.coroutines.internal.ContextScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Checks the app version in a scope that runs on the main dispatcher, and exposes a loading flag.
 */
public final class AppUpdateChecker {

    private final ContextScope scope;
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
        // The scope gets its own job plus the main dispatcher.
        this.scope = DelayKt.createScope(DelayKt.createJob().plus(MainViewModel.dispatcher()));
        // Loading starts false until a check runs.
        this.loading = new MutableLiveData(Boolean.FALSE);
    }

    public final void checkVersion(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        CheckVersionBlock block = new CheckVersionBlock(this, context, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }//checkVersion

    /**
     * The dialog cannot be dismissed by Back or by an outside touch, so the only way out is the
     * Update button.
     */
    public static void showForcedUpdateDialog(final AppCompatActivity context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        FirebaseAnalytics.getInstance(context).a(null, "forced_update");
        AlertDialog dialog = (new DialogBuilder(context))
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
