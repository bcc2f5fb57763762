package app.fragment;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The transform that DelegatingFlow hands to its delegate store: it runs the caller's transform on
 * the current preferences and freezes the MutablePreferences it returns, so they can no longer be
 * changed once stored.
 */
public final class ScopedSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 transform;
    public Object preferences;
    public int label;

    public ScopedSuspendLambda(Function2 transform, Continuation continuation) {
        super(2, continuation);
        this.transform = transform;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ScopedSuspendLambda lambda = new ScopedSuspendLambda(this.transform, completion);
        lambda.preferences = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ScopedSuspendLambda) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                result = this.transform.invoke(this.preferences, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // MutablePreferences.freeze() is internal to the library; this is its JVM name.
        ((MutablePreferences) result).freeze$datastore_preferences_core();
        return result;
    }
}
