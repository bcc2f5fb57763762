/*
 * Zero-argument navigation callback for the dynamic QR fragment, where index chooses the move.
 * Index 0 dispatches a fixed action id, 1 navigates up, and any other index returns the fragment's
 * NavController instead of Unit.
 */
package app.qrpay;

import com.nornetia.qram.feature.qrpay.fragments.generated.GenerateQrDynamicFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.ActionOnlyNavDirections;

public final class QrDynamicFragmentAction implements Function0 {
    public final int index;
    public final GenerateQrDynamicFragment fragment;

    public QrDynamicFragmentAction(GenerateQrDynamicFragment generateQrDynamicFragment, int i) {
        this.index = i;
        this.fragment = generateQrDynamicFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        GenerateQrDynamicFragment fragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // ActionOnlyNavDirections carries no arguments, only the action id.
                ActionOnlyNavDirections action = new ActionOnlyNavDirections(2131361888);
                fragment.getClass();
                fragment.dispatchAction(action);
                break;
            case 1:
                fragment.navigateUp();
                break;
            default:
                // findNavController throws IllegalStateException when the fragment is not inside a
                // navigation host.
                return NavHostFragment.findNavController(fragment);
        }
        return unit;
    }
}
