/*
 * Lets the user drag an AppBarLayout header by touch and fling it on release, building on
 * ViewOffsetBehavior. g decides on ACTION_DOWN whether a drag starts, and during a drag it claims
 * moves that pass the touch slop. r turns each move's vertical delta into a new top-bottom offset
 * through the subclass's setTopBottomOffset, and on ACTION_UP it starts an OverScroller fling
 * posted as a FlingRunnable. Drag state is kept in the pointer id, the last Y and a velocity
 * tracker that is obtained when a drag starts and recycled when it ends. The casts require the
 * child to be an AppBarLayout and this object to be an AppBarLayout.BaseBehavior.
 */
package appbar.behavior;

import app.security.FlingRunnable;

import compat.ViewCompat;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public abstract class HeaderBehavior extends ViewOffsetBehavior {
  /**
   * -1 means the slop has not been read yet; g loads the scaled touch slop from ViewConfiguration
   * on first use.
   */
  public int _touchSlop = -1;
  public OverScroller scroller;
  public boolean isBeingDragged;
  public int activePointerId;
  public int lastMotionY;
  public VelocityTracker velocityTracker;
  public FlingRunnable flingRunnable;

  public HeaderBehavior() {}

  public HeaderBehavior(int touchSlop) {
    super(touchSlop);
  }

  @Override
  public final boolean g(CoordinatorLayout parent, View child, MotionEvent event) {
    if (this._touchSlop < 0) {
      this._touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
    }

    // While dragging, a move is claimed only once it travels more than the slop from lastMotionY:
    // with a slop of 8, a 5-pixel move is ignored, while a 9-pixel move is claimed and becomes the
    // new reference.
    if (event.getActionMasked() == MotionEvent.ACTION_MOVE && isBeingDragged) {
      final int activePointerId = this.activePointerId;

      if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
        return false;
      }

      final int pointerIndex = event.findPointerIndex(activePointerId);
      if (pointerIndex == -1) return false;

      final int y = (int) event.getY(pointerIndex);
      final int yDiff = Math.abs(y - lastMotionY);
      if (yDiff > _touchSlop) {
        lastMotionY = y;
        return true;
      }
    }

    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      activePointerId = MotionEvent.INVALID_POINTER_ID;

      final int x = (int) event.getX();
      final int y = (int) event.getY();
      // A drag may only start while the referenced view, if set, is shown and scrolled to its top
      final Reference scrollRef = ((AppBarLayout.BaseBehavior) this).p;
      boolean flag;
      if (scrollRef != null) {
        View view = (View) scrollRef.get();
        if (view == null || !view.isShown() || view.canScrollVertically(-1)) {
          flag = false;
        } else {
          flag = parent.p(child, x, y);
        }
      } else {
        flag = parent.p(child, x, y);
      }
      isBeingDragged = flag;

      if (isBeingDragged) {
        lastMotionY = y;
        // Index 0 is the only pointer on ACTION_DOWN, so it becomes the tracked pointer.
        activePointerId = event.getPointerId(0);
        if (velocityTracker == null) {
          velocityTracker = VelocityTracker.obtain();
        }

        OverScroller scroller = this.scroller;
        // A touch that stops a running fling is claimed at once and returns before this event is
        // added to the tracker.
        if (scroller != null && !scroller.isFinished()) {
          scroller.abortAnimation();
          return true;
        }
      }
    }

    if (velocityTracker != null) {
      velocityTracker.addMovement(event);
    }
    return false;
  }

  @Override
  public final boolean r(CoordinatorLayout parent, View child, MotionEvent event) {
    int actionMasked = event.getActionMasked();
    boolean flag = false;
    switch (actionMasked) {
      case MotionEvent.ACTION_POINTER_UP -> {
        // Continue tracking with the other pointer
        int index = event.getActionIndex() == 0 ? 1 : 0;
        // Tracking switches to the other of the first two pointers, and lastMotionY is rounded to
        // its Y so the next move does not jump.
        activePointerId = event.getPointerId(index);
        lastMotionY = (int) (event.getY(index) + 0.5F);
      }
      case MotionEvent.ACTION_MOVE -> {
        int activePointerIndex = event.findPointerIndex(activePointerId);
        if (activePointerIndex == -1) {
          return false;
        }
        int y = (int) event.getY(activePointerIndex);
        // dy is positive when the finger moves up, so subtracting it moves the header up; minus
        // the down nested scroll range and 0 are passed as the lower and upper bounds.
        int dy = lastMotionY - y;
        lastMotionY = y;
        int minScroll = -(((AppBarLayout) child).getDownNestedScrollRange());
        setTopBottomOffset(parent, child, getTopBottomOffset() - dy, minScroll, 0);
      }
      case MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        VelocityTracker velocityTracker2 = velocityTracker;
        if (actionMasked == MotionEvent.ACTION_UP && velocityTracker2 != null) {
          velocityTracker2.addMovement(event);
          // Velocity is in pixels per second for the tracked pointer; the fling starts from the
          // current offset with bounds from minus the total scroll range up to 0.
          velocityTracker2.computeCurrentVelocity(1000);
          float yvel = velocityTracker2.getYVelocity(activePointerId);
          AppBarLayout appBarLayout = (AppBarLayout) child;
          int minOffset = -appBarLayout.getTotalScrollRange();
          FlingRunnable runnable = flingRunnable;
          // A fling still posted is removed first, so an older runnable stops driving the offset.
          if (runnable != null) {
            child.removeCallbacks(runnable);
            flingRunnable = null;
          }
          if (scroller == null) {
            scroller = new OverScroller(child.getContext());
          }
          scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(yvel), 0, 0, minOffset, 0);
          // If the scroller still has distance to run, a FlingRunnable is posted for the next
          // animation frame; otherwise the fling has ended at once, and z is called on the bar,
          // followed by d when the bar's s flag is set.
          if (scroller.computeScrollOffset()) {
            FlingRunnable fling = flingRunnable = new FlingRunnable(this, parent, child, 14);
            WeakHashMap map = ViewCompat.a;
            child.postOnAnimation(fling);
          } else {
            ((AppBarLayout.BaseBehavior) this).z(parent, appBarLayout);
            if (appBarLayout.s) {
              appBarLayout.d(appBarLayout.e(AppBarLayout.BaseBehavior.x(parent)));
            }
          }
          flag = true;
        } else {
          flag = false;
        }
        // Any up or cancel ends the drag, clears the pointer id and recycles the tracker, so the
        // next ACTION_DOWN starts fresh.
        isBeingDragged = false;
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
          velocityTracker.recycle();
          this.velocityTracker = null;
        }
      }
    }
    // After an up or cancel the tracker is already null, so only events of an ongoing gesture are
    // recorded here.
    VelocityTracker velocityTracker = this.velocityTracker;
    if (velocityTracker != null) {
      velocityTracker.addMovement(event);
    }
    // True while a drag is active, or when an ACTION_UP with a live tracker ended it.
    return isBeingDragged || flag;
  }

  /**
   * Implemented by subclasses; r passes the wanted offset together with its lower and upper bounds
   * and ignores the returned int.
   */
  public abstract int setTopBottomOffset(
      CoordinatorLayout parent, View header, int newOffset, int minOffset, int maxOffset);

  public abstract int getTopBottomOffset();
}
