/*
 * Puts two unrelated jobs behind one Function2 chosen by id. Ids 0 and 1 are Koin single
 * definitions that build ConfigStore and ClientConfig. Id 2 and every other id are fold steps that
 * take an accumulator and one coroutine context element and return the next accumulator, either a
 * comma-separated string or a rebuilt context.
 */
package app.di;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;


import android.content.Context;

import app.config.ClientConfig;
import app.config.ConfigStore;
import app.prefs.PreferenceStore;

public final class SingleDefinitions implements Function2 {

    /**
     * Fixed at construction; it decides both the operation and the argument types invoke expects.
     */
    public final int id;

    public SingleDefinitions(int id) {
        this.id = id;
    }

    /**
     * Arguments are cast without checks, so an id paired with the wrong argument types throws
     * ClassCastException. Ids outside 0 to 2, including negatives, reach plusElement.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return createConfigStore((Scope) obj, (ParametersHolder) obj2);
            case 1:
                return createClientConfig((Scope) obj, (ParametersHolder) obj2);
            case 2:
                return joinElements((String) obj, (CoroutineContext.Element) obj2);
            default:
                return plusElement((CoroutineContext) obj, (CoroutineContext.Element) obj2);
        }
    }

    private static ConfigStore createConfigStore(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ConfigStore();
    }

    /**
     * Resolves PreferenceStore before reading the Android context, so both must be available from
     * the scope. The config gets the application context of the registered context, not that
     * context itself.
     */
    private static ClientConfig createClientConfig(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        PreferenceStore preferenceStore = (PreferenceStore) scope.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
        Context applicationContext = ModuleExtKt.androidContext(scope).getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return new ClientConfig(preferenceStore, applicationContext);
    }

    private static String joinElements(String str, CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(str, "acc");
        Intrinsics.checkNotNullParameter(element, "element");
        // Example: folding A then B goes "" to "A" to "A, B"; the empty check keeps a leading
        // separator off the first element.
        if (str.length() == 0) {
            return element.toString();
        }
        return str + ", " + element;
    }

    /** Adds the element to the accumulated context, keeping the continuation interceptor outermost. */
    private static CoroutineContext plusElement(CoroutineContext acc, CoroutineContext.Element element) {
        CoroutineContext result = element;
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(result, "element");
        // Removing the element's key first means the new element replaces any existing one with
        // the same key instead of sitting beside it.
        CoroutineContext removed = acc.minusKey(element.getKey());
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        if (removed != empty) {
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
            ContinuationInterceptor interceptor = (ContinuationInterceptor) removed.get(interceptorKey);
            if (interceptor == null) {
                result = new CombinedContext(removed, element);
            } else {
                // Example: acc = [Job, Dispatcher] and element = Name; removed keeps both, left =
                // Job, so the result is Combined(Combined(Job, Name), Dispatcher).
                CoroutineContext left = removed.minusKey(interceptorKey);
                // When the interceptor was the only other element, it is placed after the new
                // element.
                if (left == empty) {
                    result = new CombinedContext(result, interceptor);
                } else {
                    CombinedContext combined = new CombinedContext(left, element);
                    result = new CombinedContext(combined, interceptor);
                }
            }
        }
        return result;
    }
}
