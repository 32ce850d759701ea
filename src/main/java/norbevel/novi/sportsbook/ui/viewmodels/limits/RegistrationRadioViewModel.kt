/*
 * Holds a title, an optional frequency and seven Int values named for daily, weekly and monthly
 * limits and choices.
 */
package norbevel.novi.sportsbook.ui.viewmodels.limits

import novi.norbevel.library.account.models.limits.LimitFrequency

data class RegistrationRadioViewModel(
    val title: Int,
    val frequency: LimitFrequency?,
    val dailyLimit: Int,
    val weeklyLimit: Int,
    val monthlyLimit: Int,
    val monthlyChoice: Int,
    val weeklyChoice: Int,
    val dailyChoice: Int,
    val limitChoice: Int,
) {
    // Two models are equal when they share the same title.
    override fun equals(other: Any?): Boolean {
        // Only title is compared, so models with different frequency or values still match.
        return if (other is RegistrationRadioViewModel) {
            title == other.title
        } else false
    }
}
