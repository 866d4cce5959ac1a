package widget.animation;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * A queued move of one holder's view from (fromX, fromY) to (toX, toY).
 */
final class MoveInfo {
  final ViewHolder holder;
  final int fromX;
  final int fromY;
  final int toX;
  final int toY;

  MoveInfo(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
    this.holder = holder;
    this.fromX = fromX;
    this.fromY = fromY;
    this.toX = toX;
    this.toY = toY;
  }
}
