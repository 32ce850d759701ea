/*
 * Builds the collapsed-row view data for an open bet, either field by field or from an
 * OpenBetItem. It works out once the Android visibility values the layout binds to. The type
 * caption is resolved only later, through a string delegate.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import android.view.View
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate
import norbevel.novi.sportsbook.utils.extensions.getDefinitionCount
import norbevel.novi.sportsbook.utils.extensions.getDefinitionCountVisibility
import norbevel.novi.sportsbook.utils.extensions.getPredictions
import norbevel.novi.sportsbook.utils.extensions.getPriceWithCurrency
import norbevel.novi.sportsbook.utils.extensions.getTypeCaption
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

data class OpenBetCollapsedBinderModel(
    @JvmField val id: Int,
    @JvmField val cashoutButtonConformer: CashoutButtonConformer,
    @JvmField val type: String,
    @JvmField val predictions: String,
    @JvmField val price: String,
    @JvmField val definitionCount: Int,
    private val hasLiveGames: Boolean,
    private val isBetBuilder: Boolean?
) {
    /**
     * Maps an OpenBetItem onto the primary constructor; a null userBetTypeCaption becomes an empty
     * string, and predictions come from each definition's prediction caption.
     */
    constructor(
        hasLiveGames: Boolean,
        cashoutButtonConformer: CashoutButtonConformer,
        data: OpenBetItem
    ) : this(
        id = data.id,
        cashoutButtonConformer = cashoutButtonConformer,
        type = data.userBetTypeCaption.orEmpty(),
        predictions = data.betDefinitions?.map { it.predictionCaption }.getPredictions(),
        price = data.getPriceWithCurrency(),
        definitionCount = data.getDefinitionCount(),
        hasLiveGames = hasLiveGames,
        isBetBuilder = data.isBetBuilder
    )

    /**
     * Only an explicit true hides cashout; false or null keeps it visible.
     */
    @JvmField
    val cashoutVisibility = if (isBetBuilder == true) View.GONE else View.VISIBLE

    @JvmField
    val definitionCountVisibility = definitionCount.getDefinitionCountVisibility()

    /**
     * INVISIBLE rather than GONE keeps the live indicator's space in the layout when no game is
     * live.
     */
    @JvmField
    val liveVisibility = if (hasLiveGames) View.VISIBLE else View.INVISIBLE

    fun getTypeCaption(getStringDelegate: GetStringDelegate): String =
        type.getTypeCaption(isBetBuilder, getStringDelegate)
}
