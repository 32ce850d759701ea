/*
 * Holds the account limit entries, which stay empty unless a list is passed.
 */
package norbevel.novi.sportsbook.models.account_menu

data class ResponsibleGabling(
    @JvmField val limitsAccountModel: List<LimitsAccountModel> = emptyList(),
)
