/*
 * Backs Kotlin's platform Random with ThreadLocalRandom.current(), fetched on each getImpl call.
 * Each calling thread therefore uses its own generator.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ThreadLocalRandom;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(random, "current()");
        return (Random)random;
    }
}
