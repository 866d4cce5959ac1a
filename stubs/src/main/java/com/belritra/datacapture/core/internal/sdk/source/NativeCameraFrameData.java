package com.belritra.datacapture.core.internal.sdk.source;

import com.belritra.datacapture.core.internal.module.common.geometry.NativeAxis;
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;

import java.nio.ByteBuffer;

/**
 * Stand-in declaration for the barcode scanner SDK's native camera frame (not served). The SDK's
 * native side converts the planes into the buffer; the stand-in only keeps the buffer.
 */
public final class NativeCameraFrameData {
    private final byte[] buffer;
    private final NativeFrameData frameData = new NativeFrameData();

    private NativeCameraFrameData(byte[] buffer) {
        this.buffer = buffer;
    }

    public static NativeCameraFrameData createNv21FrameData(int width, int height, byte[] buffer, ByteBuffer y, ByteBuffer u,
            ByteBuffer v, int pixelStride, int yRowStride, int uvRowStride, NativeCameraFrameDataPool pool, int rotation,
            NativeAxis mirrorAxis, NativeCameraCaptureParameters parameters) {
        return new NativeCameraFrameData(buffer);
    }

    public NativeFrameData asFrameData() {
        return frameData;
    }

    public byte[] takeBuffer() {
        return buffer;
    }
}
