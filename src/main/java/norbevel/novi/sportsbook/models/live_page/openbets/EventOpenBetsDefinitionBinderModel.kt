/*
 * Builds the display state for one bet selection row in the live page's open-bets list. The
 * secondary constructor flattens an OpenBetItemDetail and its parent OpenBetItem into the primary
 * fields, turning flags into View visibility constants and picking a status drawable. The derived
 * properties then compute margins, visibilities and opacity from those fields. Most of them are
 * lazy, so each is computed once, on first access. clone gives a copy whose liveGameConformer is
 * rebuilt from a web view toggle.
 */
package norbevel.novi.sportsbook.models.live_page.openbets

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.openbets.LiveGameConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer
import norbevel.novi.sportsbook.models.userbets.openbets.getReturns
import norbevel.novi.sportsbook.utils.extensions.getDefinitionCount
import norbevel.novi.sportsbook.utils.extensions.getPriceWithCurrency
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

data class EventOpenBetsDefinitionBinderModel(
    override val liveGameConformer: LiveGameConformer,
    override var expandStateIcon: Int?,
    @JvmField val betResult: BetResult?,
    @JvmField val betContextId: Int,
    @JvmField val typeCaption: String,
    @JvmField val predictionCaption: String,
    @JvmField val predictionPrice: String,
    @JvmField val bankerIconVisibility: Int,
    @JvmField val competitionContextSysname: String,
    @JvmField val clickable: Boolean,
    @JvmField val id: Int,
    @JvmField val price: String,
    @JvmField val definitionCount: Int,
    @JvmField val returns: String?,
    @JvmField val isAccumulator: Boolean?,
    @JvmField val sportIcon: Int,
    @JvmField val isSuspended: Boolean,
    @JvmField val statusIcon: Int?,
    @JvmField val betInstanceId: String?,
    @JvmField val code: String?,
    @JvmField val betCostDiscount: Double?,
    @JvmField val isFromComboOpenBet: Boolean = false,
    @JvmField var isLast: Boolean = false
) : OpenBetsDefinitionConformer {

    /**
     * Missing captions and sysnames become empty strings, and a missing cost discount becomes 0.0.
     * Rows are clickable unless the context type is COMPETITION_HISTORY.
     */
    constructor(
        data: OpenBetItemDetail,
        liveGameConformer: LiveGameConformer,
        betItemData: OpenBetItem,
        isAccumulator: Boolean? = false,
        isCombo: Boolean = false,
        isLast: Boolean
    ) : this(
        liveGameConformer,
        null,
        data.openBetBetResult,
        data.betContextId,
        data.betTypeCaption.orEmpty(),
        data.predictionCaption.orEmpty(),
        data.placementPriceText.orEmpty(),
        if (data.isBanker == true)
            View.VISIBLE
        else
            View.GONE,
        data.competitionContextSysname.orEmpty(),
        data.betContextTypeSysname != "COMPETITION_HISTORY",
        betItemData.id,
        betItemData.getPriceWithCurrency(),
        betItemData.getDefinitionCount(),
        betItemData.getReturns(),
        isAccumulator,
        SharedSportBookRepository.getFilterIcon(data.competitionContextSysname),
        data.isSuspended == true,
        when {
            // Branch order matters: a live selection shows the live icon whatever its result. Won,
            // lost and void come next, and any other result gets no status icon.
            data.currentIsLive == true -> {
                R.drawable.ic_live
            }
            data.getResult() == BetResult.Won -> {
                R.drawable.ic_won_round_check
            }
            data.getResult() == BetResult.Lost -> {
                R.drawable.ic_lost
            }
            data.getResult() == BetResult.Void -> {
                R.drawable.ic_void
            }
            else -> {
                null
            }
        },
        data.betInstanceId,
        data.code,
        betItemData.betCostDiscount ?: 0.0,
        isCombo,
        isLast
    )

    /**
     * Only rows built with isCombo set get a top margin of 1.
     */
    val rootViewMarginTop = if (!isFromComboOpenBet) {
        0F
    } else {
        1F
    }

    /**
     * Unlike the lazy properties below, this is computed at construction.
     */
    val isSuspendedVisibility = if (isSuspended) {
        View.VISIBLE
    } else {
        View.GONE
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space, so non-live rows stay aligned with live
     * ones.
     */
    val fieldIconVisibility: Int by lazy {
        if (liveGameConformer.isLive) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * Void bets are drawn at half opacity.
     */
    val opacity: Float by lazy {
        if (betResult == BetResult.Void) {
            0.5f
        } else {
            1f
        }
    }

    val liveIconVisibility: Int by lazy {
        if (liveGameConformer.isLive) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * A null isAccumulator counts as false. Because this is lazy, isLast is read only once, so
     * changing it after first access does not update the margin.
     */
    val rootViewMarginBottom: Float by lazy {
        if (isAccumulator == true && !isLast) {
            1F
        } else {
            0F
        }
    }


    /**
     * For accumulators both views are GONE. Otherwise a discount of 2.5 gives (VISIBLE, GONE), and
     * a discount of 0.0 gives (GONE, VISIBLE).
     */
    val freeBetVisibility: Pair<Int, Int> by lazy {
        if (isAccumulator == true) View.GONE
            .let {
                Pair(it, it)
            } else {
            (betCostDiscount ?: 0.0).let {
                if (it > 0.0) Pair(View.VISIBLE, View.GONE)
                else Pair(View.GONE, View.VISIBLE)
            }
        }
    }


    /**
     * Every other field is carried over unchanged by the data class copy.
     */
    override fun clone(webViewToggle: Boolean): OpenBetsDefinitionConformer {
        return copy(liveGameConformer = liveGameConformer.copy(webViewToggle))
    }
}
