/*
 * Row holder that keeps the inflated PanelBinding, whose root ConstraintLayout becomes itemView,
 * and the UtilityHelper the adapter passes in for binding.
 */
package app.home;

import app.imagecache.UtilityHelper;
import app.ui.binding.PanelBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public final PanelBinding binding;
    public final UtilityHelper utilHelper;

    public TransactionViewHolder(PanelBinding panelBinding, UtilityHelper utilityHelper) {
        super((ConstraintLayout)panelBinding.root);
        // Only the helper is null-checked here; a null binding already fails when root is read in
        // the super call.
        Intrinsics.checkNotNullParameter(utilityHelper, "utilHelper");
        this.binding = panelBinding;
        this.utilHelper = utilityHelper;
    }
}
