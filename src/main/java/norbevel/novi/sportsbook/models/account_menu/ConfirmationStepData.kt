/*
 * Immutable holder for one confirmation step; the three Int fields must be passed, and the rest
 * default to null.
 */
package norbevel.novi.sportsbook.models.account_menu

data class ConfirmationStepData(
    val title: Int?,
    val description: Int?,
    val warningInfo: Int?,
    val durationCaption: String? = null,
    val passwordValue: String? = null,
    val confirmationResponseMessage: String? = null,
    val confirmationSuccessFull: Boolean? = null
)
