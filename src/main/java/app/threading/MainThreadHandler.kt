/*
 * Builds an asynchronous Handler for the main looper using reflection. On API 28 and later it
 * calls the static Handler.createAsync. Below that it uses the (Looper, Callback, Boolean)
 * constructor with the async flag set, falling back to a plain Handler when that constructor is
 * absent. The object's initializer builds a coroutine dispatcher from the handler once and
 * discards it.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Failures while creating the main handler are ignored.
        runCatching { createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }

    @JvmStatic
    fun createMainHandler(mainLooper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            val createAsync = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            // The receiver is null because createAsync is static.
            val obj = createAsync.invoke(null as Any?, mainLooper)
            obj as Handler
        } else {
            val constructor: Constructor<Handler>
            try {
                constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (nsme: NoSuchMethodException) {
                return Handler(mainLooper)
            }
            // The last argument, true, marks the handler as asynchronous.
            constructor.newInstance(mainLooper, null, true)
        }
    }
}
