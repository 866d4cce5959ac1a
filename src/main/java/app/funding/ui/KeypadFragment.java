/*
 * Base screen for entering an amount on a numeric keypad. The digits live in a KeypadViewModel
 * that is resolved lazily on first access. Each keypad callback edits the view model and then
 * calls updateViews, which shows the integer and decimal parts and enables the action button only
 * for a positive amount. The binding is set in onCreateView, so getBinding and updateViews must
 * not run before it. Subclasses supply onButtonClicked for the action button, and showDialog
 * offers a retry that clears the amount.
 */
package app.funding.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.binding3.LayoutBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function0;

import keypad.AmountValidator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;

public abstract class KeypadFragment extends Fragment implements AmountValidator
{
    public static final int stability = 0;
    protected LayoutBinding binding;
    /**
     * Built with LazyThreadSafetyMode.NONE, so first access is not synchronized and the view model
     * should be read from a single thread.
     */
    private final Lazy viewModelDelegate;
    
    public KeypadFragment() {
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The fragment itself is the store owner, so the view model lives in this fragment's
        // ViewModelStore.
        this.viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyViewModelProvider((Fragment)this, fragmentProvider));
    }
    
    @Override
    public final int getRightActionVisibility() {
        return 0;
    }
    
    @Override
    public final void onDeleteClick(View viewById) {
        Intrinsics.checkNotNullParameter((Object)viewById, "view");
        this.getViewModel().deleteLast();
        this.updateViews();
    }
    
    @Override
    public final void onDigitClick(View viewById) {
        Intrinsics.checkNotNullParameter((Object)viewById, "view");
        final KeypadViewModel viewModel = this.getViewModel();
        // For a view that is not a Button, text stays null, String.valueOf makes it "null", and
        // the regex strips that to an empty string, so nothing is appended. A Button labelled "7"
        // appends "7".
        final boolean isButton = viewById instanceof Button;
        Button button = null;
        Object text = null;
        if (isButton) {
            button = (Button)viewById;
        }
        if (button != null) {
            text = (Object)button.getText();
        }
        // keeps only the digits of the button label
        viewModel.appendDigit(new Regex("[^0-9]").replace(String.valueOf(text), ""));
        this.updateViews();
    }
    
    @Override
    public final int getLeftActionVisibility() {
        return 0;
    }
    
    @Override
    public final void onLeftActionClick(View viewById) {
        Intrinsics.checkNotNullParameter((Object)viewById, "view");
        // The left action is the decimal point; toggleDecimal decides whether decimal mode
        // actually switches.
        this.getViewModel().toggleDecimal();
        this.updateViews();
    }
    
    protected final LayoutBinding getBinding() {
        final LayoutBinding binding = this.binding;
        if (binding == null) {
            // Reading the binding before onCreateView has set it throws
            // UninitializedPropertyAccessException here.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter((Object)inflater, "inflater");
        final LayoutBinding layoutBinding = LayoutBinding.inflate(inflater, container);
        Intrinsics.checkNotNullExpressionValue((Object)layoutBinding, "inflate(...)");
        layoutBinding.setFragment(this);
        layoutBinding.setViewState(this);
        this.binding = layoutBinding;
        // The current view model state is shown at once, so a recreated view shows the amount
        // already held in the view model.
        this.updateViews();
        return this.getBinding().getRoot();
    }
    
    protected final KeypadViewModel getViewModel() {
        return (KeypadViewModel)this.viewModelDelegate.getValue();
    }
    
    public final void showDialog(String title, String message, Function0 onRetry) {
        final FragmentActivity activity = this.getActivity();
        // With no activity attached, no dialog is shown.
        if (activity != null) {
            // The dialog cannot be cancelled and is not dismissed by outside touches, so the
            // neutral button is the only way out; DialogClickListener type 0 handles that press.
            final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity).setTitle(title).setCancelable(false)
                    .setNeutralButton(this.getString(2132017710), new DialogClickListener(this, onRetry, 0));
            Intrinsics.checkNotNullExpressionValue((Object)builder, "setNeutralButton(...)");
            // A null message leaves the dialog with only its title.
            if (message != null) {
                builder.setMessage(message);
            }
            final Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }
    
    /** The pad's action button: the screen's own step with the amount entered. */
    @Override
    public final void onRightActionClick(View view) {
        this.onButtonClicked(view);
    }

    public abstract void onButtonClicked(View view);

    protected final void updateViews() {
        final LayoutBinding integerBinding = this.getBinding();
        final String integerText = this.getViewModel().getIntegerText();
        integerBinding.titleText.setText(integerText);
        final LayoutBinding decimalBinding = this.getBinding();
        final String decimalText = this.getViewModel().getDecimalText();
        decimalBinding.subtitleText.setText(decimalText);
        // Example: empty parts give an amount of 0 and disable the button, while integer "0" and
        // decimal "5" give 0.05 and enable it.
        this.getBinding().innerBinding.actionButton.setEnabled(this.getViewModel().getAmount() > 0.0F);
    }
}
