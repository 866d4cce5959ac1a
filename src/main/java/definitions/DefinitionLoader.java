/*
 * Owns a single Koin container and loads module lists into it. When the container's logger is at
 * INFO, it also logs how long the load took and the registry size.
 */
package definitions;

import org.koin.core.Koin;
import org.koin.core.logger.Level;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public final class DefinitionLoader {
    private final Koin store = new Koin();
    /**
     * Nothing in this class changes the flag, so every load passes true.
     */
    private boolean replaceExisting = true;

    public final void clearStore() {
        // The store field is final, so after closing, getStore still returns the same closed
        // container.
        this.store.close();
    }

    public final Koin getStore() {
        return this.store;
    }

    public final void loadDefinitions(List list) {
        // Timing and the count message run only when the logger is at INFO. Otherwise the
        // same load runs untimed.
        if (this.store.getLogger().isAt(Level.INFO)) {
            long nanoTime = System.nanoTime();
            this.store.loadModules(list, this.replaceExisting, false);
            long nanoTime2 = System.nanoTime();
            // The elapsed nanoseconds divided by one million give milliseconds. For example,
            // 2,500,000 ns becomes 2.5 ms. The Pair only carries that value and is then unwrapped.
            double doubleValue = ((Number)new Pair(Unit.INSTANCE, Double.valueOf((nanoTime2 - nanoTime) / 1000000.0d)).getSecond()).doubleValue();
            // The count is the size of the whole instance registry, not only of the modules in
            // this list.
            int size = this.store.getInstanceRegistry().size();
            this.store.getLogger().display(Level.INFO, "loaded " + size + " definitions in " + doubleValue + " ms");
            return;
        }
        this.store.loadModules(list, this.replaceExisting, false);
    }
}
