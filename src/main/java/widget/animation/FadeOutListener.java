package widget.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;

/**
 * Ends one item animation of FadeItemAnimator: the view gets alpha 1 and no translation back, the
 * holder is reported finished and leaves the running list it was in.
 */
final class FadeOutListener extends AnimatorListenerAdapter {
  private final FadeItemAnimator itemAnimator;
  private final ViewHolder holder;
  private final ViewPropertyAnimator animation;
  private final View view;
  private final ArrayList running;

  /**
   * For a removal, which runs in removeAnimations.
   */
  FadeOutListener(FadeItemAnimator itemAnimator, ViewHolder holder, ViewPropertyAnimator animation, View view) {
    this(itemAnimator, holder, animation, view, itemAnimator.removeAnimations);
  }

  FadeOutListener(FadeItemAnimator itemAnimator, ViewHolder holder, ViewPropertyAnimator animation, View view, ArrayList running) {
    this.itemAnimator = itemAnimator;
    this.holder = holder;
    this.animation = animation;
    this.view = view;
    this.running = running;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    animation.setListener(null);
    view.setAlpha(1.0F);
    view.setTranslationX(0.0F);
    view.setTranslationY(0.0F);
    itemAnimator.dispatchAnimationFinished(holder);
    running.remove(holder);
    itemAnimator.dispatchFinishedWhenDone();
  }
}
