/*
 * Keeps released objects in a fixed array used as a stack, capped at maxSize (256 by default).
 */
package pool

import solver.LinearRow

class SimpleObjectPool(maxSize: Int) : ObjectPool {

    @JvmField
    val pool: Array<Any?>
    @JvmField
    var size = 0

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls(maxSize)
    }

    constructor() : this(256)

    /**
     * Unlike tryRelease, push skips the duplicate check and silently drops the row when full.
     */
    fun push(row: LinearRow) {
        if (size < pool.size) {
            pool[size++] = row
        }
    }

    override fun tryRelease(instance: Any): Boolean {
        // Duplicates are rejected with IllegalStateException by scanning all pooled entries.
        for (i in 0 until size) {
            check(pool[i] !== instance) { "Already in the pool!" }
        }
        if (size < pool.size) {
            pool[size++] = instance
            return true
        }
        return false
    }

    override fun acquire(): Any? = if (size > 0) {
        val instance = pool[--size]
        // Clearing the slot stops the pool from keeping a reference to the object it hands out.
        pool[size] = null
        instance
    } else {
        null
    }
}
