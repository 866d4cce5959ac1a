/*
 * Drives one BLE exchange with a touchpoint as a chain of GATT callbacks. A connection starts
 * service discovery, and discovery writes the view model's nonce to the salt characteristic of the
 * touchpoint service. A successful salt write starts a read of the response characteristic. A
 * successful read of that characteristic passes its bytes through hashWithNonce to onResult. Each
 * step is triggered only by the previous one succeeding, so they run in this order. Failing steps
 * report a named error with the touchpoint and sessionId and disconnect; most also post true to
 * the connection status.
 */
package com.jaldeno.vip.viewmodels;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.jaldeno.vip.dao.touchpoint.Touchpoint;

import java.util.Locale;
import java.util.UUID;

public final class TouchpointGattCallback extends BluetoothGattCallback {

    TouchpointGattCallback(BleTouchpointViewModel bleManager, Touchpoint touchpoint, UUID sessionId, kotlin.jvm.functions.Function1 onResult) {
        this.bleManager = bleManager;
        this.touchpoint = touchpoint;
        this.sessionId = sessionId;
        this.onResult = onResult;
    }

    /**
     * Only a successful read of the response characteristic finishes the exchange, by hashing its
     * bytes and passing the hash to onResult.
     */
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gatt, "gatt");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        super.onCharacteristicRead(gatt, characteristic, status);
        // Status 0 is BluetoothGatt.GATT_SUCCESS. Any other status reports readIVSalt and
        // disconnects, without posting to the connection status.
        if (status == 0) {
            String uuidString = characteristic.getUuid().toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuidString, "toString(...)");
            Locale locale = Locale.ROOT;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            // UUID.toString gives lower case, so it is upper-cased with Locale.ROOT to match the
            // upper-case constant regardless of device locale.
            String upperUuid = uuidString.toUpperCase(locale);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperUuid, "this as java.lang.String).toUpperCase(locale)");
            if (kotlin.jvm.internal.Intrinsics.areEqual(upperUuid, "87A2F5BC-3A03-11E9-B210-D663BD873D93")) {
                byte[] hash = BleTouchpointViewModel.hashWithNonce(bleManager, characteristic.getValue());
                onResult.invoke(hash);
            } else {
                // A successful read of any other characteristic asks to read that same
                // characteristic again.
                gatt.readCharacteristic(characteristic);
            }
        } else {
            BleTouchpointViewModel.reportConnectionError(bleManager, touchpoint, "readIVSalt", sessionId);
            bleManager.disconnectGatt();
        }

    }

    //Once connected, discover the services; when the connection drops, disconnect the client
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int connState){
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gatt, "gatt");
        super.onConnectionStateChange(gatt, status, connState);
        // Other states, such as connecting or disconnecting, are ignored.
        switch (connState){
            case BluetoothProfile.STATE_CONNECTED:
                gatt.discoverServices();
                break;
            case BluetoothProfile.STATE_DISCONNECTED:
                bleManager.disconnectGatt();
                break;
            default:
                break;
        }
    }

    //When services are discovered on connection, fetch the touchpoint Gatt service and write the nonce,
    //disconnect the client and report error if no service provider is found
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gatt, "gatt");
        super.onServicesDiscovered(gatt, status);
        BluetoothGattService service;
        BluetoothGattCharacteristic characteristic;
        // A non-zero discovery status is reported as a discoverServices error and disconnects.
        if (status == 0) {
            service = gatt.getService(BleTouchpointViewModel.getServiceUuid());
            // A missing touchpoint service disconnects first, then reports discoverServices and
            // posts true, the same as the failed-discovery branch.
            if (service == null) {
                bleManager.disconnectGatt();
                BleTouchpointViewModel.reportConnectionError(bleManager, touchpoint, "discoverServices", sessionId);
                bleManager.getConnectionStatus().postValue(Boolean.TRUE);
            } else {
                characteristic = service.getCharacteristic(UUID.fromString("0BAB9B66-8F0A-4FC2-91CE-C7E1D964D305"));
                // When the service has no salt characteristic, this callback neither writes nor
                // reports anything.
                if (characteristic != null) {
                    characteristic.setValue(BleTouchpointViewModel.getNonce(bleManager));
                    gatt.setCharacteristicNotification(characteristic, true);
                    // A false return means the write was not started, so onCharacteristicWrite
                    // will not follow. This branch therefore disconnects, closes and reports
                    // writeIVSalt itself.
                    if (!gatt.writeCharacteristic(characteristic)) {
                        gatt.disconnect();
                        gatt.close();
                        BleTouchpointViewModel.reportConnectionError(bleManager, touchpoint, "writeIVSalt", sessionId);
                        bleManager.getConnectionStatus().postValue(Boolean.TRUE);
                    }
                }
            }
        } else {
            bleManager.disconnectGatt();
            BleTouchpointViewModel.reportConnectionError(bleManager, touchpoint, "discoverServices", sessionId);
            bleManager.getConnectionStatus().postValue(Boolean.TRUE);
        }

    }

    //After the salt write, register the notifications and read the response characteristic,
    //report connection error if the write failed
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gatt, "gatt");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(characteristic, "characteristic");
        super.onCharacteristicWrite(gatt, characteristic, status);
        if (status == 0) {
            String uuidString = characteristic.getUuid().toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuidString, "toString(...)");
            Locale locale = Locale.ROOT;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            String upperUuid = uuidString.toUpperCase(locale);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperUuid, "this as java.lang.String).toUpperCase(locale)");
            // A successful salt write leads to reading the response characteristic from the same
            // service; its arrival in onCharacteristicRead ends the exchange.
            if (kotlin.jvm.internal.Intrinsics.areEqual(upperUuid, "0BAB9B66-8F0A-4FC2-91CE-C7E1D964D305")) {
                BluetoothGattService service = gatt.getService(BleTouchpointViewModel.getServiceUuid());
                BluetoothGattCharacteristic res = service.getCharacteristic(UUID.fromString("87A2F5BC-3A03-11E9-B210-D663BD873D93"));
                gatt.setCharacteristicNotification(res, true);
                gatt.readCharacteristic(res);
            } else {
                // A successful write to any other characteristic ends the session.
                bleManager.disconnectGatt();
            }
        } else {
            String uuidString = characteristic.getUuid().toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuidString, "toString(...)");
            Locale locale = Locale.ROOT;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            String upperUuid = uuidString.toUpperCase(locale);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperUuid, "this as java.lang.String).toUpperCase(locale)");
            // A failed write is named by what was written: writeIVSalt for the salt
            // characteristic, writeEncryptedTicket otherwise. Both then disconnect and post true.
            boolean isSaltWrite;
            if (kotlin.jvm.internal.Intrinsics.areEqual(upperUuid, "0BAB9B66-8F0A-4FC2-91CE-C7E1D964D305")) {
                isSaltWrite = true;
            } else {
                isSaltWrite = false;
            }

            if (isSaltWrite) {
                BleTouchpointViewModel.reportConnectionError(bleManager, touchpoint,"writeIVSalt", sessionId);
            } else {
                BleTouchpointViewModel.reportConnectionError(bleManager, touchpoint, "writeEncryptedTicket", sessionId);
            }

            bleManager.disconnectGatt();
            bleManager.getConnectionStatus().postValue(Boolean.TRUE);
        }

    }

    final BleTouchpointViewModel bleManager;
    final Touchpoint touchpoint;
    /**
     * touchpoint and sessionId go into every error report this callback makes.
     */
    final UUID sessionId;
    /**
     * onResult is called only after the response read succeeds, never on a failure path.
     */
    final kotlin.jvm.functions.Function1 onResult;
}
