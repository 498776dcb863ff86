/*
 * Keeps reusable objects in a fixed-capacity stack: release pushes onto the top of the array and
 * acquire pops from it, so the most recently released object comes out first. The size field
 * counts filled slots from index 0. When the pool is full, a released object is dropped.
 */
package pool

import pooled.PooledItem

class SimplePool {

    @JvmField
    val pool: Array<Any?>

    @JvmField
    var size: Int = 0

    constructor() : this(256)

    constructor(maxPoolSize: Int) {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        pool = arrayOfNulls<Any>(maxPoolSize)
    }

    fun acquire(): Any? {
        if (size > 0) {
            val index = --size
            val result = pool[index]
            // Clearing the popped slot means the pool keeps no reference to an object it has
            // handed out.
            pool[index] = null
            return result
        }
        return null
    }

    fun release(instance: PooledItem?) {
        if (size < pool.size) {
            pool[size] = instance
            size++
        }
    }

    // Refuses an instance that is already pooled.
    fun releaseSafely(instance: Any): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }

}
