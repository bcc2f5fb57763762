/*
 * A two-argument suspend block that makes the AmountInputFragment behind an ApprovalViewModel call
 * setLoadingHidden(false), the opposite of the true that the flow collectors set on each emission.
 * create copies the block onto a new continuation. invoke builds such a copy and runs its body at
 * once, and invokeSuspend does the work. EVENT picks a branch in each method, but the three
 * branches are identical, so every EVENT value gives the same result.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResetLoadingCoroutine extends SuspendLambda implements
        Function2<Object, Object, Object> {
    /**
     * Copied into each instance create makes, except that create maps anything other than 0 and 1
     * to 2; for example, 7 becomes 2 and -1 becomes 2.
     */
    public final int EVENT;
    public final ApprovalViewModel presenter;

    public ResetLoadingCoroutine(ApprovalViewModel emailVerifyViewModel,
        Continuation continuation, int i) {
        // Arity 2 matches Function2: invoke casts its first argument to FlowCollector and its
        // second to Continuation.
        super(2, continuation);
        this.EVENT = i;
        this.presenter = emailVerifyViewModel;
    }

    @Override
    public final Continuation create(
            Object obj, Continuation continuation) {
        // The first argument is not kept; only presenter, EVENT and the new continuation carry
        // over, so each run gets fresh coroutine state.
        int i = this.EVENT;
        Object obj2 = this.presenter;
        switch (i) {
            case 0:
                return new ResetLoadingCoroutine((ApprovalViewModel) obj2, continuation, 0);
            case 1:
                return new ResetLoadingCoroutine((ApprovalViewModel) obj2, continuation, 1);
            default:
                return new ResetLoadingCoroutine((ApprovalViewModel) obj2, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.EVENT;
        switch (i) {
            case 0: {
                FlowCollector collector = (FlowCollector) obj;
                Continuation continuation = (Continuation) obj2;
                // create gives a new instance bound to the caller's continuation, instead of
                // reusing this object's state.
                ResetLoadingCoroutine coroutine = (ResetLoadingCoroutine) create(
                        collector, continuation);
                Unit unit = Unit.INSTANCE;
                // The body never suspends, so returning Unit here matches what invokeSuspend
                // itself returns.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                FlowCollector collector2 = (FlowCollector) obj;
                Continuation continuation2 = (Continuation) obj2;
                ResetLoadingCoroutine coroutine2 = (ResetLoadingCoroutine) create(
                        collector2, continuation2);
                Unit unit = Unit.INSTANCE;
                coroutine2.invokeSuspend(unit);
                return unit;
            }
            default: {
                FlowCollector collector3 = (FlowCollector) obj;
                Continuation continuation3 = (Continuation) obj2;
                ResetLoadingCoroutine coroutine3 = (ResetLoadingCoroutine) create(
                        collector3, continuation3);
                Unit unit = Unit.INSTANCE;
                coroutine3.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(
            Object obj) {
        int i = this.EVENT;
        Unit unit = Unit.INSTANCE;
        // presenter is read when the body runs; its getFragment must be an AmountInputFragment at
        // that point, or the cast below throws ClassCastException.
        Object obj2 = this.presenter;
        switch (i) {
            case 0:
                // Rethrows if obj is a failed Result, so a failure passed in on resume surfaces
                // before the fragment is touched.
                ResultKt.throwOnFailure(obj);
                ((AmountInputFragment) ((ApprovalViewModel) obj2).getFragment)
                        .setLoadingHidden(false);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                ((AmountInputFragment) ((ApprovalViewModel) obj2).getFragment)
                        .setLoadingHidden(false);
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                ((AmountInputFragment) ((ApprovalViewModel) obj2).getFragment)
                        .setLoadingHidden(false);
                return unit;
        }
    }
}
