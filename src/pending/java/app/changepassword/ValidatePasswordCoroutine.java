package app.changepassword;

import A0.E0_2;

import h5.k_2;

import t5.p_2;

/**
 * Two-argument suspend block that turns the view's loading state off. Kinds 0 and 1 behave
 * identically, and create carries the kind into each new instance.
 */
public final class ValidatePasswordCoroutine extends m5.g implements p_2 {
    public final int kind;
    public final ChangePassOldViewModel viewModel;

    public ValidatePasswordCoroutine(ChangePassOldViewModel changePassOldViewModel, k5.c_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = changePassOldViewModel;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Each call builds a fresh instance through create with the given continuation,
                // then runs its body once with unit.
                return ((ValidatePasswordCoroutine) create((G5.c_2) obj, (k5.c_2) obj2)).invokeSuspend(k_2.a);
            default:
                return ((ValidatePasswordCoroutine) create((G5.c_2) obj, (k5.c_2) obj2)).invokeSuspend(k_2.a);
        }
    }

    @Override
    public final k5.c_2 create(Object obj, k5.c_2 continuation) {
        switch (this.kind) {
            case 0:
                return new ValidatePasswordCoroutine(this.viewModel, continuation, 0);
            default:
                return new ValidatePasswordCoroutine(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Both kinds only update the view's loading state.
        switch (this.kind) {
            case 0:
                E0_2.t(obj);
                this.viewModel.view.setLoading(false);
                return k_2.a;
            default:
                E0_2.t(obj);
                this.viewModel.view.setLoading(false);
                return k_2.a;
        }
    }
}
