/*
 * Runs one of three form actions for the forced password change, picked by the mode fixed at
 * construction. Validation reads the fragment's password and confirmPassword fields and the
 * binding's error views, then either reports one error through the presenter's showError or hides
 * the keyboard and hands off submission. The two reset modes undo what a failed validation left on
 * screen: they clear a presenter live-data value, hide the error text and, for the password field,
 * show the footer again. Every branch returns Unit, so a caller cannot tell from the result
 * whether validation passed.
 */
package app.forcechange;

import app.ui.binding.FragmentForceChangeBinding;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.textfield.TextInputEditText;
import com.nornetia.qram.R;
import com.nornetia.qram.feature.login.forcechange.ForceChangeFragment;

import handlers.PermissionHandler;

import kotlin.Unit;

import kotlin.text.StringsKt;

/**
 * Actions for the force-change form, chosen by mode. Mode 0 validates and submits, mode 1 resets
 * the password field's error state, and any other mode resets the confirmation field's.
 */
public final class ForceChangeValidationAction implements kotlin.jvm.functions.Function0 {

    /**
     * Source of the error views, footer and edit texts that each mode touches.
     */
    public final FragmentForceChangeBinding binding;
    /**
     * Supplies the entered values, the presenter and the lifecycle that submission is tied to.
     */
    public final ForceChangeFragment fragment;
    /**
     * Read only by the switch in invoke. Values other than 0 and 1 all fall to the confirmation
     * reset.
     */
    public final int mode;

    /**
     * The mode comes last in the parameter list even though it is stored first.
     */
    public ForceChangeValidationAction(ForceChangeFragment forceChangeFragment, FragmentForceChangeBinding fragmentForceChangeBinding, int i7) {
        this.mode = i7;
        this.fragment = forceChangeFragment;
        this.binding = fragmentForceChangeBinding;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Password errors go to textView and confirmation errors to textView2. Only
                // password errors hide the footer.
                TextView textView = this.binding.tvErrorEditText;
                View view = this.binding.footerLabel;
                TextView textView2 = this.binding.tvErrorEditTextConfirm;
                ForceChangeFragment forceChangeFragment2 = this.fragment;
                // The values come from the fragment's fields, not from the edit texts, so
                // validation sees whatever those fields hold when invoke runs.
                String str = forceChangeFragment2.password;
                // Checks run in order and stop at the first failure, so only one error shows. The
                // order is missing or blank password, missing or blank confirmation, password
                // length, confirmation length, then equality.
                if (str != null && str.length() != 0) {
                    String str2 = forceChangeFragment2.password;
                    // Kotlin isBlank is true for whitespace-only text, so a value such as three
                    // spaces passes the empty check above but fails here.
                    if (str2 != null && !StringsKt.isBlank(str2)) {
                        String str3 = forceChangeFragment2.confirmPassword;
                        // A null or empty confirmation falls to the repeat error below.
                        if (str3 != null && str3.length() != 0) {
                            String str4 = forceChangeFragment2.confirmPassword;
                            if (str4 != null && !StringsKt.isBlank(str4)) {
                                String str5 = forceChangeFragment2.password;
                                if (str5 != null && str5.length() != 0) {
                                    String str6 = forceChangeFragment2.confirmPassword;
                                    if (str6 != null && str6.length() != 0) {
                                        String str7 = forceChangeFragment2.password;
                                        // The null checks above on the same field already passed,
                                        // so this only throws if the field changed in between.
                                        kotlin.jvm.internal.Intrinsics.checkNotNull(str7);
                                        // Both passwords must be longer than 7 characters
                                        if (str7.length() <= 7) {
                                            // A 7-character password fails here and an 8-character
                                            // one passes. The footer is hidden so the error text
                                            // takes its place.
                                            view.setVisibility(8);
                                            ForceChangePresenter viewModel = forceChangeFragment2.getViewModel();
                                            // The minimum-length message is the only error that
                                            // names length. A short confirmation gets the repeat
                                            // message instead.
                                            viewModel.showError(textView, forceChangeFragment2.getString(R.string.password_minimum_error));
                                        } else {
                                            String str8 = forceChangeFragment2.confirmPassword;
                                            kotlin.jvm.internal.Intrinsics.checkNotNull(str8);
                                            // A short confirmation reports the same repeat error
                                            // as a mismatch.
                                            if (str8.length() <= 7) {
                                                ForceChangePresenter viewModel = forceChangeFragment2.getViewModel();
                                                // For example, password "abcdefgh" (8 characters)
                                                // with confirmation "abcdefg" (7 characters) passes
                                                // the password check and lands here, with the footer
                                                // left visible.
                                                viewModel.showError(textView2, forceChangeFragment2.getString(R.string.repeat_password_error));
                                            } else {
                                                String str9 = forceChangeFragment2.confirmPassword;
                                                kotlin.jvm.internal.Intrinsics.checkNotNull(str9);
                                                if (str9.length() > 7) {
                                                    String str10 = forceChangeFragment2.password;
                                                    kotlin.jvm.internal.Intrinsics.checkNotNull(str10);
                                                    if (str10.length() > 7) {
                                                        // areEqual compares content. Only equal values that
                                                        // pass both length checks reach submission.
                                                        if (kotlin.jvm.internal.Intrinsics.areEqual(forceChangeFragment2.confirmPassword, forceChangeFragment2.password)) {
                                                            // Reached only when both values are longer than 7
                                                            // characters and equal in content.
                                                            ForceChangePresenter viewModel2 = forceChangeFragment2.getViewModel();
                                                            TextInputEditText textInputEditText = this.binding.etInputPassword;
                                                            // The keyboard is hidden on both fields before
                                                            // submission starts.
                                                            viewModel2.viewHelper.hideKeyboard(textInputEditText);
                                                            ForceChangePresenter viewModel3 = forceChangeFragment2.getViewModel();
                                                            TextInputEditText textInputEditText2 = this.binding.etInputPasswordConfirm;
                                                            viewModel3.viewHelper.hideKeyboard(textInputEditText2);
                                                            // The handler gets the fragment, so the collected
                                                            // work runs against this fragment instance.
                                                            PermissionHandler permissionHandler = new PermissionHandler(forceChangeFragment2, null, 3);
                                                            // Submission is handed to PermissionHandler through
                                                            // collectWhenStarted with p_2.STARTED.
                                                            forceChangeFragment2.collectWhenStarted(Lifecycle.State.STARTED, permissionHandler);
                                                        } else {
                                                            ForceChangePresenter viewModel = forceChangeFragment2.getViewModel();
                                                            // For example, "password1" and "password2" are both
                                                            // 9 characters and pass both length checks, but
                                                            // differ, so the repeat error shows.
                                                            viewModel.showError(textView2, forceChangeFragment2.getString(R.string.repeat_password_error));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                ForceChangePresenter viewModel = forceChangeFragment2.getViewModel();
                                // A whitespace-only confirmation, such as a single space, ends
                                // here.
                                viewModel.showError(textView2, forceChangeFragment2.getString(R.string.repeat_password_error));
                            }
                        } else {
                            ForceChangePresenter viewModel = forceChangeFragment2.getViewModel();
                            // A null or empty confirmation ends here, after the password has
                            // already passed its empty and blank checks.
                            viewModel.showError(textView2, forceChangeFragment2.getString(R.string.repeat_password_error));
                        }
                    } else {
                        // A whitespace-only password gets the required error, not the length
                        // error.
                        view.setVisibility(8);
                        ForceChangePresenter viewModel = forceChangeFragment2.getViewModel();
                        viewModel.showError(textView, forceChangeFragment2.getString(R.string.password_required_error));
                    }
                } else {
                    // A null or empty password is the first check to fail, so nothing about the
                    // confirmation is reported until the password is filled in.
                    view.setVisibility(8);
                    ForceChangePresenter viewModel = forceChangeFragment2.getViewModel();
                    viewModel.showError(textView, forceChangeFragment2.getString(R.string.password_required_error));
                }
                // The same Unit is returned whether an error was shown or submission started.
                return Unit.INSTANCE;
            case 1:
                // Clears the password state live data, hides its error and restores the footer
                // that a failed validation hid.
                this.fragment.getViewModel().stateLiveData.setValue("");
                TextView textView3 = this.binding.tvErrorEditText;
                View view2 = this.binding.footerLabel;
                // Visibility 0 is VISIBLE and 8 is GONE. The view only changes when it is in the
                // state being undone.
                if (textView3.getVisibility() == 0) {
                    textView3.setVisibility(8);
                }
                // Restores the footer hidden by a password error. The footer is left alone when it
                // is already visible.
                if (view2.getVisibility() == 8) {
                    view2.setVisibility(0);
                }
                return Unit.INSTANCE;
            default:
                // Same reset for the confirmation field, which has no footer.
                this.fragment.getViewModel().eventLiveData.setValue("");
                TextView textView4 = this.binding.tvErrorEditTextConfirm;
                // Only the confirmation error view is hidden, because the footer is never hidden
                // for confirmation errors.
                if (textView4.getVisibility() == 0) {
                    textView4.setVisibility(8);
                }
                // Like the other modes, returns Unit whether or not anything was hidden.
                return Unit.INSTANCE;
        }
    }
}
