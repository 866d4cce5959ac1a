/*
 * Reads sample server JSON with a plain Gson and checks how PatronResponse and MerchantsResponse
 * expose it. Capitalised keys reach the getters, and numeric ReviewStatus and FindType codes
 * become enum constants. A nested VipAccount object and a BankAccounts array are read. Keys left
 * out of the JSON keep the fields' initial values.
 */
package com.jaldeno.vip.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.jaldeno.vip.dao.patron.MerchantsResponse;
import com.jaldeno.vip.dao.patron.PatronResponse;
import com.jaldeno.vip.dao.patron.PatronReviewStatus;

import org.junit.Test;

/** The server's keys and numeric codes map onto the app's fields and enums, as Retrofit's Gson converter reads them. */
public class PatronResponseTest {
    /**
     * A Gson with no registered adapters, so any mapping checked here comes from the response
     * classes themselves.
     */
    private final Gson gson = new Gson();

    @Test
    public void patronResponseReadsTheServerKeysAndReviewCode() {
        PatronResponse patron = gson.fromJson("{\"ScripTotal\":12.5,\"AvailableAmount\":40,\"IsInGoodStanding\":false,"
                + "\"ReviewStatus\":2,\"IsEnrolledInGain\":true,\"VipAccount\":{\"VIPNumber\":\"V1\"},"
                + "\"BankAccounts\":[{}]}", PatronResponse.class);
        // Code 2 must read as LockedForFraud, so renumbering the enum's codes would fail this
        // check.
        assertEquals(PatronReviewStatus.LockedForFraud, patron.getReviewStatus());
        assertFalse(patron.isInGoodStanding());
        // The delta is 0 because 12.5 and 40 are exact in float, so any loss in conversion shows.
        assertEquals(12.5f, patron.getScripTotal(), 0f);
        assertEquals(40f, patron.getAvailableAmount(), 0f);
        assertEquals("V1", patron.getVipAccount().getVipNumber());
        assertEquals(1, patron.getBankAccounts().size());
    }

    @Test
    public void aResponseWithoutTheStandingAndReviewKeysKeepsTheirDefaults() {
        // Only ScripTotal is given, so good standing true and Clear must come from the fields' own
        // initial values.
        PatronResponse patron = gson.fromJson("{\"ScripTotal\":5}", PatronResponse.class);
        assertTrue(patron.isInGoodStanding());
        assertEquals(PatronReviewStatus.Clear, patron.getReviewStatus());
    }

    @Test
    public void merchantFindTypeCodesFollowTheirTags() {
        // Only codes 1 and 4 are exercised: 1 is BLUETOOTH and 4 is ACTIVEKIOSK.
        assertEquals(MerchantsResponse.FindType.BLUETOOTH,
                gson.fromJson("{\"FindType\":1}", MerchantsResponse.class).getFindType());
        assertEquals(MerchantsResponse.FindType.ACTIVEKIOSK,
                gson.fromJson("{\"FindType\":4}", MerchantsResponse.class).getFindType());
    }
}
