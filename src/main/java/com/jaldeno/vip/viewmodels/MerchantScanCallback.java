/*
 * Sorts BLE scan results into touchpoint beacons and other devices. Each advertisement is parsed
 * with a fixed beacon layout. A beacon whose first identifier equals the touchpoint identifier is
 * queued in the found-touchpoints list while the shared merchants holder is empty; once merchants
 * are loaded it is matched against them. Any other result with a device name is appended to
 * devicesByStation under that name, and a failed scan restarts scanning with the same callback.
 */
package com.jaldeno.vip.viewmodels;

import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Beacon;

import kotlin.collections.EmptyList;

import com.jaldeno.vip.dao.patron.Merchant;
import com.jaldeno.vip.dao.patron.MerchantsResponse;

import kotlin.jvm.functions.Function3;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;

public final class MerchantScanCallback extends no.nordicsemi.android.support.v18.scanner.ScanCallback {
   final Ref.ObjectRef merchantsHolder;
   final BleTouchpointViewModel viewModel;
   final Function3 callback;

   MerchantScanCallback(Ref.ObjectRef merchantsHolder, BleTouchpointViewModel viewModel, Function3 callback) {
      this.merchantsHolder = merchantsHolder;
      this.viewModel = viewModel;
      this.callback = callback;
   }

   @Override
   public final void onScanFailed(int errorCode) {
      BleTouchpointViewModel.restartScan(this.viewModel, this.callback);
   }

   @Override
   public final void onScanResult(int callbackType, ScanResult result) {
      BeaconParser decoder = new BeaconParser();
      // Under this layout bytes 2–3 must equal 0215, and getId1 is the identifier taken from bytes
      // 4–19.
      decoder.setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24");
      ScanRecord record = result.getScanRecord();
      if (record == null) {
         return;
      }
      byte[] scanBytes = record.getBytes();
      Beacon beacon = decoder.fromScanData(scanBytes, -50, result.getDevice(), 1L);
      BleTouchpointViewModel viewModel = this.viewModel;
      // beacon is null when the bytes don't fit the layout, which sends the result to the
      // device-name grouping below.
      if (beacon != null && beacon.getId1().toString().equals(BleTouchpointViewModel.getTouchpointIdentifier())) {
         MerchantsResponse merchantsResponse = (MerchantsResponse)this.merchantsHolder.element;
         if (merchantsResponse == null) {
            BleTouchpointViewModel.getFoundTouchpoints(viewModel).add(beacon);
         } else {
            List<Merchant> merchants = merchantsResponse.getMerchants();
            // A response with a null merchant list is matched against an empty list.
            BleTouchpointViewModel.matchBeaconMerchant(viewModel, beacon, merchants == null ? EmptyList.INSTANCE : merchants, this.callback);
         }
         // Touchpoint beacons return here and are never added to devicesByStation.
         return;
      }

      // Results that are not the touchpoint beacon are grouped by advertised device name.
      ScanRecord otherRecord = result.getScanRecord();
      if (otherRecord != null) {
         String deviceName = otherRecord.getDeviceName();
         if (deviceName != null) {
            // Get-or-create: each result, repeats from the same device included, is appended to
            // the list for its name.
            ArrayList devices = (ArrayList)viewModel.getDevicesByStation().get(deviceName);
            if (devices == null) {
               devices = new ArrayList<>();
            }
            devices.add(result);
            viewModel.getDevicesByStation().put(deviceName, devices);
         }
      }
   }
}
