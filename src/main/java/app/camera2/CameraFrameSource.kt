package app.camera2

import app.camera.Camera2Info
import app.camera.CameraDelegateFactory
import app.camera.CameraDelegateFactory2
import app.camera.CameraManagerWrapper
import app.camera.CameraThreads
import app.camera.SettingsSink
import app.context.ContextHolder
import app.http.HttpUtils
import app.torch.TorchStateSetter
import android.hardware.camera2.CameraManager
import androidx.lifecycle.e0_2
import com.belritra.datacapture.core.internal.module.source.NativeCameraApi
import com.belritra.datacapture.core.internal.module.source.p_2
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.source.TorchState
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArraySet

class CameraFrameSource(
    nativeSource: e0_2,
    private val settingsSink: SettingsSink
) : FrameSourceProxy, CameraSourceProxy {

    /**
     * Every proxy call below delegates to this object.
     */
    private val nativeSource: CameraSourceProxy = nativeSource

    /**
     * Copy-on-write lets the set be iterated while listeners are added or removed; duplicates are
     * ignored.
     */
    internal val listeners = CopyOnWriteArraySet<Any>()

    init {
        // This runs after nativeSource is assigned. Placing it above that property would make
        // getNativeCamera read an unset field.
        val listener = CameraListener(ListenerNotifier(this), this)
        getNativeCamera().addListenerAsync(listener)
    }

    companion object {
        const val DEFAULT = 0

        @JvmStatic
        val cameraSources: p_2

        // One camera implementation per camera API.
        init {
            HttpUtils()
            // Insertion order is kept, so CAMERA1 always precedes CAMERA2.
            val map = LinkedHashMap<NativeCameraApi, Any>()
            map[NativeCameraApi.CAMERA1] = CameraDelegateFactory()
            // ContextHolder.applicationContext must be set before this class is first used. A null
            // camera service fails the cast and stops class initialisation.
            val systemService = ContextHolder.applicationContext.getSystemService("camera")
            val manager = systemService as CameraManager
            val api = NativeCameraApi.CAMERA2
            // The Camera2 factory gets its own executor, separate from the one given to
            // cameraSources.
            val executor = CameraThreads.newExecutor()
            val level = Camera2Info.level
            val managerWrapper = CameraManagerWrapper(manager)
            map[api] = CameraDelegateFactory2(manager, executor, managerWrapper)
            cameraSources = p_2(CameraThreads.newExecutor(), map)
        }

        @JvmStatic
        fun applySettingsInternal(source: CameraFrameSource, settings: CameraSettings) {
            source.settingsSink.applySettings(settings, null)
        }
    }

    override fun getFrameSource() = nativeSource.getFrameSource()
    override fun setFrameSourceState(desiredState: FrameSourceState) = nativeSource.setFrameSourceState(desiredState)
    override fun applySettings(settings: CameraSettings) = nativeSource.applySettings(settings)
    override fun setTorchStateAsync(torchState: TorchState) = nativeSource.setTorchStateAsync(torchState)
    override fun getNativeCamera() = nativeSource.getNativeCamera()

    fun setTorchState(value: TorchState) = TorchStateSetter.setTorchState(settingsSink, value)

    /**
     * Same as setFrameSourceState.
     */
    fun requestFrameSourceState(desiredState: FrameSourceState) = setFrameSourceState(desiredState)
}
