/*
 * Shows a fixed layout with no behavior of its own. onCreateView inflates one resource against the
 * given container without attaching it, and the fragment manager attaches the returned view.
 */
package com.jaldeno.vip.flows.belroza;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class CageViewFragment extends Fragment
{
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(layoutinflater, "inflater");
        return layoutinflater.inflate(2131558488, viewgroup, false);
    }
}
