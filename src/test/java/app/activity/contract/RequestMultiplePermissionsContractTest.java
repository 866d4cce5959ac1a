/*
 * Checks the multiple-permissions contract. getSynchronousResult answers without a launch only
 * once every requested permission is granted. parseResult pairs the returned intent's name and
 * grant arrays into a map, and gives an empty map on a cancel.
 */
package app.activity.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The dashboard asks for the BLE and location permissions through this contract. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestMultiplePermissionsContractTest {
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN};
    private final RequestMultiplePermissionsContract contract = new RequestMultiplePermissionsContract();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void answersAtOnceOnlyWhenEveryPermissionIsGranted() {
        // With only location granted, the synchronous answer is null, so the request would have to
        // go to the system.
        Shadows.shadowOf(app).grantPermissions(PERMISSIONS[0]);
        assertNull(contract.getSynchronousResult(app, PERMISSIONS));
        Shadows.shadowOf(app).grantPermissions(PERMISSIONS[1]);
        // Both permissions are granted now, so a result holding both entries comes back at once.
        Map<String, Boolean> granted = contract.getSynchronousResult(app, PERMISSIONS).getValue();
        assertEquals(2, granted.size());
        assertTrue(granted.get(PERMISSIONS[1]));
    }

    @Test
    public void pairsEachPermissionWithItsGrantAndReadsACancelAsNothing() {
        // The extras use the keys the contract reads, and the grant array lines up with
        // PERMISSIONS by index: location granted, scan denied.
        Intent result = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", PERMISSIONS)
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
                        new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        Map<String, Boolean> answer = contract.parseResult(Activity.RESULT_OK, result);
        assertEquals(true, answer.get(PERMISSIONS[0]));
        assertEquals(false, answer.get(PERMISSIONS[1]));
        // A cancelled result reads as an empty map even though the intent still carries answers.
        assertTrue(contract.parseResult(Activity.RESULT_CANCELED, result).isEmpty());
    }
}
