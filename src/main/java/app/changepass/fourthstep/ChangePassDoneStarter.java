/*
 * No-argument callback bound to one FragmentChangePassDone, whose kind picks the action. Kind 0
 * launches a ChangePassDoneCoroutine of kind 1 on the fragment's lifecycle at STARTED, kind 1
 * wraps the fragment in Koin parameters, and any other value launches one of kind 0.
 */
package app.changepass.fourthstep;

import androidx.lifecycle.Lifecycle;

import com.nornetia.qram.feature.changepassword.fourthstep.FragmentChangePassDone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.ParametersHolderKt;

public final class ChangePassDoneStarter implements Function0<Object> {
    // Selects which of the fragment's callbacks this instance runs.
    public final int kind;
    public final FragmentChangePassDone fragment;

    public ChangePassDoneStarter(FragmentChangePassDone fragmentChangePassDone, int kind) {
        this.kind = kind;
        this.fragment = fragmentChangePassDone;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        FragmentChangePassDone fragmentChangePassDone = this.fragment;
        switch (kind) {
            case 0:
                // Both launch branches use STARTED but pass different coroutine kinds, 1 here and
                // 0 in the default branch, so swapping them changes which coroutine body runs.
                Lifecycle.State state = Lifecycle.State.STARTED;
                ChangePassDoneCoroutine changePassDoneCoroutine = new ChangePassDoneCoroutine(fragmentChangePassDone, null, 1);
                fragmentChangePassDone.launchOnLifecycle(state, changePassDoneCoroutine);
                return unit;
            case 1:
                // Only this kind returns something other than Unit, so callers that use kind 1
                // must read the result.
                return ParametersHolderKt.parametersOf(fragmentChangePassDone);
            default:
                Lifecycle.State state2 = Lifecycle.State.STARTED;
                ChangePassDoneCoroutine changePassDoneCoroutine2 = new ChangePassDoneCoroutine(fragmentChangePassDone, null, 0);
                fragmentChangePassDone.launchOnLifecycle(state2, changePassDoneCoroutine2);
                return unit;
        }
    }
}
