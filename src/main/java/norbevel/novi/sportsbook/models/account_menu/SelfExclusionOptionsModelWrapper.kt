/*
 * Bundles an optional Int title and subtitle with an untyped item list, which defaults to empty.
 */
package norbevel.novi.sportsbook.models.account_menu

data class SelfExclusionOptionsModelWrapper(
    val title: Int? = null,
    val subTitle: Int? = null,
    val dataList: List<Any> = mutableListOf()
)
