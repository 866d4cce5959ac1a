/*
 * Value holder for one preview render pass: texture transformation list, optional source texture
 * binding, frame size and whether a valid preview frame exists. equals, hashCode and toString all
 * use these four fields.
 */
package app.camera;

import com.belritra.datacapture.core.common.geometry.Size2;
import com.belritra.datacapture.core.internal.sdk.common.graphics.NativeTextureBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RenderData {

   private final ArrayList textureTransformation;
   /**
    * May be null; the constructor checks only the list and the frame size.
    */
   private final NativeTextureBinding sourceFrame;
   private final Size2 frameSize;
   private final boolean hasValidPreviewFrame;


   public RenderData(ArrayList textureTransformation, NativeTextureBinding sourceFrame, Size2 frameSize, boolean hasValidPreviewFrame) {
      Intrinsics.checkNotNullParameter(textureTransformation, "textureTransformation");
      Intrinsics.checkNotNullParameter(frameSize, "frameSize");
      this.textureTransformation = textureTransformation;
      this.sourceFrame = sourceFrame;
      this.frameSize = frameSize;
      this.hasValidPreviewFrame = hasValidPreviewFrame;
   }

   public final Size2 getFrameSize() {
      return this.frameSize;
   }

   public final boolean getHasValidPreviewFrame() {
      return this.hasValidPreviewFrame;
   }

   public final NativeTextureBinding getSourceFrame() {
      return this.sourceFrame;
   }

   /**
    * Returns the stored list itself, so a caller's changes to it alter this object's equality and
    * hash.
    */
   public final ArrayList getTextureTransformation() {
      return this.textureTransformation;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         boolean isRenderData = other instanceof RenderData;
         result = false;
         if(isRenderData) {
            RenderData data = (RenderData)other;
            ArrayList otherTransformation = data.textureTransformation;
            boolean same;
            // Fields are compared in declaration order and the first mismatch decides;
            // Intrinsics.areEqual accepts a null sourceFrame on either side.
            if(!Intrinsics.areEqual(this.textureTransformation, otherTransformation)) {
               same = false;
            } else {
               NativeTextureBinding otherSourceFrame = data.sourceFrame;
               if(!Intrinsics.areEqual(this.sourceFrame, otherSourceFrame)) {
                  same = false;
               } else {
                  Size2 otherFrameSize = data.frameSize;
                  if(!Intrinsics.areEqual(this.frameSize, otherFrameSize)) {
                     same = false;
                  } else {
                     boolean otherHasValidPreviewFrame = data.hasValidPreviewFrame;
                     if(this.hasValidPreviewFrame == otherHasValidPreviewFrame) {
                        same = true;
                     } else {
                        same = false;
                     }
                  }
               }
            }

            if(same) {
               result = true;
            }
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Computes ((t*31 + s)*31 + f)*31 + flag, with s = 0 for a null binding; int overflow wraps
      // silently. For example, t=1, s=0, f=2 and true give 29854.
      int transformationHash = this.textureTransformation.hashCode() * 31;
      int sourceFrameHash = this.sourceFrame == null ? 0 : this.sourceFrame.hashCode();
      int hash = (transformationHash + sourceFrameHash) * 31;
      int frameSizeHash = this.frameSize.hashCode();
      hash = (hash + frameSizeHash) * 31;
      int validFlag = this.hasValidPreviewFrame ? 1 : 0;
      int result = hash;
      // Adding 1 only when set is the same as adding the flag as 0 or 1.
      if(validFlag != 0) {
         result = hash + 1;
      }

      return result;
   }

   @Override
   public final String toString() {
      // Produces, e.g., RenderData(textureTransformation=[...], sourceFrame=null, frameSize=...,
      // hasValidPreviewFrame=true).
      StringBuilder builder = new StringBuilder("RenderData(textureTransformation=");
      ArrayList transformation = this.textureTransformation;
      builder.append(transformation);
      builder.append(", sourceFrame=");
      NativeTextureBinding frame = this.sourceFrame;
      builder.append(frame);
      builder.append(", frameSize=");
      Size2 size = this.frameSize;
      builder.append(size);
      builder.append(", hasValidPreviewFrame=");
      boolean validPreview = this.hasValidPreviewFrame;
      builder.append(validPreview);
      builder.append(')');
      return builder.toString();
   }
}
