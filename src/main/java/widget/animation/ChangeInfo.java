package widget.animation;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * A queued change from oldHolder's view to newHolder's, which moves from (fromX, fromY) to
 * (toX, toY). A side is set to null once its animation has ended.
 */
final class ChangeInfo {
  ViewHolder oldHolder;
  ViewHolder newHolder;
  final int fromX;
  final int fromY;
  final int toX;
  final int toY;

  ChangeInfo(ViewHolder oldHolder, ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
    this.oldHolder = oldHolder;
    this.newHolder = newHolder;
    this.fromX = fromX;
    this.fromY = fromY;
    this.toX = toX;
    this.toY = toY;
  }
}
