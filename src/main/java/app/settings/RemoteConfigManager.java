/*
 * Wraps the FirebaseRemoteConfig singleton. The constructor applies the fetch settings and
 * activates values already fetched, and fetchConfig fetches and activates newer ones while
 * RemoteConfigFetchListener logs failures. The getters read feature flags and the scan, RSSI and
 * window numbers from whatever values are active.
 */
package app.settings;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigManager {
  private FirebaseRemoteConfigSettings configSettings;
  private final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

  public RemoteConfigManager() {
    Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");

    // configSettings has no initializer, so this check always passes and every new instance
    // applies the settings again.
    if (configSettings == null) {
      FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
      // 43200 seconds is 12 hours between allowed server fetches, and a fetch waits at most 60
      // seconds.
      builder.setMinimumFetchIntervalInSeconds(43200L);
      builder.setFetchTimeoutInSeconds(60L);
      configSettings = builder.build();
      Log.d("RemoteConfig", "setting up remote config");
      FirebaseRemoteConfigSettings fundingMode = configSettings;
      Intrinsics.checkNotNull(fundingMode);
      // Neither setConfigSettingsAsync nor activate is awaited, so getters called right after
      // construction may still see the values from before activation.
      remoteConfig.setConfigSettingsAsync(fundingMode);
      remoteConfig.activate();
    }
  }

  public final boolean isAddAccountEnabled() {
    return remoteConfig.getBoolean("feature_add_account");
  }

  public final boolean isDeleteAccountEnabled() {
    return remoteConfig.getBoolean("feature_delete_account");
  }

  public final boolean isCashoutToDdaEnabled() {
    return remoteConfig.getBoolean("feature_cashout_to_dda");
  }

  public final void fetchConfig() {
    remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigFetchListener());
  }

  public final long getLocationScanMillis() {
    return remoteConfig.getLong("config_location_scan_millis");
  }

  public final long getLocationScanDevices() {
    return remoteConfig.getLong("config_location_scan_devices");
  }

  public final long getMinRssi() {
    return remoteConfig.getLong("config_min_rssi");
  }

  public final long getMaxRssi() {
    return remoteConfig.getLong("config_max_rssi");
  }

  public final long getNetworkDisconnectLogWindowSeconds() {
    return remoteConfig.getLong("config_network_disconnect_log_window_seconds");
  }

  public final long getAnalyticsScanAttemptWindowSeconds() {
    return remoteConfig.getLong("config_analytics_scan_attempt_window_seconds");
  }
}
