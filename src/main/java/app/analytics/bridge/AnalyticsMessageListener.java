/*
 * Receives analytics connector messages and routes each named event to one of two receivers.
 * Events whose params carry "clx" under "_o" go to the internal listener, and all others go to the
 * fallback listener. The setters must be called before messages arrive; otherwise an event meant
 * for an unset receiver is logged and then dropped.
 */
package app.analytics.bridge;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;

import com.google.firebase.crashlytics.internal.Logger;

import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

import java.util.Locale;

final class AnalyticsMessageListener implements AnalyticsConnectorListener
{
    private AnalyticsEventReceiver internalListener;
    private AnalyticsEventReceiver fallbackListener;
    
    @Override
    public final void onMessageTriggered(final int id, final Bundle bundle) {
        Logger.getLogger().d(String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", id, bundle));
        // A message without a "name" string is only logged and goes no further.
        final String name = bundle.getString("name");
        if (name != null) {
            Bundle params;
            // A missing params bundle is replaced by an empty one, so the origin check and the
            // receiver always get a non-null Bundle. Such an event has no "_o" value, so it always
            // goes to the fallback receiver.
            if ((params = bundle.getBundle("params")) == null) {
                params = new Bundle();
            }
            final AnalyticsEventReceiver receiver = "clx".equals(params.getString("_o")) ? this.internalListener : this.fallbackListener;
            if (receiver != null) {
                receiver.onEvent(name, params);
            }
        }
    }
    
    public final void setFallbackListener(final BreadcrumbAnalyticsEventReceiver fallbackListener) {
        this.fallbackListener = fallbackListener;
    }
    
    public final void setInternalListener(final BlockingAnalyticsEventLogger internalListener) {
        this.internalListener = internalListener;
    }
}
