/*
 * One TextWatcher class serves several unrelated fields: the kind given with target decides how
 * target is cast and which callback does any work. afterTextChanged restyles fields for kinds 0,
 * 1, 2 and 4 after each edit. onTextChanged handles kind 3 and every kind outside 0 to 4, and
 * beforeTextChanged does nothing for any kind. Kinds 0 and 4 switch a text field between normal
 * and bold style depending on whether it holds input, and kind 1 toggles a clear-text icon. Kind 2
 * forwards the text length to a TextInputLayout, and the remaining kinds update a SearchView.
 */
package app.coroutine;

import app.ui.binding.FormBinding;
import app.ui.binding.FragmentQrDynamicBinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;
import com.nornetia.qram.feature.login.login.FragmentLogin;

import inputicons.ClearTextIconDelegate;
import jvmruntime.RuntimeChecks;
import app.login.observers.LoginViewModel;

public final class FieldTextWatcher implements TextWatcher {
    /**
     * Fixed at construction. It must agree with the runtime class of target, for example kind 1
     * needs a ClearTextIconDelegate, or the cast throws on the first edit.
     */
    public final int kind;
    public final Object target;

    public FieldTextWatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void afterTextChanged(final Editable text) {
        // Kind 3 and any kind outside 0 to 4 do nothing in this callback.
        switch (this.kind) {
            case 3: {
                break;
            }
            case 4: {
                final FragmentLogin fragmentLogin = (FragmentLogin) this.target;
                // Null and empty text both count as no input and get style 0, Typeface.NORMAL; any
                // character switches the field to style 1, Typeface.BOLD.
                if (((FormBinding) fragmentLogin.getBinding()).etInputId.getText() == null || ((FormBinding) fragmentLogin.getBinding()).etInputId.getText().length() == 0) {
                    final LoginViewModel viewModel = fragmentLogin.getViewModel();
                    final TextView etInputId = ((FormBinding) fragmentLogin.getBinding()).etInputId;
                    RuntimeChecks.checkExpressionNotNull(etInputId, "etInputId");
                    viewModel.getClass();
                    viewModel.viewHelper.getClass();
                    etInputId.setTypeface(null, 0);
                    break;
                }
                final LoginViewModel viewModel = fragmentLogin.getViewModel();
                final TextView etInputId = ((FormBinding) fragmentLogin.getBinding()).etInputId;
                RuntimeChecks.checkExpressionNotNull(etInputId, "etInputId");
                viewModel.getClass();
                viewModel.viewHelper.getClass();
                etInputId.setTypeface(null, 1);
                break;
            }
            case 2: {
                final TextInputLayout textInputLayout = (TextInputLayout) this.target;
                // Passes the negation of U0 together with false to s. It then forwards the new
                // length, for example 5 for "abcde", to n when the s flag is set and to t when z
                // is set.
                textInputLayout.s(!textInputLayout.U0, false);
                if (textInputLayout.s) {
                    textInputLayout.n(text.length());
                }
                if (textInputLayout.z) {
                    textInputLayout.t(text.length());
                    break;
                }
                break;
            }
            case 1: {
                final ClearTextIconDelegate iconDelegate = (ClearTextIconDelegate) this.target;
                // The icon is managed only when the layout shows no suffix text; with a suffix it
                // is left as it was. Otherwise it shows only while the layout has focus and the
                // text is non-empty, so focused with "7" shows it and unfocused hides it.
                if (iconDelegate.textInputLayout.getSuffixText() == null) {
                    final TextInputLayout layout = iconDelegate.textInputLayout;
                    iconDelegate.setIconVisible(layout.hasFocus() && text.length() > 0);
                    break;
                }
                break;
            }
            case 0: {
                final AmountInputFragment amountInputFragment = (AmountInputFragment) this.target;
                final kotlin.reflect.d[] array = AmountInputFragment.propertyRefs;
                final String string = ((FragmentQrDynamicBinding) amountInputFragment.getBinding()).edAmount.getText().toString();
                // Both the empty string and "Rp 0.00" count as no amount and get normal style with
                // the first color; any other text, for example "Rp 15.00", goes bold with the
                // second color. The text is read from the binding's edAmount, not from the
                // Editable passed in.
                if (string.equals("") || string.equals("Rp 0.00")) {
                    final ApprovalViewModel viewModel = amountInputFragment.getViewModel();
                    final TextView amountField = ((FragmentQrDynamicBinding) amountInputFragment.getBinding()).edAmount;
                    RuntimeChecks.checkExpressionNotNull(amountField, "edAmount");
                    final int color = amountInputFragment.l().getColor(2131099767);
                    viewModel.getClass();
                    viewModel.viewHelper.getClass();
                    amountField.setTypeface(null, 0);
                    amountField.setTextColor(color);
                    break;
                }
                final ApprovalViewModel viewModel = amountInputFragment.getViewModel();
                final TextView amountField = ((FragmentQrDynamicBinding) amountInputFragment.getBinding()).edAmount;
                RuntimeChecks.checkExpressionNotNull(amountField, "edAmount");
                final int color = amountInputFragment.l().getColor(2131099895);
                viewModel.getClass();
                viewModel.viewHelper.getClass();
                amountField.setTypeface(null, 1);
                amountField.setTextColor(color);
                break;
            }
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        // No kind does any work before a change.
        final int kind = this.kind;
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        final int kind = this.kind;
        // Kinds 0, 1 and 2 return at once; their work happens in afterTextChanged.
        if (kind != 0 && kind != 1 && kind != 2) {
            if (kind == 3) {
                // Kind 3 is the only kind that checks target for null, and i is called only when
                // target is present.
                final androidx.databinding.d listener = (androidx.databinding.d) this.target;
                if (listener != null) {
                    listener.i();
                }
            } else if (kind != 4) {
                // Any kind other than 0 to 4, for example 5, treats target as a SearchView.
                final SearchView searchView = (SearchView) this.target;
                // Stores the current text from y in h0 before testing it, so h0 is updated on
                // every change, empty or not.
                final boolean empty = TextUtils.isEmpty(searchView.h0 = searchView.y.getText());
                searchView.v(empty ^ true);
                int visibility;
                // F becomes visible (0) only when g0 is set, W is clear and the text is empty, and
                // in that case D is set to GONE (8). Otherwise F is GONE and D is left unchanged.
                if (searchView.g0 && !searchView.W && empty) {
                    searchView.D.setVisibility(8);
                    visibility = 0;
                }
                else {
                    visibility = 8;
                }
                searchView.F.setVisibility(visibility);
                searchView.r();
                searchView.u();
                charSequence.toString();
            }
        }
        else {
            return;
        }
    }

    private final void afterBindingTextChanged(Editable s) {}

    private final void afterSearchTextChanged(Editable s) {}

    private final void beforeAmountTextChanged(int start, int before, int count, CharSequence seq) {}

    private final void beforeIconTextChanged(int start, int before, int count, CharSequence seq) {}

    private final void beforeLayoutTextChanged(int start, int before, int count, CharSequence seq) {}

    private final void beforeBindingTextChanged(int start, int before, int count, CharSequence seq) {}

    private final void beforeLoginTextChanged(int start, int before, int count, CharSequence seq) {}

    private final void onAmountTextChanged(int start, int before, int count, CharSequence seq) {}

    private final void onIconTextChanged(int start, int before, int count, CharSequence seq) {}

    private final void onLayoutTextChanged(int start, int before, int count, CharSequence seq) {}

    private final void onLoginTextChanged(int start, int before, int count, CharSequence seq) {}

    private final void beforeSearchTextChanged(int start, int before, int count, CharSequence seq) {}
}
