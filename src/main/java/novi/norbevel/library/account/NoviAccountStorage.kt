/*
 * Holds app-wide account and session state in the single shared instance that the companion
 * exposes: device details, the user session, server configuration, deep links and the odds format.
 * Most fields live only in memory. Deep links and the odds representation are written through to
 * NoviLocalStorage. The verification checks read configuration flags before they look at the
 * session, so both return false until configuration is set.
 */
package novi.norbevel.library.account

import android.location.Location
import android.os.Build
import norbevel.novi.currencymodule.currency.config.CurrencyConfig
import java.util.Locale
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write
import novi.norbevel.library.account.controllers.OddType
import novi.norbevel.library.account.models.ChatbotGovernorModel
import novi.norbevel.library.account.models.CmsWarning
import novi.norbevel.library.account.models.Configuration
import novi.norbevel.library.account.models.DeepLinkDestinations
import novi.norbevel.library.account.models.DeviceInfos
import novi.norbevel.library.account.models.DocumentStatus
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.account.models.UserModel
import novi.norbevel.library.sportsbook.response.models.CasinoBonusRemoteConfig
import novi.norbevel.library.storage.NoviLanguageStorage
import novi.norbevel.library.storage.NoviLocalStorage

class NoviAccountStorage {
    companion object {
        val shared = NoviAccountStorage()
    }

    val DateFormat = "dd/MM/yyyy"
    val MonthFormat = "MMMM, yyyy"

    val deviceInfos = DeviceInfos(
        "Android ${Build.VERSION.SDK_INT}",
        "${Build.MANUFACTURER} - ${Build.MODEL}"
    )

    // Devices
    var deviceId: String? = null
    var serverIP: String? = null
    val serverIPHidden: String?
        get() = serverIP?.let { ip -> "@web-${ip.split(".").lastOrNull() ?: ""}" }

    var showLimits = false

    // User Model
    var userSession: GenericUserModel? = null

    /**
     * Returns true only when the lccp flag is on and the shared session both needs verification
     * and is a UserModel. It reads the session from shared, not from this instance.
     */
    fun needVerify(): Boolean {
        if (this.configuration?.userValidationAppSettings?.lccp == true) {
            NoviAccountStorage.shared.userSession?.let { session ->
                return session.needVerifyUser && session is UserModel
            }
        }
        return false
    }

    fun needSOW(): Boolean {
        if (this.configuration?.userValidationAppSettings?.requiredDocsRestriction == true) {
            // A missing session or missing documentsVerification makes the status null, so the
            // comparison returns false.
            return userSession?.documentsVerification?.sowVerificationStatus() == DocumentStatus.REQUIRED
        }
        return false
    }

    /**
     * This always reads from the shared instance, even when called on another instance.
     */
    val user
        get() = shared.userSession

    val currentLocale: Locale
        get() = NoviLanguageStorage.shared.getAppLocaleOrDefault

    // Session
    var userSessionCookie: String? = null
    var autoLoginToken: String? = null
    var lastLoginStartTime: String? = null
    var showNoDepositors = false
    var isUserStateBeenHandled = false
    var currencyConfig: CurrencyConfig? = null
    var lastUserLocation: Location? = null
    var openUserPopUps: Boolean? = null
    var chatbotGovernorModel: ChatbotGovernorModel? = null
    var cmsWarning: CmsWarning? = null
    var isBonusFromCasino = false
    var casinoBonusRemoteConfig: CasinoBonusRemoteConfig? = null
    var casinoGateWay = false

    var hasFetchedOnceUserBets = false
    var deepLinkDestinations: DeepLinkDestinations? = null
        set(value) {
            // Under the write lock, a non-null value is persisted first, then stored and asked to
            // build its routes. Assigning null clears the field but leaves local storage
            // unchanged.
            deepLinkReadWriteLock.write {
                value?.let {
                    NoviLocalStorage.deepLinksStorage.putDeepLinks(it)
                }
                field = value
                value?.iniRoutes()
            }
        }

    /**
     * This is read straight from local storage, so it can differ from the in-memory
     * deepLinkDestinations.
     */
    val deepLinkDestinationsStored: DeepLinkDestinations?
        get() = NoviLocalStorage.deepLinksStorage.getDeepLinks()

    var configuration: Configuration? = null

    var fcmVisibleUsernames: List<String> = listOf()
    private var hasFcmVisibleStored: Boolean? = null

    val hasFcmVisible: Boolean?
        get() {
            // Matches the session's user name against the list, ignoring case. An empty list or a
            // missing session gives false.
            fcmVisibleUsernames.forEach {
                if (it.equals(userSession?.userName, true))
                    return true
            }

            return false
        }

    fun setHasFcmVisible(hasFcmVisible: Boolean?) {
        this.hasFcmVisibleStored = hasFcmVisible
    }

    var lastDepositFlag: Boolean? = null

    private val deepLinkReadWriteLock = ReentrantReadWriteLock()

    //region oddsRepresentation
    val currentOdd: OddType?
        get() {
            return NoviLocalStorage.license.getOddsRepresentation()
        }

    fun putOddsRepresentation(newOddType: OddType) {
        val oldOddType = NoviLocalStorage.license.getOddsRepresentation()
        // A fallback odds type never replaces a stored non-fallback choice. Any other combination,
        // including the first write when nothing is stored yet, is saved.
        if (oldOddType != null && !oldOddType.isFallback && newOddType.isFallback) {
           return
        }
        NoviLocalStorage.license.putOddsRepresentation(newOddType)
    }
    //endregion

    var userState: String? = null
    var showBetRadio: Boolean? = null

    fun reset() {


    }
}
