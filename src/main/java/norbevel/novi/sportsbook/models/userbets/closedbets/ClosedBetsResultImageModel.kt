/*
 * Flags and optional values for a closed bet's result image: void, extra text field, leading icon.
 */
package norbevel.novi.sportsbook.models.userbets.closedbets

data class ClosedBetsResultImageModel(
        val shouldShowVoid: Boolean,
        val shouldShowExtraTextField: Boolean,
        val textValueOfExtraTextField: Int?,
        val backGroundOfExtraTextField: Int?,
        val extraIconAtTheStart: Int? = null
)
