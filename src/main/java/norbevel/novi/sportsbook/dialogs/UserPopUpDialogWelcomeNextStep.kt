/*
 * Lists the next steps a welcome pop-up dismissal can report.
 */
package norbevel.novi.sportsbook.dialogs

enum class UserPopUpDialogWelcomeNextStep {
    Chat,
    Kyc,
    SendEmail,
    Close,
    Deposit
}
