/*
 * Counts frames that a SurfaceTexture delivers and notifies an optional callback. Each frame
 * increments the owner's shared counter and then invokes the owner's listener, if one is set.
 */
package app.camera;

import android.graphics.SurfaceTexture;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;

final class FrameListener implements SurfaceTexture.OnFrameAvailableListener {

   private final FrameOwner owner;


   public FrameListener(FrameOwner owner) {
      this.owner = owner;
   }

   @Override
   public final void onFrameAvailable(SurfaceTexture texture) {
      AtomicInteger frameCounter = FrameOwner.getFrameCounter(this.owner);
      // The count is raised before the callback runs, so a listener that reads the counter sees
      // this frame included.
      frameCounter.incrementAndGet();
      Function0 listener = FrameOwner.getListener(this.owner);
      if(listener != null) {
         listener.invoke();
      }

   }
}
