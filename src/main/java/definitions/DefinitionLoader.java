package definitions;

import android.util.Log;

import container.DefinitionStore;

import java.util.List;

import core.DrawerArrowState;
import kotlin.Unit;

public final class DefinitionLoader {
    private final DefinitionStore store = new DefinitionStore(Log.VERBOSE);
    /**
     * This flag is passed to every load, and nothing here changes it from true.
     */
    private boolean replaceExisting = true;

    public final void clearStore() {
        this.store.clear();
    }

    public final DefinitionStore getStore() {
        return this.store;
    }

    public final void loadDefinitions(List list) {
        // Timing and the count message run only when verbose logging is enabled. Otherwise the
        // same load runs untimed.
        if (this.store.getLogger().isLoggable(Log.VERBOSE)) {
            long nanoTime = System.nanoTime();
            this.store.load(this.replaceExisting, list);
            long nanoTime2 = System.nanoTime();
            // Dividing nanoseconds by 1,000,000 gives milliseconds. For example, 2,500,000 ns
            // becomes 2.5 ms.
            double doubleValue = ((Number)new DrawerArrowState(Unit.INSTANCE, Double.valueOf((nanoTime2 - nanoTime) / 1000000.0d)).getValue()).doubleValue();
            int size = this.store.getDefinitions().size();
            this.store.getLogger().logMessage(Log.VERBOSE, "loaded " + size + " definitions in " + doubleValue + " ms");
            return;
        }
        this.store.load(this.replaceExisting, list);
    }
}
