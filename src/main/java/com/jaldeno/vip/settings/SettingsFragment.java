/*
 * Settings screen that shows the app version, lets the user pick a backend environment from a chip
 * group, toggles a paused flag and offers reload and clear actions. Collaborators are built lazily
 * through SettingsLazyProvider and cached for the fragment's life. onCreateView restores the
 * current environment chip and the pause switch before attaching their listeners. The static
 * handlers then write changes to the repository or view model and launch RefreshJob or ResetJob in
 * the fragment's lifecycle scope, which cancels those coroutines when the lifecycle is destroyed.
 */
package com.jaldeno.vip.settings;

import app.binding3.ChipFormBindingBase;
import environment.BtsEnvironment;
import app.settings.AppPreferences;
import app.theme.BrandingViewModel;
import app.theme.NavigationController;
import app.ui.SettingsCheckedListener;
import app.ui.SettingsClickListener;
import app.ui.SettingsLazyProvider;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import android.content.pm.PackageManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.jaldeno.vip.repositories.VipRepository;
import com.jaldeno.vip.viewmodels.AuthManager;
import com.jaldeno.vip.viewmodels.BleTouchpointViewModel;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsFragment extends Fragment {
    public static final int DEFAULT_ENV_INDEX = 0;
    private final Lazy appPreferences;
    private final Lazy settingsViewModel;
    private final Lazy authManager;
    private final Lazy serviceMessageManager;
    private final Lazy themeProvider;
    private final Lazy repository;
    private final Lazy navigationController;

    public SettingsFragment() {
        // SYNCHRONIZED lazies compute a value once, under a lock, on the first getValue and return
        // that same instance afterwards. Each provider receives this fragment and a distinct
        // index, 0 through 6, in field order.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        appPreferences = LazyKt.lazy(mode, new SettingsLazyProvider(this, 0));
        settingsViewModel = LazyKt.lazy(mode, new SettingsLazyProvider(this, 1));
        authManager = LazyKt.lazy(mode, new SettingsLazyProvider(this, 2));
        serviceMessageManager = LazyKt.lazy(mode, new SettingsLazyProvider(this, 3));
        themeProvider = LazyKt.lazy(mode, new SettingsLazyProvider(this, 4));
        repository = LazyKt.lazy(mode, new SettingsLazyProvider(this, 5));
        navigationController = LazyKt.lazy(mode, new SettingsLazyProvider(this, 6));
    }

    /**
     * Chip-group handler that maps the first checked id to an environment. Three specific ids give
     * DEV, TEST and CERT, and any other id or a null entry falls back to BTS_PROD. checkedIds must
     * be non-empty, because get(0) throws IndexOutOfBoundsException on an empty list.
     */
    public static void onEnvironmentSelected(SettingsFragment settingsFragment, ChipGroup group, ArrayList checkedIds) {
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(group, "<anonymous parameter 0>");
        // Only the first id counts; any further ids in the list are ignored.
        Integer checkedId = (Integer) checkedIds.get(0);
        BtsEnvironment environment;
        if (checkedId == null || checkedId.intValue() != 2131361948) {
            if (checkedId == null || checkedId.intValue() != 2131361951) {
                if (checkedId == null || checkedId.intValue() != 2131361947) {
                    environment = BtsEnvironment.BTS_PROD;
                } else {
                    environment = BtsEnvironment.BTS_CERT;
                }
            } else {
                environment = BtsEnvironment.BTS_TEST;
            }
        } else {
            environment = BtsEnvironment.BTS_DEV;
        }
        ((VipRepository) settingsFragment.repository.getValue()).setDataSource(environment);
        ((ServiceMessageManager) settingsFragment.serviceMessageManager.getValue()).resetErrorList();
        // Runs after setDataSource and resetErrorList, so the analytics user property gets the
        // enum name, such as "BTS_CERT", of the environment just applied.
        FirebaseAnalytics.getInstance(settingsFragment.requireContext()).setUserProperty("environment", environment.name());
        // RefreshJob is launched only after the new data source is set, so it starts with the
        // chosen environment already in place.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshJob(settingsFragment, null));
    }

    /**
     * Passes the switch state unchanged to the BleTouchpointViewModel's paused flag.
     */
    public static void onSwitchChanged(SettingsFragment settingsFragment, boolean z) {
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        ((BleTouchpointViewModel) settingsFragment.settingsViewModel.getValue()).setPaused(z);
    }

    /**
     * Launches RefreshJob in the lifecycle scope without changing the data source.
     */
    public static void onReloadClicked(SettingsFragment settingsFragment) {
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshJob(settingsFragment, null));
    }

    /**
     * Clears merchant data synchronously before launching ResetJob, so the job starts after the
     * clear has returned.
     */
    public static void onClearClicked(SettingsFragment settingsFragment) {
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        ((VipRepository) settingsFragment.repository.getValue()).clearMerchantData();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetJob(settingsFragment, null));
    }

    /**
     * Static accessors for code outside this class. The first call on any of them creates that
     * collaborator.
     */
    public static final AuthManager access$getAuthManager(SettingsFragment settingsFragment) {
        return (AuthManager) settingsFragment.authManager.getValue();
    }

    public static final NavigationController access$getNavigationController(SettingsFragment settingsFragment) {
        return (NavigationController) settingsFragment.navigationController.getValue();
    }

    public static final AppPreferences access$getAppPreferences(SettingsFragment settingsFragment) {
        return (AppPreferences) settingsFragment.appPreferences.getValue();
    }

    /**
     * Returns the BrandingViewModel held in the field named themeProvider.
     */
    public static final BrandingViewModel access$getThemeProvider(SettingsFragment settingsFragment) {
        return (BrandingViewModel) settingsFragment.themeProvider.getValue();
    }

    public static final VipRepository access$getRepository(SettingsFragment settingsFragment) {
        return (VipRepository) settingsFragment.repository.getValue();
    }

    /**
     * Builds the view: it inflates the binding, applies branding colors, fills the title and
     * subtitle from package info, checks the chip for the current data source and wires the
     * listeners. getPackageInfo can throw the checked NameNotFoundException, which the surrounding
     * catch rethrows undeclared.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        try {
            PackageInfo packageInfo;
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            ChipFormBindingBase uiBinding = ChipFormBindingBase.inflate(inflater, parent);
            uiBinding.setColors(((BrandingViewModel) this.themeProvider.getValue()).getCurrentBranding());
            // API 33 and above take the flags as a PackageInfoFlags object; older releases use the
            // int overload, here with no flags set.
            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), PackageManager.PackageInfoFlags.of(0L));
            } else {
                packageInfo = requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0);
            }
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            // The version name fills the title resource's argument, and the version code fills the
            // subtitle's below.
            String titleString = getString(2132017195, versionName);
            Intrinsics.checkNotNullExpressionValue(titleString, "getString(...)");
            String titleString2 = String.format(titleString, Arrays.copyOf(new Object[0], 0));
            Intrinsics.checkNotNullExpressionValue(titleString2, "format(format, *args)");
            uiBinding.titleText.setText(titleString2);
            String versionString = getString(2132017225, Integer.valueOf(versionCode));
            Intrinsics.checkNotNullExpressionValue(versionString, "getString(...)");
            String versionString2 = String.format(versionString, Arrays.copyOf(new Object[0], 0));
            Intrinsics.checkNotNullExpressionValue(versionString2, "format(format, *args)");
            uiBinding.subtitleText.setText(versionString2);
            // Ordinal 0 checks chipTwo, 1 checks chipThree and 2 checks chipOne; any other ordinal
            // leaves every chip unchecked.
            int i = ((VipRepository) this.repository.getValue()).getDataSource().ordinal();
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        uiBinding.chipOne.setChecked(true);
                    }
                } else {
                    uiBinding.chipThree.setChecked(true);
                }
            } else {
                uiBinding.chipTwo.setChecked(true);
            }
            uiBinding.actionPrimary.setOnClickListener(new SettingsClickListener(this, 0));
            boolean paused = ((BleTouchpointViewModel) this.settingsViewModel.getValue()).isPaused();
            CompoundButton checkBox = uiBinding.checkBox;
            checkBox.setChecked(paused);
            // Attached after setChecked, so restoring the saved state does not fire this listener.
            checkBox.setOnCheckedChangeListener(new SettingsCheckedListener(0, this));
            // Set after the initial chip is checked, so restoring the environment does not call
            // onEnvironmentSelected. The id list is copied into an ArrayList for that handler.
            uiBinding.chipGroup.setOnCheckedStateChangeListener((group, checkedIds) -> onEnvironmentSelected(this, group, new ArrayList(checkedIds)));
            uiBinding.actionSecondary.setOnClickListener(new SettingsClickListener(this, 1));
            uiBinding.actionTertiary.setOnClickListener(new SettingsClickListener(this, 2));
            String customerId = ((VipRepository) this.repository.getValue()).getCustomerId();
            if (customerId == null) {
                customerId = "<none>";
            }
            uiBinding.noteText.setText("Selected Merchant ID : " + customerId);
            View root = uiBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast never fails and the caught throwable propagates unchanged.
        throw (T) thrown;
    }
    // What app/ui/SignOutCoroutine.kt and SettingsJobs.kt read.
    public final AuthManager getMessageViewModel() {
        // Despite its name, returns the AuthManager held in the authManager field.
        return (AuthManager) authManager.getValue();
    }

    /**
     * Returns the lazily built VipRepository, creating it on the first call.
     */
    public final VipRepository getRepository() {
        return (VipRepository) repository.getValue();
    }
}
