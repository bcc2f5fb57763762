/*
 * Text-change callback for the two password fields of the force-change screen: mode 0 handles the
 * new password and any other mode handles its confirmation. Each branch posts "" to a presenter
 * LiveData when the text contains a space, switches the field's icons, and hides a visible error
 * once text is present. It then stores the text on the fragment. setValue means it must run on the
 * main thread.
 */
package app.forcechange;

import kotlin.text.StringsKt;

import app.ui.binding.FragmentForceChangeBinding;

import com.nornetia.qram.feature.login.forcechange.ForceChangeFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ForceChangeTextHandler implements Function1<Object, Unit> {

    public final ForceChangeFragment fragment;
    public final ForceChangePresenter viewModel;
    public final int mode;

    public ForceChangeTextHandler(ForceChangePresenter forceChangePresenter, ForceChangeFragment forceChangeFragment, int i7) {
        this.mode = i7;
        this.viewModel = forceChangePresenter;
        this.fragment = forceChangeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                // A null text throws here, before any view or field changes.
                kotlin.jvm.internal.Intrinsics.checkNotNull(str);
                // For "a b" the state LiveData receives "", yet the text is still stored and the
                // icons are still updated, so a space does not stop the rest of the branch.
                if (StringsKt.contains(str, " ", false)) {
                    this.viewModel.stateLiveData.setValue("");
                }
                // An empty field shows the footer label and makes the left icon INVISIBLE (4),
                // which keeps its layout space.
                if (str.length() == 0) {
                    ((FragmentForceChangeBinding) this.fragment.getBinding()).footerLabel.setVisibility(0);
                    ((FragmentForceChangeBinding) this.fragment.getBinding()).iconLeft.setVisibility(4);
                } else {
                    ((FragmentForceChangeBinding) this.fragment.getBinding()).iconLeft.setVisibility(0);
                    // The error text is set to GONE (8) only when it is currently VISIBLE, as soon
                    // as the field has any text.
                    if (((FragmentForceChangeBinding) this.fragment.getBinding()).tvErrorEditText.getVisibility() == 0) {
                        ((FragmentForceChangeBinding) this.fragment.getBinding()).tvErrorEditText.setVisibility(8);
                    }
                }
                // password always follows the latest text, including an empty one.
                this.fragment.password = str;
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNull(str2);
                if (StringsKt.contains(str2, " ", false)) {
                    // The confirmation branch posts to eventLiveData instead of stateLiveData, so
                    // observers can tell which field held the space.
                    this.viewModel.eventLiveData.setValue("");
                }
                // Unlike mode 0, this branch leaves the footer label unchanged.
                if (str2.length() == 0) {
                    ((FragmentForceChangeBinding) this.fragment.getBinding()).iconRight.setVisibility(4);
                } else {
                    ((FragmentForceChangeBinding) this.fragment.getBinding()).iconRight.setVisibility(0);
                    if (((FragmentForceChangeBinding) this.fragment.getBinding()).tvErrorEditTextConfirm.getVisibility() == 0) {
                        ((FragmentForceChangeBinding) this.fragment.getBinding()).tvErrorEditTextConfirm.setVisibility(8);
                    }
                }
                this.fragment.confirmPassword = str2;
                return Unit.INSTANCE;
        }
    }
}
