package com.jaldeno.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource table aapt builds: the code's numeric ids name the resources public.xml pins, and the theme resolves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceTableTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void numericIdsOfTheCodeNameTheirResources() {
        Resources res = context.getResources();
        assertEquals("com.jaldeno.vip:layout/activity_flow", res.getResourceName(2131558428));
        assertEquals("com.jaldeno.vip:id/dataBinding", res.getResourceName(2131362067));
        assertEquals("com.jaldeno.vip:navigation/touchpoint_graph", res.getResourceName(2131820551));
        assertEquals("com.jaldeno.vip:menu/edit_accounts_menu", res.getResourceName(2131689473));
        // attr is type 0x04, as the code numbers it (aapt1 wrote it as 0x01; the build swaps the two types)
        assertEquals("com.jaldeno.vip:attr/vipActionButtonStyle", res.getResourceName(2130968634));
        assertEquals("com.jaldeno.vip:attr/lStar", res.getResourceName(2130969202));
        // The onboarding intro's carousel: a title and a subtitle for each of its four segments.
        assertEquals(8, res.getStringArray(2130903045).length + res.getStringArray(2130903046).length);
        assertTrue(res.getString(2132017459, "x").endsWith("x"));
    }

    @Test
    public void themeResolvesLibraryAndAppAttributes() {
        context.setTheme(R.style.AppTheme);
        TypedValue value = new TypedValue();
        assertTrue(context.getTheme().resolveAttribute(2130968871, value, true));   // colorPrimary
        assertEquals(context.getColor(R.color.colorPrimary), value.data);
        assertTrue(context.getTheme().resolveAttribute(androidx.appcompat.R.attr.windowActionBar, value, true));
        assertEquals(0, value.data);
    }
}
