/*
 * Pairs optional start and end Options values, and either may be null.
 */
package novi.norbevel.library.account.models.limits

data class LimitTimePeriodOptions(
  val startTime: Options?,
  val endTime: Options?
)
