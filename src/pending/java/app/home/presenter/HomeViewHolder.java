package app.home.presenter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.PanelBinding;
import app.imagecache.UtilityHelper;

public final class HomeViewHolder extends o0.g0_2 {
    public final PanelBinding binding;
    public final UtilityHelper utilityHelper;

    public HomeViewHolder(PanelBinding panelBinding, UtilityHelper utilHelper) {
        // The binding's root must be a ConstraintLayout. Otherwise this cast throws before any
        // field is set.
        super((ConstraintLayout) panelBinding.rootLayout);
        u5.i_2.f(utilHelper, "utilHelper");
        this.binding = panelBinding;
        this.utilityHelper = utilHelper;
    }
}
