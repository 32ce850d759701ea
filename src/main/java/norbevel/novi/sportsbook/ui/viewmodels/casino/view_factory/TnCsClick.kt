/*
 * Click handler for the T&Cs button: when invoked, it posts the item's tnCsButtonAction to the
 * pipelines' tnCSActionButton, or posts null when the item is null.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import norbevel.novi.sportsbook.models.casino.models.CasinoShortTermPromViewItem
import norbevel.novi.sportsbook.pipelines.ShortTermPipeLines

internal class TnCsClick(
    private val factory: CasinoShortTermPromViewFactory,
    private val item: CasinoShortTermPromViewItem?
) : Function0<Unit> {
    /**
     * If pipelines is null, the safe calls skip the post entirely.
     */
    override fun invoke() {
        (factory.pipelines as ShortTermPipeLines?)?.tnCSActionButton?.postValue(item?.tnCsButtonAction)
    }
}
