package app.funding.ui;

import androidx.fragment.app.Fragment;

import functions.AnimationCallback;

import runtime.AbstractLambda;

/**
 * Returns the fragment it was given. Used as the owner whose view-model store holds the keypad
 * view model.
 */
public final class FragmentProvider extends AbstractLambda implements AnimationCallback {
    final Fragment fragment;

    public FragmentProvider(final Fragment fragment) {
        // takes no arguments
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
