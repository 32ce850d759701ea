/*
 * Sorts open-bet cells by placement date, newest first, by comparing p1's date against p0's; cells
 * with no date sort last.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell

/**
 * Sort data by placement date
 */
class BottomPlacementDateDescending : Comparator<OpenBetsCell> {
    override fun compare(p0: OpenBetsCell, p1: OpenBetsCell) =
        compareValues(p1.bottomInfo?.placementUnixDate, p0.bottomInfo?.placementUnixDate)
}
