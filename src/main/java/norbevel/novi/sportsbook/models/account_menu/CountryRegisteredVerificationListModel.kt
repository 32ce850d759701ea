package norbevel.novi.sportsbook.models.account_menu

/**
 * The text fields default to empty strings, not null, except countrySysname; isSelected is a val,
 * so changing the selection needs copy().
 */
data class CountryRegisteredVerificationListModel(
    var sysname: String? = "",
    var caption: String? = "",
    var value: String? = "",
    var countrySysname: String? = null,
    val isSelected: Boolean? = false
)
