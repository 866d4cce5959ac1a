package app.camera;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;

/** Stand-in declaration for the barcode scanner SDK's preview texture owner (not served). */
public final class FrameOwner {
    private final AtomicInteger frameCounter = new AtomicInteger();
    private Function0 listener;

    public static AtomicInteger getFrameCounter(FrameOwner owner) {
        return owner.frameCounter;
    }

    public static Function0 getListener(FrameOwner owner) {
        return owner.listener;
    }
}
