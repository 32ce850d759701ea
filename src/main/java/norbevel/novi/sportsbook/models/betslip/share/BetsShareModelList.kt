/*
 * Groups shared bets with a nullable flag marking a bet-builder share.
 */
package norbevel.novi.sportsbook.models.betslip.share

import androidx.annotation.Keep

@Keep
data class BetsShareModelList(
    val betShareModels: List<BetsShareModel>?,
    val isBetBuilder: Boolean?
)
