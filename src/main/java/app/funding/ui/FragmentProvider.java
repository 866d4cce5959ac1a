/*
 * A zero-argument function that returns the fragment it was built with. KeypadFragment gives it to
 * LazyViewModelProvider as the owner whose ViewModelStore holds the keypad view model.
 */
package app.funding.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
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
