/*
 * Wraps a camera controller as a frame source. Frame-source, settings and torch calls forward to
 * the controller through its CameraSourceProxy view, while settings applied through the companion
 * and synchronous torch changes go to settingsSink. Construction registers a CameraListener on the
 * native camera, which reports through a ListenerNotifier bound to this instance. When the class
 * first loads, the companion builds one shared registry that maps each native camera API to its
 * delegate factory.
 */
package app.camera2

import app.camera.CameraDelegateFactory
import app.camera.Camera2DelegateFactory
import app.camera.CameraManagerWrapper
import app.camera.CameraThreads
import app.camera.CameraController
import app.scan.FrameHelper
import app.torch.TorchStateSetter
import android.hardware.camera2.CameraManager
import com.belritra.datacapture.core.internal.module.source.NativeCameraApi
import com.belritra.datacapture.core.internal.module.source.CameraDelegateRegistry
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.source.TorchState
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArraySet

class CameraFrameSource(
    nativeSource: CameraController,
    private val settingsSink: CameraController
) : FrameSourceProxy, CameraSourceProxy {

    /**
     * The constructor's controller is kept only through its CameraSourceProxy interface, and every
     * override below forwards to it.
     */
    private val nativeSource: CameraSourceProxy = nativeSource

    /**
     * A copy-on-write set lets listeners be added or removed while another thread iterates it to
     * notify them.
     */
    internal val listeners = CopyOnWriteArraySet<Any>()

    init {
        val listener = CameraListener(ListenerNotifier(this), this)
        // getNativeCamera reads nativeSource, so this block must stay below that property's
        // declaration, or nativeSource would still be null here.
        getNativeCamera().addListenerAsync(listener)
    }

    companion object {
        const val DEFAULT = 0

        @JvmStatic
        val cameraSources: CameraDelegateRegistry

        // One camera implementation per camera API.
        init {
            // Insertion order is kept, so CAMERA1 is registered before CAMERA2.
            val map = LinkedHashMap<NativeCameraApi, Any>()
            map[NativeCameraApi.CAMERA1] = CameraDelegateFactory()
            // FrameHelper.appContext must be set before this class is first used. A null
            // camera service fails the cast and stops class initialisation.
            val systemService = FrameHelper.appContext.getSystemService("camera")
            val manager = systemService as CameraManager
            val api = NativeCameraApi.CAMERA2
            // The Camera2 factory gets its own executor, separate from the registry's executor
            // created below.
            val executor = CameraThreads.newExecutor()
            val managerWrapper = CameraManagerWrapper(manager)
            map[api] = Camera2DelegateFactory(manager, executor, managerWrapper)
            cameraSources = CameraDelegateRegistry(CameraThreads.newExecutor(), map)
        }

        /** The world-facing camera, driven by the stand-in CameraController, which captures nothing here. */
        @JvmStatic
        fun getDefaultCamera(): CameraFrameSource = CameraController().let { CameraFrameSource(it, it) }

        @JvmStatic
        fun applySettingsInternal(source: CameraFrameSource, settings: CameraSettings) {
            // Goes to settingsSink with null as the second argument, bypassing nativeSource.
            source.settingsSink.applySettings(settings, null)
        }
    }

    override fun getFrameSource() = nativeSource.getFrameSource()
    override fun setFrameSourceState(desiredState: FrameSourceState) = nativeSource.setFrameSourceState(desiredState)
    override fun applySettings(settings: CameraSettings) = nativeSource.applySettings(settings)
    override fun setTorchStateAsync(torchState: TorchState) = nativeSource.setTorchStateAsync(torchState)
    override fun getNativeCamera() = nativeSource.getNativeCamera()

    /**
     * Unlike setTorchStateAsync, this goes through TorchStateSetter on settingsSink rather than
     * through nativeSource.
     */
    fun setTorchState(value: TorchState) = TorchStateSetter.setTorchState(settingsSink, value)

    fun requestFrameSourceState(desiredState: FrameSourceState) = setFrameSourceState(desiredState)
}
