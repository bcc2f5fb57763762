package coroutine.newpassword;

import A0.E0_2;

import h5.k_2;

import t5.p_2;

/**
 * Both variants run the same body, which marks the fragment as not idle.
 */
public final class LoadingResetCoroutine extends m5.g implements p_2 {
    public final int variant;
    public final ProfileViewModel viewModel;

    public LoadingResetCoroutine(ProfileViewModel viewModel, k5.c_2 continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.viewModel = viewModel;
    }

    @Override
    public final k5.c_2 create(Object obj, k5.c_2 continuation) {
        switch (this.variant) {
            case 0:
                return new LoadingResetCoroutine(this.viewModel, continuation, 0);
            default:
                return new LoadingResetCoroutine(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        int i = this.variant;
        G5.c_2 flowCollector = (G5.c_2) obj;
        k5.c_2 continuation = (k5.c_2) obj2;
        switch (i) {
            case 0:
                LoadingResetCoroutine bBLoading = (LoadingResetCoroutine) create(flowCollector, continuation);
                k_2 unit = k_2.a;
                bBLoading.invokeSuspend(unit);
                return unit;
            default:
                LoadingResetCoroutine bBLoading2 = (LoadingResetCoroutine) create(flowCollector, continuation);
                k_2 unit2 = k_2.a;
                bBLoading2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProfileViewModel profileViewModel = this.viewModel;
        k_2 unit = k_2.a;
        switch (this.variant) {
            case 0:
                l5.a_2 coroutineSingletons = l5.a_2.COROUTINE_SUSPENDED;
                E0_2.t(obj);
                profileViewModel.fragment.setIdle(false);
                return unit;
            default:
                l5.a_2 coroutineSingletons2 = l5.a_2.COROUTINE_SUSPENDED;
                E0_2.t(obj);
                profileViewModel.fragment.setIdle(false);
                return unit;
        }
    }
}
