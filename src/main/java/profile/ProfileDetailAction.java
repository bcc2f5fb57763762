/*
 * Wraps one of two actions on the profile detail fragment as a no-argument function, chosen by
 * kind.
 */
package profile;

import app.fragment.BaseBindingFragment2;

import com.nornetia.qram.feature.profile.detail.FragmentProfileDetail;

import kotlin.Unit;

import org.koin.core.parameter.ParametersHolderKt;

import kotlin.jvm.functions.Function0;

public final class ProfileDetailAction implements Function0 {
    public final int kind;
    public final FragmentProfileDetail detail;

    public ProfileDetailAction(FragmentProfileDetail fragmentProfileDetail, int i) {
        this.kind = i;
        this.detail = fragmentProfileDetail;
    }

    @Override
    public final Object invoke() {
        // Kind 0 navigates up and returns Unit; every other kind returns a Koin parameter holder
        // containing the fragment, for a definition that expects it as a parameter.
        int i = this.kind;
        BaseBindingFragment2 baseBindingFragment2 = this.detail;
        switch (i) {
            case 0:
                baseBindingFragment2.navigateUp();
                return Unit.INSTANCE;
            default:
                return ParametersHolderKt.parametersOf(new Object[]{baseBindingFragment2});
        }
    }
}
