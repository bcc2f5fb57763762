/*
 * Data binding for a ConstraintLayout row with a title TextView and a RecyclerView, with no
 * variables or observed fields, so a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemBinding extends BaseRecyclerBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // mapBindings fills 3 slots: 0 is the tagged root, and this map places the title in 1 and
        // the RecyclerView in 2.
        viewIdToIndex.put(2131362543, 1);
        viewIdToIndex.put(2131362395, 2);
    }

    public RecyclerItemBinding(View view) {
        this(view, mapBindings(null, view, 3, null, viewIdToIndex));
    }

    private RecyclerItemBinding(View view, Object[] views) {
        super(view, (RecyclerView) views[2], (TextView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 2 marks a pending full rebind; executeBindings only clears it, because nothing
            // is bound.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int field_index, Object obj, int field_id) {
        // With no observed fields, no change ever schedules a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
