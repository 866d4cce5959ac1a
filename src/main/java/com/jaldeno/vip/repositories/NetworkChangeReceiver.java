package com.jaldeno.vip.repositories;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.BaseBundle;

import app.settings.RemoteConfigManager;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Queues each connectivity broadcast as a pending log event, starts a log sync, then drops events
 * outside the configured time window.
 */
public final class NetworkChangeReceiver extends BroadcastReceiver {
    final VipRepository repository;
    final RemoteConfigManager settings;

    NetworkChangeReceiver(VipRepository repository, RemoteConfigManager settings) {
        this.repository = repository;
        this.settings = settings;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Object networkInfo;
        BaseBundle bundle;
        if (intent != null && (bundle = intent.getExtras()) != null) {
            networkInfo = bundle.get("networkInfo");
        } else {
            networkInfo = null;
        }
        // A missing intent, missing extras, or an extra that is not a NetworkInfo are all ignored.
        NetworkInfo networkInfo2 = networkInfo instanceof NetworkInfo ? (NetworkInfo) networkInfo : null;
        if (networkInfo2 != null) {
            VipRepository vipRepository = this.repository;
            // The event text is the type name and state joined by a space, for example "WIFI
            // CONNECTED".
            vipRepository.getNetworkEvents().add(new NetworkChangeEvent(networkInfo2.getTypeName() + ' ' + networkInfo2.getState()));
            BuildersKt.launch(vipRepository.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> SyncLoggingRequestsKt.syncLoggingRequests(vipRepository, (CoroutineScope) scope, (Continuation) completion));
            LocalDateTime now = LocalDateTime.now();
            RemoteConfigManager remoteConfigManager = this.settings;
            long networkDisconnectLogWindowSeconds = remoteConfigManager.getNetworkDisconnectLogWindowSeconds();
            // Drop events older than the configured window.
            while (!vipRepository.getNetworkEvents().isEmpty()) {
                ChronoUnit chronoUnit = ChronoUnit.SECONDS;
                NetworkChangeEvent peek = (NetworkChangeEvent) vipRepository.getNetworkEvents().peek();
                // Only the head is examined, and the loop stops at the first event inside the
                // window. With a 60-second window, an event 61 seconds old is popped and one
                // exactly 60 seconds old is kept.
                if (chronoUnit.between(peek != null ? peek.getTime() : null, now) <= networkDisconnectLogWindowSeconds) {
                    return;
                }
                vipRepository.getNetworkEvents().pop();
            }
        }
    }
}
