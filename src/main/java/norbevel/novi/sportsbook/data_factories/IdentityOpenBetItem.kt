/*
 * Returns the open bet item unchanged, which gives item chains a neutral starting step.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

object IdentityOpenBetItem : (OpenBetItem) -> OpenBetItem {

    override fun invoke(it: OpenBetItem): OpenBetItem = it
}
