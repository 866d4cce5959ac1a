/*
 * Single-method contract that maps a target position to a PointF vector.
 */
package widget.animation;

import android.graphics.PointF;

public interface ScrollVectorProvider {
  PointF computeScrollVectorForPosition(int targetPosition);
}
