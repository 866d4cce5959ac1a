package com.jaldeno.vip.viewmodels;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import java.util.ArrayList;

/**
 * Records scan results by device name, but only while the connection is marked lost. A scan error
 * stops scanning.
 */
public final class ScanTimeRangeCallback extends no.nordicsemi.android.support.v18.scanner.ScanCallback {
   final BleTouchpointViewModel viewModel;

   ScanTimeRangeCallback(BleTouchpointViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void onScanFailed(int errorCode) {
      this.viewModel.stopScan();
   }

   @Override
   public final void onScanResult(int callbackType, ScanResult result) {
      BleTouchpointViewModel viewModel = this.viewModel;
      if (!BleTouchpointViewModel.isConnectionLost(viewModel)) {
         return;
      }

      // The window is rebuilt for every result from the scan's start and end, in nanoseconds since
      // boot as the scan timestamps are. Both ends are inclusive.
      kotlin.ranges.LongRange window = new kotlin.ranges.LongRange(BleTouchpointViewModel.getScanStartNanos(viewModel), BleTouchpointViewModel.getScanEndNanos(viewModel));
      long windowStart = window.getFirst();
      long windowEnd = window.getLast();
      long timestamp = result.getTimestampNanos();
      // Only results seen inside the scan window are recorded.
      if (windowStart <= timestamp && timestamp <= windowEnd) {
         ScanRecord record = result.getScanRecord();
         if (record != null) {
            String deviceName = record.getDeviceName();
            if (deviceName != null) {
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
}
