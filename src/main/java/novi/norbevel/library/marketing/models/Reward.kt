/*
 * Describes one reward entry with a credit range, award details, status and step, all nullable.
 */
package novi.norbevel.library.marketing.models

data class Reward(
    val heading: String?,
    val creditsFrom: Int?,
    val creditsTo: Int?,
    val awardCurrency: Boolean?,
    val awardText: String?,
    val awardAmount: Int?,
    val status: String?,
    val step: Int?,
    val awardStep: Int?,
    val expression: String?
)
