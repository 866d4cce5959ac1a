/*
 * Hosts a flow of screens. The base activity hands over a navigation controller, which is loaded
 * with one inflated navigation graph. The activity also supplies an options menu, and one item ID
 * in that menu closes the activity.
 */
package com.jaldeno.vip.flows.belroza;

import androidx.navigation.NavController;

import android.view.Menu;
import android.view.MenuItem;

import com.jaldeno.vip.activities.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BelroZaFlowActivity extends BaseActivity
{
    public BelroZaFlowActivity()
    {
    }

    @Override
    public final void attachNavController(NavController navcontroller2)
    {
        Intrinsics.checkNotNullParameter(navcontroller2, "navController");
        // The inflated graph replaces any graph the controller held. Passing null gives the start
        // destination no arguments.
        navcontroller2.setGraph(navcontroller2.getNavInflater().inflate(2131820546), null);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(2131689472, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuitem)
    {
        Intrinsics.checkNotNullParameter(menuitem, "item");
        // Only this item ID finishes the activity. Every other item falls through to the base
        // class, so its handling is kept.
        if(menuitem.getItemId() == 2131362002)
        {
            finish();
            return true;
        } else
        {
            return super.onOptionsItemSelected(menuitem);
        }
    }
}
