/*
 * Maps app configuration onto NoviLocalStorage and holds no state of its own; every property and
 * method reads or writes straight through. License texts and image ids go to the license storage,
 * and the update URL and the two startup switches go to the startup storage. Three whole
 * configuration objects (sportsbook, casino bonus, feature flags) each have a typed storage and
 * one fixed key. For each of them, save writes the object, the Async read returns a Flow, and the
 * Sync read returns a nullable value, with the caller choosing whether it may fall back to a
 * thread-blocking read.
 */
package novi.norbevel.library.storage

import kotlinx.coroutines.flow.Flow
import novi.norbevel.library.consul_configuration.responses.ConsulFeatureFlagConfigResponse
import novi.norbevel.library.consul_configuration.responses.ImageId
import novi.norbevel.library.marketing.models.CasinoBonusConfigResponse
import novi.norbevel.library.sportsbook.LanguageString
import novi.norbevel.library.sportsbook.internal.models.Configuration

class ConsulConfigurationStorage {

    companion object {
        /**
         * Any other instance would behave the same, since there are no fields and all reads and
         * writes go to NoviLocalStorage.
         */
        val shared = ConsulConfigurationStorage()

        /**
         * The same key is used to save and to read one config type, so a save and its reads only
         * match while they share the constant.
         */
        private const val STORAGE_KEY_SPORTSBOOK = "sportsBookConfig"
        private const val STORAGE_KEY_CASINO_BONUS = "casinoBonusConfig"
        private const val STORAGE_KEY_FEATURE_FLAG = "featureFlagConfig"
    }

    /**
     * There is no caching, so each get hits license storage again, and assigning null passes null
     * through to the put call.
     */
    var companyAuditAuthority: LanguageString?
        get() = NoviLocalStorage.license.getCompanyAuditAuthority()
        set(value) = NoviLocalStorage.license.putCompanyAuditAuthority(value)

    var companyLicenseAuthorityUrl: LanguageString?
        get() = NoviLocalStorage.license.getCompanyLicenseAuthorityUrl()
        set(value) = NoviLocalStorage.license.putCompanyLicenseAuthorityUrl(value)

    var companyLicenseNumber: LanguageString?
        get() = NoviLocalStorage.license.getCompanyLicenseNumber()
        set(value) = NoviLocalStorage.license.putCompanyLicenseNumber(value)

    var companyTerms: LanguageString?
        get() = NoviLocalStorage.license.getTerms()
        set(value) = NoviLocalStorage.license.putTerms(value)

    var companyTermsLive: LanguageString?
        get() = NoviLocalStorage.license.getTermLive()
        set(value) = NoviLocalStorage.license.putTermLive(value)

    var companyTermsTitleLive: LanguageString?
        get() = NoviLocalStorage.license.getTermLiveTitle()
        set(value) = NoviLocalStorage.license.putTermLiveTitle(value)

    /**
     * The update settings live in startup storage rather than license storage, and each setter
     * forwards the value unchanged.
     */
    var updateUrl: String?
        get() = NoviLocalStorage.startup.getUpdateUrl()
        set(value) {
            NoviLocalStorage.startup.setUpdateUrl(value)
        }

    var forceAndroidDownloadUpdate: Boolean
        get() = NoviLocalStorage.startup.getForceAndroidDownloadUpdate()
        set(value) {
            NoviLocalStorage.startup.setForceAndroidDownloadUpdate(value)
        }

    var accountSignalRCoreEnable: Boolean
        get() = NoviLocalStorage.startup.getAccountSignalRCoreEnable()
        set(value) {
            NoviLocalStorage.startup.setAccountSignalRCoreEnable(value)
        }

    var preliveImageIds: List<ImageId>?
        get() = NoviLocalStorage.license.getPreliveImageIds()
        set(value) = NoviLocalStorage.license.putPreliveImageIds(value)

    var liveImageIds: List<ImageId>?
        get() = NoviLocalStorage.license.getLiveImageIds()
        set(value) = NoviLocalStorage.license.putLiveImageIds(value)

    fun saveSportsBookConfig(value: Configuration) {
        NoviLocalStorage.sportsBookConfigStorage.save(value, STORAGE_KEY_SPORTSBOOK)
    }

    /**
     * The Flow comes straight from the typed storage, so when and how often it emits is decided
     * there, not here.
     */
    fun getSportsBookConfigAsync(): Flow<Configuration> =
        NoviLocalStorage.sportsBookConfigStorage.getAsync(STORAGE_KEY_SPORTSBOOK)

    /**
     * The flag is forwarded as useThreadBlockingFallback, so only a caller that passes true allows
     * this read to block the calling thread; a null result must be handled.
     */
    fun getSportsBookConfigSync(useThreadBlockingFallbackFromDataStore: Boolean): Configuration? =
        NoviLocalStorage.sportsBookConfigStorage.getSync(
            STORAGE_KEY_SPORTSBOOK,
            useThreadBlockingFallback = useThreadBlockingFallbackFromDataStore
        )

    fun saveCasinoBonusConfig(value: CasinoBonusConfigResponse) {
        NoviLocalStorage.casinoBonusConfigStorage.save(value, STORAGE_KEY_CASINO_BONUS)
    }

    fun getCasinoBonusConfigAsync(): Flow<CasinoBonusConfigResponse> =
        NoviLocalStorage.casinoBonusConfigStorage.getAsync(STORAGE_KEY_CASINO_BONUS)

    fun getCasinoBonusConfigSync(useThreadBlockingFallbackFromDataStore: Boolean): CasinoBonusConfigResponse? =
        NoviLocalStorage.casinoBonusConfigStorage.getSync(
            STORAGE_KEY_CASINO_BONUS,
            useThreadBlockingFallback = useThreadBlockingFallbackFromDataStore
        )

    fun saveFeatureFlags(value: ConsulFeatureFlagConfigResponse) {
        NoviLocalStorage.featureFlagStorage.save(value, STORAGE_KEY_FEATURE_FLAG)
    }

    fun getFeatureFlagsAsync(): Flow<ConsulFeatureFlagConfigResponse> =
        NoviLocalStorage.featureFlagStorage.getAsync(STORAGE_KEY_FEATURE_FLAG)

    fun getFeatureFlagsSync(useThreadBlockingFallbackFromDataStore: Boolean): ConsulFeatureFlagConfigResponse? =
        NoviLocalStorage.featureFlagStorage.getSync(
            STORAGE_KEY_FEATURE_FLAG,
            useThreadBlockingFallback = useThreadBlockingFallbackFromDataStore
        )
}
