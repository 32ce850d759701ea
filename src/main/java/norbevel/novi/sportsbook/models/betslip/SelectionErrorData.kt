/*
 * Error details for a selection: nullable code and message, plus an optional background colour.
 */
package norbevel.novi.sportsbook.models.betslip

data class SelectionErrorData(
    val error: Int?,
    val message: String?,
    val backGroundColor: Int? = null,
)
