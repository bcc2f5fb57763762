/*
 * invoke builds a fresh instance through create, carrying over the presenter and classId, and then
 * runs invokeSuspend once. invokeSuspend rethrows a failed result, calls setLoadingHidden(false)
 * on the presenter's fragment and completes with Unit. The collector argument is cast but never
 * used.
 */
package app.newpass;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Suspend block that hides the loading state; both variants do the same.
public final class NewPassSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create copies classId into each new instance, so the chosen variant survives the re-creation
     * that happens on every call.
     */
    public final int classId;
    public final NewPassFirstStepPresenter viewModel;

    public NewPassSuspendAction(NewPassFirstStepPresenter newPassFirstStepPresenter, Continuation continuation, int i) {
        // Arity 2 matches Function2: the flow collector receiver plus the continuation.
        super(2, continuation);
        this.classId = i;
        this.viewModel = newPassFirstStepPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 0:
                return new NewPassSuspendAction(this.viewModel, continuation, 0);
            default:
                return new NewPassSuspendAction(this.viewModel, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.flow.FlowCollector receiver = (kotlinx.coroutines.flow.FlowCollector) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.classId) {
            case 0:
                // invokeSuspend is entered with Unit as its result, so throwOnFailure passes on
                // this first and only entry.
                return ((NewPassSuspendAction) create(receiver, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((NewPassSuspendAction) create(receiver, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                // There is no suspension point, so COROUTINE_SUSPENDED is never returned and the
                // block finishes in a single step.
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.fragment.setLoadingHidden(false);
                break;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                this.viewModel.fragment.setLoadingHidden(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
