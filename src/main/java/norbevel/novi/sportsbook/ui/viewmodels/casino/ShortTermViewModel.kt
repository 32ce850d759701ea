package norbevel.novi.sportsbook.ui.viewmodels.casino

import norbevel.novi.sportsbook.R

import novi.norbevel.library.account.NoviAccountStorage

/**
 * Returns a string and icon resource pair for a status code; codes outside 0 to 4 and code 1 yield
 * null, as does code 0 for external provider bonuses.
 */
fun Int.mapOptInStatusToTextAndIcon(
    isExternalProviderBonus: Boolean = false
): Pair<Int, Int>? {
    //status 0 has no slide if we are dealing with external providers
    return mapOf(
        0 to if (isExternalProviderBonus) null else Pair(
            R.string.opt_in_enrolled,
            R.drawable.success_icon
        ),
        1 to null,
        2 to Pair(
            R.string.opt_in_enrolled,
            R.drawable.success_icon
        ),
        3 to Pair(
            R.string.opt_in_expired,
            R.drawable.warning_message
        ),
        4 to Pair(
            R.string.opt_in_canceled, R.drawable.ic_lost
        )
    )[this]
}

fun Int.getActionButtonState(): ActionButtonState? {
    // Signed-out users always get the default button, whatever the status code.
    return if (NoviAccountStorage.shared.userSession?.isAuthenticated == true) {
        when {
            this == OptInStatusCode.NoBonusEngine.value || this == OptInStatusCode.Accepted.value -> ActionButtonState.DefaultWithArrow
            this == OptInStatusCode.Pending.value -> ActionButtonState.Default
            this == OptInStatusCode.Unavailable.value || this == OptInStatusCode.Inactive.value -> ActionButtonState.Hidden
            else -> null
        }
    } else
        ActionButtonState.Default

}
