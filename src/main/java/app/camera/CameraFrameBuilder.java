/*
 * Builds NV21 native camera frames from three-plane camera Images and tracks each one until it is
 * released. createFrameData first fills capture parameters from the capture result and camera
 * info. It then borrows a byte array sized to all three planes from the buffer pool and records
 * the new frame with its asFrameData view in framesInUse. releaseFrame undoes that: it drops the
 * map entry and gives the frame's array back to the same pool. While bufferPool.isEmpty() is true,
 * createFrameData builds nothing and returns null.
 */
package app.camera;

import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;

import com.belritra.datacapture.core.internal.module.common.geometry.NativeAxis;
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraCaptureParameters;
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraFrameData;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CameraFrameBuilder {
    private final pool.BufferPool buffers;
    private final FrameDataPool frameReleaser;
    /**
     * Keys are the frames handed out and values are their asFrameData views; an entry lives from
     * createFrameData until releaseFrame.
     */
    private final LinkedHashMap framesInUse;

    public CameraFrameBuilder() {
        this.buffers = new pool.BufferPool(1);
        // frameReleaser is built with this builder and passed into every frame that
        // createFrameData creates.
        this.frameReleaser = new FrameDataPool(this);
        this.framesInUse = new LinkedHashMap();
    }

    public final NativeCameraFrameData createFrameData(Image image, TotalCaptureResult result, int rotation, boolean isMirrored, CameraInfoHolder source) {
        Intrinsics.checkNotNullParameter(source, "cameraInfo");
        FrameDataConverter dataConverter = new FrameDataConverter(result, source);
        pool.BufferPool bufferPool = this.buffers;
        FrameDataPool frameDataPool = this.frameReleaser;
        Intrinsics.checkNotNullParameter(bufferPool, "buffers");
        Intrinsics.checkNotNullParameter(frameDataPool, "pool");
        NativeCameraFrameData nativeCameraFrameData = null;
        NativeCameraFrameData createdFrameData;
        // An empty pool means no frame is built and the method returns null, so callers must
        // handle a null result.
        if (!bufferPool.isEmpty()) {
            // Indexes 0 to 2 assume a three-plane image; an image with fewer planes throws
            // ArrayIndexOutOfBoundsException, and a null image throws NullPointerException.
            Image.Plane plane0 = image.getPlanes()[0];
            Image.Plane plane1 = image.getPlanes()[1];
            Image.Plane plane2 = image.getPlanes()[2];
            ByteBuffer buffer0 = plane0.getBuffer();
            ByteBuffer buffer1 = plane1.getBuffer();
            ByteBuffer buffer2 = plane2.getBuffer();
            int width = image.getWidth();
            int height = image.getHeight();
            int capacity = buffer0.remaining() + buffer1.remaining();
            // The array holds every remaining byte of all three planes; for example, planes with
            // 100, 50 and 50 remaining bytes ask for 200.
            byte[] bArrAcquire = bufferPool.acquire(buffer2.remaining() + capacity);
            int pixelStride = plane1.getPixelStride();
            int rowStride0 = plane0.getRowStride();
            int rowStride1 = plane1.getRowStride();
            // A mirrored camera flips around the Y axis, otherwise no flip is applied.
            NativeAxis mirrorAxis = isMirrored ? NativeAxis.Y : NativeAxis.NONE;
            NativeCameraCaptureParameters create = NativeCameraCaptureParameters.create();
            // Writes values derived from the capture result and camera info into the fresh
            // parameters before they are handed to the frame.
            dataConverter.invoke(create);
            createdFrameData = NativeCameraFrameData.createNv21FrameData(width, height, bArrAcquire, buffer0, buffer1, buffer2, pixelStride, rowStride0, rowStride1, frameDataPool, rotation, mirrorAxis, create);
        } else {
            createdFrameData = null;
        }

        if (createdFrameData != null) {
            LinkedHashMap linkedHashMap = this.framesInUse;
            NativeFrameData frameDataAsFrameData = createdFrameData.asFrameData();
            Intrinsics.checkNotNullExpressionValue(frameDataAsFrameData, "it.asFrameData()");
            linkedHashMap.put(createdFrameData, frameDataAsFrameData);
            nativeCameraFrameData = createdFrameData;
        }
        return nativeCameraFrameData;
    }

    /**
     * A frame that was never recorded only misses the map removal, and its buffer still returns to
     * the pool; a null takeBuffer result throws before the pool is touched.
     */
    public static final void releaseFrame(CameraFrameBuilder cameraFrameBuilder, NativeCameraFrameData nativeCameraFrameData) {
        cameraFrameBuilder.framesInUse.remove(nativeCameraFrameData);

        byte[] bArrTakeBuffer = nativeCameraFrameData.takeBuffer();
        Intrinsics.checkNotNullExpressionValue(bArrTakeBuffer, "cameraFrame.takeBuffer()");

        cameraFrameBuilder.buffers.release(bArrTakeBuffer);
    }
}
