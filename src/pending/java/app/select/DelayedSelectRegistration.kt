/*
 * Registers an onTimeout select clause as a function reference: a non-positive timeout completes
 * the select at once, otherwise a runnable is scheduled on the context's Delay.
 */
package app.select

import app.common.PriorityRunnable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.DefaultExecutor
import kotlinx.coroutines.Delay
import kotlinx.coroutines.selects.OnTimeout
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

internal class DelayedSelectRegistration(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<OnTimeout, SelectInstance<*>, Any?, Unit> {
    override fun invoke(onTimeout: OnTimeout, select: SelectInstance<*>, param: Any?) {
        val timeMillis = onTimeout.timeMillis
        // Zero or negative timeouts need no scheduling, so the select's result is set to Unit
        // directly.
        if (timeMillis <= 0L) {
            (select as SelectImplementation<*>).internalResult = Unit
            return
        }
        val priorityRunnable = PriorityRunnable(15, select, onTimeout)
        val context = (select as SelectImplementation<*>).context
        // Use the interceptor's Delay when it provides one, otherwise the default executor
        val delay = context[ContinuationInterceptor] as? Delay ?: DefaultExecutor
        // Storing the returned handle on the select lets it dispose the pending timeout if the
        // select finishes another way.
        select.disposableHandleOrSegment = delay.invokeOnTimeout(timeMillis, priorityRunnable, context)
    }

    companion object {
        /**
         * Single shared instance of arity 3, exposed as a static field.
         */
        @JvmField
        val registerFunction = DelayedSelectRegistration(3, OnTimeout::class.java, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0)
    }
}
