/*
 * Runs the processing screen of a touchpoint transaction. onCreateView inflates a Lottie layout,
 * observes the transaction state and starts a looping animation. It then either connects over
 * Bluetooth to a slot touchpoint or starts the purchase directly. Each state change reaches
 * showState through a CallbackObserver and TransferTicketLambda, and showState sets the title,
 * subtitle and animation segment for that state. The binding and the segment end frame in progress
 * are shared with TransferTicketLambda and ProcessingAnimatorListener through the static
 * accessors. The binding therefore has to be assigned before any observer or animator callback can
 * use it.
 */
package com.jaldeno.vip.flows.touchpointtransaction;

import shared.ActionButtonListener;
import shared.ErrorCodeMappings;
import shared.LazyViewModelLambda;
import shared.OwnerLambda;
import shared.ServiceMessageLambda;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import kotlin.NoWhenBranchMatchedException;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding3.LottieTwoTextBinding;

import com.jaldeno.vip.activities.BaseActivity;
import com.jaldeno.vip.dao.touchpoint.Touchpoint;
import com.jaldeno.vip.repositories.FlaggedRange;
import com.jaldeno.vip.viewmodels.BleTouchpointViewModel;
import com.jaldeno.vip.viewmodels.PurchaseState;
import com.jaldeno.vip.viewmodels.ServiceErrorCode;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;
import com.jaldeno.vip.viewmodels.TransactionType;
import com.jaldeno.vip.viewmodels.TransactionViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TransferTicketFragment extends Fragment {
    /**
     * LazyThreadSafetyMode.NONE takes no lock on first creation, so both view models must only be
     * reached from one thread, as the fragment's main-thread callbacks do.
     */
    private final Lazy ticketViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyViewModelLambda(this, new OwnerLambda(this, 6), 6));
    private final Lazy connectionViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyViewModelLambda(this, new OwnerLambda(this, 7), 7));
    /**
     * Unlike the view models, this lazy value is created under a lock.
     */
    private final Lazy serviceMessageManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceMessageLambda(this, 6));
    private LottieTwoTextBinding binding;
    /**
     * End frame of the segment showState last selected; ProcessingAnimatorListener loops the 30
     * frames before it.
     */
    private int progress;

    public TransferTicketFragment() {
    }

    /**
     * These static accessors let TransferTicketLambda and ProcessingAnimatorListener reach private
     * state of the fragment.
     */
    public static final LottieTwoTextBinding getBinding(TransferTicketFragment fragment) {
        return fragment.binding;
    }

    public static final BleTouchpointViewModel getTouchpointViewModel(TransferTicketFragment fragment) {
        return (BleTouchpointViewModel) fragment.connectionViewModel.getValue();
    }

    public static final int getProgress(TransferTicketFragment fragment) {
        return fragment.progress;
    }

    public static final TransactionViewModel ticketViewModelOf(TransferTicketFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void updateState(TransferTicketFragment fragment, PurchaseState state, ServiceErrorCode errorCode) {
        fragment.showState(state, errorCode);
    }

    private final TransactionViewModel getViewModel() {
        return (TransactionViewModel) this.ticketViewModel.getValue();
    }

    /**
     * The title starts as a default string resource and is replaced only in some branches. The
     * subtitle is chosen by the state's ordinal, then by transaction type, the touchpoint's
     * location type or the error mapping.
     */
    final void showState(PurchaseState state, ServiceErrorCode errorCode) {
        String title = requireContext().getString(2132017583);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        Locale locale = Locale.US;
        // Formatted once as US currency, for example 25.0f as "$25.00", and used as a format
        // argument by several branches below.
        String amount = NumberFormat.getCurrencyInstance(locale).format(Float.valueOf(getViewModel().getAmount()));
        TransactionType type = getViewModel().getMode();
        Touchpoint touchpoint = getViewModel().getTouchpoint();
        int ordinal = state.ordinal();
        String message;
        // Ordinal 0 is resolved at the final else-if: a Play transaction at a "Slot" touchpoint
        // gets its own message, and every other case gets a shared one.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    message = getString(2132017588);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                } else if (ordinal != 3) {
                    if (ordinal == 4) {
                        int errorCase;
                        // A null error code maps to -1, which matches none of the cases below, so
                        // the subtitle is empty and the default title stays.
                        if (errorCode == null) {
                            errorCase = -1;
                        } else {
                            errorCase = ErrorCodeMappings.$SwitchMap$com$jaldeno$vip$viewmodels$O_2[errorCode.ordinal()];
                        }
                        // Codes that the switch map sends to any number other than 1, 2 or 3 also
                        // leave an empty subtitle.
                        if (errorCase != 1) {
                            if (errorCase == 2) {
                                title = "Ticket not redeemed";
                                message = "Your ticket has timed out. Please contact casino staff for assistance.";
                            } else if (errorCase == 3) {
                                // Case 3 sets the title to "Error" and picks one of two messages,
                                // depending on whether the transaction is a kiosk withdrawal.
                                if (type == TransactionType.KioskWithdrawal) {
                                    message = getString(2132017411);
                                    Intrinsics.checkNotNull(message);
                                } else {
                                    message = getString(2132017696);
                                    Intrinsics.checkNotNull(message);
                                }
                                title = "Error";
                            } else {
                                message = "";
                            }
                        } else {
                            // Case 1 shows the service manager's message for the last result under
                            // a replaced title. Without a last result, the subtitle is empty and
                            // the default title remains.
                            FlaggedRange result = getViewModel().getLastResult();
                            if (result != null) {
                                title = getString(2132017341);
                                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                                message = ((ServiceMessageManager) serviceMessageManager.getValue()).errorMessageForResult(result);
                            } else {
                                message = "";
                            }
                        }
                    } else {
                        message = "";
                    }
                } else {
                    // Ordinal 3 branches on the transaction type's ordinal, and type ordinal 2
                    // further splits on a "Slot" touchpoint. Away from a slot, the message carries
                    // the coin-returned amount only when it is above zero, for example "$20.00"
                    // with "$0.75" returned.
                    int typeOrdinal = type.ordinal();
                    if (typeOrdinal == 0) {
                        title = getString(2132017570, amount);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        message = getString(2132017571, amount);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    } else if (typeOrdinal == 1) {
                        title = getString(2132017568, amount);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        message = getString(2132017569);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    } else if (typeOrdinal == 2) {
                        if (Intrinsics.areEqual(touchpoint != null ? touchpoint.getLocationType() : null, "Slot")) {
                            title = getString(2132017581);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                            message = getString(2132017584, amount);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        } else {
                            title = getString(2132017585, amount);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                            if (getViewModel().getCoinReturned() > 0.0) {
                                message = getString(2132017587, amount,
                                        NumberFormat.getCurrencyInstance(locale).format(getViewModel().getCoinReturned()));
                                Intrinsics.checkNotNull(message);
                            } else {
                                message = getString(2132017586);
                                Intrinsics.checkNotNull(message);
                            }
                        }
                    } else {
                        message = "";
                    }
                }
            } else {
                // Ordinal 1 uses the same type split but replaces the title only for type ordinal
                // 2 away from a slot. Unknown type ordinals leave an empty subtitle.
                int typeOrdinal = type.ordinal();
                if (typeOrdinal == 0) {
                    message = getString(2132017578);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                } else if (typeOrdinal == 1) {
                    message = getString(2132017577, amount);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                } else if (typeOrdinal == 2) {
                    if (Intrinsics.areEqual(touchpoint != null ? touchpoint.getLocationType() : null, "Slot")) {
                        message = getString(2132017576, amount);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    } else {
                        title = getString(2132017579);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        message = getString(2132017580, amount);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    }
                } else {
                    message = "";
                }
            }
        } else if (type == TransactionType.Play && Intrinsics.areEqual(touchpoint != null ? touchpoint.getLocationType() : null, "Slot")) {
            message = getString(2132017574);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        } else {
            message = getString(2132017582);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        }
        Pair texts = new Pair(title, message);
        LottieTwoTextBinding titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CharSequence titleSequence = (CharSequence) texts.getFirst();
        titleBinding.titleText.setText(titleSequence);
        LottieTwoTextBinding subtitleBinding = this.binding;
        if (subtitleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CharSequence subtitleSequence = (CharSequence) texts.getSecond();
        subtitleBinding.subtitleText.setText(subtitleSequence);
        // Only Error drops the Bluetooth touchpoint connection. Both Error and Success stop the
        // loop after its current pass and enable the action button.
        PurchaseState error = PurchaseState.Error;
        if (state == error) {
            ((BleTouchpointViewModel) connectionViewModel.getValue()).disconnect();
        }
        if (state == error || state == PurchaseState.Success) {
            LottieTwoTextBinding animBinding = this.binding;
            if (animBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Repeat count 0 replaces the infinite count set in onCreateView, so no further
            // repeats occur.
            animBinding.lottieAnim.setRepeatCount(0);
            LottieTwoTextBinding buttonBinding = this.binding;
            if (buttonBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            buttonBinding.actionButton.setEnabled(true);
        }
        // Animation frame range for the current state
        Pair frames;
        // A Play transaction at a "Slot" touchpoint uses five consecutive segments, one for each
        // state ordinal 0 to 4, and any other ordinal throws NoWhenBranchMatchedException.
        frameRange: {
            if (getViewModel().getMode() == TransactionType.Play) {
                Touchpoint playTouchpoint = getViewModel().getTouchpoint();
                if (Intrinsics.areEqual(playTouchpoint != null ? playTouchpoint.getLocationType() : null, "Slot")) {
                    int stateOrdinal = state.ordinal();
                    if (stateOrdinal != 0) {
                        if (stateOrdinal != 1) {
                            if (stateOrdinal != 2) {
                                if (stateOrdinal != 3) {
                                    if (stateOrdinal != 4) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    frames = new Pair(213, 225);
                                    break frameRange;
                                }
                                frames = new Pair(180, 212);
                                break frameRange;
                            }
                            frames = new Pair(130, 179);
                            break frameRange;
                        }
                        frames = new Pair(80, 129);
                        break frameRange;
                    }
                    frames = new Pair(30, 79);
                    break frameRange;
                }
            }
            // Used by non-Play transactions and by Play transactions whose touchpoint is missing
            // or not a slot: 60 to 72 for ordinal 3, 73 to 84 for ordinal 4, and 0 to 60
            // otherwise.
            int stateOrdinal = state.ordinal();
            if (stateOrdinal != 3) {
                if (stateOrdinal != 4) {
                    frames = new Pair(0, 60);
                } else {
                    frames = new Pair(73, 84);
                }
            } else {
                frames = new Pair(60, 72);
            }
        }
        LottieTwoTextBinding frameBinding = this.binding;
        if (frameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int minFrame = ((Number) frames.getFirst()).intValue();
        int maxFrame = ((Number) frames.getSecond()).intValue();
        frameBinding.lottieAnim.setMinAndMaxFrame(minFrame, maxFrame);
        // For slot ordinal 2 this stores 179, so ProcessingAnimatorListener then loops frames 149
        // to 179.
        progress = ((Number) frames.getSecond()).intValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LottieTwoTextBinding b = LottieTwoTextBinding.inflate(inflater, container);
        Intrinsics.checkNotNullExpressionValue(b, "inflate(...)");
        // Forces the transaction view model's lazy creation before the binding is wired; the
        // returned value is not used.
        getViewModel();
        b.setLifecycleOwner(getViewLifecycleOwner());
        // Stored before any observer is registered, because showState and the callbacks below read
        // the field and throw while it is unset.
        this.binding = b;
        ActionButtonListener clickListener = new ActionButtonListener(this);
        b.actionButton.setOnClickListener(clickListener);
        LiveData stateLiveData = getViewModel().getState();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        TransferTicketLambda lambda = new TransferTicketLambda(this, 0);
        // Each state emitted while the view lifecycle is active goes through TransferTicketLambda
        // kind 0 into showState.
        stateLiveData.observe(lifecycleOwner, new CallbackObserver(2, lambda));
        // The event name is the view model's source label, logged without parameters.
        FirebaseAnalytics.getInstance(requireContext()).logEvent(getViewModel().getSourceLabel(), null);
        LottieTwoTextBinding fileBinding = this.binding;
        if (fileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String animationFile;
        // Non-Play transactions use the kiosk animation. Play uses the slot animation at a "Slot"
        // touchpoint and the chips animation otherwise.
        if (getViewModel().getMode() != TransactionType.Play) {
            animationFile = "processing-kiosk.json";
        } else {
            Touchpoint touchpoint = getViewModel().getTouchpoint();
            animationFile = Intrinsics.areEqual(touchpoint != null ? touchpoint.getLocationType() : null, "Slot") ? "slot-processing.json"
                    : "order-chips.json";
        }
        fileBinding.lottieAnim.setAnimation(animationFile);
        LottieTwoTextBinding repeatBinding = this.binding;
        if (repeatBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // -1 repeats indefinitely until showState sets 0 for Success or Error.
        repeatBinding.lottieAnim.setRepeatCount(-1);
        LottieTwoTextBinding visibilityBinding = this.binding;
        if (visibilityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View lottieAnim = visibilityBinding.lottieAnim;
        Intrinsics.checkNotNullExpressionValue(lottieAnim, "lottieAnim");
        // 0 is View.VISIBLE.
        lottieAnim.setVisibility(0);
        LottieTwoTextBinding listenerBinding = this.binding;
        if (listenerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProcessingAnimatorListener animatorListener = new ProcessingAnimatorListener(this);
        // Attached before playback starts, so the first repeat is already narrowed.
        listenerBinding.lottieAnim.addAnimatorListener(animatorListener);
        LottieTwoTextBinding playBinding = this.binding;
        if (playBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        playBinding.lottieAnim.playAnimation();

        // A slot transaction first shows the connecting state, watches the connection status
        // through TransferTicketLambda kind 1 and connects with the transaction id. Kind 2 then
        // receives the bytes from the connection and starts the Bluetooth purchase. Any other
        // touchpoint starts the purchase right away.
        if (getViewModel().isSlotTouchpoint()) {
            showState(PurchaseState.Connecting, null);
            Lazy connection = this.connectionViewModel;
            LiveData connectionStatus = ((BleTouchpointViewModel) connection.getValue()).getConnectionStatus();
            LifecycleOwner connectionOwner = getViewLifecycleOwner();
            TransferTicketLambda connectionLambda = new TransferTicketLambda(this, 1);
            connectionStatus.observe(connectionOwner, new CallbackObserver(2, connectionLambda));
            BleTouchpointViewModel touchpointViewModel = (BleTouchpointViewModel) connection.getValue();
            Touchpoint touchpoint = getViewModel().getTouchpoint();
            // Throws if the view model has no touchpoint, even though the slot check passed.
            Intrinsics.checkNotNull(touchpoint);
            Context applicationContext = requireActivity().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            touchpointViewModel.connectToTouchpoint(touchpoint, applicationContext, getViewModel().getTransactionId(), new TransferTicketLambda(this, 2));
        } else {
            TransactionViewModel viewModel = getViewModel();
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            viewModel.purchaseFromTouchpoint(context);
        }
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Only a host that is a BaseActivity gets its back callback enabled and its navigation
        // hidden; any other host is left unchanged.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = this.getActivity();
        BaseActivity baseActivity;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }

        if (baseActivity != null) {
            baseActivity.enableBackCallback();
            baseActivity.hideNavigation();
        }

    }
}
