/*
 * Holds one shared bet; every field except betContextId may be null.
 */
package norbevel.novi.sportsbook.models.betslip.share

import androidx.annotation.Keep

@Keep
data class BetsShareModel(
    val betContextId: Int,
    val betContextTypeSysname: String?,
    val betInstanceId: Long?,
    val placementPrice: Double?,
)
