package pool;

import java.util.ArrayDeque;

/** Stand-in declaration for the barcode scanner SDK's frame buffer pool (not served): at most count buffers out at once. */
public final class BufferPool {
    private final ArrayDeque<byte[]> free = new ArrayDeque<>();
    private int available;

    public BufferPool(int count) {
        this.available = count;
    }

    public synchronized boolean isEmpty() {
        return available == 0;
    }

    public synchronized byte[] acquire(int size) {
        available--;
        byte[] buffer = free.poll();
        return buffer != null && buffer.length >= size ? buffer : new byte[size];
    }

    public synchronized void release(byte[] buffer) {
        available++;
        free.push(buffer);
    }
}
