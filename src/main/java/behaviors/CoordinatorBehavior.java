/*
 * Defines an abstract base of layout callbacks for a child view inside a CoordinatorLayout, whose
 * hooks all do nothing by default. Every boolean hook returns false, and saving state returns the
 * empty saved state. The one hook with a body is onNestedScroll, which adds the scroll left
 * unconsumed to the consumed array. Subclasses override only the hooks they need and inherit the
 * rest.
 */
package behaviors;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A subclass may call the int constructor with any value, because the body does nothing with it.
 */
public abstract class CoordinatorBehavior {
    public CoordinatorBehavior(int i) {
    }

    public void onAttachedToLayoutParams(CoordinatorLayout.LayoutParams layoutParams) {
    }

    public void onDetachedFromLayoutParams(CoordinatorLayout parent, View child) {
    }

    /**
     * The boolean hooks here all return false. A subclass that needs one to report handling or a
     * dependency must override it.
     */
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }

    public boolean isDependencyOf(View child, View dependency) {
        return false;
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        return false;
    }

    public boolean onRequestRectangleOnScreen(CoordinatorLayout parent, View child, Rect rectangle) {
        return false;
    }

    public void onRestoreInstanceState(CoordinatorLayout parent, View child, Parcelable state) {
    }

    /**
     * It returns View.BaseSavedState.EMPTY_STATE rather than null, so a caller always gets a
     * non-null Parcelable.
     */
    public Parcelable onSaveInstanceState(View child, CoordinatorLayout parent) {
        return View.BaseSavedState.EMPTY_STATE;
    }

    public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return false;
    }

    public void onNestedScrollAccepted(CoordinatorLayout parent, View child, View directTargetChild, int nestedScrollAxes) {
    }

    public void onNestedPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed, int type) {
    }

    public void onNestedScroll(CoordinatorLayout parent, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // The caller must pass an array of at least two elements. The hook reports the leftover
        // scroll as taken. For example, consumed {0, 0} with dxUnconsumed 5 and dyUnconsumed -3
        // becomes {5, -3}.
        consumed[0] = consumed[0] + dxUnconsumed;
        consumed[1] = consumed[1] + dyUnconsumed;
    }

    public boolean onRequestChildRectangleOnScreen(CoordinatorLayout parent, View child, Rect rectangle, boolean immediate) {
        return false;
    }

    public void resetState() {
    }

    public boolean isScrollable(View child) {
        return false;
    }
}
