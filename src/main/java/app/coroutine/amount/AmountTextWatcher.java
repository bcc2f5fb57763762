package app.coroutine.amount;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.coroutine.AmountInputFragment;
import app.ui.binding.FragmentQrDynamicBinding;

/**
 * The amount field's watcher (kind 0 of the shared field watcher app.coroutine.FieldTextWatcher,
 * which waits for the other fields it serves): an empty amount ("" or the formatted zero
 * "Rp 0.00") is plain in the empty colour, any other amount bold in the other colour.
 */
public final class AmountTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public AmountTextWatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void afterTextChanged(final Editable text) {
        final AmountInputFragment amountInputFragment = (AmountInputFragment) this.target;
        final TextView amountField = ((FragmentQrDynamicBinding) amountInputFragment.getBinding()).edAmount;
        final String string = amountField.getText().toString();
        if (string.equals("") || string.equals("Rp 0.00")) {
            amountField.setTypeface(null, 0);
            amountField.setTextColor(amountInputFragment.requireContext().getColor(2131099767));
        } else {
            amountField.setTypeface(null, 1);
            amountField.setTextColor(amountInputFragment.requireContext().getColor(2131099895));
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
