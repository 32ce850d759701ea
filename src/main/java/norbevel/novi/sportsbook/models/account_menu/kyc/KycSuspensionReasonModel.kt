/*
 * Immutable KycStatusMessageModel; suspensionReason and text are required, while title and
 * annotatedText default to null.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

data class KycSuspensionReasonModel(
    val suspensionReason: String,
    val title: Int? = null,
    val text: Int,
    val annotatedText: Int? = null
) : KycStatusMessageModel
