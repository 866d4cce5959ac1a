package app.camera;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in declaration for the barcode scanner SDK's camera threads (not served). */
public final class CameraThreads {
    public static Executor newExecutor() {
        return Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "camera");
            thread.setDaemon(true);
            return thread;
        });
    }
}
