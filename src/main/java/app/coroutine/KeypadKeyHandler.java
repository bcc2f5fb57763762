/*
 * Runs the action of one amount-keypad key against an AmountInputFragment, picked by the index
 * fixed at construction. Digit keys combine the fragment's amountText with the digit through
 * PathJoiner.join, store the result back and send it to the view model. The delete key sends the
 * text without its last character. The submit key cleans the text, then either shows an error
 * snackbar or stores the amount and starts a StateCoroutine tied to the fragment's lifecycle. The
 * fragment's amountText is the state that every key reads.
 */
package app.coroutine;

import androidx.lifecycle.Lifecycle;

import app.ui.binding.FragmentQrDynamicBinding;

import java.math.BigInteger;
import java.util.regex.Pattern;

import kotlin.reflect.KProperty;

import widget.AppSnackbar;

import text.PathJoiner;

import org.koin.core.parameter.ParametersHolderKt;

/** Handles one key of the amount keypad; {@link #index} selects the key. */
public final class KeypadKeyHandler implements kotlin.jvm.functions.Function0 {
    /**
     * Chooses the key in invoke. Indices do not follow digit order; see the switch for the
     * mapping.
     */
    public final int index;
    /**
     * Fragment whose amountText, view model, binding and lifecycle the keys act on.
     */
    public final AmountInputFragment calculator;

    public KeypadKeyHandler(AmountInputFragment amountInputFragment, int i) {
        this.index = i;
        this.calculator = amountInputFragment;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AmountInputFragment amountInputFragment = this.calculator;
        // Mapping: 0 is "1", 1 is "9", 2 is "0", 3 returns parameters, 4 deletes, 5 submits, 6 to
        // 11 are "2" to "7", and any other index, negative ones included, types "8".
        switch (this.index) {
            case 0:
                // The joined text is written to amountText before updateAmount, so the view model
                // gets the same string the next key press builds on.
                amountInputFragment.amountText = PathJoiner.join(amountInputFragment.amountText, "1");
                amountInputFragment.getViewModel().updateAmount(amountInputFragment.amountText);
                return unit;
            case 1:
                amountInputFragment.amountText = PathJoiner.join(amountInputFragment.amountText, "9");
                amountInputFragment.getViewModel().updateAmount(amountInputFragment.amountText);
                return unit;
            case 2:
                amountInputFragment.amountText = PathJoiner.join(amountInputFragment.amountText, "0");
                amountInputFragment.getViewModel().updateAmount(amountInputFragment.amountText);
                return unit;
            case 3: {
                KProperty[] properties = AmountInputFragment.propertyRefs;
                // Unlike every other key, this returns a Koin parameters holder containing the
                // fragment instead of Unit.
                return ParametersHolderKt.parametersOf(amountInputFragment);
            }
            case 4:
                // Empty text is ignored. Otherwise the view model receives the text minus its last
                // character, e.g. "125" is sent as "12".
                if (amountInputFragment.amountText.length() > 0) {
                    ApprovalViewModel viewModel = amountInputFragment.getViewModel();
                    String str = amountInputFragment.amountText;
                    // Drop the last entered character
                    if (str != null && str.length() != 0) {
                        str = str.substring(0, str.length() - 1);
                    }
                    viewModel.updateAmount(str);
                }
                return unit;
            case 5: {
                // Strip leading zeros, then keep only digits and spaces
                String str = amountInputFragment.amountText;
                char[] trimChars = {'0'};
                int length = str.length();
                // start advances past each leading character found in trimChars. "0050" yields
                // "50", and text made only of zeros, or empty text, yields "".
                int start = 0;
                CharSequence trimmed;
                while (true) {
                    if (start >= length) {
                        trimmed = "";
                        break;
                    }
                    char charAt = str.charAt(start);
                    int match = 0;
                    while (true) {
                        if (match >= trimChars.length) {
                            match = -1;
                            break;
                        }
                        if (charAt == trimChars[match]) {
                            break;
                        }
                        match++;
                    }
                    if (match < 0) {
                        trimmed = str.subSequence(start, str.length());
                        break;
                    }
                    start++;
                }
                String replaceAll = kotlin.text.StringsKt.replace(trimmed.toString(), "[Rp\\s]", "", false);
                // Keeps only digits and spaces, so letters, currency marks and separators are
                // dropped, e.g. "1.500" becomes "1500".
                Pattern compile2 = Pattern.compile("[^0-9 ]");
                String replaceAll2 = compile2.matcher(replaceAll).replaceAll("");
                // An empty result shows the same error message as a non-positive amount.
                if (replaceAll2.length() == 0) {
                    AppSnackbar.make(((FragmentQrDynamicBinding) amountInputFragment.getBinding()).contentView, amountInputFragment.getString(2131952097)).show();
                } else if (new BigInteger(replaceAll2).compareTo(BigInteger.valueOf(0L)) > 0) {
                    // Stores the cleaned digits first, then hands StateCoroutine to
                    // collectWhenStarted with the RESUMED state.
                    amountInputFragment.setUserAmount(replaceAll2);
                    StateCoroutine stateCoroutine = new StateCoroutine(amountInputFragment, null, 0);
                    amountInputFragment.collectWhenStarted(Lifecycle.State.RESUMED, stateCoroutine);
                } else {
                    AppSnackbar.make(((FragmentQrDynamicBinding) amountInputFragment.getBinding()).contentView, amountInputFragment.getString(2131952097)).show();
                }
                return unit;
            }
            case 6:
                amountInputFragment.amountText = PathJoiner.join(amountInputFragment.amountText, "2");
                amountInputFragment.getViewModel().updateAmount(amountInputFragment.amountText);
                return unit;
            case 7:
                amountInputFragment.amountText = PathJoiner.join(amountInputFragment.amountText, "3");
                amountInputFragment.getViewModel().updateAmount(amountInputFragment.amountText);
                return unit;
            case 8:
                amountInputFragment.amountText = PathJoiner.join(amountInputFragment.amountText, "4");
                amountInputFragment.getViewModel().updateAmount(amountInputFragment.amountText);
                return unit;
            case 9:
                amountInputFragment.amountText = PathJoiner.join(amountInputFragment.amountText, "5");
                amountInputFragment.getViewModel().updateAmount(amountInputFragment.amountText);
                return unit;
            case 10:
                amountInputFragment.amountText = PathJoiner.join(amountInputFragment.amountText, "6");
                amountInputFragment.getViewModel().updateAmount(amountInputFragment.amountText);
                return unit;
            case 11:
                amountInputFragment.amountText = PathJoiner.join(amountInputFragment.amountText, "7");
                amountInputFragment.getViewModel().updateAmount(amountInputFragment.amountText);
                return unit;
            default:
                // Reached for index 12 and for any index no earlier case covers.
                amountInputFragment.amountText = PathJoiner.join(amountInputFragment.amountText, "8");
                amountInputFragment.getViewModel().updateAmount(amountInputFragment.amountText);
                return unit;
        }
    }
}
