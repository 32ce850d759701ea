/*
 * Holds an optional SingleLimit for each of the daily, weekly, monthly, system and none slots.
 */
package novi.norbevel.library.account.models.limits

data class Limits(
  val dailyLimit: SingleLimit?,
  val weeklyLimit: SingleLimit?,
  val monthlyLimit: SingleLimit?,
  val systemLimit: SingleLimit?,
  val noneLimit: SingleLimit?
)
