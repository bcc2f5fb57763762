package app.changepass.fourthstep;

import A0.E0_2;

import h5.k_2;

import m5.g;

import t5.p_2;

/**
 * Suspend block used by the presenter's logout. Both kinds do the same thing: they disable the
 * view's buttons.
 */
public final class ChangePassDoneHideLoading extends g implements p_2 {
    public final int kind;
    public final ChangePassDonePresenter presenter;

    public ChangePassDoneHideLoading(ChangePassDonePresenter presenter, k5.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final k5.c_2 create(Object value, k5.c_2 continuation) {
        // A fresh instance keeps the same kind. The value argument is not stored.
        switch (this.kind) {
            case 0:
                return new ChangePassDoneHideLoading(this.presenter, continuation, 0);
            default:
                return new ChangePassDoneHideLoading(this.presenter, continuation, 1);
        }
    }

    @Override
    public final Object e(Object collector, Object continuation) {
        switch (this.kind) {
            case 0:
                // The first argument is cast to G5.c_2, so anything else throws
                // ClassCastException.
                return ((ChangePassDoneHideLoading) create((G5.c_2) collector, (k5.c_2) continuation)).invokeSuspend(k_2.a);
            default:
                return ((ChangePassDoneHideLoading) create((G5.c_2) collector, (k5.c_2) continuation)).invokeSuspend(k_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        k_2 unit = k_2.a;
        ChangePassDonePresenter presenter = this.presenter;
        switch (kind) {
            case 0:
                l5.a_2 coroutineSingletons = l5.a_2.COROUTINE_SUSPENDED;
                E0_2.t(result);
                // ProfileResultCollector turns the buttons back on for every result it handles.
                presenter.view.setButtonsEnabled(false);
                return unit;
            default:
                l5.a_2 coroutineSingletons2 = l5.a_2.COROUTINE_SUSPENDED;
                E0_2.t(result);
                presenter.view.setButtonsEnabled(false);
                return unit;
        }
    }
}
