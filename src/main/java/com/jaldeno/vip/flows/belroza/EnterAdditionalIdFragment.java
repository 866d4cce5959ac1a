/*
 * Collects two values in a form and submits them. The submit button gets a ClickHandler tagged 7
 * that holds this fragment. handleClick does the guarded submit: it drops the click while loading,
 * or unless both fields have exactly four characters. Otherwise it stores the first field as the
 * phone number and the second as the PIN on the MfaLinkViewModel, then launches the submission
 * coroutine. The loading flag changes only through setLoading, so the guard depends on whoever
 * calls it.
 */
package com.jaldeno.vip.flows.belroza;

import app.belroza.ui.DependencyProvider;
import app.belroza.ui.FragmentActivityProvider;
import app.belroza.ui.LinkViewModelProvider;
import app.belroza.ui.MfaLinkViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui2.ClickHandler;

import com.jaldeno.vip.viewmodels.ServiceMessageManager;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.binding3.InputFormBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EnterAdditionalIdFragment extends Fragment
{
    /**
     * Created in onCreateView. Every later read goes through a null check that throws if the view
     * hasn't been built.
     */
    private InputFormBinding binding;
    private boolean loading;
    private final Lazy viewModel;
    private final Lazy serviceMessageManager;

    public EnterAdditionalIdFragment()
    {
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LinkViewModelProvider(this, new FragmentActivityProvider(this, 1), 1));
        serviceMessageManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 1));
    }

    public static void handleClick(EnterAdditionalIdFragment enteradditionalidfragment)
    {
        Intrinsics.checkNotNullParameter(enteradditionalidfragment, "this$0");
        // While loading is true, further clicks are dropped. This keeps one submission at a time
        // only as long as setLoading is kept in step.
        if(enteradditionalidfragment.loading)
            return;
        InputFormBinding inputformbinding = enteradditionalidfragment.binding;
        if(inputformbinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The first field must hold exactly four characters. With 3 or 5 characters the click has
        // no effect and shows no message.
        if(String.valueOf(inputformbinding.nameInput.getText()).length() != 4)
            return;
        InputFormBinding inputformbinding1 = enteradditionalidfragment.binding;
        if(inputformbinding1 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The second field has the same exact-length rule, and both fields must pass before
        // anything is stored.
        if(String.valueOf(inputformbinding1.emailInput.getText()).length() != 4)
        {
            return;
        } else
        {
            Lazy lazyvalue = enteradditionalidfragment.viewModel;
            MfaLinkViewModel mfalinkviewmodel = (MfaLinkViewModel)lazyvalue.getValue();
            InputFormBinding inputformbinding2 = enteradditionalidfragment.binding;
            if(inputformbinding2 == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The name field's text becomes the phone number, and below the email field's text
            // becomes the PIN. Both are written before the coroutine starts, so they are already
            // set when the submission begins.
            mfalinkviewmodel.setPhoneNumber(String.valueOf(inputformbinding2.nameInput.getText()));
            MfaLinkViewModel mfalinkviewmodel1 = (MfaLinkViewModel)lazyvalue.getValue();
            InputFormBinding inputformbinding3 = enteradditionalidfragment.binding;
            if(inputformbinding3 == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mfalinkviewmodel1.setPin(String.valueOf(inputformbinding3.emailInput.getText()));
            // Launched in the fragment's lifecycle scope with default start, so it begins at once
            // and is cancelled when that lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(enteradditionalidfragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> EnterAdditionalIdSubmitterKt.submitEnterAdditionalId(enteradditionalidfragment, (Continuation) completion));
            return;
        }
    }

    public static final InputFormBinding getBinding(EnterAdditionalIdFragment enteradditionalidfragment)
    {
        return enteradditionalidfragment.binding;
    }

    public static final MfaLinkViewModel getViewModel(EnterAdditionalIdFragment enteradditionalidfragment)
    {
        return (MfaLinkViewModel)enteradditionalidfragment.viewModel.getValue();
    }

    public static final ServiceMessageManager getServiceMessageManager(EnterAdditionalIdFragment enteradditionalidfragment)
    {
        return (ServiceMessageManager)enteradditionalidfragment.serviceMessageManager.getValue();
    }

    public static final void setLoading(EnterAdditionalIdFragment enteradditionalidfragment, boolean flag)
    {
        enteradditionalidfragment.loading = flag;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(layoutinflater, "inflater");
        // The binding is inflated against the container before any listener is set. The
        // ClickHandler tagged 7 receives this fragment.
        binding = InputFormBinding.inflate(layoutinflater, viewgroup);
        binding.submitButton.setOnClickListener(new ClickHandler(7, this));
        InputFormBinding inputformbinding = binding;
        if(inputformbinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else
        {
            ConstraintLayout constraintlayout = inputformbinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(constraintlayout, "getRoot(...)");
            return constraintlayout;
        }
    }
}
