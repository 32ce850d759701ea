/*
 * Adapts a Kotlin function into a LiveData Observer that hands each value to it.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverAdapter<T>(private val function:(T?) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters wrapping the same function are equal and hash alike, so they count as one
     * observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate()
        else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
