/*
 * Enumerates three frequencies, Daily, Weekly and Monthly, in that declaration order.
 */
package novi.norbevel.library.account.models.limits

enum class LimitFrequency {
  Daily,
  Weekly,
  Monthly
}
