/*
 * Serves as the onStart action that HomePresenter attaches to both of its flows, written as a
 * Kotlin suspend lambda taking two arguments. When a flow starts, invoke uses create to make a
 * fresh instance bound to the given continuation and runs its invokeSuspend. invokeSuspend makes
 * the loading indicator visible on the presenter's view. In each method every caseId branch runs
 * the same code.
 */
package home.ui;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Start action of the presenter's flows; caseId tells which load it belongs to.
 */
public final class ProgressSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copied into each instance that create makes. HomePresenter passes 0 from loadMpanCache and 1
     * from loadQrForDetail; any other value takes the default branch.
     */
    public final int caseId;
    public final HomePresenter presenter;

    public ProgressSuspendLambda(HomePresenter homePresenter, kotlin.coroutines.Continuation continuation, int case_id) {
        // Arity 2 matches Function2: the flow collector and the continuation.
        super(2, continuation);
        this.caseId = case_id;
        this.presenter = homePresenter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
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
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        switch (caseId) {
            case 0: {
                ProgressSuspendLambda lambda = (ProgressSuspendLambda) create(collector, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ProgressSuspendLambda lambda = (ProgressSuspendLambda) create(collector, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                ProgressSuspendLambda lambda = (ProgressSuspendLambda) create(collector, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Unit unit = Unit.INSTANCE;
        switch (caseId) {
            case 0: {
                ResultKt.throwOnFailure($result);
                // Passing false shows the loading indicator; the collectors hide it again when a
                // result arrives.
                this.presenter.view.setLoadingHidden(false);
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure($result);
                this.presenter.view.setLoadingHidden(false);
                return unit;
            }
            default: {
                ResultKt.throwOnFailure($result);
                this.presenter.view.setLoadingHidden(false);
                return unit;
            }
        }
    }
}
