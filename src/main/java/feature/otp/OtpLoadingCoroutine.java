/*
 * A two-argument suspend lambda whose body shows the fragment's loading indicator by calling
 * setLoadingHidden(false). It receives a FlowCollector and a Continuation. Both caseId values run
 * the same body, and create carries the id over into each new copy. The body never suspends, so
 * one call to invoke runs to the end and returns Unit.
 */
package feature.otp;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class OtpLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseId;
    /**
     * The Flags instance whose fragment gets the loading call. create passes it to every copy.
     */
    public final Flags viewModel;

    public OtpLoadingCoroutine(Flags flags, Continuation continuation, int i) {
        super(2, continuation);
        this.caseId = i;
        this.viewModel = flags;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseId) {
            case 0:
                return new OtpLoadingCoroutine(this.viewModel, continuation, 0);
            default:
                return new OtpLoadingCoroutine(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                // invoke does not reuse this instance. It creates one per call and runs
                // invokeSuspend on it directly with Unit as the resume value.
                OtpLoadingCoroutine otpLoadingCoroutine = (OtpLoadingCoroutine) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                otpLoadingCoroutine.invokeSuspend(unit);
                return unit;
            default:
                OtpLoadingCoroutine otpLoadingCoroutine2 = (OtpLoadingCoroutine) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                otpLoadingCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.caseId) {
            case 0:
                // throwOnFailure rethrows when the coroutine is resumed with a failure result, so
                // the indicator is shown only on a normal start.
                ResultKt.throwOnFailure(obj);
                this.viewModel.fragment.setLoadingHidden(false);
                unit = Unit.INSTANCE;
                break;
            default:
                ResultKt.throwOnFailure(obj);
                this.viewModel.fragment.setLoadingHidden(false);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
