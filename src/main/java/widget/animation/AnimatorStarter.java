package widget.animation;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;

/**
 * Starts one batch of FadeItemAnimator: kind 0 moves each view back to no translation, kind 1
 * slides each old view to its new place while fading it out and the new view from the old place
 * while fading it in, kind 2 fades each added view in. The batch is then emptied and dropped.
 */
final class AnimatorStarter implements Runnable {
  private final FadeItemAnimator itemAnimator;
  private final ArrayList batch;
  private final int kind;

  AnimatorStarter(FadeItemAnimator itemAnimator, ArrayList batch, int kind) {
    this.itemAnimator = itemAnimator;
    this.batch = batch;
    this.kind = kind;
  }

  @Override
  public void run() {
    for (Object item : batch) {
      switch (kind) {
        case 0: {
          MoveInfo move = (MoveInfo) item;
          start(move.holder, itemAnimator.moveAnimations, itemAnimator.getMoveDuration(), 0.0F, 0.0F, move.holder.itemView.getAlpha());
          break;
        }
        case 1: {
          ChangeInfo change = (ChangeInfo) item;
          if (change.oldHolder != null) {
            start(change.oldHolder, itemAnimator.changeAnimations, itemAnimator.getChangeDuration(), change.toX - change.fromX, change.toY - change.fromY, 0.0F);
          }
          if (change.newHolder != null) {
            start(change.newHolder, itemAnimator.changeAnimations, itemAnimator.getChangeDuration(), 0.0F, 0.0F, 1.0F);
          }
          break;
        }
        default:
          start((ViewHolder) item, itemAnimator.addAnimations, itemAnimator.getAddDuration(), 0.0F, 0.0F, 1.0F);
          break;
      }
    }
    batch.clear();
    (kind == 0 ? itemAnimator.movesList : kind == 1 ? itemAnimator.changesList : itemAnimator.additionsList).remove(batch);
  }

  private void start(ViewHolder holder, ArrayList running, long duration, float translationX, float translationY, float alpha) {
    View view = holder.itemView;
    ViewPropertyAnimator animation = view.animate();
    running.add(holder);
    animation.setDuration(duration).translationX(translationX).translationY(translationY).alpha(alpha)
        .setListener(new FadeOutListener(itemAnimator, holder, animation, view, running)).start();
  }
}
