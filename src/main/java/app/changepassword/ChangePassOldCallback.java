/*
 * A no-argument callback bound to the old-password fragment. Its kind picks the action: 0 wraps
 * the fragment in a Koin parameters holder, 1 clears the view model's messages to "", and any
 * other value calls goBack.
 */
package app.changepassword;

import com.nornetia.qram.feature.changepassword.firststep.FragmentChangePassOld;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.ParametersHolderKt;

public final class ChangePassOldCallback implements Function0<Object> {
    // Selects which of the fragment's callbacks this instance runs.
    public final int kind;
    public final FragmentChangePassOld fragment;

    public ChangePassOldCallback(FragmentChangePassOld fragmentChangePassOld, int i) {
        this.kind = i;
        this.fragment = fragmentChangePassOld;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        FragmentChangePassOld fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Only this kind returns something other than Unit, namely the parameters built
                // from the fragment.
                return ParametersHolderKt.parametersOf(fragment);
            case 1:
                fragment.getViewModel().messages.setValue("");
                return unit;
            case 2:
                fragment.goBack();
                return unit;
            default:
                fragment.goBack();
                return unit;
        }
    }
}
