/*
 * Immutable record of an event string plus the local date-time at which it was built. Equality,
 * hashing and toString use only the event text, so two instances with the same text but different
 * times compare equal and print alike.
 */
package com.jaldeno.vip.repositories;

import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkChangeEvent {

    private final String event;

    private final LocalDateTime time;

    public NetworkChangeEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
        // Read from the system clock in the default time zone once, at construction, and never
        // changed afterwards.
        LocalDateTime now = LocalDateTime.now();
        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        this.time = now;
    }

    public final String getEvent() {
        return this.event;
    }

    public final LocalDateTime getTime() {
        return this.time;
    }

    @Override
    public final String toString() {
        return "NetworkChangeEvent(event=" + this.event + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkChangeEvent)) {
            return false;
        }
        NetworkChangeEvent that = (NetworkChangeEvent) other;
        return Intrinsics.areEqual(this.event, that.event);
    }

    @Override
    public final int hashCode() {
        return this.event.hashCode();
    }
}
