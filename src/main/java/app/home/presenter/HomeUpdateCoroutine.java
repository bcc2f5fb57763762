/*
 * One suspend-lambda class stands in for nine presenter callbacks, chosen by the type field, and
 * every type runs identical code. create copies the lambda, with its presenter and type, onto a
 * new continuation. invoke runs that copy at once with Unit as the resume value, and invokeSuspend
 * works against the shared presenter's view. The flow collector passed to invoke is cast and
 * handed to create but never stored, so the body never emits.
 */
package app.home.presenter;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Suspend lambda whose nine types all behave the same way. It passes the resume value to
 * ResourceCompat.throwOnFailure, calls setLoadingHidden(false) on the presenter's view and
 * completes without suspending.
 */
public final class HomeUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the case in each switch; values 0 to 7 have their own case, and any other value
     * falls into the default branch.
     */
    public final int type;
    /**
     * Presenter whose view receives the call; every copy made through create shares it.
     */
    public final HomePresenter presenter;

    /**
     * Arity 2 matches the (collector, continuation) shape of invoke; the continuation is the
     * completion resumed once the body returns.
     */
    public HomeUpdateCoroutine(HomePresenter homePresenter, Continuation continuation, int i7) {
        super(2, continuation);
        this.type = i7;
        this.presenter = homePresenter;
    }

    /**
     * Builds a fresh instance for each run, so no state carries over between collections, and
     * ignores the receiver argument. Any type above 7 or below 0 is rebuilt as type 8; for
     * example, an instance with type 12 yields a copy with type 8, which behaves the same.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0:
                return new HomeUpdateCoroutine(this.presenter, continuation, 0);
            case 1:
                return new HomeUpdateCoroutine(this.presenter, continuation, 1);
            case 2:
                return new HomeUpdateCoroutine(this.presenter, continuation, 2);
            case 3:
                return new HomeUpdateCoroutine(this.presenter, continuation, 3);
            case 4:
                return new HomeUpdateCoroutine(this.presenter, continuation, 4);
            case 5:
                return new HomeUpdateCoroutine(this.presenter, continuation, 5);
            case 6:
                return new HomeUpdateCoroutine(this.presenter, continuation, 6);
            case 7:
                return new HomeUpdateCoroutine(this.presenter, continuation, 7);
            default:
                return new HomeUpdateCoroutine(this.presenter, continuation, 8);
        }
    }

    /**
     * Casts the receiver to FlowCollector, so a non-collector argument fails with
     * ClassCastException before any work is done; the result is whatever invokeSuspend returns,
     * here always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return ((HomeUpdateCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((HomeUpdateCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((HomeUpdateCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((HomeUpdateCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((HomeUpdateCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((HomeUpdateCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((HomeUpdateCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((HomeUpdateCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((HomeUpdateCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * A failed Result passed as the resume value makes throwOnFailure rethrow its exception, so
     * the view is touched only on a normal resume.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.type) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The collectors in this package call setLoadingHidden(true) once a result
                // arrives, whereas this call passes false.
                this.presenter.view.setLoadingHidden(false);
                break;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.presenter.view.setLoadingHidden(false);
                break;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.presenter.view.setLoadingHidden(false);
                break;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.presenter.view.setLoadingHidden(false);
                break;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.presenter.view.setLoadingHidden(false);
                break;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.presenter.view.setLoadingHidden(false);
                break;
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.presenter.view.setLoadingHidden(false);
                break;
            case 7:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.presenter.view.setLoadingHidden(false);
                break;
            default:
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.presenter.view.setLoadingHidden(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
