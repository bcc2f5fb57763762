package home.ui;

import A0.E0_2;

import h5.k_2;

import t5.p_2;

/**
 * Start action of the presenter's flows; caseId tells which load it belongs to.
 */
public final class ProgressSuspendLambda extends m5.g implements p_2 {
    public final int caseId;
    public final HomePresenter presenter;

    public ProgressSuspendLambda(HomePresenter homePresenter, k5.c_2 continuation, int case_id) {
        super(2, continuation);
        this.caseId = case_id;
        this.presenter = homePresenter;
    }

    @Override
    public final k5.c_2 create(Object value, k5.c_2 continuation) {
        // The new instance carries the same caseId, so it runs the same branch.
        switch (caseId) {
            case 0:
                return new ProgressSuspendLambda(this.presenter, continuation, 0);
            case 1:
                return new ProgressSuspendLambda(this.presenter, continuation, 1);
            default:
                return new ProgressSuspendLambda(this.presenter, continuation, 2);
        }
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        G5.c_2 collector = (G5.c_2) obj;
        k5.c_2 continuation = (k5.c_2) obj2;
        // All cases build a fresh instance with the given continuation, run it at once and return
        // unit.
        switch (caseId) {
            case 0: {
                ProgressSuspendLambda lambda = (ProgressSuspendLambda) create(collector, continuation);
                k_2 unit = k_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ProgressSuspendLambda lambda = (ProgressSuspendLambda) create(collector, continuation);
                k_2 unit = k_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                ProgressSuspendLambda lambda = (ProgressSuspendLambda) create(collector, continuation);
                k_2 unit = k_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        k_2 unit = k_2.a;
        switch (caseId) {
            case 0: {
                E0_2.t($result);
                // Every case hides the loading view when its flow starts. The caseId records only
                // which load created the instance: 0 for outlet detail, 1 for QR.
                this.presenter.view.setLoadingVisible(false);
                return unit;
            }
            case 1: {
                E0_2.t($result);
                this.presenter.view.setLoadingVisible(false);
                return unit;
            }
            default: {
                E0_2.t($result);
                this.presenter.view.setLoadingVisible(false);
                return unit;
            }
        }
    }
}
