/*
 * runChecked throws before running block when the looked-up handle reports b() false;
 * updatePreferences runs block on this and flags the returned value.
 */
package app.fragment

import D5.W_2
import D5.f0_2
import D5.v_2
import D5.x_2
import X.b_2
import java.util.concurrent.atomic.AtomicBoolean

suspend fun x_2.runChecked(block: suspend () -> Unit) {
    val jobHandle = d().f(v_2.k) as W_2?
    if (jobHandle != null && !jobHandle.b()) throw (jobHandle as f0_2).x()
    block()
}

suspend fun b_2.updatePreferences(block: suspend (b_2) -> Any?): b_2 {
    val updated = block(this) as b_2
    (updated.b.k as AtomicBoolean).set(true)
    return updated
}
