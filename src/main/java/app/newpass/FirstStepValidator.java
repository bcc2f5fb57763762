/*
 * Runs one of three actions for the first step of choosing a new password, picked by classId.
 * Variant 0 validates the strings the fragment keeps in pendingPassword and pendingConfirmation,
 * which NewPassTextListener writes on every edit. It stops at the first failing check and shows
 * that error through the presenter's setText. When both strings are longer than seven characters
 * and equal, it applies finishInput to both inputs and hands NewPasswordCoroutine to the fragment.
 * Variant 1 resets errorState and tidies the password field's views. Other values reset
 * loadingState and hide the confirmation error.
 */
package app.newpass;

import kotlin.text.StringsKt;

import app.ui.binding.FragmentNewpassFirstStepBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.nornetia.qram.R;
import com.nornetia.qram.feature.otp.inputpassword1.NewPassFirstStepFrag;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FirstStepValidator implements Function0 {
    // 0 validates both fields, 1 clears the password field, other values clear the confirmation field
    public final int classId;
    /**
     * The fragment supplies the pending strings, binding, presenter and localized strings that
     * every variant reads.
     */
    public final NewPassFirstStepFrag fragment;
    public final FragmentNewpassFirstStepBinding binding;

    /**
     * One class serves all three callbacks, so the int alone decides the behaviour, while the
     * fragment and binding are shared.
     */
    public FirstStepValidator(NewPassFirstStepFrag newPassFirstStepFrag, FragmentNewpassFirstStepBinding toolbarBinding, int i) {
        this.classId = i;
        this.fragment = newPassFirstStepFrag;
        this.binding = toolbarBinding;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch ends by returning this Unit, so the Function0 call always yields a value.
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                // Checks run in a fixed order, and at most one error appears per call: empty
                // password, blank password, empty confirmation, blank confirmation, short
                // password, short confirmation, mismatch.
                NewPassFirstStepFrag newPassFirstStepFrag = this.fragment;
                String str = newPassFirstStepFrag.pendingPassword;
                // A null or empty password hides countView (8 is View.GONE) and shows the generic
                // new-password error in titleView.
                if (str == null || str.length() == 0) {
                    ((FragmentNewpassFirstStepBinding) newPassFirstStepFrag.getBinding()).countView.setVisibility(8);
                    NewPassFirstStepPresenter viewModel = this.fragment.getViewModel();
                    TextView textView = ((FragmentNewpassFirstStepBinding) this.fragment.getBinding()).titleView;
                    Intrinsics.checkNotNullExpressionValue(textView, "tvErrorEditText");
                    viewModel.setText(textView, this.fragment.getString(R.string.Label_Error_New_Password));
                } else {
                    String str2 = this.fragment.pendingPassword;
                    // A non-empty but blank password, such as three spaces, falls to the else
                    // further down and gets the same error as an empty one.
                    if (str2 != null && !StringsKt.isBlank(str2)) {
                        String str3 = this.fragment.pendingConfirmation;
                        // Once the password is known to be non-blank, a missing confirmation puts
                        // the confirm-password error in subtitleView.
                        if (str3 == null || str3.length() == 0) {
                            NewPassFirstStepPresenter viewModel2 = this.fragment.getViewModel();
                            TextView textView2 = ((FragmentNewpassFirstStepBinding) this.fragment.getBinding()).subtitleView;
                            Intrinsics.checkNotNullExpressionValue(textView2, "tvErrorEditTextConfirm");
                            viewModel2.setText(textView2, this.fragment.getString(R.string.any_Label_Error_new_ConfirmPassword));
                        } else {
                            String str4 = this.fragment.pendingConfirmation;
                            // A blank confirmation, such as a single space, reaches the else below
                            // and gets the same confirmation error.
                            if (str4 != null && !StringsKt.isBlank(str4)) {
                                String str5 = this.fragment.pendingPassword;
                                // Both strings are already known to be non-null and non-empty
                                // here, so the checkNotNull calls that follow cannot throw.
                                if (str5 != null && str5.length() != 0) {
                                    String str6 = this.fragment.pendingConfirmation;
                                    if (str6 != null && str6.length() != 0) {
                                        String str7 = this.fragment.pendingPassword;
                                        Intrinsics.checkNotNull(str7);
                                        // The minimum length is eight. A seven-character password
                                        // such as "abcdefg" gets the length error, while
                                        // "abcdefgh" passes on to the confirmation check.
                                        if (str7.length() <= 7) {
                                            ((FragmentNewpassFirstStepBinding) this.fragment.getBinding()).countView.setVisibility(8);
                                            NewPassFirstStepPresenter viewModel5 = this.fragment.getViewModel();
                                            TextView textView5 = ((FragmentNewpassFirstStepBinding) this.fragment.getBinding()).titleView;
                                            Intrinsics.checkNotNullExpressionValue(textView5, "tvErrorEditText");
                                            viewModel5.setText(textView5, this.fragment.getString(R.string.Label_Error_New_Password_8));
                                        } else {
                                            String str8 = this.fragment.pendingConfirmation;
                                            Intrinsics.checkNotNull(str8);
                                            // A confirmation that is too short reuses the general
                                            // confirmation error, not a length-specific one.
                                            if (str8.length() <= 7) {
                                                NewPassFirstStepPresenter viewModel6 = this.fragment.getViewModel();
                                                TextView textView6 = ((FragmentNewpassFirstStepBinding) this.fragment.getBinding()).subtitleView;
                                                Intrinsics.checkNotNullExpressionValue(textView6, "tvErrorEditTextConfirm");
                                                viewModel6.setText(textView6, this.fragment.getString(R.string.any_Label_Error_new_ConfirmPassword));
                                            } else {
                                                String str9 = this.fragment.pendingConfirmation;
                                                Intrinsics.checkNotNull(str9);
                                                if (str9.length() > 7) {
                                                    String str10 = this.fragment.pendingPassword;
                                                    Intrinsics.checkNotNull(str10);
                                                    if (str10.length() > 7) {
                                                        // areEqual is a null-safe equals, so the match is
                                                        // exact and case-sensitive. "Secret123" and
                                                        // "secret123" take the mismatch branch.
                                                        if (Intrinsics.areEqual(this.fragment.pendingConfirmation, this.fragment.pendingPassword)) {
                                                            NewPassFirstStepPresenter viewModel7 = this.fragment.getViewModel();
                                                            TextInputEditText textInputEditText = this.binding.searchInput;
                                                            Intrinsics.checkNotNullExpressionValue(textInputEditText, "etInputPassword");
                                                            // finishInput is applied to the password input first
                                                            // and then to the confirmation input, before the
                                                            // coroutine is handed over.
                                                            viewModel7.uiHelper.finishInput(textInputEditText);
                                                            NewPassFirstStepPresenter viewModel8 = this.fragment.getViewModel();
                                                            TextInputEditText textInputEditText2 = this.binding.filterInput;
                                                            Intrinsics.checkNotNullExpressionValue(textInputEditText2, "etInputPasswordConfirm");
                                                            viewModel8.uiHelper.finishInput(textInputEditText2);
                                                            // The coroutine is not run directly here. It goes to
                                                            // the fragment's collectWhenStarted together with
                                                            // Lifecycle.State.STARTED.
                                                            this.fragment.collectWhenStarted(Lifecycle.State.STARTED, new NewPasswordCoroutine(this.fragment, null, 0));
                                                        } else {
                                                            // On a mismatch, only the confirmation field shows
                                                            // an error, and the password field's error view is
                                                            // left as it is.
                                                            NewPassFirstStepPresenter viewModel9 = this.fragment.getViewModel();
                                                            TextView textView7 = ((FragmentNewpassFirstStepBinding) this.fragment.getBinding()).subtitleView;
                                                            Intrinsics.checkNotNullExpressionValue(textView7, "tvErrorEditTextConfirm");
                                                            viewModel9.setText(textView7, this.fragment.getString(R.string.any_Label_Error_new_ConfirmPassword));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                NewPassFirstStepPresenter viewModel10 = this.fragment.getViewModel();
                                TextView textView8 = ((FragmentNewpassFirstStepBinding) this.fragment.getBinding()).subtitleView;
                                Intrinsics.checkNotNullExpressionValue(textView8, "tvErrorEditTextConfirm");
                                viewModel10.setText(textView8, this.fragment.getString(R.string.any_Label_Error_new_ConfirmPassword));
                            }
                        }
                    } else {
                        ((FragmentNewpassFirstStepBinding) this.fragment.getBinding()).countView.setVisibility(8);
                        NewPassFirstStepPresenter viewModel11 = this.fragment.getViewModel();
                        TextView textView9 = ((FragmentNewpassFirstStepBinding) this.fragment.getBinding()).titleView;
                        Intrinsics.checkNotNullExpressionValue(textView9, "tvErrorEditText");
                        viewModel11.setText(textView9, this.fragment.getString(R.string.Label_Error_New_Password));
                    }
                }
                break;
            case 1:
                // Variant 1 clears errorState to an empty string, hides titleView if it is visible
                // (0), and brings countView back if it is GONE.
                this.fragment.getViewModel().errorState.setValue("");
                FragmentNewpassFirstStepBinding toolbarBinding = this.binding;
                View view = toolbarBinding.titleView;
                View view2 = toolbarBinding.countView;
                if (view.getVisibility() == 0) {
                    toolbarBinding.titleView.setVisibility(8);
                }
                // Only GONE turns into VISIBLE. If countView is INVISIBLE (4), it stays invisible.
                if (view2.getVisibility() == 8) {
                    view2.setVisibility(0);
                    break;
                }
                break;
            default:
                // The default variant resets loadingState and hides subtitleView only. Unlike
                // variant 1, it has no countView step.
                this.fragment.getViewModel().loadingState.setValue("");
                FragmentNewpassFirstStepBinding toolbarBinding2 = this.binding;
                if (toolbarBinding2.subtitleView.getVisibility() == 0) {
                    toolbarBinding2.subtitleView.setVisibility(8);
                    break;
                }
                break;
        }
        return unit;
    }
}
