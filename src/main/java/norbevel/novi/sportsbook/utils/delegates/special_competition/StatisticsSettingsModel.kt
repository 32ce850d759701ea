/*
 * Holds statistics display settings; buttonWidth defaults to 88, and both visibility flags must be
 * passed in.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

data class StatisticsSettingsModel(
    val buttonWidth: Float = 88F,
    val singleText: Int? = null,
    val singleTextVisibility: Boolean?,
    val previousMatchesVisibility: Boolean?
)
