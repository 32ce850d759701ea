/*
 * Wraps a one-argument function as a Function1 that calls it and discards its result, returning
 * Unit.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ObservationsDisposableAction1(
    private val action: (Any?) -> Any?
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        action(value)
    }
}
