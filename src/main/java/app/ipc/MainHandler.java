/*
 * Handler subclass whose two constructors bind it to the given looper, with the first also
 * attaching a callback. Neither constructor stores anything further.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    public MainHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
        Looper.getMainLooper();
    }

    public MainHandler(Looper looper, int i) {
        super(looper);
        Looper.getMainLooper();
    }
}
