/*
 * Reacts to text changes in the two password fields: variant 0 handles the password and any other
 * value handles the confirmation. Each call updates the matching icon and error label visibility.
 * It also copies the text into the fragment's password or passwordConfirm field, which
 * PasswordValidator later reads.
 */
package coroutine.newpassword;

import kotlin.text.StringsKt;

import com.nornetia.qram.feature.changepassword.secondstep.FragmentChangePassNew;

import app.ui.binding.FormBaseBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordTextListener implements Function1 {
    public final int variant;
    public final FragmentChangePassNew fragment;
    public final ProfileViewModel viewModel;

    public PasswordTextListener(ProfileViewModel viewModel, FragmentChangePassNew fragment, int i) {
        this.variant = i;
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        String textInput = (String) obj;
        FragmentChangePassNew fragment2 = this.fragment;
        ProfileViewModel viewModel3 = this.viewModel;
        switch (i) {
            case 0:
                Intrinsics.checkNotNull(textInput);
                // Text containing a space resets the view model's field to empty. The current
                // text, space included, is still stored on the fragment below.
                if (StringsKt.contains(textInput, " ", false)) {
                    viewModel3.passwordField.setValue("");
                }
                // Visibility values follow View: 0 is VISIBLE, 4 is INVISIBLE (which keeps its
                // layout space) and 8 is GONE. Empty input hides the icon and shows thirdText.
                if (textInput.length() == 0) {
                    ((FormBaseBinding) fragment2.getBinding()).thirdText.setVisibility(0);
                    ((FormBaseBinding) fragment2.getBinding()).firstIcon.setVisibility(4);
                } else {
                    ((FormBaseBinding) fragment2.getBinding()).firstIcon.setVisibility(0);
                    // A visible error under the field is removed as soon as the field holds any
                    // text.
                    if (((FormBaseBinding) fragment2.getBinding()).firstText.getVisibility() == 0) {
                        ((FormBaseBinding) fragment2.getBinding()).firstText.setVisibility(8);
                    }
                }
                fragment2.password = textInput;
                break;
            default:
                Intrinsics.checkNotNull(textInput);
                if (StringsKt.contains(textInput, " ", false)) {
                    viewModel3.passwordConfirmField.setValue("");
                }
                // The confirmation branch has no thirdText counterpart; only its icon and its
                // secondText error change.
                if (textInput.length() == 0) {
                    ((FormBaseBinding) fragment2.getBinding()).secondIcon.setVisibility(4);
                } else {
                    ((FormBaseBinding) fragment2.getBinding()).secondIcon.setVisibility(0);
                    if (((FormBaseBinding) fragment2.getBinding()).secondText.getVisibility() == 0) {
                        ((FormBaseBinding) fragment2.getBinding()).secondText.setVisibility(8);
                    }
                }
                fragment2.passwordConfirm = textInput;
                break;
        }
        return Unit.INSTANCE;
    }
}
