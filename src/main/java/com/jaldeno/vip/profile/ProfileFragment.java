/*
 * Builds the profile screen from three lazily created dependencies: a view model giving the
 * merchant find state, a branding source for colours, and the auth manager holding the phone
 * number. onCreateView fills the header from them, wires three click targets and shows the
 * installed package's version name, version code and formatted phone number. None of the three is
 * created until it is first read.
 */
package com.jaldeno.vip.profile;

import profile.ProfileClickListener;
import profile.ProfileLazyInit;
import profile.ProfileOwnerProvider;
import profile.ProfileViewModelProvider;

import app.theme.BrandingViewModel;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.pm.PackageManager.PackageInfoFlags;
import androidx.fragment.app.Fragment;

import com.jaldeno.vip.dao.patron.Merchant;
import com.jaldeno.vip.dao.patron.MerchantsResponse;
import com.jaldeno.vip.viewmodels.AuthManager;
import com.jaldeno.vip.viewmodels.BleTouchpointViewModel;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.binding3.AppBarBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileFragment extends Fragment {
    /**
     * Created without locking (LazyThreadSafetyMode.NONE), so it is only read from a single
     * thread, as onCreateView does.
     */
    private final Lazy merchantViewModel;
    private final Lazy preferences;
    private final Lazy authViewModel;

    public ProfileFragment() {
        ProfileOwnerProvider ownerProvider = new ProfileOwnerProvider(this);
        this.merchantViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProfileViewModelProvider(this, ownerProvider));
        // The other two lazies use synchronized initialisation and differ only in the index passed
        // to ProfileLazyInit: 0 for preferences and 1 for the auth view model.
        LazyThreadSafetyMode entryType = LazyThreadSafetyMode.SYNCHRONIZED;
        this.preferences = LazyKt.lazy(entryType, new ProfileLazyInit(this, 0));
        this.authViewModel = LazyKt.lazy(entryType, new ProfileLazyInit(this, 1));
    }

    /**
     * Static route to the lazy auth manager; the first call causes it to be created.
     */
    public static final AuthManager getAuthViewModel(ProfileFragment fragment) {
        return (AuthManager) fragment.authViewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AppBarBinding from = AppBarBinding.inflate(inflater, container);
        from.setColors(((BrandingViewModel) this.preferences.getValue()).getCurrentBranding());
        String vipTitle = "Unknown";
        // Example: with find type NONE or ACTIVEKIOSK the subtitle reads "None". Any other type
        // shows the selected merchant's name, or "Unknown" when no merchant is selected or it has
        // no name.
        if (((BleTouchpointViewModel) this.merchantViewModel.getValue()).getFindType() != MerchantsResponse.FindType.NONE && ((BleTouchpointViewModel) this.merchantViewModel.getValue()).getFindType() != MerchantsResponse.FindType.ACTIVEKIOSK) {
            Merchant selectedMerchant = ((BleTouchpointViewModel) this.merchantViewModel.getValue()).getSelectedMerchant();
            if (selectedMerchant != null) {
                vipTitle = selectedMerchant.getName();
                if (vipTitle == null) {
                    vipTitle = "Unknown";
                }
            }
        } else {
            vipTitle = "None";
        }
        from.subtitleText.setText(vipTitle);
        from.statusText.setOnClickListener(new ProfileClickListener(this, 0));
        from.valueText.setOnClickListener(new ProfileClickListener(this, 1));
        from.actionButton.setOnClickListener(new ProfileClickListener(this, 2));
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // API 33 added the PackageInfoFlags overload, while older releases take plain int
            // flags; both calls pass no flags.
            PackageInfo packageInfo = sdkInt >= 33 ? requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), PackageInfoFlags.of(0L)) : requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
            from.footerText.setText(packageInfo.versionName);
            TextView textView = from.titleText;
            // getLongVersionCode exists from API 28; below that the int versionCode field is shown
            // instead.
            if (sdkInt >= 28) {
                textView.setText(String.valueOf(packageInfo.getLongVersionCode()));
            } else {
                textView.setText(String.valueOf(packageInfo.versionCode));
            }
            TextView textView2 = from.infoText;
            String phoneNumber = ((AuthManager) this.authViewModel.getValue()).getPhoneNumber();
            if (phoneNumber == null) {
                phoneNumber = "";
            }
            // Example: a stored "5551234567" is shown as "(555) 123-4567" under US formatting, and
            // a null number is first turned into an empty string.
            textView2.setText(PhoneNumberUtils.formatNumber(phoneNumber, "US"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        View root = from.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
    // What ProfileHideCoroutine.kt reads.
    public final AuthManager getAuthViewModel() {
        return getAuthViewModel(this);
    }
}
