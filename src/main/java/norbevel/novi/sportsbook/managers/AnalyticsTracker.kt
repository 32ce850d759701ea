/*
 * Logs AppsFlyer in-app events for registration, login and deposits. Each event is sent against
 * the application passed in, with a single platform parameter set to "android".
 */
package norbevel.novi.sportsbook.managers

import norbevel.novi.sportsbook.VelbetecApplication
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib

class AnalyticsTracker(
  private val app: VelbetecApplication,
  private val appsFlyerLib: AppsFlyerLib,
) {

  /**
   * These custom names sit alongside the library's AFInAppEventType constants, which are used for
   * completed registration and login. PLATFORM is the key of the one parameter map sent with every
   * event.
   */
  object EventNames {
    const val AF_REGISTRATION_START = "af_start_registration"
    const val AF_DEPOSIT = "af_complete_deposit"
    const val AF_FIRST_DEPOSIT = "af_complete_first_deposit"
    const val PLATFORM = "platform"
  }

  fun trackRegistrationStart() =
      appsFlyerLib.logEvent(app, EventNames.AF_REGISTRATION_START, mapOf(EventNames.PLATFORM to "android"))

  fun trackRegistrationSuccess() =
      appsFlyerLib.logEvent(app, AFInAppEventType.COMPLETE_REGISTRATION, mapOf(EventNames.PLATFORM to "android"))

  fun trackLogin() = appsFlyerLib.logEvent(app, AFInAppEventType.LOGIN, mapOf(EventNames.PLATFORM to "android"))

  /**
   * First deposit is its own event, and this call does not also log af_complete_deposit.
   */
  fun trackFirstDeposit() =
      appsFlyerLib.logEvent(
          app, EventNames.AF_FIRST_DEPOSIT, mapOf(EventNames.PLATFORM to "android")
      )

  fun trackDeposit() =
      appsFlyerLib.logEvent(app, EventNames.AF_DEPOSIT, mapOf(EventNames.PLATFORM to "android"))
}
