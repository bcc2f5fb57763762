/*
 * Runs as a two-argument suspend lambda: invoke builds a fresh instance bound to the given
 * continuation, and invokeSuspend unhides the loading dialog on the presenter's view, which must
 * be a RefreshFragment or the cast throws.
 */
package historylist;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The transaction list's onStart block (kind 7): before the first page arrives the fragment
 * shows its loading dialog.
 */
public final class RootCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final TransactionListPresenter this$0;

    public RootCheckCoroutine(TransactionListPresenter presenter, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.this$0 = presenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance with the same presenter and kind, so one instance can be
        // started many times.
        return new RootCheckCoroutine(this.this$0, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to FlowCollector, but create does not keep it.
        RootCheckCoroutine coroutine = (RootCheckCoroutine) create((FlowCollector) obj, (Continuation) obj2);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        // A failed result is rethrown here, before the dialog is touched.
        ResultKt.throwOnFailure(input);
        ((RefreshFragment) this.this$0.view).setLoadingHidden(false);
        return Unit.INSTANCE;
    }
}
