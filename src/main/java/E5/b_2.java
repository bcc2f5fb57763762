/*
 * Reports a coroutine exception to Thread's uncaught-exception pre-handler, but only on Android
 * API levels 26 and 27. On the first such call, y looks up the public static method
 * getUncaughtExceptionPreHandler on Thread by reflection and caches the Method, or null, in
 * _preHandler, and later calls reuse it. handleException is the entry point and rethrows the
 * reflective checked exceptions from y without wrapping them.
 */
package E5;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.CoroutineContext;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;

public final class b_2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler
{

    // Holds itself until the reflective lookup has run, then the found method or null.
    private volatile Object _preHandler = this;

    public b_2()
    {
        // Registering under CoroutineExceptionHandler.Key is what lets a coroutine context find
        // this element as its handler.
        super(CoroutineExceptionHandler.Key);
    }

    public final void y(Throwable exception)
        throws IllegalAccessException, InvocationTargetException
    {
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        // Only SDK 26 and 27 get past this check; 25 or 28, for example, return at once and
        // nothing is reported.
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT >= 28) {
            return;
        }
        Object preHandler = this._preHandler;
        Method method;
        Object invoke = null;
        // A cached null also skips the lookup, so a lookup that failed is never tried again.
        if (preHandler != this) {
            method = (Method) preHandler;
        } else {
            try {
                method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                // The method is invoked with a null receiver below, so a match that is not both
                // public and static is dropped.
                if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                    method = null;
                }
            } catch (Throwable unused) {
                method = null;
            }
            // Concurrent first calls may each run the lookup, and the volatile write makes the
            // result visible to later calls.
            this._preHandler = method;
        }
        if (method != null) {
            invoke = method.invoke(null, new Object[0]);
        }
        if (invoke instanceof Thread.UncaughtExceptionHandler) {
            uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) invoke;
        } else {
            uncaughtExceptionHandler = null;
        }
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
        }
    }

    /** The handler entry point: hands the exception to y. */
    @Override
    public final void handleException(CoroutineContext context, Throwable exception)
    {
        try {
            y(exception);
        } catch (IllegalAccessException | InvocationTargetException e) {
            b_2.<RuntimeException>rethrow(e);
        }
    }

    // Lets the checked exceptions of the reflective call leave handleException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable throwable) throws T
    {
        throw (T) throwable;
    }
}
