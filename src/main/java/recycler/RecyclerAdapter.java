package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

/**
 * Base of the app's list adapters: a ListAdapter whose rows are diffed with the given callback;
 * subclasses create one kind of row holder and bind an item into it.
 */
public abstract class RecyclerAdapter extends ListAdapter<Object, RecyclerViewHolder> {

    public RecyclerAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    /** One row holder for the parent list; every row of an adapter has the same kind. */
    public abstract RecyclerViewHolder onCreateViewHolder(ViewGroup parent);

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    @Override
    public abstract void onBindViewHolder(RecyclerViewHolder holder, int position);
}
