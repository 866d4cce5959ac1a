/*
 * Shows a vertical list of MFA targets taken from a lazily created MfaLinkViewModel. onCreateView
 * looks up the required list, animation and text views and builds the binding, failing with a
 * message that names the first missing child. onViewCreated then gives the list a layout manager
 * and an adapter built from the view model's targets, with a selection handler that holds this
 * fragment. The static accessors let code outside the class read the binding, loading flag, view
 * model and service message manager, and set the loading flag.
 */
package com.jaldeno.vip.flows.belroza;

import app.belroza.ui.DependencyProvider;
import app.belroza.ui.FragmentActivityProvider;
import app.belroza.ui.LinkViewModelProvider;
import app.belroza.ui.MfaLinkViewModel;
import app.belroza.ui.MfaTargetAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldeno.vip.viewmodels.ServiceMessageManager;

import java.util.List;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlin.collections.EmptyList;

import app.binding2.AppHelpers;

import app.binding3.FlexibleLayoutBindings;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseMfaFragment extends Fragment
{
    /**
     * Assigned in onCreateView. Any read before that reaches the uninitialized-property throw in
     * onViewCreated.
     */
    private FlexibleLayoutBindings binding;
    /**
     * Changed only through the static setLoading. Nothing inside the class writes it.
     */
    private boolean loading;
    private final Lazy viewModel;
    private final Lazy serviceMessageManager;

    public ChooseMfaFragment()
    {
        // An unsynchronized lazy: the view model is built on the first getValue. That first access
        // must therefore come from a single thread.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LinkViewModelProvider(this, new FragmentActivityProvider(this, 0), 0));
        // A synchronized lazy, so the service message manager is built at most once even if
        // several threads ask for it first.
        serviceMessageManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 0));
    }

    public static final FlexibleLayoutBindings getBinding(ChooseMfaFragment choosemfafragment)
    {
        return choosemfafragment.binding;
    }

    public static final boolean getLoading(ChooseMfaFragment choosemfafragment)
    {
        return choosemfafragment.loading;
    }

    public static final MfaLinkViewModel getViewModel(ChooseMfaFragment choosemfafragment)
    {
        return (MfaLinkViewModel)choosemfafragment.viewModel.getValue();
    }

    public static final ServiceMessageManager getServiceMessageManager(ChooseMfaFragment choosemfafragment)
    {
        return (ServiceMessageManager)choosemfafragment.serviceMessageManager.getValue();
    }

    public static final void setLoading(ChooseMfaFragment choosemfafragment, boolean flag)
    {
        choosemfafragment.loading = flag;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(layoutinflater, "inflater");
        View view = layoutinflater.inflate(2131558489, viewgroup, false);
        int i = 2131362300;
        // Required children are checked one by one. i always holds the ID currently being checked,
        // so a failure can name it.
        RecyclerView recyclerview = (RecyclerView)AppHelpers.findViewByIdRecursive(2131362300, view);
        if(recyclerview != null)
        {
            i = 2131362411;
            LottieAnimationView lottieanimationview = (LottieAnimationView)AppHelpers.findViewByIdRecursive(2131362411, view);
            if(lottieanimationview != null)
            {
                i = 2131362417;
                TextView textview = (TextView)AppHelpers.findViewByIdRecursive(2131362417, view);
                if(textview != null)
                {
                    // The root is cast to ConstraintLayout, so the inflated layout's top view must
                    // be one.
                    binding = new FlexibleLayoutBindings((ConstraintLayout)view, recyclerview, lottieanimationview, textview);
                    ConstraintLayout constraintlayout = binding.getConstraintLayout();
                    Intrinsics.checkNotNullExpressionValue(constraintlayout, "getRoot(...)");
                    return constraintlayout;
                }
            }
        }
        // Reached only when a lookup returned null. For example, if only the animation view is
        // absent, i still holds its ID and the exception names that resource.
        String s = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FlexibleLayoutBindings flexiblelayoutbindings = binding;
        if(flexiblelayoutbindings == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerview = (RecyclerView)flexiblelayoutbindings.firstView;
        getContext();
        // Orientation 1 is vertical, and false keeps items in normal, non-reversed order.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        FlexibleLayoutBindings flexiblelayoutbindings1 = binding;
        if(flexiblelayoutbindings1 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerview1 = (RecyclerView)flexiblelayoutbindings1.firstView;
        List list = ((MfaLinkViewModel)viewModel.getValue()).getTargets();
        // A null target list becomes an empty list. The adapter then always gets a list and shows
        // no rows instead of failing.
        List list1 = list == null ? EmptyList.INSTANCE : list;
        // Each row selection goes to a handler that holds this fragment, which can reach the
        // fragment's state through the static accessors above.
        recyclerview1.setAdapter(new MfaTargetAdapter(list1, new MfaTargetSelectedHandler(this)));
    }
}
