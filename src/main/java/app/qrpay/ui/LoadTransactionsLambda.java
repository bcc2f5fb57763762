/*
 * Shows the presenter's loading indicator when run, by calling setLoadingHidden(false) on its
 * view, and completes without suspending; the presenter passes it as the flow's onStart action.
 * switchId picks a branch in create, invoke and invokeSuspend, but both branches do the same work.
 */
package app.qrpay.ui;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadTransactionsLambda extends SuspendLambda implements Function2<Object, Object, Object>
{


    /**
     * 0 selects case 0, and any other value takes the default branch; create turns any nonzero
     * value into 1.
     */
    public final int switchId;
    public final QrPayNotificationPresenter presenter;

    public LoadTransactionsLambda(QrPayNotificationPresenter presenter, Continuation continuation, int i) {
        // Arity 2 matches the FlowCollector receiver and the Continuation that invoke receives.
        super(2, continuation);
        this.switchId = i;
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        switch (switchId) {
            case 0:
                // create ignores obj, the collector, because the body only needs the presenter.
                LoadTransactionsLambda loadTransactionsLambda = new LoadTransactionsLambda(this.presenter, continuation, 0);
                return loadTransactionsLambda;
            default:
                LoadTransactionsLambda loadTransactionsLambda2 = new LoadTransactionsLambda(this.presenter, continuation, 1);
                return loadTransactionsLambda2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        switch (switchId) {
            case 0:
                // Each invocation builds a fresh instance through create and runs it with Unit as
                // its input.
                return ((LoadTransactionsLambda) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LoadTransactionsLambda) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        switch (switchId) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed Result passed in is rethrown here, before the view is touched.
                ResultKt.throwOnFailure(obj);
                this.presenter.view.setLoadingHidden(false);
                return Unit.INSTANCE;
            default:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.presenter.view.setLoadingHidden(false);
                return Unit.INSTANCE;
        }
    }
}
