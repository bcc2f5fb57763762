/*
 * Mutable left/top pair that can be filled from a RecyclerView item's current position inside its
 * parent.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewOffset {
    public int left;
    public int top;

    public ViewOffset(int leftOffset, int topOffset) {
        this.left = leftOffset;
        this.top = topOffset;
    }

    /**
     * Only left and top are kept, and any earlier values are overwritten.
     */
    public void captureBounds(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }

    public ViewOffset() {}
}
