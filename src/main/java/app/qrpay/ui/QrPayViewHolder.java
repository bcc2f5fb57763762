/*
 * Holds one list row's PanelBinding and a UtilityHelper, giving the base holder the binding's root
 * cast to ConstraintLayout.
 */
package app.qrpay.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.imagecache.UtilityHelper;
import app.ui.binding.PanelBinding;

import recycler.RecyclerViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class QrPayViewHolder extends RecyclerViewHolder {
    public final PanelBinding binding;
    public final UtilityHelper utilityHelper;

    public QrPayViewHolder(PanelBinding itemExampleBinding, UtilityHelper utilityHelper) {
        super((ConstraintLayout) itemExampleBinding.root);
        // Only utilityHelper is null-checked, because the binding is already dereferenced in the
        // super call.
        Intrinsics.checkNotNullParameter(utilityHelper, "utilHelper");
        this.binding = itemExampleBinding;
        this.utilityHelper = utilityHelper;
    }
}
