/*
 * Groups jackpot entries under a sysname and total value; the entry list defaults to empty.
 */
package norbevel.novi.sportsbook.models.casino.models

data class JackPotCategoryModel (
    val jackPotModels: List<JackPotModel> = listOf(),
    val sysname:String?,
    val totalValue:String?
)
