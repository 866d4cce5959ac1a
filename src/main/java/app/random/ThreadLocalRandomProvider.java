package app.random;

import kotlin.jvm.internal.Intrinsics;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

import rng.RandomProviderBase;

public final class ThreadLocalRandomProvider extends RandomProviderBase {
    @Override
    public final Random getRandom() {
        // The instance belongs to the calling thread, so the returned Random should stay on that
        // thread.
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(random, "current()");
        return (Random)random;
    }
}
