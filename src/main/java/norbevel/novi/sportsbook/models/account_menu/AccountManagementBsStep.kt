/*
 * Names the five account management steps, from type choice to password confirmation.
 */
package norbevel.novi.sportsbook.models.account_menu

enum class AccountManagementBsStep {
    TypeStep,
    ReasonStep,
    SelfExclusionAltOptionsStep,
    DurationStep,
    ConfirmationStepWithPassword
}
