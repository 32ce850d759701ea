/*
 * Wraps the factory's getExclusiveState extension as a Unit-taking function that returns the pair
 * for the fixed preview.
 */
package norbevel.novi.sportsbook.data_factories.casino

import norbevel.novi.sportsbook.ui.viewmodels.casino.GameSizePreview

internal class ExclusiveStateMapper(
    private val factory: CasinoDataFactory,
    private val gameSizePreview: GameSizePreview,
) : ((Unit) -> Pair<Boolean, Boolean>) {

    override operator fun invoke(it: Unit): Pair<Boolean, Boolean> {
        return with(factory) { gameSizePreview.getExclusiveState() }
    }
}
