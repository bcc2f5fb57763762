package app.changepass.fourthstep;

import androidx.lifecycle.p_2;

import com.nornetia.qram.feature.changepassword.fourthstep.FragmentChangePassDone;

import h5.k_2;

/**
 * Deferred action bound to one fragment; c() runs the callback that kind selects.
 */
public final class ChangePassDoneStarter implements t5.a_2 {
    // Selects which of the fragment's callbacks this instance runs.
    public final int kind;
    public final FragmentChangePassDone fragment;

    public ChangePassDoneStarter(FragmentChangePassDone fragmentChangePassDone, int kind) {
        this.kind = kind;
        this.fragment = fragmentChangePassDone;
    }

    @Override
    public final Object c() {
        int kind = this.kind;
        k_2 unit = k_2.a;
        FragmentChangePassDone fragmentChangePassDone = this.fragment;
        // Kind 0 launches coroutine variant 1 and kind 1 returns N1.a_2.B's result. Any other kind
        // launches variant 0. Both launches pass STARTED.
        switch (kind) {
            case 0:
                p_2 state = p_2.STARTED;
                ChangePassDoneCoroutine changePassDoneCoroutine = new ChangePassDoneCoroutine(fragmentChangePassDone, null, 1);
                fragmentChangePassDone.launchOnLifecycle(state, changePassDoneCoroutine);
                return unit;
            case 1:
                return N1.a_2.B(fragmentChangePassDone);
            default:
                p_2 state2 = p_2.STARTED;
                ChangePassDoneCoroutine changePassDoneCoroutine2 = new ChangePassDoneCoroutine(fragmentChangePassDone, null, 0);
                fragmentChangePassDone.launchOnLifecycle(state2, changePassDoneCoroutine2);
                return unit;
        }
    }
}
