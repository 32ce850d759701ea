/*
 * Adapts a one-argument function to a Unit-returning Function1: each invoke runs the action and
 * drops its return value.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ObservationsDisposableAction2(
    private val action: (Any?) -> Any?
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        action(value)
    }
}
