/*
 * Lets a plain one-argument function serve as a LiveData Observer by passing each onChanged value
 * straight to it.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter
{
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(p1: Any?) = function(p1)

    // Equality and hashCode both follow the wrapped function, so two separate adapters around the
    // same function count as equal.
    override fun equals(other: Any?): Boolean =
        (other is Observer<*>) && functionDelegate == (other as? FunctionAdapter)?.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
