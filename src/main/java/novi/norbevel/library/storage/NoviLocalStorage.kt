/*
 * Persists app settings and server-supplied configuration on the device through one process-wide
 * object. Calling init wires three SharedPreferences-backed stores (startup flags, license and UI
 * data, deep links) to a single SharedPreferences instance, and three typed stores to separate
 * DataStore instances taken from the StorageConfig. Complex values are turned into JSON strings
 * with Gson before saving and parsed back on reading, while strings and booleans are stored
 * directly. Each value lives under one of the key constants at the end of the object. Changing a
 * key's string makes values saved under the old string unreadable, and reads then fall back to
 * their defaults.
 */
package novi.norbevel.library.storage

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import novi.norbevel.library.StorageConfig
import novi.norbevel.library.account.controllers.OddType
import novi.norbevel.library.account.models.DeepLinkDestinations
import novi.norbevel.library.account.response.ChatDepartmentsResponse
import novi.norbevel.library.consul_configuration.responses.ConsulFeatureFlagConfigResponse
import novi.norbevel.library.consul_configuration.responses.ImageId
import novi.norbevel.library.hint_models.HintSysNamesResponse
import novi.norbevel.library.marketing.models.CasinoBonusConfigResponse
import novi.norbevel.library.sportsbook.LanguageString
import novi.norbevel.library.sportsbook.internal.models.Configuration

/**
 * Every store property is lateinit and is assigned only in init, so reading any of them before
 * init runs throws UninitializedPropertyAccessException.
 */
object NoviLocalStorage {
    /**
     * Shared Gson instance used by LicenseStorage and by the toJson and fromJson overrides of the
     * DataStore-backed stores; DeepLinksStorage and the two hint-set readers use their own
     * instances instead.
     */
    private val gson = Gson()
    internal lateinit var license: LicenseStorage
    internal lateinit var startup: StartupStorage
    internal lateinit var deepLinksStorage: DeepLinksStorage
    internal lateinit var featureFlagStorage: FeatureFlagStorage
    internal lateinit var sportsBookConfigStorage: SportBookConfigStorage
    internal lateinit var casinoBonusConfigStorage: CasinoBonusConfigStorage

    /**
     * Calling init again replaces every store with a new instance, which also drops the odds
     * representation cached inside the previous LicenseStorage. The three SharedPreferences stores
     * share one preferences instance, so their key strings must not collide.
     */
    fun init(storageConfig: StorageConfig) {
        license = LicenseStorage(storageConfig.sharedPreferences)
        deepLinksStorage = DeepLinksStorage(storageConfig.sharedPreferences)
        startup = StartupStorage(storageConfig.sharedPreferences)
        featureFlagStorage = FeatureFlagStorage(storageConfig.featureFlagsDataStore)
        sportsBookConfigStorage = SportBookConfigStorage(storageConfig.sportBookConfigDataStore)
        casinoBonusConfigStorage = CasinoBonusConfigStorage(storageConfig.casinoBonusConfigDataStore)
    }

    /**
     * Keeps plain startup values. apply updates the in-memory preferences at once and writes to
     * disk in the background, so a get right after a set already sees the new value.
     */
    class StartupStorage(private val sharedPreferences: SharedPreferences) {
        /**
         * Saving null removes the entry, so getUpdateUrl then returns null again.
         */
        fun setUpdateUrl(updateUrl: String?) {
            sharedPreferences.edit().putString(UPDATE_URL, updateUrl).apply()
        }

        fun getUpdateUrl(): String? = sharedPreferences.getString(UPDATE_URL, null)

        fun setAccountSignalRCoreEnable(value: Boolean) {
            sharedPreferences.edit()
                .putBoolean(ACCOUNT_SIGNALR_CORE_ENABLE, value)
                .apply()
        }

        /**
         * Both flags read false until a value has been saved.
         */
        fun getAccountSignalRCoreEnable(): Boolean =
            sharedPreferences.getBoolean(ACCOUNT_SIGNALR_CORE_ENABLE, false)

        fun setForceAndroidDownloadUpdate(value: Boolean) {
            sharedPreferences.edit().putBoolean(FORCE_ANDROID_DOWNLOAD_UPDATE, value)
                .apply()
        }

        fun getForceAndroidDownloadUpdate(): Boolean =
            sharedPreferences.getBoolean(FORCE_ANDROID_DOWNLOAD_UPDATE, false)
    }

    /**
     * Stores license texts, chat departments, image ID lists, hint sets and UI preferences. Most
     * object values are written as gson.toJson output, so saving null stores the JSON text null;
     * reading that text or a missing key yields null from Gson.
     */
    class LicenseStorage(private val sharedPreferences: SharedPreferences) {

        fun putCompanyAuditAuthority(value: LanguageString?) {
            sharedPreferences.edit()
                .putString(company_audit_authority, gson.toJson(value).toString())
                .apply()
        }

        fun getCompanyAuditAuthority(): LanguageString? {
            val result = sharedPreferences.getString(company_audit_authority, null)
            return gson.fromJson(result, LanguageString::class.java)
        }

        fun putCompanyLicenseAuthorityUrl(value: LanguageString?) {
            sharedPreferences.edit()
                .putString(company_license_authority_url, gson.toJson(value).toString())
                .apply()
        }

        fun getCompanyLicenseAuthorityUrl(): LanguageString? {
            val result = sharedPreferences.getString(company_license_authority_url, null)

            return gson.fromJson(result, LanguageString::class.java)
        }

        fun putCompanyLicenseNumber(value: LanguageString?) {
            sharedPreferences.edit()
                .putString(company_license_number, gson.toJson(value).toString())
                .apply()
        }

        fun getCompanyLicenseNumber(): LanguageString? {
            val result = sharedPreferences.getString(company_license_number, null)

            return gson.fromJson(result, LanguageString::class.java)
        }

        fun putTerms(value: LanguageString?) {
            sharedPreferences.edit()
                .putString(company_terms, gson.toJson(value).toString())
                .apply()
        }

        fun getTerms(): LanguageString? {
            val result = sharedPreferences.getString(company_terms, null)

            return gson.fromJson(result, LanguageString::class.java)
        }

        fun putTermLive(value: LanguageString?) {
            sharedPreferences.edit()
                .putString(company_terms_live, gson.toJson(value).toString())
                .apply()
        }

        fun getTermLive(): LanguageString? {
            val result = sharedPreferences.getString(company_terms_live, null)

            return gson.fromJson(result, LanguageString::class.java)
        }

        fun putTermLiveTitle(value: LanguageString?) {
            sharedPreferences.edit()
                .putString(company_terms_title_live, gson.toJson(value).toString())
                .apply()
        }

        fun getTermLiveTitle(): LanguageString? {
            val result = sharedPreferences.getString(company_terms_title_live, null)

            return gson.fromJson(result, LanguageString::class.java)
        }

        /**
         * Example: a list of two ImageId objects is saved as a two-element JSON array, while
         * saving null stores the text null, which getPreliveImageIds parses back to null.
         */
        fun putPreliveImageIds(value: List<ImageId>?) {
            sharedPreferences.edit()
                .putString(preliveImageIds, gson.toJson(value).toString())
                .apply()
        }

        fun getPreliveImageIds(): List<ImageId>? {
            val result = sharedPreferences.getString(preliveImageIds, null)
            if (result != null) {
                // The TypeToken keeps the ImageId element type that erasure would drop; with a
                // plain List class Gson would fill the list with generic map objects instead of
                // ImageId values.
                val listType = object : TypeToken<List<ImageId>>() {}.type
                return gson.fromJson(result, listType)
            }
            return null
        }

        fun putLiveImageIds(value: List<ImageId>?) {
            sharedPreferences.edit()
                .putString(liveImageIds, gson.toJson(value).toString())
                .apply()
        }

        fun getLiveImageIds(): List<ImageId>? {
            val result = sharedPreferences.getString(liveImageIds, null)
            if (result != null) {
                val listType = object : TypeToken<List<ImageId>>() {}.type
                return gson.fromJson(result, listType)
            }
            return null
        }

        /**
         * Regular and VIP departments use separate keys, so writing one never overwrites the
         * other.
         */
        fun putLiveChatDepartmens(value: ChatDepartmentsResponse?) {
            sharedPreferences.edit()
                .putString(live_chat_departments, gson.toJson(value).toString())
                .apply()
        }

        fun getLiveChatDepartments(): ChatDepartmentsResponse? {
            val result = sharedPreferences.getString(live_chat_departments, null)

            return gson.fromJson(result, ChatDepartmentsResponse::class.java)
        }

        fun putLiveChatDepartmensVip(value: ChatDepartmentsResponse?) {
            sharedPreferences.edit()
                .putString(chat_departments_vip, gson.toJson(value).toString())
                .apply()
        }

        fun getLiveChatDepartmentsVip(): ChatDepartmentsResponse? {
            val result = sharedPreferences.getString(chat_departments_vip, null)

            return gson.fromJson(result, ChatDepartmentsResponse::class.java)
        }

        fun putHideTwoFingerOverlay(value: Boolean) {
            sharedPreferences.edit()
                .putBoolean(hide_two_finger_overlay, value)
                .apply()
        }

        fun getHideTwoFingerOverlay(): Boolean {
            return sharedPreferences.getBoolean(hide_two_finger_overlay, false)
        }

        fun putOddsRepresentation(oddsRepresentation: OddType?) {
            // A null argument is ignored and leaves both the cache and the stored value unchanged,
            // so this method cannot clear the stored odds type.
            if (oddsRepresentation == null) {
                return
            }
            // The cache is updated before the write so a following getOddsRepresentation returns
            // the new value without reading preferences.
            this.oddsRepresentation = oddsRepresentation
            sharedPreferences.edit()
                .putString(odds_representation, gson.toJson(oddsRepresentation))
                .apply()
        }

        // In-memory cache of the stored odds representation
        private var oddsRepresentation: OddType? = null

        /**
         * Example: after putOddsRepresentation(X) the cache holds X and this returns it directly.
         * On a fresh instance the first call parses the stored JSON and caches a non-null result,
         * after which preferences are no longer read, so writes to the same key made outside this
         * class are not seen.
         */
        fun getOddsRepresentation(): OddType? {
            val cached = oddsRepresentation
            if (cached != null) {
                return cached
            }
            val rep = gson.fromJson(
                sharedPreferences.getString(
                    odds_representation,
                    null
                ), OddType::class.java
            )
            // A missing or null entry leaves the cache empty, so the next call tries preferences
            // again.
            if (rep != null) {
                oddsRepresentation = rep
            }
            return oddsRepresentation
        }

        /**
         * Two hint records are kept: the remote configuration under one key and the locally
         * collected set of names under another.
         */
        fun putRemoteConfigHintStorage(value: HintSysNamesResponse?) {
            sharedPreferences.edit()
                .putString(hint_sysnames_config_key, gson.toJson(value).toString())
                .apply()
        }

        /**
         * A set is written as a JSON array, e.g. setOf("a", "b") becomes ["a","b"], which
         * getLocalHint reads back.
         */
        fun putHintStorage(value: Set<String>?) {
            sharedPreferences.edit()
                .putString(hint_sysnames_local, gson.toJson(value).toString())
                .apply()
        }

        /**
         * Stored as a raw string, not JSON; passing null removes the saved language.
         */
        fun putAppLanguage(value: String?) {
            sharedPreferences.edit()
                .putString(application_language, value)
                .apply()
        }

        fun getAppLanguage(): String? {
            return sharedPreferences.getString(application_language, null)
        }

        fun putOpenPipDontShowAgainDialog(value: Boolean) {
            sharedPreferences.edit()
                .putBoolean(pip_start_dont_show_again, value)
                .apply()
        }

        fun getOpenPipDontShowAgainDialog(): Boolean {
            return sharedPreferences.getBoolean(pip_start_dont_show_again, false)
        }

        /**
         * Gives null when nothing was saved or when null was saved through
         * putRemoteConfigHintStorage.
         */
        fun getRemoteConfigHint(): HintSysNamesResponse? {
            val result = sharedPreferences.getString(hint_sysnames_config_key, null)
            return gson.fromJson(result, HintSysNamesResponse::class.java)
        }

        fun getLocalHint(): MutableSet<String> {
            // Never returns null: a missing key returns a new empty mutable set at once.
            val result = sharedPreferences.getString(hint_sysnames_local, null) ?: return mutableSetOf()
            val gson: Gson = Gson()
            // The text null written by putHintStorage(null) parses to null and also ends as an
            // empty set. The array is read as Array<String> and turned into a set, so duplicate
            // names collapse into one.
            return gson.fromJson(result, Array<String>::class.java)?.toMutableSet() ?: mutableSetOf()
        }

        fun putTooltipStorage(value: Set<String>?) {
            sharedPreferences.edit()
                .putString(hint_tooltip_local, gson.toJson(value).toString())
                .apply()
        }

        /**
         * Same parsing as getLocalHint, but under the key whose string value is
         * tooltip_sysnames_local, which differs from the constant's name.
         */
        fun getToolTip(): MutableSet<String> {
            val result = sharedPreferences.getString(hint_tooltip_local, null) ?: return mutableSetOf()
            val gson: Gson = Gson()
            return gson.fromJson(result, Array<String>::class.java)?.toMutableSet() ?: mutableSetOf()
        }
    }

    /**
     * Keeps the deep link destinations as one JSON object under a single key, using its own Gson
     * instance.
     */
    class DeepLinksStorage(private val sharedPreferences: SharedPreferences) {
        val gson = Gson()

        /**
         * Accepts only a non-null value, so no call here clears the stored destinations.
         */
        fun putDeepLinks(deepLinksDestinations: DeepLinkDestinations) {
            val input = gson.toJson(deepLinksDestinations)
            sharedPreferences.edit()
                .putString(DEEPLINKDESTINATIONS, input)
                .apply()
        }

        /**
         * Null when nothing has been saved yet.
         */
        fun getDeepLinks(): DeepLinkDestinations? {
            val result = sharedPreferences.getString(DEEPLINKDESTINATIONS, null)
            return gson.fromJson(
                result,
                DeepLinkDestinations::class.java
            )
        }
    }

    /**
     * Overrides toJson and fromJson of BaseDataStorage with Gson conversion of
     * ConsulFeatureFlagConfigResponse, on the DataStore handed in by init.
     */
    class FeatureFlagStorage(dataStore: DataStore<Preferences>) :
        BaseDataStorage<ConsulFeatureFlagConfigResponse>(dataStore) {
        override fun toJson(value: ConsulFeatureFlagConfigResponse): String = gson.toJson(value)

        override fun fromJson(json: String): ConsulFeatureFlagConfigResponse {
            // The nullable type argument maps to the same Java type as the non-null one, so Gson
            // parses exactly as it would with the plain class.
            val listType = object : TypeToken<ConsulFeatureFlagConfigResponse?>() {}.type
            return gson.fromJson(json, listType)
        }
    }

    /**
     * Same pattern for the sportsbook Configuration, on its own DataStore.
     */
    class SportBookConfigStorage(dataStore: DataStore<Preferences>) :
        BaseDataStorage<Configuration>(dataStore) {
        override fun toJson(value: Configuration): String = gson.toJson(value)

        override fun fromJson(json: String): Configuration {
            val listType = object : TypeToken<Configuration?>() {}.type
            return gson.fromJson(json, listType)
        }
    }

    /**
     * Same pattern for the casino bonus configuration, on a third DataStore.
     */
    class CasinoBonusConfigStorage(dataStore: DataStore<Preferences>) :
        BaseDataStorage<CasinoBonusConfigResponse>(dataStore) {
        override fun toJson(value: CasinoBonusConfigResponse): String = gson.toJson(value)

        override fun fromJson(json: String): CasinoBonusConfigResponse {
            val listType = object : TypeToken<CasinoBonusConfigResponse>() {}.type
            return gson.fromJson(json, listType)
        }
    }

    /**
     * Keys for StartupStorage; the string values, not the constant names, identify stored entries.
     */
    const val UPDATE_URL = "AppRepository.UPDATEURL"
    const val ACCOUNT_SIGNALR_CORE_ENABLE = "AppRepository.ACCOUNT_SIGNALR_CORE_ENABLE"
    const val FORCE_ANDROID_DOWNLOAD_UPDATE =
        "AppRepository.FORCE_ANDROID_DOWNLOAD_UPDATE"


    const val featureFlagConfig = "featureFlagConfig"
    const val sportsBookConfig = "sportsBookConfig"
    const val casinoBonusConfig = "casinoBonusConfig"

    const val survey_tell_us_your_opinion = "survey_tell_us_your_opinion"

    //region LicenseStorage

    private const val company_audit_authority = "company_audit_authority"
    private const val company_license_authority_url = "company_license_authority_url"

    private const val company_license_number = "company_license_number"
    private const val company_terms = "company_terms"
    private const val company_terms_live = "company_terms_live"
    private const val company_terms_title_live = "company_terms_title_live"
    /**
     * These two keys are public, unlike the other license keys, so code outside this object can
     * refer to the image ID entries directly.
     */
    const val preliveImageIds = "AppRepository.preliveImageIds"
    const val liveImageIds = "AppRepository.liveImageIds"
    private const val live_chat_departments = "live_chat_departments"
    private const val chat_departments_vip = "chat_departments_vip"
    private const val hide_two_finger_overlay = "hide_two_finger_overlay"
    /**
     * Holds the JSON form of the OddType written by putOddsRepresentation.
     */
    private const val odds_representation = "odds_representation"
    private const val hint_sysnames_config_key = "hint_sysnames_config"
    private const val hint_sysnames_local = "hint_sysnames_local"
    private const val hint_tooltip_local = "tooltip_sysnames_local"


    private const val application_language = "application_language" //Multilanguage
    private const val pip_start_dont_show_again = "pip_start_dont_show_again"
    //endregion

    private const val DEEPLINKDESTINATIONS = "AppRepository.DEEPLINKDESTINATIONS"

}
