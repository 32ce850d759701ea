/*
 * Function object that returns true on every call and takes no arguments.
 */
package ixrerex.core

internal object AlwaysTrueSupplier : () -> Boolean {
    override fun invoke(): Boolean = true
}
