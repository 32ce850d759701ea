/*
 * Names the account notification kinds, each paired with its type text. The text mostly matches
 * the name with a capital first letter, but betBuilder maps to BETBUILDER.
 */
package novi.norbevel.library.signalr

enum class AccountNotification(val type : String) {
  kycStatus("KycStatus"),
  kycCategory("KycCategory"),
  freebetChange("FreebetChange"),
  inboxMessageActivation("InboxMessageActivation"),
  inboxMessageExpiration("InboxMessageExpiration"),
  promoCodeChange("PromoCodeChange"),

  depositLimitsReached("DepositLimitsReached"),
  lossLimitsReached("LossLimitsReached"),
  timeLimitsReached("TimeLimitsReached"),
  sessionLimitReached("SessionLimitReached"),
  betBuilder("BETBUILDER"),
  fundsChanged("FundsChanged"),
  playerLogout("PlayerLogout"),
  realityCheck("RealityCheck"),
  AmlFormTriggered("AmlFormTriggered"),
}
