/*
 * No-argument callback for the step-three fragment whose action is chosen by step: it supplies
 * Koin parameters, launches a coroutine, clears the message, navigates up or dispatches a fixed
 * navigation action. Each instance is bound to one fragment and one step value when it is built.
 */
package app.forgotid;

import androidx.lifecycle.Lifecycle;

import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree;

import kotlin.Unit;

import androidx.navigation.ActionOnlyNavDirections;

public final class StepThreeClickHandler implements kotlin.jvm.functions.Function0 {

    // Selects which action this handler performs
    public final int step;

    public final ForgotIdFragmentStepThree fragment;

    public StepThreeClickHandler(ForgotIdFragmentStepThree forgotIdFragmentStepThree, int step) {
        this.step = step;
        this.fragment = forgotIdFragmentStepThree;
    }

    @Override
    public final Object invoke() {
        int step = this.step;
        Unit unit = Unit.INSTANCE;
        ForgotIdFragmentStepThree fragment = this.fragment;
        switch (step) {
            case 0:
                // Builds a Koin parameters holder containing the fragment; this is the only branch
                // that returns something other than Unit.
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(fragment);
            case 1:
                // Variant 1 of ForgotIdStepCoroutine, handed to collectWhenStarted with the
                // STARTED lifecycle state.
                ForgotIdStepCoroutine coroutine = new ForgotIdStepCoroutine(fragment, null, 1);
                fragment.collectWhenStarted(Lifecycle.State.STARTED, coroutine);
                return unit;
            case 2:
                // LiveData.setValue must run on the main thread; active observers of
                // messageLiveData receive the new value right away.
                fragment.getCaptchaViewModel().messageLiveData.setValue("");
                return unit;
            case 3:
                fragment.navigateUp();
                return unit;
            default:
                // Any step other than 0 to 3 lands here and dispatches a fixed action id with no
                // arguments.
                ActionOnlyNavDirections action = new ActionOnlyNavDirections(2131361862);
                fragment.dispatchAction(action);
                return unit;
        }
    }
}
