/*
 * Folds each visited cell into two shared flags saying whether all accumulator or bet builder
 * cells are expanded, or all are collapsed.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import kotlin.jvm.internal.Ref

internal class ExpandedStateUpdater(
    private val areAllAccumulatorsExpanded: Ref.BooleanRef,
    private val areAllAccumulatorsCollapsed: Ref.BooleanRef
) : (OpenBetsCell) -> Unit {
    override fun invoke(cell: OpenBetsCell) {
        // Each flag is only ever lowered, so both must start true; one expanded and one collapsed
        // cell leave both false.
        if (this.areAllAccumulatorsExpanded.element) {
            // A cell with neither sub-cell also clears this flag.
            this.areAllAccumulatorsExpanded.element = cell.accumulatorCell?.isExpanded == true || cell.betBuilderCell?.isExpanded == true
        }
        if (this.areAllAccumulatorsCollapsed.element) {
            this.areAllAccumulatorsCollapsed.element = cell.accumulatorCell?.isExpanded == false || cell.betBuilderCell?.isExpanded == false
        }
    }
}
