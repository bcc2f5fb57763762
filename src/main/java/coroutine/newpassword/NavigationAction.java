/*
 * Wraps one of three fragment actions as a no-argument function chosen by variant. 0 goes back, 1
 * navigates with an argument-free action, and any other value returns a Koin parameter holder
 * containing the fragment.
 */
package coroutine.newpassword;

import com.nornetia.qram.feature.changepassword.secondstep.FragmentChangePassNew;

import kotlin.Unit;

public final class NavigationAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final FragmentChangePassNew fragment;

    public NavigationAction(FragmentChangePassNew fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        FragmentChangePassNew fragment2 = this.fragment;
        switch (i) {
            case 0:
                fragment2.goBack();
                return unit;
            case 1:
                // ActionOnlyNavDirections carries only the action id and an empty argument bundle.
                androidx.navigation.ActionOnlyNavDirections navigation = new androidx.navigation.ActionOnlyNavDirections(2131361876);
                fragment2.getClass();
                fragment2.navigate(navigation);
                return unit;
            default:
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(fragment2);
        }
    }
}
