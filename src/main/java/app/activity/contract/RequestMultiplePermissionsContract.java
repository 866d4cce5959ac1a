/*
 * Maps an array of permission names to a map from each name to whether it was granted.
 * createIntent packs the names into a request Intent. getSynchronousResult answers without a
 * launch when the array is empty or every permission is already held, and returns null otherwise
 * so the request is launched. parseResult pairs the names that come back with their grant codes.
 */
package app.activity.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * An {@link ActivityResultContract} that requests multiple permissions from the user.
 */
public final class RequestMultiplePermissionsContract extends ActivityResultContract<String[], Map<String, Boolean>> {

    @Override
    public Intent createIntent(Context context, String[] input) {
        if (context == null) { throw new NullPointerException("context"); }
        if (input == null) { throw new NullPointerException("input"); }

        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
    }

    @Override
    public SynchronousResult<Map<String, Boolean>> getSynchronousResult(Context context, String[] input) {
        if (context == null) { throw new NullPointerException("context"); }
        if (input == null) { throw new NullPointerException("input"); }

        // When no permissions are asked for, an empty map is returned at once instead of launching
        // a request.
        if (input.length == 0) {
            return new SynchronousResult<>(MapsKt.emptyMap());
        }

        boolean allGranted = true;
        for (String p : input) {
            // The loop stops at the first permission not held, since one denial means the request
            // must be launched.
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }

        if (allGranted) {
            // LinkedHashMap keeps the input order, and a permission listed twice yields a single
            // entry.
            Map<String, Boolean> permissionsMap = new LinkedHashMap<>(Math.max(MapsKt.mapCapacity(input.length), 16));
            for (String permission : input) {
                permissionsMap.put(permission, true);
            }
            return new SynchronousResult<>(permissionsMap);
        }

        // Null tells the caller that no immediate result exists and the activity must be started.
        return null;
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // A non-OK result code, a missing Intent or missing extras all give an empty map rather
        // than null.
        if (resultCode != Activity.RESULT_OK) return MapsKt.emptyMap();

        if (intent == null) return MapsKt.emptyMap();

        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");

        if (grantResults == null || permissions == null) {
            return MapsKt.emptyMap();
        }

        List<Boolean> list = new ArrayList<Boolean>(grantResults.length);

        for (int result : grantResults) {
            list.add(result == PackageManager.PERMISSION_GRANTED);
        }

        // Null names are removed before pairing by position, and pairing stops at the shorter
        // list: names [A, B, C] with codes [0, -1] give {A=true, B=false}, and C is left out.
        List nonNullPermissions = ArraysKt.filterNotNull(permissions);
        Iterator first = nonNullPermissions.iterator();
        Iterator second = list.iterator();
        List destination = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(nonNullPermissions, 10), CollectionsKt.collectionSizeOrDefault(list, 10)));
        while (first.hasNext() && second.hasNext()) {
            destination.add(new Pair(first.next(), second.next()));
        }

        // If a name occurs twice, the flag from its later pair is kept.
        return MapsKt.toMap(destination);
    }
}
