/*
 * Enumerates nine fixed actions: continue, cancel, limit settings, timeout, contact and logout.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

enum class AccountManagementBsCTA {
    Continue,
    Cancel,
    DepositLimits,
    TimeLimits,
    LossLimits,
    CasinoPlayTimeReminder,
    TimeOut,
    ContactUs,
    Logout
}
