/*
 * Lists nine limit kinds, each carrying a string identical to its constant name.
 */
package novi.norbevel.library.account.models.limits

/**
 * Because type is a separate string, renaming a constant alone leaves its type value unchanged.
 */
enum class LimitTypes(val type: String) {
  DepositLimits("DepositLimits"),
  LossLimits("LossLimits"),
  TimeLimits("TimeLimits"),
  NetDepositLimits("NetDepositLimits"),
  AvailabilityLimits("AvailabilityLimits"),
  TurnoverLimits("TurnoverLimits"),
  SessionLimits("SessionLimits"),
  CasinoWagerLimits("CasinoWagerLimits"),
  SportsbookWagerLimits("SportsbookWagerLimits")
}
