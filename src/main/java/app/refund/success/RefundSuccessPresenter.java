/*
 * Creates the presenter for the refund success screen on top of BasePresenter. It rejects a null
 * view helper, utility helper or fragment, and keeps the two helpers in public final fields.
 */
package app.refund.success;

import app.fragment.BasePresenter;
import app.imagecache.UtilityHelper;
import ui.binding.ViewHelper;

import com.nornetia.qram.feature.refund.success.FragmentRefundSuccess;

import kotlin.jvm.internal.Intrinsics;

public final class RefundSuccessPresenter extends BasePresenter {

    public final ViewHelper viewHelper;

    public final UtilityHelper utilityHelper;

    public RefundSuccessPresenter(ViewHelper viewHelper, UtilityHelper utilityHelper, FragmentRefundSuccess fragmentRefundSuccess) {
        super();
        // Kotlin's checkNotNullParameter throws as soon as an argument is null, so a presenter is
        // never built with a missing helper.
        Intrinsics.checkNotNullParameter(viewHelper, "viewHelper");
        Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
        Intrinsics.checkNotNullParameter(fragmentRefundSuccess, "view");
        this.viewHelper = viewHelper;
        this.utilityHelper = utilityHelper;
    }
}
