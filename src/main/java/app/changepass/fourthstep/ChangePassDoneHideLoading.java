/*
 * Suspend lambda that the presenter's logout passes to the flow's onStart. When collection starts,
 * it disables the fragment's buttons through the presenter's view. Both kind values take the same
 * path in create, invoke and invokeSuspend, so kind only travels into the copies that create
 * makes.
 */
package app.changepass.fourthstep;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;


import kotlin.jvm.functions.Function2;

public final class ChangePassDoneHideLoading extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copied into every instance that create makes; 0 and any other value both end by disabling
     * the buttons.
     */
    public final int kind;
    public final ChangePassDonePresenter presenter;

    public ChangePassDoneHideLoading(ChangePassDonePresenter presenter, Continuation continuation, int kind) {
        // Arity 2 matches Function2: the flow collector and the continuation.
        super(2, continuation);
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new ChangePassDoneHideLoading(this.presenter, continuation, 0);
            default:
                return new ChangePassDoneHideLoading(this.presenter, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        switch (this.kind) {
            case 0:
                // Each call builds a fresh instance bound to the given continuation and runs it at
                // once with Unit, so the receiver itself is never resumed.
                return ((ChangePassDoneHideLoading) create((FlowCollector) collector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ChangePassDoneHideLoading) create((FlowCollector) collector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ChangePassDonePresenter presenter = this.presenter;
        switch (kind) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before the view is
                // touched.
                ResultKt.throwOnFailure(result);
                presenter.view.setButtonsEnabled(false);
                return unit;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                presenter.view.setButtonsEnabled(false);
                return unit;
        }
    }
}
