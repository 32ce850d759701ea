/*
 * Holds an integer code and an optional label, compared by value; a static dispatch reads one
 * field from a PairHolder given as the first array element.
 */
package com.jallelor.sdk.events

class PairHolder(
    val code: Int,
    val label: Int?,
) {
    override fun toString(): String {
        return "default(do=$code, if=$label)"
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        // A null label adds 0, so equal holders hash alike.
        result = 31 * result + (label?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PairHolder) return false

        if (code != other.code) return false
        if (label != other.label) return false

        return true
    }

    companion object {
        /** Sum 3: the code; sum 2: the label. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
            val holder = args[0] as PairHolder
            // Any sum except 3 returns the label; a non-PairHolder first element fails the cast.
            return if (key + offset == 3) holder.code else holder.label
        }
    }
}
