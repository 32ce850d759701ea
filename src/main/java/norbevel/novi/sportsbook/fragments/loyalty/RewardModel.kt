/*
 * Holds the display values for one reward tier: credit range, award, step numbers, status, line
 * colours, images, progress and user credits.
 */
package norbevel.novi.sportsbook.fragments.loyalty

import java.util.ArrayList

/**
 * Only alpha and the two line colours are non-nullable, so every instance must supply them; copy()
 * is shallow, so copies share the same mutable ArrayList.
 */
data class RewardModel(
    val heading: String?,
    val creditsFrom: Int?,
    val creditsTo: Int?,
    val awardText: String?,
    val awardAmount: Int?,
    val step: Int?,
    val awardStep: Int?,
    val status: StatusLoyalty?,
    val dotedLinesStart: Boolean?,
    val dotedLinesEnd: Boolean?,
    val alpha: Float,
    val fromToPoints: String?,
    val imageRight: Int?,
    val imageLeft: Int?,
    val progressCurrent: Float?,
    val progressCurrentText: String?,
    val lineStartColor: Int,
    val lineEndColor: Int,
    val listItemsLastCompleted: ArrayList<Int>?,
    val userCredits: Int?
)
