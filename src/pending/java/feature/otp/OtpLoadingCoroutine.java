package feature.otp;

import app.security.ResourceCompat;

import h5.Unit;

import coroutines.Continuation;

import suspension.CoroutineSingletons;

import continuation.ContinuationImpl;

import functions.Function22;

import app.coroutine2.FlowCollector;

/**
 * Two-argument coroutine body taking a FlowCollector. Both caseId values hide the fragment's
 * loading indicator and finish without suspending.
 */
public final class OtpLoadingCoroutine extends ContinuationImpl implements Function22 {
    public final int caseId;
    public final Flags viewModel;

    public OtpLoadingCoroutine(Flags flags, Continuation continuation, int i) {
        super(2, continuation);
        this.caseId = i;
        this.viewModel = flags;
    }

    /**
     * Copies keep the same caseId.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseId) {
            case 0:
                return new OtpLoadingCoroutine(this.viewModel, continuation, 0);
            default:
                return new OtpLoadingCoroutine(this.viewModel, continuation, 1);
        }
    }

    /**
     * Each call runs a fresh instance to completion with Unit as the resume value and returns
     * Unit. COROUTINE_SUSPENDED is never returned.
     */
    @Override
    public final Object runCoroutine(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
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
                // The resume value goes through ResourceCompat.throwOnFailure before the UI is
                // touched.
                ResourceCompat.throwOnFailure(obj);
                this.viewModel.fragment.setLoadingVisible(false);
                unit = Unit.INSTANCE;
                break;
            default:
                ResourceCompat.throwOnFailure(obj);
                this.viewModel.fragment.setLoadingVisible(false);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
