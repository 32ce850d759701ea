/*
 * Holds a list of option wrappers and a title, which has no default.
 */
package norbevel.novi.sportsbook.models.account_menu

data class ReasonWrapper(
    val reasonModelList: List<OptionWrapper>? = null,
    val title: Int?
)
