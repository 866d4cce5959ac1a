package widget.animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

/**
 * Animator for list items. animateChange, animateAdd, animateMove and animateRemove only queue work into the pending lists and set each
 * view's start state. runPendingAnimations then starts it: removals fade to alpha 0, and moves, changes and additions
 * go to AnimatorStarter in batches.
 */
public final class FadeItemAnimator extends SimpleItemAnimator {
  /**
   * Requests queued by the four animate methods. They stay here until runPendingAnimations runs or
   * endAnimation or endAnimations ends them.
   */
  private ArrayList pendingRemovals = new ArrayList();
  private ArrayList pendingAdditions = new ArrayList();
  private ArrayList pendingMoves = new ArrayList();
  private ArrayList pendingChanges = new ArrayList();
  /**
   * Batches already handed to AnimatorStarter. Each entry is itself an ArrayList, and endAnimation and endAnimations drop
   * a batch once it is empty.
   */
  ArrayList additionsList = new ArrayList();
  ArrayList movesList = new ArrayList();
  ArrayList changesList = new ArrayList();
  /**
   * Holders whose view animation is running. isRunning counts them as outstanding work.
   */
  ArrayList moveAnimations = new ArrayList();
  ArrayList addAnimations = new ArrayList();
  ArrayList removeAnimations = new ArrayList();
  ArrayList changeAnimations = new ArrayList();
  private static TimeInterpolator defaultInterpolator;

  /**
   * Cancels the view animation of every holder in list. An empty list does nothing.
   */
  static void cancelAll(ArrayList list) {
    int size = list.size();
    while (--size >= 0) {
      ((ViewHolder) list.get(size)).itemView.animate().cancel();
    }
  }

  /**
   * Detaches holder from every ChangeInfo in list. An entry is removed only when both its old and
   * new holder are cleared. Walking from the end keeps removals from skipping entries.
   */
  private void endChangeAnimation(ViewHolder holder, ArrayList list) {
    int size = list.size();
    while (--size >= 0) {
      ChangeInfo changeInfo = (ChangeInfo) list.get(size);
      if (endChangeAnimationIfNecessary(changeInfo, holder) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
        list.remove(changeInfo);
      }
    }
  }

  /**
   * Returns false and touches nothing when holder is on neither side. Otherwise it clears that
   * side, puts alpha back to 1 and translation to 0, and calls dispatchAnimationFinished. If old and new are the same
   * holder, only newHolder is cleared.
   */
  private boolean endChangeAnimationIfNecessary(ChangeInfo changeInfo, ViewHolder holder) {
    if (changeInfo.newHolder == holder) {
      changeInfo.newHolder = null;
    } else {
      if (changeInfo.oldHolder != holder) {
        return false;
      }
      changeInfo.oldHolder = null;
    }
    holder.itemView.setAlpha(1.0F);
    View view = holder.itemView;
    view.setTranslationX(0.0F);
    view.setTranslationY(0.0F);
    dispatchAnimationFinished(holder);
    return true;
  }

  // Gives the view the default interpolator and ends whatever is still running on it.
  private void resetAnimation(ViewHolder holder) {
    // Created once and shared by every instance, so a view reused after a custom interpolator gets
    // the default one back.
    if (defaultInterpolator == null) {
      defaultInterpolator = new ValueAnimator().getInterpolator();
    }
    holder.itemView.animate().setInterpolator(defaultInterpolator);
    endAnimation(holder);
  }

  @Override
  public final boolean animateChange(ViewHolder oldHolder, ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
    // A change onto the same holder is handled as a plain move.
    if (oldHolder == newHolder) {
      return animateMove(oldHolder, fromX, fromY, toX, toY);
    }
    View view = oldHolder.itemView;
    float translationX = view.getTranslationX();
    float translationY = view.getTranslationY();
    float alpha = view.getAlpha();
    // resetAnimation can snap translation and alpha through endAnimation, so the values read above are put
    // back for the old view.
    resetAnimation(oldHolder);
    view.setTranslationX(translationX);
    view.setTranslationY(translationY);
    view.setAlpha(alpha);
    resetAnimation(newHolder);
    View newView = newHolder.itemView;
    // Places the new view where the old one is drawn, then hides it. Example: fromX 100, toX 300,
    // old translationX 20 gives -(200 - 20) = -180. The cast drops any fraction.
    newView.setTranslationX((float) -((int) ((float) (toX - fromX) - translationX)));
    newView.setTranslationY((float) -((int) ((float) (toY - fromY) - translationY)));
    newView.setAlpha(0.0F);
    pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
    return true;
  }

  public final boolean animateAdd(ViewHolder holder) {
    resetAnimation(holder);
    // Added views stay invisible until their batch starts.
    holder.itemView.setAlpha(0.0F);
    pendingAdditions.add(holder);
    return true;
  }

  public final boolean animateMove(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
    View view = holder.itemView;
    // Current translation is folded into the start, so an interrupted move continues from where
    // the view is drawn. Translation must be read before resetAnimation. Example: fromX 50 with
    // translationX -30 gives 20, and toX 100 then sets translationX to -80.
    fromX += (int)view.getTranslationX();
    fromY += (int)holder.itemView.getTranslationY();
    resetAnimation(holder);
    int deltaX = toX - fromX;
    int deltaY = toY - fromY;
    // With no distance, dispatchAnimationFinished is called and nothing is queued.
    if (deltaX == 0 && deltaY == 0) {
      dispatchAnimationFinished(holder);
      return false;
    }
    if (deltaX != 0) {
      view.setTranslationX((float)(-deltaX));
    }
    if (deltaY != 0) {
      view.setTranslationY((float)(-deltaY));
    }
    pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
    return true;
  }

  public final boolean animateRemove(ViewHolder holder) {
    resetAnimation(holder);
    pendingRemovals.add(holder);
    return true;
  }

  final void dispatchFinishedWhenDone() {
    if (!isRunning()) {
      dispatchAnimationsFinished();
    }
  }

  /**
   * Ends every queued, batched or running piece of work for one holder. It snaps alpha to 1 and
   * translation to 0 and calls dispatchAnimationFinished per piece removed. The view animation is cancelled first.
   */
  public final void endAnimation(ViewHolder holder) {
    int index;
    View view = holder.itemView;
    view.animate().cancel();
    for (index = this.pendingMoves.size() - 1; index >= 0; index--) {
      if (((MoveInfo)this.pendingMoves.get(index)).holder != holder) continue;
      view.setTranslationY(0.0F);
      view.setTranslationX(0.0F);
      dispatchAnimationFinished(holder);
      this.pendingMoves.remove(index);
    }
    this.endChangeAnimation(holder, this.pendingChanges);
    if (this.pendingRemovals.remove(holder)) {
      view.setAlpha(1.0F);
      dispatchAnimationFinished(holder);
    }
    if (this.pendingAdditions.remove(holder)) {
      view.setAlpha(1.0F);
      dispatchAnimationFinished(holder);
    }
    for (index = this.changesList.size() - 1; index >= 0; index--) {
      ArrayList changes = (ArrayList) this.changesList.get(index);
      endChangeAnimation(holder, changes);
      if (!changes.isEmpty()) continue;
      this.changesList.remove(index);
    }
    int listIndex = this.movesList.size();
    while (--listIndex >= 0) {
      ArrayList moves = (ArrayList) this.movesList.get(listIndex);
      int moveIndex = moves.size();
      while (--moveIndex >= 0) {
        if (((MoveInfo)moves.get(moveIndex)).holder != holder) continue;
        view.setTranslationY(0.0F);
        view.setTranslationX(0.0F);
        dispatchAnimationFinished(holder);
        moves.remove(moveIndex);
        // Stops at the first match in a batch, dropping the batch if it is now empty.
        if (!moves.isEmpty()) break;
        this.movesList.remove(listIndex);
        break;
      }
    }
    listIndex = this.additionsList.size();
    while (--listIndex >= 0) {
      ArrayList additions = (ArrayList) this.additionsList.get(listIndex);
      if (!additions.remove(holder)) continue;
      view.setAlpha(1.0F);
      dispatchAnimationFinished(holder);
      if (!additions.isEmpty()) continue;
      this.additionsList.remove(listIndex);
    }
    // Running entries go last, so the isRunning check below sees this holder as finished.
    this.removeAnimations.remove(holder);
    this.moveAnimations.remove(holder);
    this.changeAnimations.remove(holder);
    this.addAnimations.remove(holder);
    this.dispatchFinishedWhenDone();
  }

  /**
   * Pending work is snapped to its end state first. Batched and running work is ended, and
   * dispatchAnimationsFinished called, only if isRunning still reports something.
   */
  public final void endAnimations() {
    for (int i = this.pendingMoves.size() - 1; i >= 0; --i) {
      MoveInfo moveInfo = (MoveInfo)this.pendingMoves.get(i);
      View view = moveInfo.holder.itemView;
      view.setTranslationY(0.0F);
      view.setTranslationX(0.0F);
      dispatchAnimationFinished(moveInfo.holder);
      this.pendingMoves.remove(i);
    }
    for (int i = this.pendingRemovals.size() - 1; i >= 0; --i) {
      this.dispatchAnimationFinished((ViewHolder)this.pendingRemovals.get(i));
      this.pendingRemovals.remove(i);
    }
    for (int i = this.pendingAdditions.size() - 1; i >= 0; --i) {
      ViewHolder holder = (ViewHolder)this.pendingAdditions.get(i);
      holder.itemView.setAlpha(1.0F);
      this.dispatchAnimationFinished(holder);
      this.pendingAdditions.remove(i);
    }
    for (int i = this.pendingChanges.size() - 1; i >= 0; --i) {
      ChangeInfo changeInfo = (ChangeInfo)this.pendingChanges.get(i);
      if (changeInfo.oldHolder != null) {
        this.endChangeAnimationIfNecessary(changeInfo, changeInfo.oldHolder);
      }
      if (changeInfo.newHolder == null) continue;
      this.endChangeAnimationIfNecessary(changeInfo, changeInfo.newHolder);
    }
    // endChangeAnimationIfNecessary leaves entries in place, so the list is cleared in one step.
    this.pendingChanges.clear();
    if (!isRunning()) {
      return;
    }
    int listIndex = this.movesList.size();
    while (--listIndex >= 0) {
      ArrayList moves = (ArrayList) this.movesList.get(listIndex);
      int index = moves.size();
      while (--index >= 0) {
        MoveInfo moveInfo = (MoveInfo)moves.get(index);
        View view = moveInfo.holder.itemView;
        view.setTranslationY(0.0F);
        view.setTranslationX(0.0F);
        dispatchAnimationFinished(moveInfo.holder);
        moves.remove(index);
        if (!moves.isEmpty()) continue;
        this.movesList.remove(moves);
      }
    }
    listIndex = this.additionsList.size();
    while (--listIndex >= 0) {
      ArrayList additions = (ArrayList) this.additionsList.get(listIndex);
      int index = additions.size();
      while (--index >= 0) {
        ViewHolder holder = (ViewHolder)additions.get(index);
        holder.itemView.setAlpha(1.0F);
        dispatchAnimationFinished(holder);
        additions.remove(index);
        if (!additions.isEmpty()) continue;
        this.additionsList.remove(additions);
      }
    }
    listIndex = this.changesList.size();
    while (--listIndex >= 0) {
      ArrayList changes = (ArrayList) this.changesList.get(listIndex);
      int index = changes.size();
      while (--index >= 0) {
        ChangeInfo changeInfo = (ChangeInfo)changes.get(index);
        if (changeInfo.oldHolder != null) {
          this.endChangeAnimationIfNecessary(changeInfo, changeInfo.oldHolder);
        }
        if (changeInfo.newHolder != null) {
          this.endChangeAnimationIfNecessary(changeInfo, changeInfo.newHolder);
        }
        changes.remove(index);
        if (!changes.isEmpty()) continue;
        this.changesList.remove(changes);
      }
    }
    FadeItemAnimator.cancelAll(this.removeAnimations);
    FadeItemAnimator.cancelAll(this.addAnimations);
    FadeItemAnimator.cancelAll(this.moveAnimations);
    FadeItemAnimator.cancelAll(this.changeAnimations);
    this.dispatchAnimationsFinished();
  }

  /**
   * True while anything is queued, batched or running.
   */
  public final boolean isRunning() {
    return !this.pendingAdditions.isEmpty() || !this.pendingChanges.isEmpty() || !this.pendingMoves.isEmpty() || !this.pendingRemovals.isEmpty() || !this.addAnimations.isEmpty() || !this.removeAnimations.isEmpty() || !this.moveAnimations.isEmpty() || !this.changeAnimations.isEmpty() || !this.movesList.isEmpty() || !this.additionsList.isEmpty() || !this.changesList.isEmpty();
  }

  /**
   * Returns at once when nothing is pending. Removals fade out now for getRemoveDuration() each.
   * Moves and changes start now, or after the remove duration when there are removals. Example for
   * additions: remove 120, move 250, change 200 delays them 370.
   */
  public final void runPendingAnimations() {
    boolean removalsPending = !this.pendingRemovals.isEmpty();
    boolean movesPending = !this.pendingMoves.isEmpty();
    boolean changesPending = !this.pendingChanges.isEmpty();
    boolean additionsPending = !this.pendingAdditions.isEmpty();
    if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
      return;
    }

    for (Object item : this.pendingRemovals) {
      ViewHolder holder = (ViewHolder) item;
      View view = holder.itemView;
      ViewPropertyAnimator animator = view.animate();
      this.removeAnimations.add(holder);
      animator.setDuration(this.getRemoveDuration()).alpha(0.0F).setListener(new FadeOutListener(this, holder, animator, view)).start();
    }
    this.pendingRemovals.clear();
    if (movesPending) {
      // The pending list is copied into a new batch, so requests arriving during the run start
      // from an empty list.
      ArrayList moves = new ArrayList();
      moves.addAll(this.pendingMoves);
      this.movesList.add(moves);
      this.pendingMoves.clear();
      AnimatorStarter mover = new AnimatorStarter(this, moves, 0);
      if (removalsPending) {
        // Moves are pending, so the batch has a first entry to post through.
        ViewCompat.postOnAnimationDelayed(((MoveInfo)moves.get(0)).holder.itemView, mover, this.getRemoveDuration());
      } else {
        mover.run();
      }
    }
    if (changesPending) {
      ArrayList changes = new ArrayList();
      changes.addAll(this.pendingChanges);
      this.changesList.add(changes);
      this.pendingChanges.clear();
      AnimatorStarter changer = new AnimatorStarter(this, changes, 1);
      if (removalsPending) {
        ViewCompat.postOnAnimationDelayed(((ChangeInfo)changes.get(0)).oldHolder.itemView, changer, this.getRemoveDuration());
      } else {
        changer.run();
      }
    }
    if (additionsPending) {
      ArrayList additions = new ArrayList();
      additions.addAll(this.pendingAdditions);
      this.additionsList.add(additions);
      this.pendingAdditions.clear();
      AnimatorStarter adder = new AnimatorStarter(this, additions, 2);
      if (!removalsPending && !movesPending && !changesPending) {
        adder.run();
      } else {
        // Additions start after removals and the longer of moves and changes.
        long removeDuration = removalsPending ? this.getRemoveDuration() : 0L;
        long totalDelay = Math.max(movesPending ? this.getMoveDuration() : 0L, changesPending ? this.getChangeDuration() : 0L) + removeDuration;
        ViewCompat.postOnAnimationDelayed(((ViewHolder)additions.get(0)).itemView, adder, totalDelay);
      }
    }
  }
}
