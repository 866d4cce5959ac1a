/*
 * Polls a ScanQrFragment every 500 ms, totalling the entries listed under all stations. Once that
 * total reaches the configured location-scan device count, it stops the scan.
 */
package com.jaldeno.vip.flows.touchpointtransaction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ScanCountChecker implements Runnable {
   final ScanQrFragment fragment;

   ScanCountChecker(ScanQrFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      ScanQrFragment fragment = this.fragment;
      Map results = ScanQrFragment.getScanViewModel(fragment).getDevicesByStation();
      ArrayList sizes = new ArrayList<>(results.size());

      // Each map value must be an ArrayList; only its size is used.
      for (Map.Entry entry : (Set<Map.Entry>) results.entrySet()) {
         sizes.add(((ArrayList) entry.getValue()).size());
      }

      Iterator iterator = sizes.iterator();
      int total = 0;
      while (iterator.hasNext()) {
         total += ((Number) iterator.next()).intValue();
      }

      // Two stations holding 3 and 2 entries against a limit of 5 give 5 and stop polling. An
      // empty map totals 0 and keeps polling while the limit is above 0.
      if (total >= ScanQrFragment.getTimeoutConfig(fragment).getLocationScanDevices()) {

         ScanQrFragment.invokeShowToast(fragment, "Stopped due to count");
         ScanQrFragment.clearPendingCallbacks(fragment);
         fragment.onTouchpointScanned();
      } else {
         // Reposting this same Runnable continues the loop without creating a new checker.
         ScanQrFragment.getUiHandler(fragment).postDelayed((Runnable) this, 500L);
      }

   }
}
