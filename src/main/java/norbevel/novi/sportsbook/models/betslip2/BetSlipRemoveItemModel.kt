/*
 * Holds the nullable identifiers of a selection to remove; @JvmField exposes each as a plain
 * field.
 */
package norbevel.novi.sportsbook.models.betslip2

import androidx.compose.runtime.Stable

@Stable
data class BetSlipRemoveItemModel(
    @JvmField val selectionId: String?,
    @JvmField val compositeId: String?,
    @JvmField val marketId: Int?,
    @JvmField val marketInstanceId: String?,
    @JvmField val betContextId: String?
)
