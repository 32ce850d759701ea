/*
 * A mutable holder for one value, read and written by selector through dispatch.
 */
package com.jallelor.sdk.lifecycle

/** A box holding one value that is set and read later; null until set. */
class ValueBox<T>(initial: T? = null) {

    @Volatile
    var value: T? = initial

    companion object {
        /** Sum 1: (box) reads the value; sum 0: (box, value) stores it. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
            val box = args[0] as ValueBox<Any?>
            if (key + offset == 1) return box.value
            box.value = args[1]
            return null
        }
    }
}
