/*
 * Backs three no-argument form actions, chosen by variant. Variant 1 clears the password input and
 * shows thirdText, any value other than 0 and 1 clears the confirmation input, and variant 0
 * validates the two texts the fragment cached from PasswordTextListener. Validation stops at the
 * first failing rule and shows one error through the view model's showError. Only when every rule
 * passes does it clear focus from both inputs and launch NewPasswordCoroutine variant 0 with
 * Lifecycle.State.STARTED.
 */
package coroutine.newpassword;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.textfield.TextInputEditText;
import com.nornetia.qram.feature.changepassword.secondstep.FragmentChangePassNew;

import app.ui.binding.FormBaseBinding;

import B5.e_2;

import h5.k_2;

import u5.i_2;

public final class PasswordValidator implements t5.a_2 {
    /**
     * 0 validates, 1 resets the password field, and any other value resets the confirmation field.
     */
    public final int variant;
    public final FragmentChangePassNew fragment;
    public final FormBaseBinding binding;

    public PasswordValidator(FragmentChangePassNew fragment, FormBaseBinding formBaseBinding, int i) {
        this.variant = i;
        this.fragment = fragment;
        this.binding = formBaseBinding;
    }

    @Override
    public final Object c() {
        FragmentChangePassNew fragment2 = this.fragment;
        k_2 unit = k_2.a;
        switch (this.variant) {
            case 1:
                // Empties the view model's password field through k, then hides the firstText
                // error and leaves thirdText visible, as PasswordTextListener does for an empty
                // password.
                fragment2.getViewModel().passwordField.k("");
                FormBaseBinding formBaseBinding = this.binding;
                View firstText = formBaseBinding.firstText;
                View thirdText = formBaseBinding.thirdText;
                if (firstText.getVisibility() == 0) {
                    firstText.setVisibility(8);
                }
                // Visibility 8 is GONE, so thirdText is shown only if it was fully gone, not when
                // it is INVISIBLE.
                if (thirdText.getVisibility() == 8) {
                    thirdText.setVisibility(0);
                }
                return unit;
            // Java matches case labels regardless of their order, so variant 0 still reaches case
            // 0 below. This branch serves every value other than 0 and 1.
            default:
                // Only secondText is hidden here; the confirmation side has no thirdText to
                // restore.
                fragment2.getViewModel().passwordConfirmField.k("");
                FormBaseBinding formBaseBinding2 = this.binding;
                View secondText = formBaseBinding2.secondText;
                if (secondText.getVisibility() == 0) {
                    secondText.setVisibility(8);
                }
                return unit;
            case 0:
                // Rules are checked in a fixed order, and only the first failure is reported. The
                // order is: password empty, password failing e_2.K, confirmation empty,
                // confirmation failing e_2.K, password length, confirmation length, then
                // comparison.
                String str = fragment2.password;
                // A null or empty password hides thirdText and puts the message under firstText,
                // so that label and the error are not shown together here.
                if (str == null || str.length() == 0) {
                    ((FormBaseBinding) fragment2.getBinding()).thirdText.setVisibility(8);
                    ProfileViewModel viewModel = fragment2.getViewModel();
                    TextView tvErrorEditText = ((FormBaseBinding) fragment2.getBinding()).firstText;
                    i_2.e(tvErrorEditText, "tvErrorEditText");
                    viewModel.showError(tvErrorEditText, fragment2.getString(2131951915));
                } else {
                    String str2 = fragment2.password;
                    // Non-empty text can still fail here, and an e_2.K rejection gets the same
                    // message as an empty password.
                    if (str2 == null || e_2.K(str2)) {
                        ((FormBaseBinding) fragment2.getBinding()).thirdText.setVisibility(8);
                        ProfileViewModel viewModel2 = fragment2.getViewModel();
                        TextView tvErrorEditText2 = ((FormBaseBinding) fragment2.getBinding()).firstText;
                        i_2.e(tvErrorEditText2, "tvErrorEditText");
                        viewModel2.showError(tvErrorEditText2, fragment2.getString(2131951915));
                    } else {
                        String str3 = fragment2.passwordConfirm;
                        // Confirmation problems are shown under secondText and leave thirdText as
                        // it is.
                        if (str3 == null || str3.length() == 0) {
                            ProfileViewModel viewModel3 = fragment2.getViewModel();
                            TextView tvErrorEditTextConfirm = ((FormBaseBinding) fragment2.getBinding()).secondText;
                            i_2.e(tvErrorEditTextConfirm, "tvErrorEditTextConfirm");
                            viewModel3.showError(tvErrorEditTextConfirm, fragment2.getString(2131951720));
                        } else {
                            String str4 = fragment2.passwordConfirm;
                            if (str4 == null || e_2.K(str4)) {
                                ProfileViewModel viewModel4 = fragment2.getViewModel();
                                TextView tvErrorEditTextConfirm2 = ((FormBaseBinding) fragment2.getBinding()).secondText;
                                i_2.e(tvErrorEditTextConfirm2, "tvErrorEditTextConfirm");
                                viewModel4.showError(tvErrorEditTextConfirm2, fragment2.getString(2131951720));
                            } else {
                                // By this point both texts are known to be non-empty, so only the
                                // length and comparison rules remain.
                                String str5 = fragment2.password;
                                if (str5 != null && str5.length() != 0) {
                                    String confirmText = fragment2.passwordConfirm;
                                    if (confirmText != null && confirmText.length() != 0) {
                                        String str6 = fragment2.password;
                                        i_2.c(str6);
                                        // Length counts UTF-16 chars and must exceed 7. For
                                        // example, "abcdefg" (7) fails here with its own message,
                                        // while "abcdefgh" (8) passes on.
                                        if (str6.length() <= 7) {
                                            ((FormBaseBinding) fragment2.getBinding()).thirdText.setVisibility(8);
                                            ProfileViewModel viewModel5 = fragment2.getViewModel();
                                            TextView tvErrorEditText3 = ((FormBaseBinding) fragment2.getBinding()).firstText;
                                            i_2.e(tvErrorEditText3, "tvErrorEditText");
                                            viewModel5.showError(tvErrorEditText3, fragment2.getString(2131952048));
                                        } else {
                                            String str7 = fragment2.passwordConfirm;
                                            i_2.c(str7);
                                            // The confirmation gets the same 7-char limit but
                                            // reuses the confirmation error message, not the
                                            // length message used for the password.
                                            if (str7.length() <= 7) {
                                                ProfileViewModel viewModel6 = fragment2.getViewModel();
                                                TextView tvErrorEditTextConfirm3 = ((FormBaseBinding) fragment2.getBinding()).secondText;
                                                i_2.e(tvErrorEditTextConfirm3, "tvErrorEditTextConfirm");
                                                viewModel6.showError(tvErrorEditTextConfirm3, fragment2.getString(2131951720));
                                            } else {
                                                String str8 = fragment2.passwordConfirm;
                                                i_2.c(str8);
                                                // Both lengths are already known to exceed 7 here,
                                                // so these two checks pass and the comparison below
                                                // is reached.
                                                if (str8.length() > 7) {
                                                    String str9 = fragment2.password;
                                                    i_2.c(str9);
                                                    if (str9.length() > 7) {
                                                        // When i_2.a holds for the cached confirmation and
                                                        // password, focus is cleared from both inputs and
                                                        // the coroutine is launched. Otherwise the
                                                        // confirmation error is shown.
                                                        if (i_2.a(fragment2.passwordConfirm, fragment2.password)) {
                                                            ProfileViewModel viewModel7 = fragment2.getViewModel();
                                                            TextInputEditText etInputPassword = this.binding.firstInput;
                                                            i_2.e(etInputPassword, "etInputPassword");
                                                            viewModel7.getClass();
                                                            viewModel7.viewHelper.clearFocus(etInputPassword);
                                                            ProfileViewModel viewModel8 = fragment2.getViewModel();
                                                            TextInputEditText etInputPasswordConfirm = this.binding.secondInput;
                                                            i_2.e(etInputPasswordConfirm, "etInputPasswordConfirm");
                                                            viewModel8.getClass();
                                                            viewModel8.viewHelper.clearFocus(etInputPasswordConfirm);
                                                            // null is passed as the continuation argument, with
                                                            // variant 0; ChangePassResultCollector uses variant
                                                            // 1 of the same class.
                                                            NewPasswordCoroutine bBLoading = new NewPasswordCoroutine(fragment2, null, 0);
                                                            fragment2.launchOnLifecycle(Lifecycle.State.STARTED, bBLoading);
                                                        } else {
                                                            ProfileViewModel viewModel9 = fragment2.getViewModel();
                                                            TextView tvErrorEditTextConfirm4 = ((FormBaseBinding) fragment2.getBinding()).secondText;
                                                            i_2.e(tvErrorEditTextConfirm4, "tvErrorEditTextConfirm");
                                                            // The comparison failure shares the message used for
                                                            // empty and short confirmations.
                                                            viewModel9.showError(tvErrorEditTextConfirm4, fragment2.getString(2131951720));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every path, error paths included, returns k_2.a.
                return unit;
        }
    }
}
