package com.belritra.datacapture.core.internal.module.source;

import java.util.Map;
import java.util.concurrent.Executor;

/** Stand-in declaration for the barcode scanner SDK's table of camera delegate factories by API (not served). */
public final class CameraDelegateRegistry {
    private final Executor executor;
    private final Map<NativeCameraApi, Object> factories;

    public CameraDelegateRegistry(Executor executor, Map<NativeCameraApi, Object> factories) {
        this.executor = executor;
        this.factories = factories;
    }
}
