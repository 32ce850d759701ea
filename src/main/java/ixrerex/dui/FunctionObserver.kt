/*
 * Adapts a function to a LiveData observer, with equality following the wrapped function, so two
 * wrappers of one function are equal.
 */
package ixrerex.dui

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)

    override fun equals(other: Any?) = other is FunctionObserver && function == other.function

    override fun hashCode() = function.hashCode()
}
