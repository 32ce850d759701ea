/*
 * Adapts a Kotlin lambda to a LiveData Observer. Equality and hash come from the wrapped lambda,
 * so two wrappers around the same lambda instance count as the same observer.
 */
package norbevel.novi.sportsbook.activities

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class HomeScreenLiveDataObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
