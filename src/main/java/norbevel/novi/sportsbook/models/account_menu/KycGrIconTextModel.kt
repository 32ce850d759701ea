/*
 * Pairs an optional icon value with a required text value.
 */
package norbevel.novi.sportsbook.models.account_menu

data class KycGrIconTextModel (
    @JvmField val icon : Int?,
    @JvmField val text : Int
)
