/*
 * Derives the enabled state, opacity and visibility of the open-bets paging controls from a page
 * index, last page and total count; each value is computed once, on first read, and then cached.
 */
package norbevel.novi.sportsbook.models.userbets

import android.view.View
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

data class BetsPageIndicatorBinderModel(val pageIndex: Int, private val lastPage: Int, private val totalCount: Int) {

    constructor(data: OpenBetsModel) : this(

        data.openBets?.currentPage ?: 0,
        data.openBets?.lastPage ?: 0,
        data.openBets?.totalCount ?: 0
    )

    private val alpha: (Boolean) -> Float
        get() = { if (it) 1f else 0.5f }

    /**
     * With pageIndex 3 and lastPage 3, next is inactive, so its opacity is 0.5; a null openBets
     * gives 0 for all three inputs, which leaves both buttons inactive.
     */
    val nextIsActive by lazy { pageIndex < lastPage }
    val previousIsActive by lazy { pageIndex > 0 }
    val nextButtonOpacity by lazy { alpha(nextIsActive) }
    val previousButtonOpacity by lazy { alpha(previousIsActive) }
    val visibility by lazy { if (totalCount > MAX_BETS_PER_PAGE) View.VISIBLE else View.GONE }

    companion object {
        private const val MAX_BETS_PER_PAGE = 255
    }
}
