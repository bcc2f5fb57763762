/*
 * Implements suspend lambdas that take a FlowCollector receiver, as used by Flow.onStart in
 * ProfileDetailPresenter. create makes a fresh instance of the same kind bound to a given
 * continuation. invoke builds such an instance and runs its body at once, and invokeSuspend holds
 * the body. Neither body suspends, so invoke returns Unit directly.
 */
package profile;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ResultKt;

import com.nornetia.qram.feature.profile.detail.FragmentProfileDetail;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Two suspend lambdas share this class, selected by kind. Both currently call
 * setLoadingHidden(false) on the presenter's view and return Unit.
 */
public final class ProfileDetailSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body: 0 is one case, and any other value is the other.
     */
    public final int kind;
    public final ProfileDetailPresenter presenter;

    /**
     * The super call declares arity 2, for the FlowCollector receiver and the continuation.
     */
    public ProfileDetailSuspendLambda(ProfileDetailPresenter profileDetailPresenter, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.presenter = profileDetailPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new ProfileDetailSuspendLambda(this.presenter, continuation, 0);
            default:
                return new ProfileDetailSuspendLambda(this.presenter, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        FlowCollector flowCollector = (FlowCollector) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Runs the body synchronously with Unit as the resume value; because the body
                // never returns the suspension marker, Unit is returned without checking for it.
                ProfileDetailSuspendLambda profileDetailSuspendLambda = (ProfileDetailSuspendLambda) create(flowCollector, continuation);
                Unit unit = Unit.INSTANCE;
                profileDetailSuspendLambda.invokeSuspend(unit);
                return unit;
            default:
                ProfileDetailSuspendLambda profileDetailSuspendLambda2 = (ProfileDetailSuspendLambda) create(flowCollector, continuation);
                Unit unit2 = Unit.INSTANCE;
                profileDetailSuspendLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ProfileDetailPresenter profileDetailPresenter = this.presenter;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure result, before any view
                // change.
                ResultKt.throwOnFailure(obj);
                FragmentProfileDetail fragmentProfileDetail = profileDetailPresenter.view;
                fragmentProfileDetail.setLoadingHidden(false);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                FragmentProfileDetail fragmentProfileDetail2 = profileDetailPresenter.view;
                fragmentProfileDetail2.setLoadingHidden(false);
                return unit;
        }
    }
}
