/*
 * Ignores its Unit input and always returns the pair (true, R.string.half_time), which pairs a
 * flag with a string resource id.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R

internal object HalfTimeTextMapper : Function1<Unit, Pair<Boolean, Int>> {
    override fun invoke(p1: Unit): Pair<Boolean, Int> {
        return true to R.string.half_time
    }
}
