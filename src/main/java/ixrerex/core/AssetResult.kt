/*
 * Holds an asset path with a thread-safe consumed flag; equality and hashing use only the path, so
 * two results with the same path match whether or not either is consumed.
 */
package ixrerex.core

import java.util.concurrent.atomic.AtomicBoolean

class AssetResult(var path: String) {
    val consumed: AtomicBoolean = AtomicBoolean(false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetResult) return false
        if (path != other.path) return false
        return true
    }

    /**
     * Path is a var, so changing it after insertion into a hash-based collection changes this
     * value.
     */
    override fun hashCode(): Int {
        return path.hashCode()
    }

    override fun toString(): String {
        return "AssetResult(path=$path)"
    }
}
