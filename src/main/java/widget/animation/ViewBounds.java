/*
 * Mutable rectangle of left, top, right and bottom edges, built from four ints or copied from
 * another ViewBounds. setFrom overwrites all four edges from a holder's itemView.
 */
package widget.animation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ViewBounds {
  public int left;
  public int top;
  public int right;
  public int bottom;

  public ViewBounds(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  /**
   * getLeft, getTop, getRight and getBottom are layout positions, so any translationX or
   * translationY set on the view is not included.
   */
  public final void setFrom(ViewHolder holder) {
    View view = holder.itemView;
    this.left = view.getLeft();
    this.top = view.getTop();
    this.right = view.getRight();
    this.bottom = view.getBottom();
  }
  public ViewBounds(ViewBounds viewBounds) {
    this.left = viewBounds.left;
    this.top = viewBounds.top;
    this.right = viewBounds.right;
    this.bottom = viewBounds.bottom;
  }
}
