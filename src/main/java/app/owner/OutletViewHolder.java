package app.owner;

import app.imagecache.UtilityHelper;
import databinding.ItemOutletBinding;
import recycler.RecyclerViewHolder;
import ui.binding.ViewHelper;

/**
 * One outlet row of the owner screen; selectedName is the name of the outlet selected now, whose
 * row is drawn highlighted.
 */
public final class OutletViewHolder extends RecyclerViewHolder {
    public final ItemOutletBinding binding;
    public final UtilityHelper utilityHelper;
    public final String selectedName;
    public final ViewHelper viewHelper;

    public OutletViewHolder(ItemOutletBinding binding, UtilityHelper utilityHelper, String selectedName, ViewHelper viewHelper) {
        super(binding.rootView);
        this.binding = binding;
        this.utilityHelper = utilityHelper;
        this.selectedName = selectedName;
        this.viewHelper = viewHelper;
    }
}
