package app.coroutine;

import continuations.SuspendContinuation;
import flows.ValueCollector;
import functions.BiCallback;
import lang.UnitValue;
import results.ResultChecks;
import suspendsupport.SuspendBlock;

/**
 * Suspend block taking (collector, continuation). All three EVENT values do the same thing: hide
 * the loading indicator on the fragment.
 */
public final class ResetLoadingCoroutine extends SuspendBlock implements
        BiCallback {
    public final int EVENT;
    public final ApprovalViewModel presenter;

    public ResetLoadingCoroutine(ApprovalViewModel emailVerifyViewModel,
        SuspendContinuation continuation, int i) {
        // Arity 2 matches invoke(Object, Object).
        super(2, continuation);
        this.EVENT = i;
        this.presenter = emailVerifyViewModel;
    }

    /**
     * Every run gets a fresh instance carrying the same EVENT and presenter. obj is ignored, and
     * any EVENT other than 0 or 1 becomes 2.
     */
    @Override
    public final SuspendContinuation create(
            Object obj, SuspendContinuation continuation) {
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
                ValueCollector collector = (ValueCollector) obj;
                SuspendContinuation continuation = (SuspendContinuation) obj2;
                // Builds a new instance around the caller's continuation and runs it straight
                // away. The result is always Unit, so this never suspends.
                ResetLoadingCoroutine coroutine = (ResetLoadingCoroutine) create(
                        collector, continuation);
                UnitValue unit = UnitValue.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ValueCollector collector2 = (ValueCollector) obj;
                SuspendContinuation continuation2 = (SuspendContinuation) obj2;
                ResetLoadingCoroutine coroutine2 = (ResetLoadingCoroutine) create(
                        collector2, continuation2);
                UnitValue unit = UnitValue.INSTANCE;
                coroutine2.invokeSuspend(unit);
                return unit;
            }
            default: {
                ValueCollector collector3 = (ValueCollector) obj;
                SuspendContinuation continuation3 = (SuspendContinuation) obj2;
                ResetLoadingCoroutine coroutine3 = (ResetLoadingCoroutine) create(
                        collector3, continuation3);
                UnitValue unit = UnitValue.INSTANCE;
                coroutine3.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(
            Object obj) {
        int i = this.EVENT;
        UnitValue unit = UnitValue.INSTANCE;
        Object obj2 = this.presenter;
        switch (i) {
            case 0:
                // Rethrows if resumed with a failure result, before the UI is touched. getFragment
                // must be an AmountInputFragment or the cast throws.
                ResultChecks.throwOnFailure(obj);
                ((AmountInputFragment) ((ApprovalViewModel) obj2).getFragment)
                        .setLoadingVisible(false);
                return unit;
            case 1:
                ResultChecks.throwOnFailure(obj);
                ((AmountInputFragment) ((ApprovalViewModel) obj2).getFragment)
                        .setLoadingVisible(false);
                return unit;
            default:
                ResultChecks.throwOnFailure(obj);
                ((AmountInputFragment) ((ApprovalViewModel) obj2).getFragment)
                        .setLoadingVisible(false);
                return unit;
        }
    }
}
