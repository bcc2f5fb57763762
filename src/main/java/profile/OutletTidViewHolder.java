/*
 * Holds the two-text binding for one tid row and passes its LinearLayout root to
 * RecyclerViewHolder as the item view.
 */
package profile;

import android.widget.LinearLayout;

import app.ui.binding.TwoTextBinding;

import recycler.RecyclerViewHolder;

public final class OutletTidViewHolder extends RecyclerViewHolder {
    public final TwoTextBinding binding;

    public OutletTidViewHolder(TwoTextBinding twoTextBinding) {
        super((LinearLayout) twoTextBinding.root);
        this.binding = twoTextBinding;
    }
}
