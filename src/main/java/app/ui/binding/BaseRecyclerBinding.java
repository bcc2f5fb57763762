/*
 * Abstract data-binding base that holds a RecyclerView and a title TextView passed in by a
 * subclass, and observes no fields, since its local field count is zero.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public BaseRecyclerBinding
            (View view, RecyclerView recyclerView, TextView titleView) {
        super(null, view, DEFAULT_INDEX);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
