/*
 * Bonus amounts and a sysname; every field defaults to zero or empty.
 */
package novi.norbevel.library.account.models

data class BonusModel(
    val money:Double = 0.0,
    val credits:Double = 0.0,
    val target:Double = 0.0,
    val sysname:String = ""
)
