/*
 * Carries only the string resource id shown on a survey button.
 */
package norbevel.novi.sportsbook.models.account_menu

data class AccountSurveyButtonBinderModel(
    val buttonText: Int
)
