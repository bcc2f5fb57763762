package app.home;

import app.imagecache.UtilityHelper;
import app.ui.binding.PanelBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import o0.g0_2;

import u5.i_2;

/**
 * Holder for one transaction row. Its root view is the binding's buttons layout, which the adapter
 * also uses to get a Context.
 */
public final class TransactionViewHolder extends g0_2 {
    public final PanelBinding binding;
    public final UtilityHelper utilHelper;

    public TransactionViewHolder(PanelBinding panelBinding, UtilityHelper utilityHelper) {
        i_2.f(utilityHelper, "utilHelper");
        super((ConstraintLayout)panelBinding.buttons);
        this.binding = panelBinding;
        this.utilHelper = utilityHelper;
    }
}
