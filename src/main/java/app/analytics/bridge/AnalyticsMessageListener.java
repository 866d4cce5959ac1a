package app.analytics.bridge;

import android.os.Bundle;

import app.activity.contract.TypedValueHolder;

import events.AnalyticsEventReceiver;
import events.InternalEventReceiver;

import logging.Logger2;

import measurement.AnalyticsMessageReceiver;

import java.util.Locale;

final class AnalyticsMessageListener implements AnalyticsMessageReceiver
{
    private AnalyticsEventReceiver internalListener;
    private AnalyticsEventReceiver fallbackListener;
    
    @Override
    public final void onMessage(final int id, final Bundle bundle) {
        // Logs the whole bundle, event parameters included, for every message.
        Logger2.getLogger().log(String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", id, bundle));
        // Messages without a "name" are ignored.
        final String name = bundle.getString("name");
        if (name != null) {
            Bundle params;
            if ((params = bundle.getBundle("params")) == null) {
                params = new Bundle();
            }
            // Params with "_o" equal to "clx" go to the internal listener. All others, including a
            // missing "_o", go to the fallback. If the chosen listener is unset, the event is
            // dropped.
            final AnalyticsEventReceiver receiver = "clx".equals(params.getString("_o")) ? this.internalListener : this.fallbackListener;
            if (receiver != null) {
                receiver.onEvent(params, name);
            }
        }
    }
    
    public final void setFallbackListener(final TypedValueHolder fallbackListener) {
        this.fallbackListener = fallbackListener;
    }
    
    public final void setInternalListener(final InternalEventReceiver internalListener) {
        this.internalListener = internalListener;
    }
}
