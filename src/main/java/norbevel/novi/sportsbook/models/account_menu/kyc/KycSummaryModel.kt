/*
 * Immutable KycStatusMessageModel whose properties all have defaults, so it can be built with no
 * arguments.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

data class KycSummaryModel(
    @JvmField val icon: Int? = null,
    @JvmField val text: Int? = null,
    @JvmField val backGroundColor: Int? = null,
    @JvmField val hasInfoMessage: Boolean = false,
    @JvmField val infoMessageText: Int? = null,
    @JvmField val locator: String? = null
) : KycStatusMessageModel
