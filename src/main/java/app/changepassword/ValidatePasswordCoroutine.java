/*
 * A two-argument suspend lambda that ChangePassOldViewModel uses as a flow onStart hook. invoke
 * builds a fresh instance through create, bound to the given continuation, and runs invokeSuspend
 * on it with Unit. The kind value is carried from each instance to its copy.
 */
package app.changepassword;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function2;

public final class ValidatePasswordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final ChangePassOldViewModel viewModel;

    public ValidatePasswordCoroutine(ChangePassOldViewModel changePassOldViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = changePassOldViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((ValidatePasswordCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ValidatePasswordCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // A new instance is made on every call, so each run gets its own continuation;
                // kind 0 stays 0 and every other value becomes 1.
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
                // Rethrows if the resumed value is a failed Result, before the view is touched.
                ResultKt.throwOnFailure(obj);
                this.viewModel.view.setLoading(false);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                this.viewModel.view.setLoading(false);
                return Unit.INSTANCE;
        }
    }
}
