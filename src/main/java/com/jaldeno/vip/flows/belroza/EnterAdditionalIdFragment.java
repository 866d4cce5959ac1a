package com.jaldeno.vip.flows.belroza;

import app.belroza.ui.DependencyProvider;
import app.belroza.ui.FragmentActivityProvider;
import app.belroza.ui.LinkViewModelProvider;
import app.belroza.ui.MfaLinkViewModel;

import coroutines.DelayKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui2.ClickHandler;

import com.jaldeno.vip.viewmodels.ServiceMessageManager;

import lazyinit.Lazy;
import lazyinit.LazyThreadSafetyMode;
import lazyinit.LazyValue;

import app.binding3.InputFormBinding;

import intrinsics.Checks;

public final class EnterAdditionalIdFragment extends Fragment
{
    private InputFormBinding binding;
    private boolean loading;
    private final LazyValue viewModel;
    private final LazyValue serviceMessageManager;

    public EnterAdditionalIdFragment()
    {
        viewModel = Lazy.lazy(LazyThreadSafetyMode.NONE, new LinkViewModelProvider(this, new FragmentActivityProvider(this, 1), 1));
        serviceMessageManager = Lazy.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 1));
    }

    /**
     * Submits only when no request is loading and both fields hold exactly four characters.
     * Otherwise it returns without feedback.
     */
    public static void submitIfValid(EnterAdditionalIdFragment enteradditionalidfragment)
    {
        Checks.checkNotNullParameter(enteradditionalidfragment, "this$0");
        // Blocks a second submit while an earlier one is still marked as loading.
        if(enteradditionalidfragment.loading)
            return;
        InputFormBinding inputformbinding = enteradditionalidfragment.binding;
        if(inputformbinding == null)
        {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Length is counted on the text as a string. For example, "1234" passes, while "123" or
        // "12345" return silently.
        if(String.valueOf(inputformbinding.nameInput.getText()).length() != 4)
            return;
        InputFormBinding inputformbinding1 = enteradditionalidfragment.binding;
        if(inputformbinding1 == null)
        {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if(String.valueOf(inputformbinding1.emailInput.getText()).length() != 4)
        {
            return;
        } else
        {
            // nameInput's text is stored as the phone number and emailInput's as the PIN. Both are
            // stored before the submitter is launched, so it sees the new values.
            LazyValue lazyvalue = enteradditionalidfragment.viewModel;
            MfaLinkViewModel mfalinkviewmodel = (MfaLinkViewModel)lazyvalue.getValue();
            InputFormBinding inputformbinding2 = enteradditionalidfragment.binding;
            if(inputformbinding2 == null)
            {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mfalinkviewmodel.setPhoneNumber(String.valueOf(inputformbinding2.nameInput.getText()));
            MfaLinkViewModel mfalinkviewmodel1 = (MfaLinkViewModel)lazyvalue.getValue();
            InputFormBinding inputformbinding3 = enteradditionalidfragment.binding;
            if(inputformbinding3 == null)
            {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mfalinkviewmodel1.setPin(String.valueOf(inputformbinding3.emailInput.getText()));
            // Launched in the lifecycle scope, so the work is cancelled when the fragment's
            // lifecycle is destroyed.
            DelayKt.launch(LifecycleOwnerKt.getLifecycleScope(enteradditionalidfragment), null, new EnterAdditionalIdSubmitter(enteradditionalidfragment, null), 3);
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

    /**
     * loading changes only through this accessor. submitIfValid reads it to refuse repeat submits.
     */
    public static final void setLoading(EnterAdditionalIdFragment enteradditionalidfragment, boolean flag)
    {
        enteradditionalidfragment.loading = flag;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        Checks.checkNotNullParameter(layoutinflater, "inflater");
        // binding is assigned before the click listener is attached, so a click always finds it
        // set.
        binding = InputFormBinding.inflate(layoutinflater, viewgroup);
        binding.submitButton.setOnClickListener(new ClickHandler(7, this));
        InputFormBinding inputformbinding = binding;
        if(inputformbinding == null)
        {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else
        {
            ConstraintLayout constraintlayout = inputformbinding.getRoot();
            Checks.checkNotNullExpressionValue(constraintlayout, "getRoot(...)");
            return constraintlayout;
        }
    }
}
