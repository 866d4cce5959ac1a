/*
 * Shows the animated redeem screen for a TITO voucher. The view model's amount is formatted as US
 * currency into the subtitle, the looping Lottie animation starts, and the action button starts
 * disabled. A coroutine on the fragment's lifecycle scope is then handed the binding to carry out
 * the redemption result. Four values are built lazily on first use, and the static getters let
 * code outside the class reach them. Showing the view logs an analytics event and hides the host's
 * navigation when the host is a BaseActivity.
 */
package com.jaldeno.vip.flows.tito.redeemtito;

import tito.TitoViewModel;

import voucher.DependentInit;
import voucher.FragmentLazyInit;
import voucher.OwnerSupplier;
import app.voucher.VoucherRedeemer;

import app.theme.BrandingViewModel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.activities.BaseActivity;
import com.jaldeno.vip.view.ActionButton;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

import app.binding3.LottieActionBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.ClickHandler;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RedeemTitoFragment extends Fragment {

    public static final int INITIAL_STATE;

    /**
     * The two SYNCHRONIZED lazies lock during creation, so their first read may come from any
     * thread. The two NONE lazies skip locking, so they must be read from a single thread.
     */
    private final Lazy sessionState;
    private final Lazy serviceMessages;
    private final Lazy titoViewModel;
    private final Lazy redeemState;

    public RedeemTitoFragment() {
        LazyThreadSafetyMode syncMode = LazyThreadSafetyMode.SYNCHRONIZED;
        
        this.sessionState = LazyKt.lazy(syncMode, new FragmentLazyInit(this, 0));
        this.serviceMessages = LazyKt.lazy(syncMode, new FragmentLazyInit(this, 1));
        this.titoViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DependentInit(this, new OwnerSupplier(this, 0), 0));
        this.redeemState = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DependentInit(this, new OwnerSupplier(this, 1), 1));
    }

    /**
     * The first call to any of these getters creates that lazy value, and later calls return the
     * same instance.
     */
    public static final VoucherRedeemer getRedeemState(RedeemTitoFragment fragment) {
        return (VoucherRedeemer) fragment.redeemState.getValue();
    }

    public static final ServiceMessageManager getServiceMessages(RedeemTitoFragment fragment) {
        return (ServiceMessageManager) fragment.serviceMessages.getValue();
    }

    public static final TitoViewModel getTitoViewModel(RedeemTitoFragment fragment) {
        return (TitoViewModel) fragment.titoViewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        
        LottieActionBinding binding = LottieActionBinding.inflate(inflater, container);
        
        // Reading sessionState here forces the branding lazy to be created the first time a view
        // is built.
        binding.setModel(((BrandingViewModel) this.sessionState.getValue()).getCurrentBranding());
        ClickHandler clickListener = new ClickHandler(13, this);
        ActionButton actionButton = binding.actionButton;
        actionButton.setOnClickListener(clickListener);
        
        LottieAnimationView lottieView = binding.animation;
        // INFINITE makes the animation loop until it is stopped. Playback begins at once, and the
        // frame range set further down narrows the loop to frames 1 through 60.
        int repeatCount = ValueAnimator.INFINITE;
        lottieView.setRepeatCount(repeatCount);
        lottieView.playAnimation();
        
        // The amount is formatted in fixed US currency whatever the device locale, so 25.5 becomes
        // "$25.50", and is then passed as the format argument of a string resource.
        String title = NumberFormat.getCurrencyInstance(Locale.US).format(((TitoViewModel) this.titoViewModel.getValue()).getAmount());
        String subtitle = this.getString(2132017249, title);
        binding.subtitle.setText(subtitle);
        
        lottieView.setMinAndMaxFrame(1, 60);
        // Nothing in this method re-enables the button, so its later state depends on the
        // coroutine launched next, which receives the whole binding.
        actionButton.setEnabled(false);
        
        // The lifecycle scope belongs to the fragment, not its view, so the coroutine is cancelled
        // only when the fragment is destroyed. A new one is launched each time onCreateView runs.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> RedeemTitoResultCoroutineKt.redeemTitoResult(this, binding, (kotlin.coroutines.Continuation) completion));
        
        View rootView = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        
        super.onViewCreated(view, savedInstanceState);
        
        // getActivity returns null when the fragment is not attached, and then neither the
        // analytics event nor the navigation change happens.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            Context context = activity;
            // The event has a fixed name and no parameters. It is logged every time the view is
            // created again, for example when returning from the back stack.
            FirebaseAnalytics.getInstance(context).logEvent("Redeem_Voucher", null);
            
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideNavigation();
            }
        }
    }

    static {
        INITIAL_STATE = 0;
    }
}
