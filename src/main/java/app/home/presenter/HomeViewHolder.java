/*
 * Holds one list row's PanelBinding together with the UtilityHelper the row needs, and gives the
 * binding's root view to the RecyclerViewHolder base.
 */
package app.home.presenter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.PanelBinding;
import app.imagecache.UtilityHelper;
import recycler.RecyclerViewHolder;

public final class HomeViewHolder extends RecyclerViewHolder {
    public final PanelBinding binding;
    public final UtilityHelper utilityHelper;

    public HomeViewHolder(PanelBinding panelBinding, UtilityHelper utilHelper) {
        // The root must be a ConstraintLayout or this cast throws ClassCastException. A null
        // binding fails here, before the utilHelper check below.
        super((ConstraintLayout) panelBinding.root);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(utilHelper, "utilHelper");
        this.binding = panelBinding;
        this.utilityHelper = utilHelper;
    }
}
