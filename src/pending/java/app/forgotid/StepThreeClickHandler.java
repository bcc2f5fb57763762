package app.forgotid;

import androidx.lifecycle.p_2;

import com.nornetia.qram.feature.forgotid.stepthree.ForgotIdFragmentStepThree;

import h5.k_2;

import i0.a_2;

/**
 * One callback class whose behaviour is chosen by step. Every branch except step 0 returns the
 * unit value.
 */
public final class StepThreeClickHandler implements t5.a_2 {

    // Selects which action this handler performs
    public final int step;

    public final ForgotIdFragmentStepThree fragment;

    public StepThreeClickHandler(ForgotIdFragmentStepThree forgotIdFragmentStepThree, int step) {
        this.step = step;
        this.fragment = forgotIdFragmentStepThree;
    }

    @Override
    public final Object c() {
        int step = this.step;
        k_2 unit = k_2.a;
        ForgotIdFragmentStepThree fragment = this.fragment;
        // Steps 0 to 3 have their own branches. Any other value dispatches the action built from
        // the fixed resource id.
        switch (step) {
            case 0:
                return N1.a_2.B(fragment);
            case 1:
                ForgotIdStepCoroutine coroutine = new ForgotIdStepCoroutine(fragment, null, 1);
                // Step 1 starts the step-one coroutine, collected with state STARTED.
                fragment.collectWhenStarted(p_2.STARTED, coroutine);
                return unit;
            case 2:
                fragment.getCaptchaViewModel().messageLiveData.k("");
                return unit;
            case 3:
                fragment.navigateUp();
                return unit;
            default:
                a_2 action = new a_2(2131361862);
                fragment.dispatchAction(action);
                return unit;
        }
    }
}
