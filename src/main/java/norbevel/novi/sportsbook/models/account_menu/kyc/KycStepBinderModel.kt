/*
 * Carries two nullable Int values with no defaults, so both must always be passed.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

data class KycStepBinderModel(
    val stepText: Int?,
    val infoText: Int?
)
