/*
 * Supplies the SDK filesystem hook with a temporary directory, which is the app's cache directory,
 * resolved through the application context kept at construction rather than through the context
 * passed in.
 */
package app.camera;

import android.content.Context;

import com.belritra.internal.sdk.bar.FilesystemInstance;

public final class AppCacheDirectory extends FilesystemInstance {
    private final Context appContext;
    public AppCacheDirectory(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
    }

    @Override
    public final String getTemporaryDirectory() {
        String absolutePath = this.appContext.getCacheDir().getAbsolutePath();
        return absolutePath;
    }
}
